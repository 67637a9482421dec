/*
 * Connects OfflineMiner to OfflineMiningWindow and to the rewarded-video ad flow.
 * checkOfflineReward sets the mining callback and requests network time, at most once per miner
 * thanks to its pending flag. The miner then calls onCheck, which runs checkReward, which may call
 * onReward to show the window with a base amount and a multiplied amount. Registering as an
 * AdCallback in the constructor lets ad availability update the yes button. Yes plays a video and
 * grants the multiplied amount only when the video rewards. No cancels any video request and
 * grants the base amount.
 */
package com.bradario.dungeon.offlinemining;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ValueSource;
import com.bradario.dungeon.ads.AdCallback;
import com.bradario.dungeon.ads.AdListenerRegistry;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.events.EventSink;

import java.text.MessageFormat;

public class OfflineMiningController implements AdCallback {
    private OfflineMiningWindow window;
    private OfflineMiner miner;

    private RewardClickListener yesListener = new YesListener();
    private RewardClickListener noListener = new NoListener();
    private ClickListener closeListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            window.hide();
        }
    };

    private OfflineMiner.MiningCallback miningCallback = new OfflineMiner.MiningCallback() {
        @Override
        public void onCheck() {
            miner.checkReward();
        }

        @Override
        public void onFailure() {
            window.showNoInternet(closeListener);
        }

        @Override
        public void onReward(long reward) {
            ValueSource ps = PlatformServices.getRemoteConfig();
            // Falls back to 2 when remote config is unavailable; otherwise the remote value
            // replaces it. Example: reward 120 with factor 2 offers 240 for yes and 120 for no.
            float rewardFactor = 2;
            if (ps != null) {
                rewardFactor = (float) ps.getDouble("offline_mining_remote_key");
            }
            String msgFormat = Translator.translate("watch_video_double_coins");
            String msg = MessageFormat.format(msgFormat, rewardFactor + "");
            // The same two listeners are reused: setAmount overwrites their amount each time and
            // returns the listener itself.
            window.showReward(reward, yesListener.setAmount((long) (rewardFactor * reward)), noListener.setAmount(reward), msg);
            AdListenerRegistry.offerResurrect();
        }
    };

    public OfflineMiningController(OfflineMiningWindow window) {
        this.window = window;
        this.miner = GameProfile.getInstance().getOfflineMiner();
        AdListenerRegistry.register(this);
    }

    @Override
    public void showResult(boolean result) {
        window.setVideoAvailable(result);
    }

    @Override
    public void showLoading() {
        window.showLoading();
    }

    public void checkOfflineReward() {
        // The miner is marked claimed as soon as the request starts, before any result, so later
        // calls do nothing even if the time request fails.
        if (miner.isPending()) {
            startMining();
            miner.markClaimed();
        }
    }

    public void startMining() {
        miner.setCallback(miningCallback);
        miner.registerTimer();
    }

    public class RewardClickListener extends ClickListener {
        protected long pendingReward = 0;

        public RewardClickListener(String action) {
        }

        public void claimReward() {
            // The amount is credited through addEnergy before the window closes and the formatted
            // message is shown.
            GameProfile.getInstance().addEnergy(pendingReward);
            window.hide();
            String s1 = Translator.translate("offline_mine_reward_msg");
            String message = MessageFormat.format(s1, pendingReward);
            GameHud.getInstance().getMessageWindow().showMessage(message);
        }

        public ClickListener setAmount(long amount) {
            this.pendingReward = amount;
            return this;
        }
    }

    public class YesListener extends RewardClickListener {

        public YesListener() {
            super("yesoffline");
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            PlatformServices.showVideoReward(new VideoRewardAd() {

                @Override
                protected void onReward() {
                    // The amount is granted only here; on cancel the registry is asked to retry
                    // and the window stays open.
                    claimReward();
                    EventSink.onOfflineVideoWatched();
                }

                @Override
                protected void onCancel() {
                    AdListenerRegistry.retryOffer();
                }
            });

        }
    }

    public class NoListener extends RewardClickListener {
        public NoListener() {
            super("nooffline");
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Any pending video request is cancelled before the base amount is granted.
            PlatformServices.cancelVideoRewardRequest();
            claimReward();
        }
    }
}
