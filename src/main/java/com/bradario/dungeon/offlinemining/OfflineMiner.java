/*
 * Works out an offline-mining coin reward from the gap between a network time and the last login
 * time stored in the game profile. registerTimer asks NetworkTime for the current time. On success
 * the listener stores it as startTime, fires onCheck, and then writes it back as the new last
 * login time. On failure it fires onFailure. setGameData must be called first, because the reward,
 * rate and save methods all read gameData.
 */
package com.bradario.dungeon.offlinemining;

import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.TimeFormat;
import services.time.NetworkTime;

public class OfflineMiner {
    /**
     * Gaps of one minute or less earn nothing.
     */
    public static final float MIN_IDLE_TIME = TimeFormat.MINUTE_MILLIS;
    private boolean pending = true;
    private long startTime;

    private MiningCallback callback = new MiningCallback();
    private GameProfile gameData;

    private NetworkTime.TimerListener timerListener = new NetworkTime.TimerListener() {
        @Override
        public void onFailure() {
            notifyFailure();
        }

        @Override
        public void onTime(long millis) {
            // The order matters: onCheck runs checkReward before saveStartTime overwrites the
            // previous login time, so the gap is still measurable.
            setStartTime(millis);
            notifyCheck();
            saveStartTime();
        }
    };

    private void notifyCheck() {
        if (callback != null)
            callback.onCheck();
    }

    private void notifyFailure() {
        if (callback != null)
            callback.onFailure();
    }

    private void notifyReward(long reward) {
        if (callback != null)
            callback.onReward(reward);
    }

    private void setStartTime(long millis) {
        startTime = millis;
    }

    public long computeRewardRate() {
        // Hourly rate is the map's mine total plus the miner's coins.
        long miningPerHour = gameData.getMap().getMineTotal() + gameData.getMiner().getCoins();
        return miningPerHour;
    }

    public void checkReward() {
        long savedTime = getSavedTime();
        // A saved time of -1 is treated as no previous login: the current start time is stored and
        // no reward is computed.
        if (savedTime == -1) {
            saveStartTime();
            return;
        }
        // Example: a rate of 100 with a 2 h gap gives 200 coins, while a 5 h gap is capped to 3 h
        // and gives 300.
        float timeSpend = (getStartTime() - savedTime);
        if (timeSpend > MIN_IDLE_TIME) {
            // offline time counts for at most three hours
            timeSpend = Math.min(timeSpend / TimeFormat.HOUR_MILLIS, 3f);
            int reward = (int) (computeRewardRate() * timeSpend);
            GameUtils.log("OfflineMining onReward: coins: " + reward + ", timeSpend: " + timeSpend);

            // Rewards of 50 or less are logged but not offered.
            if (reward > 50)
                notifyReward(reward);
        }
    }

    public long getStartTime() {
        return startTime;
    }

    public long getSavedTime() {
        return gameData.getLastLoginTime();
    }

    public void setGameData(GameProfile gameData) {
        this.gameData = gameData;
    }

    public boolean isPending() {
        return pending;
    }

    public void markClaimed() {
        pending = false;
    }

    public void setCallback(MiningCallback callback) {
        this.callback = callback;
    }

    public void registerTimer() {
        NetworkTime.request(timerListener);
    }

    public void dispose() {
        // With the callback cleared, the new time request only stores and saves the start time,
        // with no notifications.
        setCallback(null);
        registerTimer();
    }

    public void saveStartTime() {
        gameData.setLastLoginTime(startTime);
    }

    /**
     * Empty default hooks, so callers override only what they need.
     */
    public static class MiningCallback {
        public void onCheck() {
        }

        public void onFailure() {

        }

        public void onReward(long reward) {

        }
    }

}
