/*
 * Drives the offline-mining reward popup. checkReward installs a listener on the shared model and
 * asks it to fetch the network time. The model answers with no internet, with has internet (which
 * triggers its reward check) or with a reward amount. On a reward, the window shows the base
 * amount with two reusable click listeners: one plays a rewarded video and grants the amount times
 * a remote-config factor, the other grants the base amount. As a registered video loader, the
 * controller forwards video load progress to the window.
 */
package com.bradario.dungeon.test.offlinemining;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.IRemoteConfig;
import com.bradario.dungeon.test.RemoteConfigDefaults;
import com.bradario.dungeon.test.ad.DarkVideoRewardRequest;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.monetisation.IVideoLoader;
import com.bradario.dungeon.test.monetisation.VideoManager;
import com.bradario.dungeon.test.translation.Tr;

import java.text.MessageFormat;

public class OfflineMiningController implements IVideoLoader {
    private final static String offline = "offline";
    private OfflineMiningWindow offlineMiningWindow;
    private OfflineMiningModel offlineMiningModel;
    /**
     * Created once and re-armed through init on each reward, so the window always holds these same
     * two listener objects carrying the latest amounts.
     */
    private RewardListener yesRewardListener = new YesRewardListener();
    private RewardListener noRewardListener = new NoRewardListener();
    private ClickListener noInternetListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            offlineMiningWindow.hide();
        }
    };
    private OfflineMiningModel.Listener listener = new OfflineMiningModel.Listener() {
        @Override
        public void onReward(long coins) {
            // The built-in default applies when no remote config is available. With a factor of 2
            // and 150 coins, the yes listener is armed with 300, and the message shows 2.0 because
            // the float is turned into text.
            float factorCoins = RemoteConfigDefaults.offline_mining_remote_key_value;

            IRemoteConfig remoteConfig = ActionResolver.getRemoteConfig();
            if (remoteConfig != null)
                factorCoins = (float) remoteConfig.getDouble(RemoteConfigDefaults.offline_mining_remote_key);
            String msg = MessageFormat.format(Tr.get("watch_video_double_coins"), factorCoins + "");

            offlineMiningWindow.showReward(coins,
                    yesRewardListener.init((long) (coins * factorCoins)),
                    noRewardListener.init(coins),
                    msg);
            // Loading starts after the window is shown; onVideoLoadStart and onVideoLoadEnd then
            // update the yes button.
            VideoManager.loadVideo();
        }

        @Override
        public void onNoInternet() {
            offlineMiningWindow.showNoInternet(noInternetListener);
        }

        @Override
        public void onHasInternet() {
            // Reached only after the model has stored the fetched time and before it overwrites
            // the last login, so the check compares the new time against the previous login.
            offlineMiningModel.checkReward();
        }

    };

    public OfflineMiningController(OfflineMiningWindow offlineMiningWindow) {
        this.offlineMiningWindow = offlineMiningWindow;
        this.offlineMiningModel = GameManager.getInstance().getOfflineMiningModel();
        VideoManager.add(this);
    }

    public void checkFirstLaunchReward() {
        // The flag lives in the model object, so a second call against the same model does
        // nothing.
        if (offlineMiningModel.isFirstLaunch()) {
            checkReward();
            offlineMiningModel.setFirstLaunched();
        }
    }

    public void checkReward() {

        // The listener is set before the request is sent, so the response's callbacks reach this
        // controller.
        offlineMiningModel.setListener(listener);
        offlineMiningModel.updateCurrentTime();
    }

    public void dispose() {
        offlineMiningModel.dispose();
    }

    @Override
    public String getId() {
        return "Offline Mining";
    }

    @Override
    public void onVideoLoadEnd(boolean b) {
        offlineMiningWindow.onVideoLoadEnd(b);
    }

    @Override
    public void onVideoLoadStart() {
        offlineMiningWindow.onVideoLoadStart();
    }

    public class RewardListener extends ClickListener {
        protected long coins = 0;
        protected String id;

        public RewardListener(String id) {
            this.id = id;
        }

        public void acceptReward() {
            GameManager.getInstance().addCoinsWithLimit(coins);
            offlineMiningWindow.hide();
            // MessageFormat formats the long with the locale's number format, for example 1,500
            // rather than 1500 in English locales.
            String message = MessageFormat.format(Tr.get("offline_mine_reward_msg"), coins);
            CommonUI.getInstance().getMessage().show(message);
        }


        public ClickListener init(long value) {
            this.coins = value;
            return this;
        }
    }

    public class YesRewardListener extends RewardListener {
        public YesRewardListener() {
            super("yes" + offline);
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            ActionResolver.showVideoReward(new DarkVideoRewardRequest() {
                @Override
                protected void onUserCloseAd() {
                    // Closing the ad without earning the reward leaves the window open and starts
                    // a fresh video load.
                    VideoManager.reloadVideo();
                }

                @Override
                protected void onReward() {
                    acceptReward();
                }

                @Override
                public String getRewardId() {
                    return "offline_mining";
                }
            });
        }
    }

    public class NoRewardListener extends RewardListener {

        public NoRewardListener() {
            super("no" + offline);
        }

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Any pending video reward request is cancelled first; then the base, unmultiplied
            // amount is granted and the window closes.
            ActionResolver.cancelVideoRewardRequest();
            acceptReward();
        }
    }

}
