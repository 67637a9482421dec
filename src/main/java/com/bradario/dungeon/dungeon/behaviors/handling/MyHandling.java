/*
 * Turns one touch on the movement pad into left, right and jump flags, based on the touch's
 * direction around the pad centre.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ui.GamepadView;

public class MyHandling extends HandlingLogic {
    public MyHandling(GamepadView gamepadView) {
        super(gamepadView);
        gamepadView.setMoveType(GameManager.HAND_MOVE_MY);
    }

    @Override
    protected Actor getActorForListener() {
        return gamepadView.myMovingPad;
    }

    @Override
    public boolean isJumpPressed() {
        return jumpPressed;
    }

    @Override
    public boolean isLeftPressed() {
        return leftPressed;
    }

    @Override
    public boolean isRightPressed() {
        return rightPressed;
    }

    @Override
    protected void startHandling(float x, float y) {
        updateHandling(x, y);
    }

    @Override
    protected void updateHandling(float x, float y) {
        tmp.set(x, y);

        Vector2 center = gamepadView.myMovingPad.getLocalCenter();
        tmp.sub(center);
        // Adding 90 degrees puts straight down at 0. A touch up and to the left at 135 degrees
        // becomes 225, so it counts as left, and as jump if it is more than 15 units above the
        // centre.
        float ang = tmp.angle();
        float mx = 90;
        if (ang >= 270)
            ang = mx - (360 - ang);
        else
            ang += mx;

        leftPressed = ang <= 360 && ang > 210;
        rightPressed = ang > 0 && ang <= 150;
        jumpPressed = (ang <= 270 && ang >= 90) && y > center.y + 15;
    }
}
