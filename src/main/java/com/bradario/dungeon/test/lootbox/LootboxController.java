/*
 * Connects the lootbox UI to purchases, rewarded videos and chest opening. create() attaches every
 * listener and registers with VideoManager, so it is meant to run once; a second call would
 * duplicate the handlers. Video rewards increment per-type counters held on GameManager. When a
 * counter reaches its threshold, a chest opens and the counter resets. Paid buys open elite chests
 * through the purchase callback. onVideoLoadStart and onVideoLoadEnd switch the watch buttons in
 * both windows. Chests draw random ids from thingIds, so the array needs entries before any chest
 * opens.
 */
package com.bradario.dungeon.test.lootbox;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.IRemoteConfig;
import com.bradario.dungeon.test.RemoteConfigDefaults;
import com.bradario.dungeon.test.ad.DarkVideoRewardRequest;
import com.bradario.dungeon.test.monetisation.IVideoLoader;
import com.bradario.dungeon.test.monetisation.VideoManager;
import com.bradario.dungeon.test.realshop.RealShopLogic;
import com.bradario.dungeon.test.translation.Tr;

public class LootboxController implements IVideoLoader {
    /**
     * These defaults apply until create() reads the remote config; if no config is available, they
     * stay in effect.
     */
    private int eliteVideoMax = (int) RemoteConfigDefaults.ELITE_VIDEO_MAX_value;
    private int commonVideoMax = (int) RemoteConfigDefaults.COMMON_VIDEO_MAX_value;

    /**
     * Sent to analytics when either entry button is clicked; it stays "none" unless the caller
     * sets it.
     */
    public String locationId = "none";

    private GameManager Game() {
        return GameManager.getInstance();
    }

    //things
    public Array<String> thingIds = new Array<>();
    //ui
    public LootboxButton openCommonChest = new LootboxButton(false);
    public LootboxButton openEliteChest = new LootboxButton(true);

    public CommonLootboxWindow commonLootboxWindow = new CommonLootboxWindow();
    public EliteLootboxWindow eliteLootboxWindow = new EliteLootboxWindow();

    /**
     * Each reward adds one common view. When views reach commonVideoMax, one common chest opens
     * and the count returns to 0. With a maximum of 3, the first two rewards show 1/3 and 2/3, and
     * the third opens a chest and shows 0/3. With a maximum of 1, every reward opens a chest.
     */
    private void commonLootboxVideoButtonLogic() {
        //get video reward
        ActionResolver.showVideoReward(new DarkVideoRewardRequest() {
            @Override
            public String getRewardId() {
                return "lootbox_common";
            }

            @Override
            protected void onReward() {
                Game().commonVideoCount++;
                if (Game().commonVideoCount >= commonVideoMax) {
                    LootboxLogic.openCommonChest(1, thingIds);
                    Game().commonVideoCount = 0;
                }
                commonLootboxWindow.updateVideoCount(Game().commonVideoCount, commonVideoMax);
            }

            @Override
            protected void onUserCloseAd() {
                VideoManager.reloadVideo();
            }

        });
    }

    /**
     * Passed to executePurchase as its after-purchase callback; it opens count elite chests in a
     * single call. Every buy button opens elite chests, whatever its product id.
     */
    private Runnable createAddLootboxToQueueAfterBuy(final String productId, final int count) {
        return new Runnable() {
            @Override
            public void run() {
                LootboxLogic.openEliteChest(count, thingIds);
            }
        };
    }

    /**
     * Each click starts a new purchase request for productId, with afterBuy handed along.
     */
    private ClickListener createLootboxUserActionReady(final String productId, final Runnable afterBuy) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                RealShopLogic.executePurchase(productId, afterBuy);
            }
        };
    }

    /**
     * For example, ("lootbox10", 10) makes a click buy "lootbox10" and then open ten elite chests.
     */
    private ClickListener createUserActionReadyPlusAddLootbox(String productId, int count) {
        return createLootboxUserActionReady(productId, createAddLootboxToQueueAfterBuy(productId, count));
    }

    /**
     * Works the same way as the common flow, but uses the elite counter, eliteVideoMax and the
     * elite window.
     */
    private void eliteLootboxVideoButtonLogic() {
        //get video reward
        ActionResolver.showVideoReward(new DarkVideoRewardRequest() {
            @Override
            public String getRewardId() {
                return "lootbox_elite";
            }

            @Override
            protected void onReward() {
                Game().eliteVideoCount++;
                if (Game().eliteVideoCount >= eliteVideoMax) {
                    LootboxLogic.openEliteChest(1, thingIds);
                    Game().eliteVideoCount = 0;
                }
                eliteLootboxWindow.updateVideoCount(Game().eliteVideoCount, eliteVideoMax);
            }

            @Override
            protected void onUserCloseAd() {
                VideoManager.reloadVideo();
            }

        });
    }

    public void create() {
        IRemoteConfig rc = ActionResolver.getRemoteConfig();
        // With no remote config the defaults stay. The long values are narrowed to int.
        if (rc != null) {
            eliteVideoMax = (int) rc.getLong(RemoteConfigDefaults.ELITE_VIDEO_MAX);
            commonVideoMax = (int) rc.getLong(RemoteConfigDefaults.COMMON_VIDEO_MAX);
        }

        openCommonChest.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                commonLootboxWindow.show();
                Analytic.ins.CommonChestOpen(locationId);
            }
        });
        openEliteChest.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                eliteLootboxWindow.show();
                Analytic.ins.EliteChestOpen(locationId);
            }
        });
        commonLootboxWindow.ok.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                commonLootboxVideoButtonLogic();
            }
        });
        // Closing the window also cancels any pending video reward request. The elite close
        // handler does the same.
        commonLootboxWindow.close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                commonLootboxWindow.hide();
                ActionResolver.cancelVideoRewardRequest();
            }
        });
        eliteLootboxWindow.buy1Button.addListener(createUserActionReadyPlusAddLootbox("lootbox", 1));
        eliteLootboxWindow.buy10Button.addListener(createUserActionReadyPlusAddLootbox("lootbox10", 10));
        eliteLootboxWindow.video1Button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                eliteLootboxVideoButtonLogic();
            }
        });
        eliteLootboxWindow.close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                eliteLootboxWindow.hide();
                ActionResolver.cancelVideoRewardRequest();
            }
        });
        // Seeds both counters from GameManager, which may already hold views made before this
        // call.
        commonLootboxWindow.updateVideoCount(Game().commonVideoCount, commonVideoMax);
        eliteLootboxWindow.updateVideoCount(Game().eliteVideoCount, eliteVideoMax);

        // Registration is what lets VideoManager call the two load callbacks below.
        VideoManager.add(this);
    }

    @Override
    public String getId() {
        return "LootBox";
    }

    /**
     * When the load succeeds, both watch buttons are enabled and read "watch". When it fails, both
     * are disabled and read "no_video".
     */
    @Override
    public void onVideoLoadEnd(boolean success) {
        commonLootboxWindow.ok.setEnabled(success);
        commonLootboxWindow.ok.setText(success ? Tr.get("watch") : Tr.get("no_video"));
        eliteLootboxWindow.video1Button.setEnabled(success);
        eliteLootboxWindow.video1Button.setText(success ? Tr.get("watch") : Tr.get("no_video"));
    }

    /**
     * Both watch buttons stay disabled while a video loads, so no reward request can start before
     * onVideoLoadEnd.
     */
    @Override
    public void onVideoLoadStart() {
        commonLootboxWindow.ok.setEnabled(false);
        commonLootboxWindow.ok.setText(Tr.get("loading"));
        eliteLootboxWindow.video1Button.setEnabled(false);
        eliteLootboxWindow.video1Button.setText(Tr.get("loading"));
    }
}
