/*
 * Tracks one touch pointer on an actor chosen by the subclass and passes its press, drag and
 * release to hooks that subclasses override. Callers read the resulting left, right, jump and
 * target flags and the angle. addInput attaches the shared inputListener to getActor() and
 * removeInput detaches it. The base getActor returns null, so a subclass must override it before
 * either call is made. On release the flags are cleared and the pointer is freed, so a later touch
 * can take over.
 */
package com.bradario.dungeon.e.e.aim;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.bradario.dungeon.controls.GamepadView;

public class AimController {
    protected Vector2 touchPos = new Vector2();
    /**
     * -1 means no touch is being tracked, and isTouched tests exactly this.
     */
    protected int pointer = -1;

    protected boolean leftPressed = false;
    protected boolean rightPressed = false;
    protected boolean jumpPressed = false;

    /**
     * Starts true. Subclasses that need a real input, like PadAim, set it false themselves.
     */
    protected boolean hasTarget = true;
    protected GamepadView context;

    /**
     * Point to aim from, in world stage coordinates.
     */
    public Vector2 aimVector = new Vector2();

    public AimController(GamepadView context) {
        this.context = context;
    }

    public boolean isTouched() {
        return pointer != -1;
    }

    protected InputListener inputListener = new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // The first finger down claims the control. Fingers that touch while it is held fall
            // through to return false and are ignored.
            if (AimController.this.pointer == -1) {
                AimController.this.pointer = pointer;
            }
            if (AimController.this.pointer == pointer) {
                onPress(x, y);
                // Returning true makes scene2d send later touchDragged and touchUp events for this
                // pointer to this listener.
                return true;
            }
            return false;
        }

        @Override
        public void touchDragged(InputEvent event, float x, float y, int pointer) {
            if (AimController.this.pointer == pointer) {
                onDrag(x, y);
            }
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            if (AimController.this.pointer == pointer) {
                // onRelease runs while the pointer is still set, so isTouched is true inside the
                // hook; the pointer is cleared only after the flags.
                onRelease();
                resetFlags();
                AimController.this.pointer = -1;
            }
        }
    };

    public boolean isJumpPressed() {
        return jumpPressed;
    }

    public boolean isLeftPressed() {
        return leftPressed;
    }

    public boolean hasTarget() {
        return hasTarget;
    }

    public boolean isRightPressed() {
        return rightPressed;
    }

    public void removeInput() {
        getActor().removeListener(inputListener);
    }

    public void addInput() {
        getActor().addListener(inputListener);
    }

    protected void resetFlags() {
        leftPressed = false;
        rightPressed = false;
        jumpPressed = false;
    }

    protected void onRelease() {

    }

    protected void onPress(float x, float y) {

    }

    protected void onDrag(float x, float y) {

    }

    /**
     * Base returns null, so addInput and removeInput throw unless a subclass overrides this.
     */
    protected Actor getActor() {
        return null;
    }

    /**
     * Base angle is 0. Subclasses that steer aim override it.
     */
    public float getAngle() {
        return 0;
    }

}
