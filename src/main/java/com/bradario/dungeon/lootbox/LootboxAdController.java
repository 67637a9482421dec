/*
 * Wires the two chest cards and their dialogs to rewarded videos and purchases. setup must run
 * once after construction: it reads view limits from remote config, attaches every click listener,
 * fills both view counters, and registers this object with AdListenerRegistry, whose showLoading
 * and showResult calls switch both watch buttons together. Each completed ad raises a per-chest
 * counter stored in the shared GameProfile, and reaching the limit rolls one chest through
 * LootRoller. The purchase buttons pass a product id and a rare-roll task to PurchaseManager.
 */
package com.bradario.dungeon.lootbox;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ValueSource;
import com.bradario.dungeon.ads.AdCallback;
import com.bradario.dungeon.ads.AdListenerRegistry;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.purchase.PurchaseManager;
import com.bradario.dungeon.util.PlatformServices;

public class LootboxAdController implements AdCallback {
    public ChestCard commonChestCard;
    public ChestCard eliteChestCard;
    public VideoChestDialog videoChestWindow;
    public LootboxDialog lootboxWindow;
    public String selectedChest;
    /**
     * These defaults apply when remote config is unavailable. With commonVideoMax at 1, every
     * completed common view rolls a chest at once.
     */
    private int eliteVideoMax = 10;
    private int commonVideoMax = 1;
    /**
     * Item pool passed to every LootRoller call in this class; the class only reads it.
     */
    public Array<String> rewardItems = new Array<>();

    public LootboxAdController() {
        commonChestCard = new ChestCard(false);
        eliteChestCard = new ChestCard(true);
        videoChestWindow = new VideoChestDialog();
        lootboxWindow = new LootboxDialog();
    }

    private GameProfile getPlayer() {
        return GameProfile.getInstance();
    }

    /**
     * Shows a rewarded video for the common chest. The counter changes only inside onReward, while
     * a cancel asks AdListenerRegistry to retry the offer.
     */
    private void watchVideoChestAd() {
        VideoRewardAd rewardAd = new VideoRewardAd() {
            @Override
            protected void onReward() {
                // The common-chest view count is kept in the profile's commonChestVideoCount field. Each completed
                // view adds one, and reaching the max rolls one chest and resets the count to 0.
                getPlayer().commonChestVideoCount++;
                if (getPlayer().commonChestVideoCount >= commonVideoMax) {
                    LootRoller.rollNormal(1, rewardItems);
                    getPlayer().commonChestVideoCount = 0;
                }
                // Refreshes the dialog even when no chest was rolled, so the label follows every
                // view, for example 3/5 after the third of five.
                videoChestWindow.updateViews(getPlayer().commonChestVideoCount, commonVideoMax);
            }

            @Override
            protected void onCancel() {
                AdListenerRegistry.retryOffer();
            }
        };
        PlatformServices.showVideoReward(rewardAd);
    }

    /**
     * Wraps a rare roll of count chests in a Runnable, so the purchase flow can run it later.
     */
    private Runnable makeRewardTask(final String type, final int count) {
        return new Runnable() {
            @Override
            public void run() {
                LootRoller.rollRare(count, rewardItems);
            }
        };
    }

    /**
     * A click does not roll anything here; it hands the product id and the roll task to
     * PurchaseManager.restoreWithCallback.
     */
    private ClickListener makeClickListener(final String type, Runnable handler) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PurchaseManager.restoreWithCallback(type, handler);
            }
        };
    }

    /**
     * Pairs a product id with a roll size. For example, "lootbox10" with 10 gives the ten-chest
     * button a task that rolls ten rare chests.
     */
    private ClickListener makeLootboxClick(final String type, final int count) {
        Runnable handler = makeRewardTask(type, count);
        return makeClickListener(type, handler);
    }

    /**
     * Same flow as watchVideoChestAd, but with the elite counter in the profile, eliteVideoMax,
     * and LootboxDialog's label.
     */
    private void watchLootboxAd() {
        VideoRewardAd rewardAd = new VideoRewardAd() {
            @Override
            protected void onReward() {
                // The elite view count lives in the eliteChestVideoCount field. With a max of 10, the tenth view
                // rolls one rare chest and the label returns to 0/10.
                getPlayer().eliteChestVideoCount++;
                if (getPlayer().eliteChestVideoCount >= eliteVideoMax) {
                    LootRoller.rollRare(1, rewardItems);
                    getPlayer().eliteChestVideoCount = 0;
                }
                lootboxWindow.updateViews(getPlayer().eliteChestVideoCount, eliteVideoMax);
            }

            @Override
            protected void onCancel() {
                AdListenerRegistry.retryOffer();
            }
        };
        PlatformServices.showVideoReward(rewardAd);
    }

    @Override
    public void showResult(boolean isSuccess) {
        videoChestWindow.watchButton.setEnabledState(isSuccess);
        videoChestWindow.watchButton.setText(isSuccess ? Translator.translate("watch") : Translator.translate("no_video"));
        lootboxWindow.watchButton.setEnabledState(isSuccess);
        lootboxWindow.watchButton.setText(isSuccess ? Translator.translate("watch") : Translator.translate("no_video"));
    }

    @Override
    public void showLoading() {
        videoChestWindow.watchButton.setEnabledState(false);
        videoChestWindow.watchButton.setText(Translator.translate("loading"));
        lootboxWindow.watchButton.setEnabledState(false);
        lootboxWindow.watchButton.setText(Translator.translate("loading"));
    }

    public void setup() {
        ValueSource playerData = PlatformServices.getRemoteConfig();
        // Remote values replace the defaults only when a config object is returned, and each long
        // value is cast to int.
        if (playerData != null) {
            eliteVideoMax = (int) playerData.getLong("ELITE_VIDEO_MAX");
            commonVideoMax = (int) playerData.getLong("COMMON_VIDEO_MAX");
        }

        // Tapping a card only opens its dialog; ads and purchases start from the buttons inside
        // the dialogs.
        commonChestCard.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                videoChestWindow.show();
            }
        });

        eliteChestCard.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                lootboxWindow.show();
            }
        });

        videoChestWindow.watchButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                watchVideoChestAd();
            }
        });

        videoChestWindow.closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                videoChestWindow.hide();
                // Closing also asks the platform to cancel any pending video reward request.
                PlatformServices.cancelVideoRewardRequest();
            }
        });

        lootboxWindow.buy1Button.addListener(makeLootboxClick("lootbox", 1));
        lootboxWindow.buy10Button.addListener(makeLootboxClick("lootbox10", 10));

        lootboxWindow.watchButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                watchLootboxAd();
            }
        });

        lootboxWindow.closeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                lootboxWindow.hide();
                PlatformServices.cancelVideoRewardRequest();
            }
        });

        // Shows the counters already stored in the profile, so earlier progress appears before any
        // new ad is watched.
        videoChestWindow.updateViews(getPlayer().commonChestVideoCount, commonVideoMax);
        lootboxWindow.updateViews(getPlayer().eliteChestVideoCount, eliteVideoMax);
        // Registration comes last, after every button has its listener, so ad callbacks reach
        // fully wired dialogs.
        AdListenerRegistry.register(this);
    }
}
