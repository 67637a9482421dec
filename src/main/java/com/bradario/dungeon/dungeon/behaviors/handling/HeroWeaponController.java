/*
 * Drives the hero's weapon from on-screen controls. It picks a HandlingLogic for the current shot
 * control type and reads its aim angle each frame. It then pushes that angle into the weapon
 * behavior and fires when the logic reports ready. The weapon behavior is only known after the
 * hero reports a weapon, so updates do nothing until then. A countdown restores a horizontal aim
 * once aiming stops, and the logic is rebuilt when a weapon is set or a control type is chosen.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.mainmenu.MainMenuView;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.ui.ChooseControlWindow;
import com.bradario.dungeon.test.ui.GamepadView;

/**
 * Class for processing input data connected with weapon:
 * such as triggering shoot and reload etc.
 * By using it, unit's weapon will rotate in direction of input
 * and will shoot if it's triggered.
 * Uses unit's weapon
 *
 * @see WeaponBehavior
 */
public class HeroWeaponController extends Behavior {
    private GameManager gameMan = GameManager.getInstance();
    private Hero hero = GameManager.getInstance().getHero();

    private SimpleHeroBehavior heroBehavior;
    private RagdollBehavior heroRagdoll;
    private MovingJumping movingJumping;
    private WeaponBehavior weaponBeh;
    public HandlingLogic handling;
    private float shootAngle = 0f;
    /**
     * Fallback aim: after about a quarter second without aiming, the angle snaps to 0 or 180
     * degrees depending on the ragdoll's horizontal flip.
     */
    private WeaponAngleTimer updateWeaponAngleWhenNotShooting = new WeaponAngleTimer(0.25f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            shootAngle = heroRagdoll.getFlipX() ? 0f : 180f;
        }
    });

    private Hero.Listener heroListener = new Hero.Listener() {
        @Override
        public void onWeaponRemove() {
            weaponBeh = null;
        }

        @Override
        public void onWeaponSet(ThingModel weapon) {
            // The weapon behavior is looked up on the game object rather than taken from the model
            // argument, and the handling logic is rebuilt for it.
            weaponBeh = go.getBehavior(WeaponBehavior.class);
            updateHandlingLogic();
        }
    };
    /**
     * Resolved once at construction: the chooser from the main menu view in the menu scene,
     * otherwise the one from the dungeon UI layer.
     */
    private ChooseControlWindow chooseControlWindow = SceneManager.isMenu ? MainMenuView.instance.chooseControlWindow : DungeonUILayer.instance.chooseControlWindow;
    private ChooseControlWindow.Listener chooseControlListener = new ChooseControlWindow.Listener() {
        @Override
        public void onChoose() {
            updateHandlingLogic();
        }
    };

    /**
     * The previous logic's onFinish runs before the new logic's onStart, so the cleanup of the old
     * control scheme happens before the new one attaches.
     */
    private void changeControlLogic(HandlingLogic logic) {
        if (handling != null) {
            handling.onFinish();
        }

        handling = logic;
        handling.onStart();
    }

    private void updateHeroAnimation() {
        heroBehavior.updateHeadFlip();
        if (movingJumping.getState().isIdle()) {
            heroBehavior.updateHeroFlipFromWeapon();
        }

        heroBehavior.updateHeadRotation();
    }

    private void updateKeyboardInput() {
        if (Gdx.input.isKeyJustPressed(Input.Keys.R)) {
            weaponBeh.setReloadState();
        }
    }

    private void updateShootAngleInWeaponBeh() {
        if (canRotateWeapon) {
            weaponBeh.setShootAngle(shootAngle);
        }
    }

    private boolean canRotateWeapon = true;

    public boolean canRotateWeapon() {
        return canRotateWeapon;
    }

    public HandlingLogic getHandling() {
        return handling;
    }

    public boolean isHandling() {
        return active && handling != null && handling.isHandling();
    }

    @Override
    public void onFinish() {
        hero.removeListener(heroListener);
        if (handling != null) {
            handling.onFinish();
            handling = null;
        }
        chooseControlWindow.removeChooseListener(chooseControlListener);
    }

    @Override
    public void onInactiveUpdate(float delta) {
        // While inactive the weapon keeps its fallback angle and R still reloads, but there is no
        // shooting and no animation update.
        if (weaponBeh == null) return;

        updateWeaponAngleWhenNotShooting.update(delta);
        updateShootAngleInWeaponBeh();
        updateKeyboardInput();
    }

    @Override
    public void onStart() {
        heroRagdoll = go.getBehavior(RagdollBehavior.class);
        movingJumping = go.getBehavior(MovingJumping.class);
        heroBehavior = go.getBehavior(SimpleHeroBehavior.class);
        updateHandlingLogic();
        updateWeaponAngleWhenNotShooting.finish();
        hero.addListener(heroListener);
        chooseControlWindow.setListener(chooseControlListener);
    }

    @Override
    public void onUpdate(float delta) {
        if (weaponBeh == null) return;

        // The hand position is handed to the logic before the angle is read, since touchpad aiming
        // measures the angle from that hand point.
        boolean isHandling = handling != null && handling.isHandling();
        if (isHandling) {
            handling.handPosition.set(weaponBeh.getHandPosition());
            shootAngle = handling.getAngle();
            // Reset on each aiming frame, so the fallback countdown only advances while no touch
            // is aiming.
            updateWeaponAngleWhenNotShooting.reset();
        } else {
            updateWeaponAngleWhenNotShooting.update(delta);
        }

        updateShootAngleInWeaponBeh();
        updateHeroAnimation();


        // Shooting needs both an active touch and a ready logic; for example, the circle pad
        // reports ready only once the knob is off centre.
        if (isHandling && handling.isReady()) {
            weaponBeh.tryShoot();
        }

        updateKeyboardInput();
    }

    public void setCanRotateWeapon(boolean value) {
        canRotateWeapon = value;
    }

    public void updateHandlingLogic() {
        // With no gamepad view found, the current logic is kept. If none was ever set, handling
        // stays null and the weapon never fires.
        GamepadView gp = GamepadView.FindGamePadView();

        if (gp != null) {
            gp.updateControllImagesPositions();
            if (gameMan.getHandleShotType() == GameManager.HAND_SHOT_TOUCHPAD) {
                changeControlLogic(new ShotTouchpadHandling(gp));
            } else {
                changeControlLogic(new ShotGamepadHandling(gp));
            }
        }
    }

    /**
     * This countdown's update calls onFinish on every tick once the value has reached zero, not
     * just once, so the fallback angle keeps tracking the ragdoll flip while idle.
     */
    static class WeaponAngleTimer extends DarkTimer {
        public WeaponAngleTimer(float time, TimerListener listener) {
            super(time, listener);
        }

        @Override
        public void update(float delta) {
            // The check runs before the decrement. Counting down from 0.25 in ticks of 0.1, the
            // listener first fires on the fourth tick, when the value is -0.05.
            if (timerValue <= 0f && listener != null) {
                listener.onFinish();
            }
            timerValue -= delta;
            if (listener != null) {
                listener.onUpdate(timerValue);
            }
        }
    }
}
