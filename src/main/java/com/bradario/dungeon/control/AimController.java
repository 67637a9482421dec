/*
 * Holds one aim handler chosen from the player's profile, copies aim vectors into it and exposes
 * the handler's angle as aimValue. The constructor builds the handler, so one always exists
 * afterwards; calling createHandler again swaps schemes, and switchHandler removes the old
 * handler's input before adding the new one's.
 */
package com.bradario.dungeon.control;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.e.e.aim.PadAim;
import com.bradario.dungeon.e.e.aim.ScreenAim;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.controls.GamepadView;

public class AimController {
    /**
     * Stays 0 until the first touched setAim, then keeps the last angle computed.
     */
    public float aimValue = 0;

    private com.bradario.dungeon.e.e.aim.AimController handler;

    private GamepadView gamepad;



    public AimController(GamepadView gamepad) {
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

    public boolean isHandlerActive() {
        return handler != null && handler.isTouched();
    }

    public void setAim(Vector2 vec) {
       // Vectors arriving while nothing is touched are dropped, so aimValue is not reset on
       // release.
       if (isHandlerActive()) {
            handler.aimVector.set(vec);
            aimValue = handler.getAngle();
       }
    }

    public void createHandler() {


        // ScreenAim is used only when the aim handling equals GameProfile.screenAim; otherwise PadAim.
        if (GameProfile.getInstance().getAimHandling() == GameProfile.screenAim)
            switchHandler(new ScreenAim(gamepad));
        else
            switchHandler(new PadAim(gamepad));
    }
}
