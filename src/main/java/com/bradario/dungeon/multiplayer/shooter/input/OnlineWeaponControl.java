/*
 * Holds the weapon rotation, read from a shot handling strategy chosen by GameManager's shot type:
 * ShotTouchpadHandling for HAND_SHOT_TOUCHPAD, and ShotGamepadHandling for any other value.
 * updateHandlingLogic is public, so it can be called again to swap strategies, and the old
 * strategy is finished first.
 */
package com.bradario.dungeon.multiplayer.shooter.input;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.handling.HandlingLogic;
import com.bradario.dungeon.dungeon.behaviors.handling.ShotGamepadHandling;
import com.bradario.dungeon.dungeon.behaviors.handling.ShotTouchpadHandling;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ui.GamepadView;

public class OnlineWeaponControl {
    public float rotation = 0;
    private HandlingLogic handling;
    private GamepadView gamepadView;

    public OnlineWeaponControl(GamepadView gamepadView) {
        this.gamepadView = gamepadView;
        updateHandlingLogic();
    }

    private void changeControlLogic(HandlingLogic handling) {
        if (this.handling != null) this.handling.onFinish();
        this.handling = handling;
        this.handling.onStart();
    }

    public boolean isTouched() {
        return handling != null && handling.isHandling();
    }

    /**
     * Each frame while touched, worldPos is written into the strategy's handPosition before
     * getAngle is read. When not touched, rotation keeps its last value.
     */
    public void onUpdate(Vector2 worldPos) {
        if (isTouched()) {
            handling.handPosition.set(worldPos);
            rotation = handling.getAngle();
        }
    }

    public void updateHandlingLogic() {
        int controlType = GameManager.getInstance().getHandleShotType();
        if (controlType == GameManager.HAND_SHOT_TOUCHPAD) {
            changeControlLogic(new ShotTouchpadHandling(gamepadView));
        } else {
            changeControlLogic(new ShotGamepadHandling(gamepadView));
        }
    }
}
