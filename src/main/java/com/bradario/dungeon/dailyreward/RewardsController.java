/*
 * Connects the daily-reward button, the rewards window and the daily reward controller. Clicking
 * the button shows the window and reports an open event; the refresh button runs request. request
 * starts a network time lookup, keeps the handle so dispose can cancel it, and turns the loading
 * state on. The time callback turns loading off, then passes the time or the failure to the
 * controller. The controller reports back through OnComplete, which sets the button's badge.
 * create must run before the window shows anything, since it places the controller's widget inside
 * the window and the window on the stage.
 */
package com.bradario.dungeon.dailyreward;

import com.bradario.dungeon.events.EventSink;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.misc.AlarmBadges;
import services.time.NetworkTime;

public class RewardsController implements RewardCompleteListener {
    public TextureImage dailyButton = new TextureImage("calendar_ic");
    private Net.HttpRequest httpRequest;
    private RewardsWindow window = new RewardsWindow(GameStage.worldWidth - 20, GameStage.worldHeight - 20);
    /**
     * Uses dailyRewardController, which is declared below; this works because the callbacks run
     * only after the object has been built.
     */
    private NetworkTime.TimerListener loginResponse = new NetworkTime.TimerListener() {
        public void cancelled() {

        }

        @Override
        public void onTime(long l) {
            dailyRewardController.startLoading(false);
            dailyRewardController.onInternetLogin(l);
        }

        @Override
        public void onFailure() {
            dailyRewardController.startLoading(false);
            dailyRewardController.onInternetLoginFailed();
        }
    };
    private DailyRewardController dailyRewardController = new DailyRewardController(GameStage.worldWidth - 20, GameStage.worldHeight - 20);

    /**
     * Registers itself as the controller's completion listener so OnComplete keeps the badge up to
     * date.
     */
    public RewardsController() {
        dailyRewardController.AddListener(this);

        dailyButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                window.show();
                EventSink.onDailyOpen();
            }
        });

        window.refresh.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                request();
            }
        });

        // Wires the controller widget's close button through addClickToHide with this window as
        // the target.
        GameUtils.addClickToHide(dailyRewardController.getWindow().close, window);
    }

    @Override
    public void OnComplete(boolean action) {
        // While the button is hidden the badge is left as it is; otherwise true clears it and
        // false pins it bottom-left.
        if (dailyButton.isVisible()) {
            if (action) {
                AlarmBadges.removeBadge(dailyButton);
            } else {
                AlarmBadges.addBadge(dailyButton).bottomLeft();
            }
        }
    }

    public void create(Group stage) {
        window.addWidget(dailyRewardController.getWindow());
        stage.addActor(window);
    }

    public void dispose() {
        NetworkTime.cancel(httpRequest);
        dailyRewardController.dispose();
        window.dispose();
    }

    public void request() {
        // Overwrites the handle each time, so dispose cancels only the latest lookup.
        httpRequest = NetworkTime.request(loginResponse);
        dailyRewardController.startLoading(true);
    }
}
