/*
 * Decides when to pop up a special offer or the donate shop. A DarkTimer, whose period comes from
 * remote config or its default, sets canShowOffer when it finishes. Once create adds updateActor
 * to a group, it feeds stage time into update, which stops the timer while the flag is set.
 * tryShowOffer then shows the offer or the shop and restarts the cycle. init must supply both
 * controllers before the first tryShowOffer that finds the flag set.
 */
package com.bradario.dungeon.test;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.donate.DonateShopController;
import com.bradario.dungeon.test.offers.SmartOfferController;

public class OfferPresenter {
    /**
     * Every constructor call sets this, so getInstance returns the most recently created instance.
     */
    public static OfferPresenter instance;
    private DonateShopController donateShopController;
    private SmartOfferController offerController;
    public DarkTimer timer = new DarkTimer(RemoteConfigDefaults.offer_delay_time_value, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            canShowOffer = true;
        }
    });
    private boolean canShowOffer = false;
    private boolean showOffer = true;
    private final Actor updateActor = new Actor() {
        @Override
        public void act(float delta) {
            // Divides out the engine's time scale: with deltaTimeScale 0.5, a stage delta of 0.008
            // advances the timer by 0.016.
            delta /= Engine.instance.deltaTimeScale;
            update(delta);
        }
    };

    public OfferPresenter() {
        instance = this;
        IRemoteConfig config = ActionResolver.getRemoteConfig();
        // Without a remote config, the compiled default delay is used.
        float delay = config != null ? (float) config.getDouble(RemoteConfigDefaults.offer_delay_time) :
                RemoteConfigDefaults.offer_delay_time_value;
        timer.setMaxTimerValue(delay);
    }

    private void AutoShowShopOffer() {
        Analytic.ins.OfferAutoOpen("shop");
        donateShopController.show();
    }

    public static OfferPresenter getInstance() {
        if (instance == null) {
            instance = new OfferPresenter();
        }
        return instance;
    }

    private void reset() {
        canShowOffer = false;
        timer.reset();
    }


    private void showOfferOrShop() {
        if (showOffer) {
            offerController.show();
        } else {
            AutoShowShopOffer();
        }
        // Alternation happens only on this path: offer, then shop, then offer again.
        showOffer = !showOffer;
    }

    public void create(Group group) {
        //for update
        group.addActor(updateActor);
    }

    public void dispose() {
        offerController = null;
        donateShopController = null;
    }

    /**
     * set offer and donate shop controllers
     */
    public void init(SmartOfferController offerController, DonateShopController donateShopController) {
        this.offerController = offerController;
        this.donateShopController = donateShopController;
    }

    /**
     * try to show offer or donate shop.
     */
    public void tryShowOffer() {
        if (canShowOffer) {
            // With no offer available, the shop is shown and showOffer is left unchanged.
            if (offerController.hasOffer()) {
                showOfferOrShop();
            } else {
                AutoShowShopOffer();
            }
            reset();
        }
    }


    public void update(float delta) {
        if (canShowOffer) return;

        timer.update(delta);
    }
}
