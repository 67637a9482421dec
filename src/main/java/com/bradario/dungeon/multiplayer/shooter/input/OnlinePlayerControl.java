/*
 * Fills movingDir each frame from a handling strategy picked at construction from GameManager's
 * move type: FloatHandling or MyHandling for their constants, and RetroHandling for any other
 * value. While the strategy reports handling, its buttons decide the direction. Otherwise desktop
 * reads W/A/D and other platforms get zero.
 */
package com.bradario.dungeon.multiplayer.shooter.input;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.handling.FloatHandling;
import com.bradario.dungeon.dungeon.behaviors.handling.HandlingLogic;
import com.bradario.dungeon.dungeon.behaviors.handling.MyHandling;
import com.bradario.dungeon.dungeon.behaviors.handling.RetroHandling;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ui.GamepadView;

public class OnlinePlayerControl {
    protected Vector2 tmp = new Vector2();
    public GridPoint2 movingDir = new GridPoint2(0, 0);
    private HandlingLogic handling;
    private GamepadView gamepadView;

    public OnlinePlayerControl(GamepadView gamepadView) {
        this.gamepadView = gamepadView;
        updateHandlingLogic();
    }

    private void changeControlLogic(HandlingLogic handling) {
        // handling is null only on the first call, from the constructor. On later calls the old
        // strategy is finished before the new one is started.
        if (this.handling != null) this.handling.onFinish();
        this.handling = handling;
        this.handling.onStart();
    }

    private void updateHandlingLogic() {
        int controlType = GameManager.getInstance().getHandleMoveType();
        if (controlType == GameManager.HAND_MOVE_FLOAT) {
            changeControlLogic(new FloatHandling(gamepadView));
        } else if (controlType == GameManager.HAND_MOVE_MY) {
            changeControlLogic(new MyHandling(gamepadView));
        } else {
            changeControlLogic(new RetroHandling(gamepadView));
        }
    }

    public void onUpdate(float delta) {
        if (handling.isHandling()) {
            movingDir.x = handling.isLeftPressed() ? -1 : 0;
            // Right is written second, so it overrides left when both are pressed. y is 1 only
            // while jump is pressed.
            movingDir.x = handling.isRightPressed() ? 1 : movingDir.x;
            movingDir.y = handling.isJumpPressed() ? 1 : 0;
        } else if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            movingDir.x = Gdx.input.isKeyPressed(Input.Keys.A) ? -1 : 0;
            movingDir.x = Gdx.input.isKeyPressed(Input.Keys.D) ? 1 : movingDir.x;
            movingDir.y = Gdx.input.isKeyPressed(Input.Keys.W) ? 1 : 0;
        } else {
            // movingDir is a field kept between frames, so it is zeroed here rather than left at
            // the last direction.
            movingDir.set(0, 0);
        }
    }
}
