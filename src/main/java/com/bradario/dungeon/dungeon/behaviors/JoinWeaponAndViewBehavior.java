/*
 * Links the hero's equipped weapon to the dungeon HUD. It listens to the hero for weapon set and
 * removal, takes the WeaponBehavior from the same game object, and relays its shoot and reload
 * events to the weapon view, the reload button and camera shake. With no weapon the view shows the
 * dodge icon and the reload button is hidden. Tapping the weapon view asks the equipment
 * controller to switch weapons.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.dungeongame.WeaponView;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;

public class JoinWeaponAndViewBehavior extends Behavior {
    private final static String DODGE_ICON;

    static {
        DODGE_ICON = "dodge";
    }

    private WeaponView weaponView;
    private WeaponView switchWeaponArea;
    private Hero hero;
    private DarkImage reloadBtn;
    private GameManager gameManager;
    private WeaponBehavior weaponBehavior;
    private float cameraShakeDuration;
    private float cameraShakeIntensity;

    /**
     * UI references are read from DungeonUILayer.instance here, so the layer must exist before
     * this behavior is constructed.
     */
    public JoinWeaponAndViewBehavior() {
        weaponView = DungeonUILayer.instance.weaponView;
        switchWeaponArea = weaponView;

        hero = GameManager.getInstance().getHero();
        gameManager = GameManager.getInstance();
        reloadBtn = DungeonUILayer.instance.reloadBtn;
    }

    @Override
    public void onStart() {
        hero.addListener(heroListener);
        addSwitchWeaponListener();
        // Shows the weapon state at once, before any hero event; while weaponBehavior is null this
        // shows the dodge icon and hides the reload button.
        updateWeaponView();
    }

    @Override
    public void onFinish() {
        hero.removeListener(heroListener);
    }

    private WeaponBehavior.Listener weaponBehaviorListener = new WeaponBehavior.Listener() {

        @Override
        public void onWeaponReload(int newAmmo, int maxAmmo) {
            weaponView.updateAmmoView(newAmmo, maxAmmo);
        }

        @Override
        public void onWeaponShoot(int newAmmo, int maxAmmo) {
            weaponView.updateAmmoView(newAmmo, maxAmmo);
            // Shake strength and length are those copied from the weapon in the last checkWeapon
            // call.
            if (gameManager.getCameraShakeState()) {
                CameraFollow.getInstance().shake(cameraShakeIntensity, cameraShakeDuration);
            }
            checkReloadBtnEnabled();
        }
    };

    private Hero.Listener heroListener = new Hero.Listener() {
        @Override
        public void onWeaponSet(ThingModel equip) {
            checkWeapon();
        }

        @Override
        public void onWeaponRemove() {
            weaponBehavior = null;
            updateWeaponView();
        }
    };

    private void addSwitchWeaponListener() {
        switchWeaponArea.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                CommonUI.getEquipmentController().switchWeaponFromDungeon();
            }
        });
    }

    /**
     * Reload is enabled only when hasAmmo() is true and isFullAmmo() is false; with no weapon the
     * button keeps its current state.
     */
    private void checkReloadBtnEnabled() {
        if (weaponBehavior != null) {
            reloadBtn.setEnabled(weaponBehavior.hasAmmo() && !weaponBehavior.isFullAmmo());
        }
    }

    private final ClickListener reloadClickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (weaponBehavior == null) {
                return;
            }
            // A full weapon ignores the tap; otherwise the weapon enters its reload state and the
            // button stays disabled until a later shot re-checks it.
            if (!weaponBehavior.isFullAmmo()) {
                weaponBehavior.setReloadState();
                reloadBtn.setEnabled(false);
            }
        }
    };

    private void checkWeapon() {
        // Requires a WeaponBehavior to be attached to this game object by the time the hero
        // reports a weapon set, since the next line uses it.
        weaponBehavior = go.getBehavior(WeaponBehavior.class);
        weaponBehavior.setListener(weaponBehaviorListener);

        updateWeaponView();

        cameraShakeIntensity = weaponBehavior.cameraShakeIntensity;
        cameraShakeDuration = weaponBehavior.cameraShakeDuration;

        // Removing before adding keeps a single copy of the reload listener on the button however
        // many times the weapon changes.
        DungeonUILayer.instance.reloadBtn.removeListener(reloadClickListener);
        DungeonUILayer.instance.reloadBtn.addListener(reloadClickListener);
    }

    private void updateWeaponView() {
        String icon = DODGE_ICON;
        // The ammo label is hidden first and shown again only for a range weapon.
        weaponView.ammoLabelVisible(false);
        if (weaponBehavior != null) {
            icon = weaponBehavior.thingModel.getUiSprite();

            boolean isRangeWs = weaponBehavior.isRangeType();

            weaponView.ammoLabelVisible(isRangeWs);

            reloadBtn.setVisible(isRangeWs);
            DungeonUILayer instance = DungeonUILayer.instance;
            // The reload button is hidden while the wave end window is visible, even for a range
            // weapon.
            if (instance != null)
                instance.reloadBtn.setVisible(isRangeWs && !instance.waveEndWindow.isVisible());

            checkReloadBtnEnabled();
            weaponView.updateAmmoView(weaponBehavior.ammo(), weaponBehavior.maxAmmo());
        } else {
            reloadBtn.setVisible(false);
        }
        weaponView.showIconView(icon);
    }

}
