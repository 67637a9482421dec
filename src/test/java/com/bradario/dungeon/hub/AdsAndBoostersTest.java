/*
 * Drives the hub through HubGame's helpers: find, click, text, frames and onGl. HubGame.Bridge
 * stands in for the platform and records its calls. The checks cover a rewarded video paying its
 * offered coins, an interstitial on every third dungeon entry unless ads are off, the gym badge
 * following affordable upgrades, and boosters run by video, by a paid purchase, or over time and
 * across a save.
 */
package com.bradario.dungeon.hub;

import com.bradario.dungeon.ads.CoinRewardAdListener;
import com.bradario.dungeon.ads.InterstitialController;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.booster.Booster;
import com.bradario.dungeon.booster.BoosterCard;
import com.bradario.dungeon.booster.BoosterDialog;
import com.bradario.dungeon.booster.BoosterManager;
import com.bradario.dungeon.inventory.BuyDialog;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.AlarmBadges;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.purchase.PurchaseHandler;
import com.bradario.dungeon.storage.KeeperStore;
import com.bradario.dungeon.ui.DarkButton;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Rewarded video for coins, interstitials every Nth dungeon entry, the gym badge, and the
 * boosters with their timers.
 */
public class AdsAndBoostersTest extends HubGame {

    @After
    public void adsBackOn() {
        // The interstitial test turns ads off on the shared profile, so every test ends by turning
        // them back on.
        onGl(() -> GameProfile.getInstance().setNoAds(false));
    }

    @Test
    public void aRewardedVideoPaysTheCoinsItOffers() {
        frames(3);
        CoinRewardAdListener.RewardPanel panel = find(hub(), CoinRewardAdListener.RewardPanel.class).get(0);
        // The offer label reads like "+150", and the number after the "+" is the amount expected.
        String offer = text(panel.amountLabel.amountLabel);
        assertTrue(offer, offer.startsWith("+"));
        click(panel);
        BuyDialog popup = null;
        // Takes the last visible BuyDialog. If none is visible, popup stays null and the confirm
        // click fails.
        for (BuyDialog d : find(hub(), BuyDialog.class)) if (d.isVisible()) popup = d;
        long coins = GameProfile.getInstance().getEnergy();
        click(popup.confirmButton);
        frames(2);
        // For example, 1000 coins and an offer of "+150" must give 1150.
        assertEquals(coins + Long.parseLong(offer.substring(1)), GameProfile.getInstance().getEnergy());
    }

    @Test
    public void anInterstitialComesEveryThirdDungeonEntryUnlessAdsAreOff() {
        HubGame.Bridge bridge = new HubGame.Bridge().install();
        onGl(() -> {
            InterstitialController ads = new InterstitialController();
            // Three entries give exactly one interstitial. The bridge keeps its calls, so six more
            // entries with ads off must leave the count at 1.
            for (int i = 0; i < 3; i++) ads.maybeShowInterstitial();
        });
        assertEquals(1, Collections.frequency(bridge.calls, "showInterstitial"));
        onGl(() -> {
            GameProfile.getInstance().setNoAds(true);
            InterstitialController ads = new InterstitialController();
            for (int i = 0; i < 6; i++) ads.maybeShowInterstitial();
        });
        assertEquals(1, Collections.frequency(bridge.calls, "showInterstitial"));
    }

    @Test
    public void theGymBadgeShowsWhileAnUpgradeIsAffordable() {
        // With all energy spent the gym badge is absent, and after adding 10,000,000 energy it
        // must be shown.
        onGl(() -> GameProfile.getInstance().spendEnergy(GameProfile.getInstance().getEnergy()));
        assertFalse(AlarmBadges.badges.containsKey(hub().getGymButton()));
        onGl(() -> GameProfile.getInstance().addEnergy(10000000));
        assertTrue(AlarmBadges.badges.containsKey(hub().getGymButton()));
    }

    @Test
    public void boostersRunByVideoOrByAPaidPurchase() {
        DarkButton open = null;
        for (DarkButton b : find(hub(), DarkButton.class)) {
            // The opener is the DarkButton placed directly on the hub whose label is the
            // translated "boosters".
            if (b.getParent() == hub() && text(b.label).equals(Translator.translate("boosters"))) open = b;
        }
        click(open);
        BoosterDialog dialog = find(hub(), BoosterDialog.class).get(0);
        assertTrue(dialog.isVisible());
        List<BoosterCard> cards = find(dialog, BoosterCard.class);
        // time, coin, exp
        click(cards.get(1).adButton);
        frames(2);
        // Watching the video for the coin booster doubles the coin multiplier.
        assertEquals(2f, BoosterManager.getCoinMultiplier(), 0);

        // Without a bridge that reports payment, buying the time booster leaves its multiplier at
        // 1. The pending purchase is cancelled before a paying bridge is installed.
        click(cards.get(0).buyButton);
        frames(2);
        assertEquals(1f, BoosterManager.getTimeMultiplier(), 0);
        onGl(PurchaseHandler::onPurchaseCanceled);
        HubGame.Bridge bridge = new HubGame.Bridge().install();
        bridge.paid = true;
        click(cards.get(0).buyButton);
        frames(2);
        assertEquals(2f, BoosterManager.getTimeMultiplier(), 0);
        // A paid time booster also doubles the renderer's time scale.
        assertEquals(2f, GameRenderer.instance.timeScale, 0);
        assertTrue(bridge.calls.contains("purchase booster_time"));
    }

    @Test
    public void aBoosterRunsForItsTimeAndIsKeptAcrossSaves() {
        Booster booster = new Booster("exp", "", "{0}", "exp_booster_ic", "booster_exp");
        int[] ended = {0};
        booster.setListener(new Booster.BoosterListener() {
            @Override
            public void onEnded() {
                ended[0]++;
            }
        });
        booster.activateByAd();
        // A booster started by video runs for maxTime and does not count as purchased.
        assertEquals(booster.maxTime, booster.timeLeft, 0);
        assertFalse(booster.isPurchased());
        booster.advance(booster.maxTime - 1);
        assertTrue(booster.isActive());
        // Advancing maxTime - 1 and then 2 more passes the end. The listener fires once, and
        // advancing further does not fire it again.
        booster.advance(2);
        assertFalse(booster.isActive());
        assertEquals(1, ended[0]);
        booster.advance(100);
        assertEquals(1, ended[0]);

        booster.purchase();
        // A purchase runs for fullTime. A fresh booster with the same ids loads that state from
        // the store, and it ends once fullTime has passed.
        assertEquals(booster.fullTime, booster.timeLeft, 0);
        KeeperStore store = new KeeperStore();
        booster.save(store);
        Booster loaded = new Booster("exp", "", "{0}", "exp_booster_ic", "booster_exp");
        loaded.load(store);
        assertTrue(loaded.isPurchased());
        assertEquals(booster.fullTime, loaded.timeLeft, 0);
        loaded.advance(loaded.fullTime);
        assertFalse(loaded.isPurchased());
    }
}
