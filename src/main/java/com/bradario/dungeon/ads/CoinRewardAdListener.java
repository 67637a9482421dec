/*
 * Drives a coin-reward panel: it registers with the ad registry, switches the panel between
 * loading and offer states, and grants energy after a watched video. When a video is available,
 * showReward labels the panel with the amount and wires a click that fills the confirmation
 * popup's message. Confirming the popup runs claimReward, which plays the video. The reward is the
 * hero's combined damage and general upgrade cost at the default step, scaled by a remotely
 * configured factor.
 */
package com.bradario.dungeon.ads;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.controls.CoinDisplay;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.HeroUpgrade;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.BuyDialog;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ValueSource;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.PlatformServices;

public class CoinRewardAdListener implements AdCallback {
    /**
     * Remote config key, read once in the constructor to override bitFactor.
     */
    public static String bitFactorKey = "video_bit_factor";
    public RewardPanel rewardPanel = new RewardPanel(true);
    public BuyDialog rewardPopup = new BuyDialog();
    /**
     * Multiplier on the reward amount; it stays 1 when no remote config is available.
     */
    private float bitFactor = 1;


    public CoinRewardAdListener() {
        ValueSource valueSource = PlatformServices.getRemoteConfig();
        if (valueSource != null) {
            bitFactor = (float) valueSource.getDouble(bitFactorKey);
        }
        rewardPopup.confirmButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                claimReward();
                rewardPopup.hide();
            }

        });
        // The panel starts hidden on the game's first run.
        rewardPanel.setVisible(!DungeonGame.instance.isFirstRun());
        // Registers as a default listener, so registry broadcasts update this panel.
        AdListenerRegistry.register(this);
    }

    @Override
    public void showResult(boolean connected) {
        // A failed load changes nothing here, so the panel keeps its earlier state, for example
        // disabled with the loading text.
        if (connected) {
            showReward();
        }
    }

    @Override
    public void showLoading() {
        rewardPanel.setEnabledState(false);
        rewardPanel.adIcon.setVisible(false);
        rewardPanel.setAmountText(Translator.translate("loading"));
    }

    public void claimReward() {
        // Disabling first stops the panel from starting a second video while this one plays. After
        // a cancel, the panel is re-enabled only through a fresh availability check that ends in
        // showReward.
        rewardPanel.setEnabledState(false);
        // Starts a rewarded ad. The reward is granted in onReward, and a cancel re-runs the
        // availability check.
        PlatformServices.showVideoReward(new VideoRewardAd() {
            @Override
            protected void onReward() {
                // The amount is recomputed at grant time, so it reflects upgrades made after the
                // offer text was built.
                GameProfile.getInstance().addEnergy(getRewardAmount());

                GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("coins_added"));
                PlatformServices.logEvent("video_money");
            }

            @Override
            protected void onCancel() {
                AdListenerRegistry.retryOffer();
            }
        });
    }

    public void showReward() {
        String amountText = "+" + getRewardAmount();
        rewardPanel.adIcon.setVisible(true);
        rewardPanel.setAmountText(amountText);
        // Earlier click handlers are removed first; without this, each showReward call would stack
        // another handler on the panel.
        rewardPanel.clearListeners();
        rewardPanel.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                rewardPopup.setMessage(Translator.translate("VIDEOMONEY_QUE") + " " + amountText);
            }
        });

        rewardPanel.setEnabledState(true);
    }

    public int getRewardAmount() {
        Hero hero = GameProfile.getInstance().getHero();
        // The float product is cast to int, which truncates toward zero. For example, costs of 40
        // and 60 with bitFactor 1.5 give 150.
        return (int) ((hero.getTotalUpgradeCostDamage(HeroUpgrade.DEFAULT_STEP) + hero.getTotalUpgradeCost(HeroUpgrade.DEFAULT_STEP)) * bitFactor);
    }

    /**
     * Inner panel made of a claim-button image sized from a padded frame. The amount label sits at
     * 75% of the button's height and the ad icon at 30%, both centred horizontally.
     */
    public class RewardPanel extends BaseGroup {
        public Frame frame;
        public TextureImage claimButton;
        public CoinDisplay amountLabel;
        public TextureImage adIcon;

        private RewardPanel() {
            {
                int pad = 20;
                frame = new Frame(pad, pad, pad, pad, 300, 150);
            }
            claimButton = new TextureImage("upgrade_btn", frame);
            amountLabel = new CoinDisplay(true);
            adIcon = new TextureImage("ad_icon1");

            addActor(claimButton);
            addActor(amountLabel);
            addActor(adIcon);

            adIcon.setOrigin(Align.center);

            amountLabel.setPosition(claimButton.getWidth() / 2, claimButton.getHeight() * 0.75f, Align.center);
            adIcon.setPosition(claimButton.getWidth() / 2, claimButton.getHeight() * 0.3f, Align.center);
            // The group takes the button's size, so the whole button area counts as the panel's
            // bounds.
            setSize(claimButton.getWidth(), claimButton.getHeight());

            // The children ignore touches, so clicks land on the group itself, where showReward
            // attaches its listener.
            claimButton.setTouchable(Touchable.disabled);
            amountLabel.setTouchable(Touchable.disabled);
            adIcon.setTouchable(Touchable.disabled);
        }

        public void setAmountText(String amountText) {
            amountLabel.setText(amountText);
        }

        /**
         * iconFirst is passed to the coin display to set the order of its icon and text.
         */
        public RewardPanel(boolean iconFirst) {
            this();
            amountLabel.setIconFirst(iconFirst);
        }
    }
}
