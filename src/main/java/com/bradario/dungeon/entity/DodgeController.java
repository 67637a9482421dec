/*
 * Keeps the HUD weapon panel and reload button in step with the hero's equipped weapon. Hero equip
 * and unequip events rebind or clear the weapon. Ammo events from the bound WeaponBehavior update
 * the count, optionally shake the camera and update whether reload is clickable. The constructor
 * reads GameProfile and GameHud.instance, so both must exist first. onStart registers the hero
 * listener and the panel's swap click, then draws the first panel state.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.hud.AmmoPanel;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.ui.TextureImage;

public class DodgeController extends Effect {
    private static String dodgeName = "dodge";
    private AmmoPanel weaponPanel = GameHud.instance.weaponPanel;
    /**
     * Same object as weaponPanel.
     */
    private AmmoPanel activeButton = weaponPanel;
    private WeaponBehavior weapon;
    private Hero hero;

    private float shakeIntensity;
    private float shakeDuration;

    private GameProfile profile;

    private TextureImage reloadIcon;

    private WeaponBehavior.AmmoListener panelListener = new WeaponBehavior.AmmoListener() {
        @Override
        public void onAmmoRefill(int curr, int max) {
            weaponPanel.setAmmo(curr, max);
        }

        @Override
        public void onAmmoSpent(int curr, int max) {
            weaponPanel.setAmmo(curr, max);
            if (profile.isCameraShakeOn()) {
                // Shake strength and duration come from the weapon as copied in bindPanel;
                // startShake takes the duration in milliseconds.
                CameraFollower.getInstance().startShake(shakeIntensity, shakeDuration);
            }

            refreshIcon();
        }
    };

    private Hero.HeroListener stateListener = new Hero.HeroListener() {
        @Override
        public void onWeaponEquipped(ThingModel weapon) {
            bindPanel();
        }

        @Override
        public void onWeaponUnequipped() {
            weapon = null;
            refreshButton();
        }
    };

    public DodgeController() {
        profile = GameProfile.getInstance();
        hero = profile.getHero();
        reloadIcon = GameHud.instance.reloadButton;
    }

    private final ClickListener swapListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            hero.trySwapWeapon();
        }
    };

    private void addClickHandler() {
        // Removing the listener before adding it keeps repeated onStart calls from stacking the
        // same listener.
        activeButton.removeListener(swapListener);
        activeButton.addListener(swapListener);
    }

    private void refreshIcon() {
        // Reload is clickable only when hasAmmo is true and isFull is false, so a full weapon
        // leaves it disabled.
        if (weapon != null) {
            //set interact for the button which reloads weapon.
            reloadIcon.setInteractive(weapon.hasAmmo() && !weapon.isFull());
        }
    }

    private void bindPanel() {
        // The weapon comes from the owner's behaviours, not from the equipped ThingModel. Shake
        // values are copied here, so they change only on the next equip.
        weapon = owner.getBehavior(WeaponBehavior.class);

        weapon.setAmmoListener(panelListener);
        refreshButton();

        shakeIntensity = weapon.shakeIntensity;
        shakeDuration = weapon.shakeDuration;

        //add clickListener to reload icon;
        GameHud.instance.reloadButton.removeListener(reloadListener);
        GameHud.instance.reloadButton.addListener(reloadListener);
    }

    private final ClickListener reloadListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Clicks after onWeaponUnequipped do nothing.
            if (weapon == null) {
                return;
            }

            if (!weapon.isFull()) {
                // The icon stays disabled until an onAmmoSpent call runs refreshIcon again;
                // onAmmoRefill only updates the count.
                weapon.startReload();
                reloadIcon.setInteractive(false);
            }
        }
    };

    private void refreshButton() {
        String iconName = dodgeName;
        // Ammo is hidden first and shown again only for a weapon in range mode; with no weapon the
        // panel keeps the dodge icon.
        weaponPanel.setShowAmmo(false);
        boolean hasWeapon = weapon != null;
        if (hasWeapon) {
            //get a weapon's name.
            iconName = weapon.thingModel.getUiSprite();

            boolean shootingMode = weapon.isRangeMode();
            weaponPanel.setShowAmmo(shootingMode);

            //change show/hide state of the reloadIcon if necessary.
            reloadIcon.setVisible(shootingMode);
            if (GameHud.instance != null) {
                // reloadIcon was taken from this same field in the constructor, so this call sets
                // its final visibility and also hides it while the result dialog is showing.
                GameHud.instance.reloadButton.setVisible(shootingMode && !GameHud.instance.resultDialog.isVisible());
            }
            refreshIcon();

            //get current ammo.
            weaponPanel.setAmmo(weapon.getAmmo(), weapon.getMaxAmmo());

        } else {
            reloadIcon.setVisible(false);
        }

        //change icon of the weapon panel according to the weapon name.
        weaponPanel.showWeapon(iconName);
    }

    @Override
    public void onDestroy() {
        // onStart adds the listener back, and each onStart also re-registers the click handler.
        hero.removeListener(stateListener);
    }

    @Override
    public void onStart() {
        hero.addListener(stateListener);
        addClickHandler();
        refreshButton();
    }
}
