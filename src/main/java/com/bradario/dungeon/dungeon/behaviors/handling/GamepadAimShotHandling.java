/*
 * Turns touches on the shot pad into an aim angle and a readiness flag, and links them to a
 * HeroAimBehavior that exists while this scheme is active. Each touch-down or drag computes the
 * angle, rotates the aim polygon, then moves the circle and recomputes isReady. Because
 * rotatePolygon runs before updateCircle, snapping to a target uses the readiness from the
 * previous touch event, so a fresh touch-down never snaps. onStart creates the behavior and
 * onFinish removes it; before onStart, rotatePolygon returns early.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ui.GamepadView;

public class GamepadAimShotHandling extends HandlingLogic {
    private HeroAimBehavior heroAimBeh;
    private float angle = 0;
    private float maxLen = 127;
    private float padScale = 1, circleScale = 1;
    private float offset = 0;
    private Vector2 padPosition = new Vector2();
    private GameObject heroGo;
    private DarkImage pad, circle;

    public GamepadAimShotHandling(GamepadView gamepadView, GameObject heroGo) {
        super(gamepadView);
        this.heroGo = heroGo;

        // Переключаем вид на круглый пад стрельбы.
        gamepadView.setShotType(GameManager.HAND_SHOT_CIRCLE);

        pad = gamepadView.shootPad;

        // Позиция углового элемента пада.
        padPosition.set(pad.getX(Align.bottomLeft), pad.getY(Align.bottomLeft));

        padScale = pad.getScaleX();
        circle = gamepadView.shootPadCircle;
        circleScale = MathUtils.clamp(padScale, 0, 1);
        // Circles keep natural size on large pads while maxLen still scales, e.g. padScale 2 gives
        // circleScale 1 and maxLen 254.
        circle.setScale(circleScale);

        offset = circle.getHalfScaleWidth();

        maxLen *= padScale;

        // Starts not ready, so no target snapping happens until a drag passes the readiness
        // threshold.
        isReady = false;
        resetCircle();
    }

    /**
     * Возвращает круг, в его изначальное положение.
     */
    private void resetCircle() {
        float w = pad.getScaleWorldCenter().x;
        float h = pad.getScaleWorldCenter().y;
        circle.setPosition(w - offset, h - offset);
    }

    /**
     * Уводит полигон на указанный угол.
     */
    private void rotatePolygon() {
        if (heroAimBeh == null) return;

        // The raw touch angle is applied first, even when a target then replaces it.
        heroAimBeh.rotatePolygon(angle);
        //Если действие готово, то аиминг жёсткий
        if (isReady) {
            // changeAngleForTarget may call setAngle, so getAngle can return the direction to a
            // monster rather than the finger's angle.
            heroAimBeh.changeAngleForTarget(this);
        }
    }

    /**
     * Изменяет угол между кругами, исходя из позиции курсора x,y.
     *
     * @param x
     * @param y
     */
    private void updateAngle(float x, float y) {
        Vector2 localCenter = gamepadView.shootPad.getLocalCenter();
        angle = tmp.set(x, y).sub(localCenter).nor().angle();
    }

    /**
     * Меняет позицию маленького кружочка, рассчитанного на позицию x,y
     */
    private void updateCircle(float x, float y) {
        float len = tmp.set(x * padScale, y * padScale).sub(pad.getScaleLocalCenter()).len();
        //Готовность только при отклонении больше 40% от максимальной длины
        isReady = len > 0.4f * maxLen;

        if (len > maxLen) {
            //корёжим величину вектора
            tmp.setLength(maxLen);
        }

        tmp.add(pad.getScaleWorldCenter());
        circle.setPosition(tmp.x - offset, tmp.y - offset);
    }

    @Override
    protected void startHandling(float x, float y) {
        updateAngle(x, y);
        rotatePolygon();
        updateCircle(x, y);
    }

    @Override
    protected void updateHandling(float x, float y) {
        updateAngle(x, y);
        rotatePolygon();
        updateCircle(x, y);
    }

    @Override
    protected void endHandling() {
        // Readiness is cleared on release so a lifted finger never reads as aimed.
        isReady = false;
        resetCircle();
    }

    @Override
    protected Actor getActorForListener() {
        return gamepadView.shootPad;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new HeroAimBehavior is attached each time the scheme starts, paired with the remove in
        // onFinish.
        heroAimBeh = heroGo.addBehavior(new HeroAimBehavior());
    }

    @Override
    public void onFinish() {
        super.onFinish();
        heroAimBeh.remove();
    }

    @Override
    public float getAngle() {
        return angle;
    }

    /**
     * Called by HeroAimBehavior to substitute the direction towards its chosen target.
     */
    public void setAngle(float angle) {
        this.angle = angle;
    }
}
