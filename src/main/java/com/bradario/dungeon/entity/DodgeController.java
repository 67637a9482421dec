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

/**
 * Keeps the HUD weapon panel and reload button in step with the hero's weapon. It updates the
 * icon, ammo display and reload availability, and shakes the camera on each shot.
 */
public class DodgeController extends Effect {
    private static String dodgeName = "dodge";
    private AmmoPanel dodgeButton = GameHud.instance.weaponPanel;
    /**
     * Same object as dodgeButton.
     */
    private AmmoPanel activeButton = dodgeButton;
    private WeaponBehavior panel;
    private Hero playerState;

    private float startX;
    private float startY;

    private GameProfile player;

    private TextureImage dodgeIcon;

    private WeaponBehavior.AmmoListener panelListener = new WeaponBehavior.AmmoListener() {
        @Override
        public void onAmmoRefill(int curr, int max) {
            dodgeButton.setAmmo(curr, max);
        }

        @Override
        public void onAmmoSpent(int curr, int max) {
            dodgeButton.setAmmo(curr, max);
            if (player.isCameraShakeOn()) {
                // Uses the weapon's shake intensity and duration in milliseconds, copied in
                // bindPanel. The shake runs only while sound is enabled.
                CameraFollower.getInstance().startShake(startX, startY);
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
            panel = null;
            refreshButton();
        }
    };

    public DodgeController() {
        player = GameProfile.getInstance();
        playerState = player.getHero();
        dodgeIcon = GameHud.instance.reloadButton;
    }

    private final ClickListener swapListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            playerState.trySwapWeapon();
        }
    };

    private void addClickHandler() {
        activeButton.removeListener(swapListener);
        activeButton.addListener(swapListener);
    }

    private void refreshIcon() {
        if (panel != null) {
            //set interact for the button which reloads weapon.
            dodgeIcon.setInteractive(panel.hasAmmo() && !panel.isFull());
        }
    }

    private void bindPanel() {
        panel = owner.getBehavior(WeaponBehavior.class);

        panel.setAmmoListener(panelListener);
        refreshButton();

        // Copied once per equip; later changes on the weapon are not picked up.
        startX = panel.shakeIntensity;
        startY = panel.shakeDuration;

        //add clickListener to reload icon;
        GameHud.instance.reloadButton.removeListener(reloadListener);
        GameHud.instance.reloadButton.addListener(reloadListener);
    }

    private final ClickListener reloadListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (panel == null) {
                return;
            }

            if (!panel.isFull()) {
                panel.startReload();
                // Stays off until an ammo event runs refreshIcon again.
                dodgeIcon.setInteractive(false);
            }
        }
    };

    private void refreshButton() {
        // With no weapon the panel shows the dodge icon.
        String iconName = dodgeName;
        dodgeButton.setShowAmmo(false);
        boolean hasWeapon = panel != null;
        if (hasWeapon) {
            //get a weapon's name.
            iconName = panel.thingModel.getCategory();

            boolean shootingMode = panel.isRangeMode();
            dodgeButton.setShowAmmo(shootingMode);

            //change show/hide state of the reloadIcon if necessary.
            dodgeIcon.setVisible(shootingMode);
            if (GameHud.instance != null) {
                // Hidden while the win panel is showing.
                GameHud.instance.reloadButton.setVisible(shootingMode && !GameHud.instance.resultDialog.isVisible());
            }
            refreshIcon();

            //get current ammo.
            dodgeButton.setAmmo(panel.getAmmo(), panel.getMaxAmmo());

        } else {
            dodgeIcon.setVisible(false);
        }

        //change icon of the weapon panel according to the weapon name.
        dodgeButton.showWeapon(iconName);
    }

    @Override
    public void onDestroy() {
        // onStart adds the listener back, and each onStart also re-registers the click handler.
        playerState.removeListener(stateListener);
    }

    @Override
    public void onStart() {
        playerState.addListener(stateListener);
        addClickHandler();
        refreshButton();
    }
}
