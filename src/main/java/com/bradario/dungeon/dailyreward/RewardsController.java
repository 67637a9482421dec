package com.bradario.dungeon.dailyreward;

import com.talmetec.Analytic;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.Alarm;
import com.network.GoogleTime;

/**
 * Owns the calendar button, the outer window and the reward controller, and fetches network time
 * before rewards load.
 */
public class RewardsController implements RewardCompleteListener {
    public DarkImage dailyButton = new DarkImage("calendar_ic");
    private Net.HttpRequest httpRequest;
    private RewardsWindow window = new RewardsWindow(DarkStage.w - 20, DarkStage.h - 20);
    private GoogleTime.Response loginResponse = new GoogleTime.Response() {
        @Override
        public void cancelled() {

        }

        @Override
        public void completed(long l) {
            // Loading is ended before the time is handed on, so the controller sees a settled
            // view.
            dailyRewardController.startLoading(false);
            dailyRewardController.onInternetLogin(l);
        }

        @Override
        public void failed() {
            dailyRewardController.startLoading(false);
            dailyRewardController.onInternetLoginFailed();
        }
    };
    private DailyRewardController dailyRewardController = new DailyRewardController(DarkStage.w - 20, DarkStage.h - 20);

    public RewardsController() {
        dailyRewardController.AddListener(this);

        dailyButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                window.show();
                Analytic.ins.DailyOpen();
            }
        });

        window.refresh.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                request();
            }
        });

        // The widget's close button hides the outer window, not only the widget.
        DarkUtils.addCloseListener(dailyRewardController.getWindow().close, window);
    }

    @Override
    public void OnComplete(boolean action) {
        // The alarm badge changes only while the button is visible; true removes it, false adds
        // it.
        if (dailyButton.isVisible()) {
            if (action) {
                Alarm.remove(dailyButton);
            } else {
                Alarm.add(dailyButton).bottomLeft();
            }
        }
    }

    public void create(Group stage) {
        window.addWidget(dailyRewardController.getWindow());
        stage.addActor(window);
    }

    public void dispose() {
        GoogleTime.cancel(httpRequest);
        dailyRewardController.dispose();
        window.dispose();
    }

    public void request() {
        // Each call replaces the stored request, so dispose cancels only the latest one.
        httpRequest = GoogleTime.get(loginResponse);
        dailyRewardController.startLoading(true);
    }
}
