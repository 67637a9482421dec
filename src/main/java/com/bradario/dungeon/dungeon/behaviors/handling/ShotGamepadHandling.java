/*
 * Virtual aiming stick: a touch on the shoot pad sets the aim angle from the pad centre and drags
 * a knob circle toward the touch. The knob's travel is limited to a radius scaled with the pad,
 * and release snaps it back to the centre.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ui.GamepadView;

public class ShotGamepadHandling extends HandlingLogic {
    private DarkImage pad, circle;
    private float angle = 0;
    private float maxLen = 127;
    private Vector2 tmp = new Vector2(), padPosition = new Vector2();

    //Параметры масштабирования
    private float padScale = 1;
    private float circleScale = 1;
    //Смещение круга
    private float offset = 0;

    public ShotGamepadHandling(GamepadView gamepadView) {
        super(gamepadView);
        gamepadView.setShotType(GameManager.HAND_SHOT_CIRCLE);

        pad = gamepadView.shootPad;
        padPosition.set(pad.getX(Align.bottomLeft), pad.getY(Align.bottomLeft));

        padScale = pad.getScaleX();

        circle = gamepadView.shootPadCircle;
        // The knob is never scaled above 1, even on a pad scaled larger.
        circleScale = MathUtils.clamp(padScale, 0, 1);
        circle.setScale(circleScale);

        offset = circle.getHalfScaleWidth();

        // Maximum knob travel follows the pad scale; for example, 127 becomes 190.5 at scale 1.5.
        maxLen *= padScale;

        isReady = false;

        resetCircle();
    }

    private void resetCircle() {
        float x = pad.getScaleWorldCenter().x;
        float y = pad.getScaleWorldCenter().y;
        // Shifts by half the scaled circle width so that the circle's centre, not its corner, sits
        // on the point.
        circle.setPosition(x - offset, y - offset);
    }

    private void updateAngle(float worldX, float worldY) {
        Vector2 center = gamepadView.shootPad.getLocalCenter();
        tmp.set(worldX, worldY);
        tmp.sub(center).nor();
        angle = tmp.angle();
    }

    private void updateCircle(float worldX, float worldY) {
        //Считаем положение и границы
        tmp.set(worldX * padScale, worldY * padScale);
        tmp.sub(pad.getScaleLocalCenter());
        float distance = tmp.len();
        // Ready, and so allowed to shoot, only when the touch is off the exact centre.
        isReady = distance > 0;

        // At scale 1, a touch 200 units from the centre is pulled in to 127, keeping the knob on
        // the rim while the angle still follows the finger.
        if (distance > maxLen) {
            tmp.setLength(maxLen);
        }
        tmp.add(pad.getScaleWorldCenter());


        circle.setPosition(tmp.x - offset, tmp.y - offset);

    }

    @Override
    protected void endHandling() {
        resetCircle();
    }

    @Override
    protected Actor getActorForListener() {
        return gamepadView.shootPad;
    }

    @Override
    public float getAngle() {
        return angle;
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
}
