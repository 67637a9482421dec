/*
 * Moves and jumps the hero every frame from two sources together: the flags of the current touch
 * HandlingLogic and keyboard keys. The touch scheme is chosen from the game manager's move type on
 * resume and whenever the choose-control window reports a choice. Switching detaches the old
 * scheme's listener before attaching the new one. If no GamepadView is found, the behavior
 * deactivates itself instead.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.ui.ChooseControlWindow;
import com.bradario.dungeon.test.ui.GamepadView;

public class HeroHandling extends Behavior {
    private GameManager gameMan = GameManager.getInstance();
    private MovingJumping movingJumping;
    /**
     * The hero is fetched once; JUMP and MOVE_SPEED read its current values on every call.
     */
    private Hero hero = GameManager.getInstance().getHero();
    protected Vector2 tmp = new Vector2();

    private HandlingLogic handling;

    private float JUMP() {
        return hero.getJump();
    }

    private float MOVE_SPEED() {
        return hero.getMoveSpeed();
    }

    private void changeControlLogic(HandlingLogic logic) {
        // Null on the first selection, so there is no old listener to detach.
        if (handling != null) {
            handling.onFinish();
        }
        handling = logic;
        handling.onStart();
    }

    private void mobileHandling() {
        // Left and right are separate checks, so if both are set, both moves are issued in the
        // same frame.
        if (handling.isLeftPressed()) {
            movingJumping.move(-MOVE_SPEED());
        }

        if (handling.isRightPressed()) {
            movingJumping.move(MOVE_SPEED());
        }

        if (handling.isJumpPressed()) {
            movingJumping.jump(JUMP());
        }
    }

    private void pcHandling() {
        if (Gdx.input.isKeyPressed(Input.Keys.LEFT) || Gdx.input.isKeyPressed(Input.Keys.A)) {
            movingJumping.move(-MOVE_SPEED());
        }

        if (Gdx.input.isKeyPressed(Input.Keys.RIGHT) || Gdx.input.isKeyPressed(Input.Keys.D)) {
            movingJumping.move(MOVE_SPEED());
        }

        if (Gdx.input.isKeyPressed(Input.Keys.UP) || Gdx.input.isKeyPressed(Input.Keys.SPACE)||Gdx.input.isKeyPressed(Input.Keys.W)) {
            movingJumping.jump(JUMP());
        }
    }

    private void updateHandlingLogic() {
        GamepadView gamepadView = GamepadView.FindGamePadView();
        if (gamepadView != null) {
            // Images are repositioned before the new scheme reads the pad's position and scale in
            // its constructor.
            gamepadView.updateControllImagesPositions();
            int moveType = gameMan.getHandleMoveType();

            if (moveType == GameManager.HAND_MOVE_FLOAT) {
                changeControlLogic(new FloatHandling(gamepadView));
            } else if (moveType == GameManager.HAND_MOVE_MY) {
                changeControlLogic(new MyHandling(gamepadView));
            } else {
                // Any move type other than FLOAT or MY falls back to RetroHandling.
                changeControlLogic(new RetroHandling(gamepadView));
            }
        } else {
            setActive(false);
        }
    }

    /**
     * Which window to listen to is fixed when the behavior is constructed, by whether the menu
     * scene is active.
     */
    private ChooseControlWindow chooseControlWindow = SceneManager.isMenu ? MainMenuView.instance.chooseControlWindow : DungeonUILayer.instance.chooseControlWindow;

    private ChooseControlWindow.Listener chooseControlListener = new ChooseControlWindow.Listener() {
        @Override
        public void onChoose() {
            updateHandlingLogic();
        }
    };

    @Override
    public void onStart() {
        movingJumping = this.go.getBehavior(MovingJumping.class);

        chooseControlWindow.setListener(chooseControlListener);
    }

    @Override
    public void onResume() {
        updateHandlingLogic();
    }

    @Override
    public void onFinish() {
        if (handling != null) {
            handling.onFinish();
            handling = null;
        }
        chooseControlWindow.removeChooseListener(chooseControlListener);
    }

    @Override
    public void onUpdate(float deltaTime) {
        // handling must already be set by updateHandlingLogic, since mobileHandling reads it
        // without a null check; keyboard input is then added in the same frame.
        mobileHandling();
        pcHandling();
    }
}
