/*
 * Maps the touch position around the left joystick's center to left, right and jump flags.
 * Pressing is treated as a drag, so the first touch sets the flags at once.
 */
package com.bradario.dungeon.e.e.aim;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.misc.GameProfile;

/**
 * Drag aim controller. The drag angle around the left joystick picks left, right or jump.
 */
public class DragAim extends AimController {

    /**
     * @param context game pad context
     */
    public DragAim(GamepadView context) {
        super(context);
        context.showHandling(GameProfile.dragMove);
    }

    @Override
    protected void onPress(float x, float y) {
        onDrag(x, y);
    }

    @Override
    protected void onDrag(float x, float y) {
        touchPos.set(x, y);
        Vector2 center = context.leftJoystick.getCenter();
        touchPos.sub(center);
        // angle() is in degrees, counterclockwise from +x. The shift below makes straight down 0,
        // right 90, up 180 and left 270.
        float agl = touchPos.angle();

        if (agl >= 270) agl = 90 - (360 - agl);
        else agl += 90;

        // Example: touching up-left at raw 135 gives 225. Left is set, right is not, and jump is
        // set only if y is more than 15 above center.
        leftPressed = agl <= 360 && agl > 210;
        rightPressed = agl > 0 && agl <= 150;
        jumpPressed = agl <= 270 && agl >= 90 && y > center.y + 15f;
    }

    @Override
    protected Actor getActor() {
        return context.leftJoystick;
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

}
