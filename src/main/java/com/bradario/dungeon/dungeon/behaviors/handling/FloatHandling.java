/*
 * Drives a floating joystick on the movement touchpad by turning touches into a knob position, an
 * angle and left/right/jump flags. The constructor scales the back and knob circles to the pad,
 * centres them on it and makes the pad transparent. Touch-down and drag call updateAngle before
 * updateCircle, because the flags are derived from the angle just computed. Release only returns
 * the circles to the pad centre; the base listener clears the flags afterwards, and HeroHandling
 * polls them each frame.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ui.GamepadView;

public class FloatHandling extends HandlingLogic {
    private Vector2 startPosition = new Vector2();
    private Vector2 dragPosition = new Vector2();

    private DarkImage back, knob;
    private DarkImage pad;
    private Vector2 padPosition = new Vector2();
    private float padScale = 1, circleScale = 1;
    //Величина отступа для центрирования картинок
    private float knob_offset = 0, back_offset = 0;
    //Угол резинки относительно кружочка, его центра
    private float angle = 0;
    //Максимальная длинна стика
    private float maxLen = 127;

    public FloatHandling(GamepadView gamepadView) {
        super(gamepadView);

        back = gamepadView.startFloatCircle;
        knob = gamepadView.dragFloatCircle;
        pad = gamepadView.circleTouchpad;

        // Переключаем вид на плавающий стик.
        gamepadView.setMoveType(GameManager.HAND_MOVE_FLOAT);

        // Позиция углового элемента пада.
        padPosition.set(pad.getX(Align.bottomLeft), pad.getY(Align.bottomLeft));

        padScale = pad.getScaleX();
        // Circles shrink with a small pad but never grow past natural size: padScale 1.5 gives
        // circleScale 1, while maxLen still becomes 127 * 1.5 = 190.5.
        circleScale = MathUtils.clamp(padScale, 0, 1);
        back.setScale(circleScale);
        knob.setScale(circleScale);

        knob_offset = knob.getHalfScaleWidth();
        back_offset = back.getHalfScaleWidth();

        // Позиправляем по центру элемента пада.
        back.setPosition(pad.getX(Align.center), pad.getY(Align.center), Align.center);
        startPosition.set(back.getX(Align.center), back.getY(Align.center));
        // The knob's travel scales with the pad, so at padScale 0.5 the knob stops 63.5 units from
        // the centre.
        maxLen *= padScale;
        resetCircle();
        pad.setColor(Color.CLEAR);
    }

    /**
     * Возвращает круги, в их изначальное положение.
     */
    private void resetCircle() {
        float w = pad.getScaleWorldCenter().x;
        float h = pad.getScaleWorldCenter().y;
        knob.setPosition(w - knob_offset, h - knob_offset);
        back.setPosition(w - back_offset, h - back_offset);
    }

    /**
     * Изменяет угол между кругами, исходя из позиции курсора x,y.
     *
     * @param x
     * @param y
     */
    private void updateAngle(float x, float y) {
        Vector2 localCenter = pad.getLocalCenter();
        // The angle is in degrees counter-clockwise from the positive x axis around the pad's
        // unscaled local centre, in the range 0 to 360.
        angle = tmp.set(x, y).sub(localCenter).nor().angle();
    }

    /**
     * Меняет позицию маленького кружочка, рассчитанного на позицию x,y
     */
    private void updateCircle(float x, float y) {
        // The touch is scaled into the same space as getScaleLocalCenter, so len is the knob's
        // distance from the pad centre in scaled units.
        float len = tmp.set(x * padScale, y * padScale).sub(pad.getScaleLocalCenter()).len();
        // Readiness is lost only when the finger sits exactly on the centre.
        isReady = len > 0;
        if (len > maxLen) {
            //корёжим величину вектора
            tmp.setLength(maxLen);
        }

        // The clamped offset becomes a world point; subtracting the half width then puts the
        // knob's centre on that point.
        tmp.add(pad.getScaleWorldCenter());
        knob.setPosition(tmp.x - knob_offset, tmp.y - knob_offset);

        if (isReady) {
            // For example, angle 45 gives right and angle 100 gives left, while exactly 0, 90 or
            // 270 presses neither. Jump needs 30..150 degrees and a deflection over 50 scaled
            // units, so at padScale 1 and angle 100, len 60 sets both left and jump.
            leftPressed = angle > 90 && angle < 270;
            rightPressed = (angle > 270 && angle < 360) || (angle > 0 && angle < 90);
            jumpPressed = angle > 30 && angle < 150 && len > 50 * padScale;
        } else {
            resetPressed();
        }
    }

    @Override
    protected void startHandling(float x, float y) {
        updateAngle(x, y);
        updateCircle(x, y);
    }

    @Override
    protected void updateHandling(float x, float y) {
        updateAngle(x, y);
        updateCircle(x, y);
    }

    @Override
    protected void endHandling() {
        // Only visual; the flags are cleared by resetPressed in the listener right after this
        // call.
        resetCircle();
    }

    @Override
    protected Actor getActorForListener() {
        return gamepadView.circleTouchpad;
    }

    @Override
    public boolean isJumpPressed() {
        return jumpPressed;
    }

    @Override
    public float getAngle() {
        return angle;
    }
}
