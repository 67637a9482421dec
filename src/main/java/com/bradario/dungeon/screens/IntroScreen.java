/*
 * Draws a loading ring while IntroLoader works. Each frame it advances the loader, turns the
 * progress into a target angle, eases the drawn angle toward that target and draws filled dots
 * around the stage center. The label added in show sits in the middle of the ring, and hide clears
 * the stage.
 */
package com.bradario.dungeon.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.loading.IntroLoader;

public class IntroScreen extends ScreenAdapter {
    public Label name;

    private static String LABEL_TEXT = "EROW";

    DarkStage stage;
    IntroLoader loader;

    float startAngle = -90;
    float x = 0, y = 0;
    /**
     * R is the ring radius in stage units; each dot drawn on it has radius 20.
     */
    float R = 250;
    float currentAngle = -90;

    public IntroScreen(DarkStage stage, IntroLoader loader) {
        this.stage = stage;
        this.loader = loader;
    }

    @Override
    public void hide() {
        stage.clear();
    }

    @Override
    public void render(float delta) {
        loader.update(delta);
        ShapeRenderer shapeRenderer = Engine.instance.shapeRenderer;

        shapeRenderer.setProjectionMatrix(stage.getCamera().combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        float p = loader.getProgress();
        // Progress 0 to 1 maps to -90 through 270 degrees; progress 0.5 gives 90.
        float endAngle = startAngle + p * 360;

        // Moves halfway to the target each frame, so the ring eases in. From -90 toward 90 it goes
        // to 0, then 45, then 67.5.
        currentAngle = MathUtils.lerp(currentAngle, endAngle, 0.5f);

        // Draw the loading ring as a sequence of dots, one per degree
        for (float i = -startAngle; i > -currentAngle; i -= 1) {
            // The loop index starts at 90 and steps down one degree until it reaches
            // -currentAngle. At currentAngle -90 nothing is drawn; at 90 about 180 dots are drawn.
            x = DarkStage.halfW + R * MathUtils.cos(i * MathUtils.degreesToRadians);
            y = DarkStage.halfH + R * MathUtils.sin(i * MathUtils.degreesToRadians);
            shapeRenderer.circle(x, y, 20);
        }
        shapeRenderer.end();

    }

    @Override
    public void show() {
        stage.addActor(name = new Label(LABEL_TEXT, new Label.LabelStyle(Engine.instance.introFont, Color.WHITE)));
        name.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
    }
}
