/*
 * Computes the coins earned while the game was closed. updateCurrentTime requests the network
 * time. On success, the time is stored, the listener's onHasInternet runs (the controller answers
 * by calling checkReward), and only then is the stored time written as the last login. checkReward
 * turns the gap since the last login into hours, caps it, and multiplies it by the combined
 * per-hour rate of map and mine.
 */
package com.bradario.dungeon.test.offlinemining;

import com.badlogic.gdx.Net;
import com.bradario.dungeon.common.CalendarUtils;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.GameManager;
import com.network.GoogleTime;

public class OfflineMiningModel {
    /**
     * The cap is in hours, while the one-minute minimum below is in milliseconds.
     */
    public static final int MAX_TIME_SPEND = 3;
    public static final float MIN_TIME_SPEND = CalendarUtils.ONE_MINUTE_IN_MS;
    private GameManager gameManager;

    private long currentTime;

    private boolean firstLaunch = true;
    public Net.HttpRequest request;
    private GoogleTime.Response setCurrentTimeResponse = new GoogleTime.Response() {
        @Override
        public void completed(long time) {
            setCurrentTime(time);
            onHasInternet();
            updateLastLoginTime();
        }

        @Override
        public void cancelled() {

        }

        @Override
        public void failed() {
            onNoInternet();
        }
    };
    /**
     * A no-op default, so callbacks are ignored until a real listener is set;
     * updateCurrentTimeWithNullListener sets null instead, which the guards below skip.
     */
    private Listener listener = new Listener();

    private void onHasInternet() {
        if (listener != null) listener.onHasInternet();
    }

    private void onNoInternet() {
        if (listener != null) listener.onNoInternet();

    }

    private void onReward(long coins) {
        if (listener != null) listener.onReward(coins);
    }

    private void setCurrentTime(long time) {
        this.currentTime = time;
    }

    public long calcCoinsPerHour() {
        return gameManager.getMapModel().calcMineCoinsPerHour()
                + gameManager.getMineModel().calcCoinsPerHour();
    }

    public void checkReward() {
        long lastTime = getLastTime();

        // -1 means no login time is on record yet; the current time is stored and no reward is
        // given.
        if (lastTime != -1) {
            float timeSpend = getCurrentTime() - lastTime;

            if (timeSpend > MIN_TIME_SPEND) {

                timeSpend /= CalendarUtils.ONE_HOUR_IN_MS;
                timeSpend = Math.min(timeSpend, MAX_TIME_SPEND);

                // For example, 100 coins per hour and 90 minutes away gives 1.5 hours and 150
                // coins. Five hours away is capped at 3 hours for 300 coins. A rate of 20 for 2
                // hours gives 40, which stays at or under 50 and is not reported.
                int coins = (int) (calcCoinsPerHour() * timeSpend);

                DarkUtils.log("OfflineMining onReward: coins: " + coins + ", timeSpend: " + timeSpend);
                if (coins > 50) {
                    onReward(coins);
                }
            }
        } else {
            updateLastLoginTime();
        }
    }

    public void dispose() {

        GoogleTime.cancel(request);
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getLastTime() {
        return gameManager.getLastLoginTime();
    }

    /**
     * Must run before any method that reads gameManager, since the field is null until then.
     */
    public void init(GameManager gameManager) {
        this.gameManager = gameManager;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunched() {
        this.firstLaunch = false;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void updateCurrentTime() {
        request = GoogleTime.get(setCurrentTimeResponse);
    }

    public void updateCurrentTimeWithNullListener() {
        setListener(null);
        updateCurrentTime();
    }

    public void updateLastLoginTime() {
        gameManager.setLastLoginTime(currentTime);
    }

    public static class Listener {
        public void onReward(long coins) {

        }

        public void onNoInternet() {

        }

        public void onHasInternet() {

        }
    }
}
