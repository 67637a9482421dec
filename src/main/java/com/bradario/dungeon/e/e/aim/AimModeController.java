/*
 * Chooses one AimController variant from the profile's move handling and chooses again whenever
 * the control-choice window reports a change. onStart caches the motor and subscribes to the
 * window, onResume builds the control, and onDestroy detaches the control and unsubscribes. Each
 * update applies the touch flags first and the keyboard after them, so both sources can call the
 * motor in the same frame.
 */
package com.bradario.dungeon.e.e.aim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.controls.ChooseControlWindow;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.util.ScreenRouter;

/**
 * Turns the aim control flags and the keyboard into PlayerMotor moves and jump requests each late
 * update.
 */
public class AimModeController extends Effect {

  /**
   * Replaced only through setAim, which keeps at most one control listening.
   */
  private AimController currentAim;
  private PlayerMotor motor;

  private GameProfile playerData;
  /**
   * Source of the move and jump speeds.
   */
  private Hero hero;

  public AimModeController() {
    super();
    playerData = GameProfile.getInstance();
    hero = GameProfile.getInstance().getHero();
  }

  /**
   * The old control is detached first, so two controls never listen on the shared pad widgets at
   * once.
   */
  private void setAim(AimController aim) {
    if (currentAim != null) {
      currentAim.removeInput();
    }
    currentAim = aim;
    currentAim.addInput();
  }

  /**
   * Applies the movement requested by the on-screen control.
   */
  private void handleTouchInput() {
    // If both flags are set, setSpeed gets the negative speed and then the positive one.
    if (currentAim.isLeftPressed()) {
      motor.setSpeed(-getMoveSpeed());
    }
    if (currentAim.isRightPressed()) {
      motor.setSpeed(getMoveSpeed());
    }
    if (currentAim.isJumpPressed()) {
      motor.requestJump(getJumpSpeed());
    }
  }

  private void handleKeyboard() {
    // isKeyPressed is true on every frame a key is held, so movement keeps being requested while
    // it is down.
    if (Gdx.input.isKeyPressed(Input.Keys.LEFT) || Gdx.input.isKeyPressed(Input.Keys.A)) {
      motor.setSpeed(-getMoveSpeed());
    }
    if (Gdx.input.isKeyPressed(Input.Keys.RIGHT) || Gdx.input.isKeyPressed(Input.Keys.D)) {
      motor.setSpeed(getMoveSpeed());
    }
    if (Gdx.input.isKeyPressed(Input.Keys.UP) || Gdx.input.isKeyPressed(Input.Keys.SPACE) || Gdx.input.isKeyPressed(
            Input.Keys.W)) {
      // Also requested on every held frame, not only on the first press.
      motor.requestJump(getJumpSpeed());
    }
  }

  private void createAim() {

    GamepadView pad = GamepadView.getInstance();

    if (pad != null) {
      // Bindings are refreshed before the new control reads the pad's widgets.
      pad.refreshBindings();

      // Move handling picks the control: stickMove gives StickAim, dragMove gives DragAim, anything
      // else TapAim.
      int moveHandling = playerData.getMoveHandling();
      if (moveHandling == GameProfile.stickMove) {
        setAim(new StickAim(pad));
      } else if (moveHandling == GameProfile.dragMove) {
        setAim(new DragAim(pad));
      } else {
        setAim(new TapAim(pad));
      }
    } else {
      // Without a pad no control is built and currentAim keeps its previous value.
      setVisible2(false);
    }
  }

  /**
   * Chosen once at construction: the menu screen's window when ScreenRouter.inMenu, else the
   * HUD's. Subscribe and unsubscribe use this same window.
   */
  private ChooseControlWindow chooseControlWindow = (ScreenRouter.inMenu) ? MineScreen.instance.chooseControlWindow : GameHud.instance.chooseControlWindow;

  private ChooseControlWindow.ControlsChangeListener aimListener = new ChooseControlWindow.ControlsChangeListener() {
    @Override
    public void onChange() {
      createAim();
    }
  };

  private float getJumpSpeed() {
    return hero.getJump();
  }

  private float getMoveSpeed() {
    return hero.getMoveSpeed();
  }

  @Override
  public void onResume() {
    createAim();
  }

  @Override
  public void onDestroy() {
    // The null check covers the case where no pad existed, so no control was ever built.
    if (currentAim != null) currentAim.removeInput();
    chooseControlWindow.removeChangeListener(aimListener);
  }

  @Override
  public void onStart() {
    // handleTouchInput and handleKeyboard use motor, so it is fetched here before updates
    // run.
    motor = owner.getComponent(PlayerMotor.class);
    chooseControlWindow.addChangeListener(aimListener);
  }

  @Override
  public void onUpdate(float gameDelta) {
    handleTouchInput();
    handleKeyboard();
  }
}
