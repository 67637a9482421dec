/*
 * Drives a button that offers coins for watching a rewarded video. VideoManager reports when
 * loading starts and ends. Once a video is ready, the button shows the coin amount and opens a
 * confirm dialog, and the dialog's yes button starts the video through OnClickBtn. The reward adds
 * coins computed from the hero's upgrade prices times a remote-config factor. Closing the ad
 * triggers a reload, which sends the button back through its loading state.
 */
package com.bradario.dungeon.test.monetisation;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.App;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.IRemoteConfig;
import com.bradario.dungeon.test.RemoteConfigDefaults;
import com.bradario.dungeon.test.ad.DarkVideoRewardRequest;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.HeroUpgrade;
import com.bradario.dungeon.test.newinventory.BuyDialogWindow;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.LabelWithIcon;

public class VideoBitcoinsController implements IVideoLoader {
    public VideoButton btn = new VideoButton(true);
    public BuyDialogWindow buyDialogWindow = new BuyDialogWindow();
    /**
     * Multiplier on the coin reward; it stays 1 unless remote config is available.
     */
    private float factor = 1f;

    public VideoBitcoinsController() {
        IRemoteConfig remoteConfig = ActionResolver.getRemoteConfig();
        if (remoteConfig != null) {
            factor = (float) remoteConfig.getDouble(RemoteConfigDefaults.video_bit_factor);
        }
        // A single confirm click both starts the video and closes the dialog.
        buyDialogWindow.yes.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                OnClickBtn();
                buyDialogWindow.hide();
            }
        });

        // The button stays hidden while the tutorial can still be shown.
        btn.setVisible(!App.instance.CanShowTutorial());
        VideoManager.add(this);
    }

    public void OnClickBtn() {
        // Disabled first so a second video cannot be requested while one is showing.
        btn.setEnabled(false);
        ActionResolver.showVideoReward(new DarkVideoRewardRequest() {
            @Override
            protected void onReward() {
                // The amount is recomputed when the reward arrives, so it reflects the hero's
                // prices at that moment rather than the text shown on the button.
                GameManager.getInstance().addCoinsWithLimit(calcCoinsForVideoReward());
                CommonUI.getInstance().getMessage().show(Tr.get("coins_added"));
                ActionResolver.logEvent("video_money");
            }

            @Override
            protected void onUserCloseAd() {
                // Reloading goes back through VideoManager, which sends loading events to every
                // listener, this one included.
                VideoManager.reloadVideo();
            }

            @Override
            public String getRewardId() {
                return "video_money";
            }
        });
    }


    public void SetButtonWithVideo() {
        // The amount is fixed here, and the dialog text reuses this same string even if the hero's
        // prices change before the click.
        final String coins = "+" + calcCoinsForVideoReward();
        btn.adIcon.setVisible(true);
        btn.setPriceText(coins);
        // Clearing first stops repeated calls from stacking click listeners.
        btn.clearListeners();
        btn.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                buyDialogWindow.show(Tr.get("VIDEOMONEY_QUE") + " " + coins);
                Analytic.ins.VideoMoneyOpen();
            }
        });
        btn.setEnabled(true);
    }

    public void SetNoInet() {
        btn.setEnabled(false);
        btn.setPriceText("no\ninet");
    }


    /**
     * Adds the prices of the damage and body upgrades at HeroUpgrade.FIVE_LEVEL_DELTA, scales the
     * sum by factor and truncates to int; e.g. prices 100 and 50 with factor 1.5 give 225.
     */
    public int calcCoinsForVideoReward() {
        Hero hero = GameManager.getInstance().getHero();
        int coins = (int) ((hero.calcPriceDamageUpgrade(HeroUpgrade.FIVE_LEVEL_DELTA) +
                hero.calcPriceBodyUpgrade(HeroUpgrade.FIVE_LEVEL_DELTA)) * factor);
        return coins;
    }

    @Override
    public String getId() {
        return "VideoBitcoin";
    }

    @Override
    public void onVideoLoadStart() {
        btn.setEnabled(false);
        btn.adIcon.setVisible(false);
        btn.setPriceText(Tr.get("loading"));
    }

    @Override
    public void onVideoLoadEnd(boolean isVideoReady) {
        if (isVideoReady) {
            SetButtonWithVideo();
        } else {
            btn.setEnabled(false);
            btn.adIcon.setVisible(true);
            btn.setPriceText(Tr.get("no_video"));
        }
    }

    /**
     * A non-static inner class, so each button is tied to a controller instance; its size comes
     * from the nine-patch background.
     */
    public class VideoButton extends DarkGroup {
        public NinePatchParameter longPatch = new NinePatchParameter(20, 20, 20, 20, 300f, 150f);
        public DarkImage back = new DarkImage("upgrade_btn", longPatch);
        public LabelWithIcon price = new LabelWithIcon(true);
        public DarkImage adIcon = new DarkImage("ad_icon1");

        /**
         * Centres the price label at 75% of the background's height and the ad icon at 30%, then
         * sizes the group to match the background.
         */
        private VideoButton() {
            addActor(back);
            addActor(price);
            addActor(adIcon);
            adIcon.setOrigin(Align.center);
            price.setPosition(back.getWidth() / 2, back.getHeight() * 0.75f, Align.center);
            adIcon.setPosition(back.getWidth() / 2, back.getHeight() * 0.3f, Align.center);
            setSize(back.getWidth(), back.getHeight());
            // Children ignore touches, so clicks reach the listeners attached to the group itself.
            back.setTouchable(Touchable.disabled);
            price.setTouchable(Touchable.disabled);
            adIcon.setTouchable(Touchable.disabled);
        }

        public void setPriceText(String text) {
            price.setText(text);
        }

        /**
         * The public constructors run the private layout constructor first, then configure the
         * price label.
         */
        public VideoButton(boolean setIcon) {
            this();
            price.set(setIcon);
        }

        public VideoButton(String smile, boolean setIcon) {
            this();
            price.set(smile, setIcon);
        }
    }
}
