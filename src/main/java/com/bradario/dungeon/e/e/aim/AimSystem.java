package com.bradario.dungeon.e.e.aim;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.controls.ChooseControlWindow;
import com.bradario.dungeon.controls.GamepadView;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.util.ScreenRouter;

/**
 * Handles the player's aim from the on-screen aim control and the keyboard.
 * <p>
 * While the aim control is touched, the weapon follows its angle and shoots when the control
 * has a target. Otherwise the last aim is kept until a timer resets it to the facing side.
 */

public class AimSystem extends Effect {

  /**
   * Facing state, used for the default aim angle.
   */
  private Skeleton skeleton;

  /**
   * Equipped weapon, null while none is equipped.
   */
  private WeaponBehavior weaponBehavior;

  private PlayerMotor motor;

  private PlayerBehavior player;

  /**
   * Information about player
   */
  private GameProfile gameState;

  /**
   * Hero whose weapon changes are listened to.
   */
  private Hero hero;

  /**
   * Can swap between input methods
   */
  public AimController currentAim;


  /**
   * Angle which make player with an X axis. Using in aiming
   */
  private float aimAngle;

  //Last aim timer
  private AimCooldown cooldown;

  public AimSystem() {
    gameState = GameProfile.getInstance();
    hero = GameProfile.getInstance().getHero();

    aimAngle = 0;
    // After 0.25 s without a touch the aim falls back to the facing side: 0 degrees when flipped,
    // 180 otherwise.
    cooldown = new AimCooldown(0.25f, new com.bradario.dungeon.ui.CooldownTimer.Callback() {
      @Override
      public void onFinished() {
        aimAngle = (skeleton.isFlipped()) ? 0 : 180;
      }
    });
  }

  private void setAim(AimController aim) {
    if (currentAim != null) {
      currentAim.removeInput();
    }
    currentAim = aim;
    currentAim.addInput();
  }

  private Hero.HeroListener heroListener = new Hero.HeroListener() {
    @Override
    public void onWeaponUnequipped() {
      weaponBehavior = null;
    }

    @Override
    public void onWeaponEquipped(ThingModel weapon) {
      weaponBehavior = owner.getComponent(WeaponBehavior.class);
      // Equipping a weapon rebuilds the aim control.
      createAim();
    }
  };

  private ChooseControlWindow chooseControlWindow = (ScreenRouter.inMenu) ? MineScreen.instance.chooseControlWindow : GameHud.instance.chooseControlWindow;

  private ChooseControlWindow.ControlsChangeListener aimCallback = new ChooseControlWindow.ControlsChangeListener() {
    @Override
    public void onChange() {
      createAim();
    }
  };

  /**
   * Update weapon direction
   */
  private void updatePlayerPose() {
    player.updateFacing();
    if (motor.getState().isMoving()) {
      player.updateDirection();
    }
    player.updateRotation();
  }

  /**
   * Reloads the weapon on the R key.
   */
  private void handleReloadKey() {
    if (Gdx.input.isKeyJustPressed(Input.Keys.R)) {
      weaponBehavior.startReload();
    }
  }

  /**
   * Set weapon angle
   */
  private void updateAimAngle() {
    // While disabled the weapon keeps its last angle; ticking, facing and shooting still run.
    if (enabled) {
      weaponBehavior.setAim(aimAngle);
    }
  }

  private boolean enabled = true;

  public boolean isAiming() {
    // Also false while the effect is inactive.
    return active && currentAim != null && currentAim.isTouched();
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void createAim() {

    GamepadView pad = GamepadView.getInstance();

    if (pad != null) {
      pad.refreshBindings();
      // Aim handling equal to screenAim gives ScreenAim, anything else PadAim. Without a pad the
      // current control is kept, which may be null.
      if (gameState.getAimHandling() == GameProfile.screenAim) {
        setAim(new ScreenAim(pad));
      } else {
        setAim(new PadAim(pad));
      }
    }
  }

  @Override
  public void onDestroy() {
    hero.removeListener(heroListener);
    if (currentAim != null) currentAim.removeInput();
    chooseControlWindow.removeChangeListener(aimCallback);
  }

  @Override
  public void onInactiveUpdate(float gameDelta) {
    // Nothing runs until a weapon is equipped, since weaponBehavior is dereferenced below.
    if (weaponBehavior == null) return;
    cooldown.tick(gameDelta);
    updateAimAngle();
    handleReloadKey();
  }

  @Override
  public void onStart() {
    skeleton = owner.getComponent(Skeleton.class);
    motor = owner.getComponent(PlayerMotor.class);
    player = owner.getComponent(PlayerBehavior.class);

    createAim();
    cooldown.finish();


    hero.addListener(heroListener);
    chooseControlWindow.addChangeListener(aimCallback);

  }

  @Override
  public void onUpdate(float gameDelta) {
    if (weaponBehavior == null) return;

    boolean isTouched = currentAim != null && currentAim.isTouched();
    if (isTouched) {
      //Aim from the gun position.
      currentAim.aimVector.set(weaponBehavior.getGunPosition());

      // aimVector is set before getAngle because ScreenAim measures its angle from it.
      aimAngle = currentAim.getAngle();
      // Restarting on every touched frame keeps the last aim for 0.25 s after release.
      cooldown.restart();
    } else {
      cooldown.tick(gameDelta);
    }

    // The weapon angle is set before facing and rotation are updated.
    updateAimAngle();
    updatePlayerPose();

    // Fires only while touched and while the control reports a target; PadAim has no target until
    // its first press.
    if (isTouched && currentAim.hasTarget()) {
      weaponBehavior.tryShoot();
    }

    handleReloadKey();
  }

  /**
   * Once remaining is at or below zero, the callback fires on every tick until restarted, not just
   * once.
   */
  static class AimCooldown extends com.bradario.dungeon.ui.CooldownTimer {
    public AimCooldown(float val, com.bradario.dungeon.ui.CooldownTimer.Callback callback) {
      super(val, callback);
    }

    @Override
    public void tick(float delta) {
      // The check comes before the subtraction, so the callback fires one tick late. From 0.25
      // with ticks of 0.1, remaining goes 0.15, 0.05, -0.05, and onFinished first runs on the
      // fourth tick.
      if (remaining <= 0){
        if(callback!= null) callback.onFinished();
      }
      remaining -= delta;
      if(callback!= null) callback.onTick(remaining);
    }
  }
}
