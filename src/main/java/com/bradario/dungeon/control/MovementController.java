/*
 * Turns touch or keyboard input into a grid direction each frame: update writes -1, 0 or 1 into
 * direction.x and 0 or 1 into direction.y for callers to read afterwards. The touch handler is
 * chosen once in the constructor from the profile's move handling. switchHandler unregisters any
 * previous handler's input before registering the new one.
 */
package com.bradario.dungeon.control;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.e.e.aim.DragAim;
import com.bradario.dungeon.e.e.aim.TapAim;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.controls.GamepadView;

public class MovementController {
    public GridPoint2 direction = new GridPoint2(0, 0);
    private Vector2 pos = new Vector2();

    private com.bradario.dungeon.e.e.aim.AimController handler;

    private GamepadView gamepad;


    public MovementController(GamepadView gamepad) {
        this.gamepad = gamepad;
        createHandler();
    }


    private void switchHandler(com.bradario.dungeon.e.e.aim.AimController aHandler) {
        if (handler != null) {
            handler.removeInput();
        }
        handler = aHandler;
        handler.addInput();
    }

    private void createHandler() {
        int moveHandling = GameProfile.getInstance().getMoveHandling();
        // The aiming scheme follows the profile's move handling: StickAim, DragAim, or TapAim for any
        // other value.
        if (moveHandling == GameProfile.stickMove)
            switchHandler(new com.bradario.dungeon.e.e.aim.StickAim(gamepad));
        else if (moveHandling == GameProfile.dragMove)
            switchHandler(new DragAim(gamepad));
        else
            switchHandler(new TapAim(gamepad));
    }

    // Touch controls take priority; on desktop the keyboard is used as a fallback.
    public void update(float dt) {
        if (handler.isTouched()) {
            direction.x = handler.isLeftPressed() ? -1 : 0;
            // Right is checked after left and overrides it, so pressing both gives x = 1 rather
            // than 0.
            direction.x = handler.isRightPressed() ? 1 : direction.x;
            // Vertical movement is only upward or none; y is never -1.
            direction.y = handler.isJumpPressed() ? 1 : 0;
        } else if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            direction.x = Gdx.input.isKeyPressed(Input.Keys.A) ? -1 : 0;
            // Same ordering as touch: A and D held together yield 1 because D is applied last.
            direction.x = Gdx.input.isKeyPressed(Input.Keys.D) ? 1 : direction.x;
            direction.y = Gdx.input.isKeyPressed(Input.Keys.W) ? 1 : 0;
        } else {
            // Non-desktop platforms with no active touch stop all movement.
            direction.set(0, 0);
        }
    }
}
