/*
 * Keeps the world-stage orthographic camera on the hero, inside horizontal limits and the
 * LevelMap's vertical bounds, while easing zoom toward a target and sizing the "back" background
 * actor. onStart publishes the static instance, finds the hero and the background, and resets
 * zoom. Until then getInstance returns null and onUpdate cannot run. Each onUpdate eases zoom,
 * recomputes bounds from the zoomed view, eases position, places the background, then adds any
 * fading shake before camera.update.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.GameStage;

public class CameraFollower extends Effect {
    private static CameraFollower instance;

    private Actor backActor;
    float offset = GameStage.centerX;

    private OrthographicCamera camera;
    private GameObject target;
    private Vector3 targetPosition = new Vector3();
    private float clampedY;
    private float shakeTime = 0.0f;
    private float shakeDuration = 0;
    private float shakeStrength = 0f;

    private boolean zooming = false;
    private float targetZoom = 1.0f;
    private float zoomSpeed = 0f;
    private boolean fitWidth = true;
    private float minX;
    private float maxX;

    float leftBound;
    float rightBound;

    public CameraFollower(float minX, float maxX) {
        this.minX = minX;
        this.maxX = maxX;

        // Starting horizontal bounds only; onUpdate recomputes them every frame from the
        // zoomed view width.
        leftBound = minX + offset + 10;
        rightBound = maxX - offset;
    }

    private float getViewHeight() {
        return camera.viewportHeight * camera.zoom;
    }

    private float getViewWidth() {
        return camera.viewportWidth * camera.zoom;
    }

    public static CameraFollower getInstance() {
        return instance;
    }

    public float getLeft() {
        return camera.position.x - getViewWidth() / 2f;
    }

    public float getRight() {
        return camera.position.x + getViewWidth() / 2f;
    }

    public float getTop() {
        return camera.position.y + getViewHeight() / 2f;
    }

    public float getZoom() {
        return camera.zoom;
    }

    /**
     * Simple wrapper to shake the screen.
     */
    public void shake() {
        startShake(10, 2000);
    }

    /**
     * Starts a screen shake; the duration is given in milliseconds.
     */
    public void startShake(float strength, float duration) {
        // Resetting shakeTime restarts any shake already running instead of adding to it.
        shakeTime = 0;
        this.shakeStrength = strength;
        this.shakeDuration = duration / 1000.0f;
    }

    public void setZoomTarget(float zoom, float speed) {
        this.zoomSpeed = speed;
        // Zoom stays between 1 and the zoom at which the view spans the level's width; a 3200-wide
        // level and an 800-wide viewport give a top of 4. speed is the lerp fraction applied once
        // per onUpdate.
        targetZoom = MathUtils.clamp(zoom, 1f, LevelMap.getWidth() / camera.viewportWidth);
    }

    @Override
    public void onStart() {
        instance = this;
        target = GameObject.find(GameIds.heroName);

        Stage worldStage = GameRenderer.instance.worldStage;
        backActor = worldStage.getRoot().findActor("back");

        camera = (OrthographicCamera) worldStage.getCamera();
        camera.zoom = 1.0f;
        //clamp the position of camera relative to camera` bounds.
        camera.position.x = MathUtils.clamp(target.position.x, leftBound, rightBound);
        // The background is scaled by width when the world is at least as wide, relative to its
        // height, as the background; otherwise it is scaled by height.
        fitWidth = (GameStage.worldWidth / GameStage.worldHeight) >= backActor.getWidth() / backActor.getHeight();
    }

    @Override
    public void onUpdate(float delta) {
        //lerp zooming
        camera.zoom = MathUtils.lerp(camera.zoom, targetZoom, zoomSpeed);
        // While zoom is still changing, the position lerps below use factor 1 and jump straight
        // onto the clamped target.
        zooming = !MathUtils.isEqual(camera.zoom, targetZoom);

        // camera bounds
        float minY = LevelMap.bounds.y;
        float maxY = minY + LevelMap.bounds.height;

        // This is the lowest camera centre that keeps the view's bottom at minY; with minY 0 and a
        // 480-high view it is 240, capped at maxY.
        clampedY = MathUtils.clamp(getViewHeight() / 2f + minY, minY, maxY);

        // Half the view width, capped at half the level width, keeps the view edges inside minX
        // and maxX; minX 0 and an 800-wide view give 400.
        float clampLeft = minX + Math.min(getViewWidth() / 2f, LevelMap.getWidth() / 2f);
        float clampRight = maxX - Math.min(getViewWidth() / 2f, LevelMap.getWidth() / 2f);

        leftBound = clampLeft;
        rightBound = clampRight;

        if (target != null) {
            targetPosition.set(MathUtils.clamp(target.position.x, leftBound, rightBound),
                    MathUtils.clamp(target.position.y, clampedY, maxY),
                    0);

            camera.position.x = MathUtils.lerp(camera.position.x, targetPosition.x, zooming ? 1 : 0.1f);
            camera.position.y = MathUtils.lerp(camera.position.y, targetPosition.y, !zooming ? 0.025f : 1);

            // Lerping toward 0 by 0.025 scales each centred coordinate by 0.975; camera x 1000 and
            // an 800-wide background give 600, placed at 585.
            backActor.setPosition(MathUtils.lerp(camera.position.x - backActor.getWidth() / 2 * backActor.getScaleX(), 0, 0.025f),
                    MathUtils.lerp(camera.position.y - backActor.getHeight() / 2 * backActor.getScaleY(), 0, 0.025f));

            if (fitWidth) {
                // The extra 0.1 keeps the background a little larger than the view; an 800-wide
                // view over a 1000-wide background gives scale 0.9.
                backActor.setScale(getViewWidth() / backActor.getWidth() + 0.1f);
            } else {
                backActor.setScale(getViewHeight() / backActor.getHeight() + 0.1f);
            }
            if (shakeTime < shakeDuration) {
                // Intensity falls linearly to zero; strength 10 over 2 seconds gives 7.5 at 0.5
                // seconds, so each offset lies within ±3.75. The background moves by the full
                // offset and the camera by half.
                float intensity = shakeStrength * ((shakeDuration - shakeTime) / shakeDuration);
                float offsetX = (MathUtils.random() - 0.5f) * intensity;
                float offsetY = (MathUtils.random() - 0.5f) * intensity;
                backActor.moveBy(-offsetX, -offsetY);
                camera.translate(-offsetX / 2, -offsetY / 2);
                shakeTime += delta;
            }

            camera.update();
        }
    }
}
