/*
 * A loading screen. Each frame advances the loading task and draws a ring of filled dots whose arc
 * grows with progress. The ring starts at the top and runs clockwise. show() adds a centered title
 * label to the stage, and hide() clears the stage.
 */
package com.bradario.dungeon.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.preload.LoadingTask;
import com.bradario.dungeon.ui.GameStage;

public class SplashScreen extends ScreenAdapter {

    private static String TITLE = "KESTREL";

    GameStage stage;
    LoadingTask progress;
    public Label label;

    /**
     * The ring grows from -90 degrees, so the loop below starts its dots at +90, the top of the
     * ring.
     */
    float startAngle = -90;

    float circleX = 0;
    float circleY = 0;
    float radius = 250;

    public SplashScreen(GameStage stage, LoadingTask progress) {
        this.stage = stage;
        this.progress = progress;
    }

    @Override
    public void hide() {
        stage.clear();
    }

    float angle = startAngle;

    @Override
    public void render(float delta) {
        progress.update(delta);

        ShapeRenderer renderer = GameRenderer.instance.shapeRenderer;
        // The stage camera's projection puts the dots in stage units, the same space as
        // GameStage.centerX and centerY.
        renderer.setProjectionMatrix(stage.getCamera().combined);
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        float targetAngle = startAngle + progress.getProgress() * 360;
        // Each frame closes half the remaining gap to the target, so the arc eases in. The speed
        // depends on the frame rate, not on delta.
        angle = MathUtils.lerp(angle, targetAngle, 0.5f);
        float nextAngle = -startAngle;
        // The loop steps one degree at a time from 90 down to just above -angle. At progress 0,
        // angle is -90, so no dot is drawn. At 0.5 the target is 90, giving about 180 dots for
        // half a ring. At 1 the target is 270, giving about 360 dots for a full ring.
        while (nextAngle > -angle) {
            circleX = GameStage.centerX + radius * MathUtils.cos(nextAngle * MathUtils.degRad);
            circleY = GameStage.centerY + radius * MathUtils.sin(nextAngle * MathUtils.degRad);
            // Each dot has a radius of 20 and sits on a ring of radius 250 around the stage
            // center.
            renderer.circle(circleX, circleY, 20);
            nextAngle -= 1;
        }
        renderer.end();
    }

    @Override
    public void show() {
        // The label is created in show() rather than the constructor, so it uses the renderer's
        // large font as it stands when the screen opens.
        label = new Label(TITLE, new Label.LabelStyle(GameRenderer.instance.fontLarge, Color.WHITE));
        stage.addActor(label);
        label.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
    }

}
