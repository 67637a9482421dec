/*
 * Movement comes from two separate pads, each watched by a listener that owns one pointer. The
 * side of the pad centre that a touch falls on sets left or right. Two quick taps on the same side
 * of the same pad set jump. Starting a touch on one pad drops the other pad's pointer, so only the
 * latest pad steers. The flags clear once neither pad holds a pointer.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.TimeUtils;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ui.GamepadView;

public class RetroHandling extends HandlingLogic {
    protected PadTouchListener leftListener, rightListener;
    protected PadTouchListener lastUsedListener;
    private boolean leftPressedNewState;

    //Переменные для дабл клика
    private boolean lastSideIsLeft = true;
    private int myTapCount = 0;
    private long lastTapTime = 0;
    /**
     * Double-tap window of 0.2 seconds, in nanoseconds to match TimeUtils.nanoTime.
     */
    private long tapCountInterval = (long) (0.2f * 1000000000);

    public RetroHandling(GamepadView gamepadView) {
        super(gamepadView);
        gamepadView.setMoveType(GameManager.HAND_MOVE_DOUBLE_TAP);
    }

    private void resetOtherListener(PadTouchListener current) {
        // The other pad forgets its pointer, so that finger's later drags and its release are
        // ignored.
        PadTouchListener other = current == leftListener ? rightListener : leftListener;
        other.resetPointer();
    }

    protected void checkPressed(PadTouchListener listener, float xPos, float yPos) {

        tmp.set(xPos, yPos); // позиция соответствует левому нижнему углу окружности(локальная)

        Vector2 center = listener.pad.getLocalCenter();

        // Only the horizontal side counts; the vertical position on the pad has no effect.
        leftPressedNewState = tmp.x < center.x;//check side

        leftPressed = leftPressedNewState;
        rightPressed = !leftPressed;
    }

    //Проверка на даблклик

    protected void doubleTapUpdate(PadTouchListener listener) {
        // A tap continues the count only if it hits the same pad, on the same side as the previous
        // tap, within the window; otherwise counting restarts at one. Taps at 0, 0.15 and 0.3
        // seconds give counts 1, 2 and 3, so only the second tap sets jump.
        boolean action = true;
        action = action && lastUsedListener == listener;

        action = action && lastSideIsLeft == leftPressedNewState;

        long cs = TimeUtils.nanoTime();

        action = action && cs - lastTapTime <= tapCountInterval;

        myTapCount = action ? myTapCount : 0;

        myTapCount++;

        lastTapTime = cs;

        jumpPressed = myTapCount == 2;
    }

    @Override
    public boolean isHandling() {
        return leftListener.isPointerActive() ||
                rightListener.isPointerActive();
    }

    @Override
    public boolean isJumpPressed() {
        // Jump is consumed on read, so one double tap yields a single jump.
        boolean j = jumpPressed;
        jumpPressed = false;
        return j;
    }

    @Override
    public void onFinish() {
        // Removes every listener on both pads, not only the two added in onStart.
        gamepadView.leftMovingPad.clearListeners();
        gamepadView.rightMovingPad.clearListeners();
    }

    @Override
    public void onStart() {
        leftListener = new PadTouchListener(gamepadView.leftMovingPad);
        gamepadView.leftMovingPad.addListener(leftListener);

        rightListener = new PadTouchListener(gamepadView.rightMovingPad);
        gamepadView.rightMovingPad.addListener(rightListener);
    }

    @Override
    protected void resetPressed() {
        if (!isHandling()) {
            leftPressed = false;
            rightPressed = false;
            jumpPressed = false;
        }
    }

    protected void startHandling(PadTouchListener listener, float x, float y) {
        resetOtherListener(listener);
        resetPressed();
        // checkPressed must run before doubleTapUpdate, because doubleTapUpdate compares the new
        // side with the side saved from the previous tap.
        checkPressed(listener, x, y);
        doubleTapUpdate(listener);
        lastUsedListener = listener;

        lastSideIsLeft = leftPressed;
    }

    protected void updateHandling(PadTouchListener listener, float x, float y) {
        checkPressed(listener, x, y);

    }

    private class PadTouchListener extends InputListener {
        public int pointerId = -1;

        public PadTouchListener(DarkImage pad) {
            this.pad = pad;
        }

        public DarkImage pad;

        public boolean isPointerActive() {
            return pointerId != -1;
        }

        public void resetPointer() {
            pointerId = -1;
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // The first pointer to land claims the pad; other fingers on it are refused until that
            // pointer is released.
            if (pointerId == -1) pointerId = pointer;
            if (pointerId == pointer) {
                startHandling(this, x, y);
                return true;
            }
            return false;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            if (pointerId == pointer) {
                updateHandling(this, x, y);
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (pointerId == pointer) {
                // The pointer is reset before resetPressed runs, so the flags clear unless the
                // other pad still holds a pointer.
                endHandling();
                resetPointer();
                resetPressed();
            }
        }
    }
}
