package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkStage;

/**
 * Keeps the camera on the hero inside the dungeon borders, eases zoom, drags the background along
 * and applies shake. Only the last started instance is reachable through getInstance.
 */
public class CameraFollow extends Behavior {
    private static CameraFollow instance;
    private Actor back;
    private float leftX, rightX;
    private OrthographicCamera camera;
    private GameObject hero;

    static final float CAMERA_LERP_X = 0.1f;
    static final float CAMERA_LERP_Y = 0.025f;

    float halfW = DarkStage.halfW;

    float cameraLimitLX;
    float cameraLimitRX;
    private float cameraLimitBY;

    private Vector3 tmp0 = new Vector3();
    private float shakeElapsed = 0;

    public CameraFollow(float leftX, float rightX) {
        this.leftX = leftX;
        this.rightX = rightX;
        // Start-up limits only; onUpdate recomputes both from the current zoom.
        cameraLimitLX = leftX + halfW + 10;
        cameraLimitRX = rightX - halfW;
    }

    private float getCameraHeigthWithZoom() {
        return (camera.viewportHeight * camera.zoom);
    }

    private float getCameraWidthWithZoom() {
        return (camera.viewportWidth * camera.zoom);
    }

    public static CameraFollow getInstance() {
        return instance;
    }

    public float getLeftViewX() {
        return camera.position.x - getCameraWidthWithZoom() / 2;
    }

    public float getRightViewX() {
        return camera.position.x + getCameraWidthWithZoom() / 2;
    }

    public float getTopPointY() {
        return camera.position.y + getCameraHeigthWithZoom() / 2;

    }

    public float getZoom() {
        return camera.zoom;
    }

    @Override
    public void onStart() {
        // Users that call getInstance, such as FlyUnionBehavior's constructor, need this to have
        // run first.
        instance = this;
        hero = GameObject.find(GONames.HERO);
        back = Engine.instance.gameStage.getRoot().findActor("back");
        camera = (OrthographicCamera) Engine.instance.gameStage.getCamera();
        camera.zoom = 1;
        camera.position.x = MathUtils.clamp(hero.position.x, cameraLimitLX, cameraLimitRX);
        // When the screen is wider than the background, the background is scaled by width,
        // otherwise by height.
        useWidthForBack = (DarkStage.w / DarkStage.h) >= (back.getWidth() / back.getHeight());
    }

    private boolean useWidthForBack = true;

    @Override
    public void onUpdate(float dt) {
        // Sets the current camera's zoom
        camera.zoom = MathUtils.lerp(camera.zoom, newCameraZoom, cameraZoomSpeed);
        // so we can see whether we're under the easing camera zoom, or not.
        inCameraZoom = !MathUtils.isEqual(camera.zoom, newCameraZoom);

        Rectangle static_camera_borders = DungeonBuilder.borderRect;

        // Quick Reference to the DungeonBuilder ground's location in absolute value:
        float groundLC = static_camera_borders.y;

        float topPosLimitY = groundLC + static_camera_borders.height;
        // Keeps the lower half of the view above ground. With ground at 100 and a 720 px view, the
        // limit is 460, never above the top limit.
        cameraLimitBY = MathUtils.clamp(groundLC + getCameraHeigthWithZoom() / 2, groundLC, topPosLimitY);

        // The half view width is capped at half the dungeon width, so zooming out cannot push the
        // limits past the dungeon's centre.
        cameraLimitLX = leftX + Math.min(getCameraWidthWithZoom() / 2, DungeonBuilder.getWidth() / 2);
        cameraLimitRX = rightX - Math.min(getCameraWidthWithZoom() / 2, DungeonBuilder.getWidth() / 2);

        if (hero != null) {
            // Next step is very important, we reposition the camera everytime
            // to the hero's position, with some clamp margin so we don't see
            // outside the map....
            Vector3 newCamPos = tmp0.set(
                    MathUtils.clamp(hero.position.x, cameraLimitLX, cameraLimitRX),
                    MathUtils.clamp(hero.position.y, cameraLimitBY, topPosLimitY), 0);
            // The follow up is the LERP easing of the position, initiated by the
            // horizontal and vertical easing coeficients, adding some camera
            // filmatography quality...
            camera.position.x = MathUtils.lerp(camera.position.x, newCamPos.x, inCameraZoom ? 1 : CAMERA_LERP_X);
            // While zoom is easing the factor is 1, so the camera snaps to the clamped target and
            // the moving limits never expose the outside.
            camera.position.y = MathUtils.lerp(camera.position.y, newCamPos.y, inCameraZoom ? 1 : CAMERA_LERP_Y);


            // The follow up code is responsible to reposition the background
            // with a Parallax effect and always be on the center of the camera...
            back.setPosition(
                    MathUtils.lerp(camera.position.x - back.getWidth() / 2 * back.getScaleX(), 0, CAMERA_LERP_Y),
                    MathUtils.lerp(camera.position.y - back.getHeight() / 2 * back.getScaleY(), 0, CAMERA_LERP_Y)
            );

            if (useWidthForBack) {
                // The +0.1 overscale keeps the edges hidden during lerp and shake. For a 1280 px
                // view and a 1024 px background, scale = 1.25 + 0.1 = 1.35.
                back.setScale(getCameraWidthWithZoom() / back.getWidth() + 0.1f);
            } else {
                back.setScale(getCameraHeigthWithZoom() / back.getHeight() + 0.1f);
            }


            if (shakeElapsed < shakeDuration) {
                // Strength fades linearly to 0 over the duration. Halfway through an intensity of
                // 10 the step is 5, giving offsets within ±2.5.
                float shakeStep = shakeIntensity * ((shakeDuration - shakeElapsed) / shakeDuration);

                float dX = (MathUtils.random() - 0.5f) * shakeStep;
                float dY = (MathUtils.random() - 0.5f) * shakeStep;

                // The background moves the full offset and the camera half, in opposite screen
                // terms, which exaggerates the jolt.
                back.moveBy(-dX, -dY);
                camera.translate(-dX / 2f, -dY / 2f);

                shakeElapsed += dt;
            }

            // Runs after every position change so the matrices match this frame.
            camera.update();
        }
    }

    public static final float SHAKE_INTENSITY = 10;
    public static final float SHAKE_DURATION = 2f;

    public void shake(float intensity, float duration) {
        shakeElapsed = 0;
        shakeIntensity = intensity;
        // The duration is taken in milliseconds and stored in seconds.
        shakeDuration = duration / 1000f;
    }

    // The shake intensity value, measured in pixels
    private float shakeIntensity = 0;
    // The shake duration value, measured in seconds
    private float shakeDuration = 0;
    // Indicates that the camera zoom has not yet reached newCameraZoom
    private boolean inCameraZoom = false;
    // Target camera zoom value
    private float newCameraZoom = 1;
    // The camera zoom speed.
    private float cameraZoomSpeed = 0;

    /**
     * zoomTo camera zoom action. Shall be set using the method zoomTo(...)
     * @param newZoom the new zoom value to be interpolated to
     * @param duration the interpolation factor applied to the zoom on each update
     */
    public void zoomTo(float newZoom, float duration) {
        cameraZoomSpeed = duration;
        // Clamped so the zoomed view never gets wider than the dungeon.
        newCameraZoom = MathUtils.clamp(newZoom, 1, DungeonBuilder.getWidth() / camera.viewportWidth);
    }

    public void shake() {
        shake(SHAKE_INTENSITY, SHAKE_DURATION * 1000f);
    }
}
