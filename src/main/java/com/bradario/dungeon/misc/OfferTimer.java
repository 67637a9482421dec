/*
 * Gates ad-style prompts behind a countdown. A ticker actor added to a stage advances offerTimer
 * each frame, and the timer's callback sets waiting. tryShowAd acts only in that state, then
 * restarts the countdown. setAds must supply both targets before tryShowAd runs while waiting;
 * detach clears them.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.p.shop.OfferController;
import com.bradario.dungeon.shop.ShopTabs;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.PlatformServices;

/**
 * Counts down offerDelay, then holds in a waiting state until tryShowAd is called. Shows alternate
 * between offerController.showWindow() and shopTabs.showSkinTab().
 */
public class OfferTimer {
    public static OfferTimer instance;
    public CooldownTimer offerTimer = new CooldownTimer(10, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            waiting = true;
        }
    });
    private OfferController offerController;
    private ShopTabs shopTabs;
    private boolean waiting = false;
    private boolean useRewarded = true;

    public OfferTimer() {
        instance = this;
        ValueSource playerProfile = PlatformServices.getRemoteConfig();
        // Without remote config the delay is 10 seconds, matching the timer's initial duration.
        float offerDelay = playerProfile != null ? (float) playerProfile.getDouble("offer_delay_time") : 10;

        offerTimer.setDuration(offerDelay);
    }

    public static OfferTimer getInstance() {
        if (instance == null) {
            // The constructor also assigns instance, so any later new OfferTimer replaces the one
            // returned here.
            instance = new OfferTimer();
        }
        return instance;
    }

    private void resetTimer() {
        waiting = false;
        offerTimer.restart();
    }

    private void showAd() {
        if (useRewarded) {
            offerController.showWindow();
        } else {
            shopTabs.showSkinTab();
        }
        useRewarded = !useRewarded;
    }

    private final Actor ticker = new Actor() {
        @Override
        public void act(float delta) {
            // Delta is divided by timeScale; e.g. at timeScale 0.5 a delta of 0.008 counts as
            // 0.016 toward the offer delay.
            delta = delta / GameRenderer.instance.timeScale;
            tick(delta);
        }
    };

    public void attach(Group group) {
        group.addActor(ticker);
    }

    public void detach() {
        offerController = null;
        shopTabs = null;
    }

    public void setAds(OfferController offerController, ShopTabs shopTabs) {
        this.offerController = offerController;
        this.shopTabs = shopTabs;
    }

    public void tryShowAd() {
        if (waiting) {
            if (offerController.hasOffer()) {
                showAd();
            } else {
                shopTabs.showSkinTab();
            }
            resetTimer();
        }
    }

    public void tick(float delta) {
        if (waiting) {
            return;
        }

        offerTimer.tick(delta);
    }
}
