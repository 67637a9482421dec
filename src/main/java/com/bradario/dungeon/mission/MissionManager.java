/*
 * Tracks a rotating set of missions, turns gameplay events into mission progress, pays out
 * rewards, and resets the set every twelve hours by network time. setup builds one Mission per key
 * in MissionStats.statKeys. restore loads saved progress and the active ids, and save writes them
 * back. The record methods feed addProgress, which only advances active missions. Every change to
 * the count of READY missions, to the remaining time, and every reward goes out through the single
 * MissionListener. Network time arrives through two TimerListeners: one sets the reset start, the
 * other the current time.
 */
package com.bradario.dungeon.mission;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.storage.KeeperStore;
import com.bradario.dungeon.util.Duration;
import com.bradario.dungeon.util.TimeFormat;
import services.time.NetworkTime;
import services.time.NetworkTime.TimerListener;

import java.util.Comparator;
import java.util.concurrent.TimeUnit;

/**
 * Controls the individual missions. Handles the restoring, adding, recording of
 * the mission. Also transmits notifications about missions changes to the view
 * controller
 */
public class MissionManager {

    private static int minBitcoinReward = 300;
    private static int maxBitcoinReward = 25000;
    private static int minXpReward = 1;
    private static int maxXpReward = 50;
    private static int minHashReward = 30;
    private static int maxHashReward = 5000;

    /**
     * Sets how many ids fillActive activates and how many save-slot keys restore and save read and
     * write.
     */
    public static int missionCount = 6;  // 6 - максимальное количество
    /**
     * Prefix for the save slots: the slot index is appended, giving keys from current_mission0 to
     * current_mission5.
     */
    public static String currentMissionKey = "current_mission";
    public static String lastResetTimeKey = "mission_last_reset_time";

    private static long resetPeriod = TimeFormat.HOUR_MILLIS * 12L;
    /**
     * Sorts missions with a lower getState value first and, among missions in the same state,
     * higher progress first. For example, with equal progress, a mission in state 0 sorts before
     * one in state 1 because the result is -1.
     */
    private static Comparator<Mission> progressComparator = new Comparator<Mission>() {
        @Override
        public int compare(Mission o1, Mission o2) {
            int sState = (int) Math.signum(o1.getState() - o2.getState());
            int sProgress = (int) Math.signum(o2.getProgressPercent() - o1.getProgressPercent());
            return sState + sProgress;
        }
    };

    /**
     * preferences and playerStats stay null until setup runs, so RewardPolicy and restore can only
     * be used after it.
     */
    private KeeperStore preferences;
    private Hero playerStats;
    private MissionListener listener;

    private ObjectMap<String, Mission> missionsById = new ObjectMap<>();
    private Array<String> activeIds = new Array<>();
    /**
     * Starts at -1 so the first refreshCompleted call always sends a count, even when that count
     * is 0.
     */
    private int lastCompletedCount = -1;

    /**
     * Both times come from NetworkTime. lastResetTime marks the start of the current period and
     * currentTime is the latest tick.
     */
    private long lastResetTime = 0;
    private long currentTime = 0;
    private TimerListener resetTimerListener = new TimerListener() {
        @Override
        public void onTime(long t) {
            lastResetTime = t;
        }

        @Override
        public void onFailure() {
            notifyNoInternet();
        }
    };
    private TimerListener tickListener = new TimerListener() {
        @Override
        public void onTime(long t) {
            currentTime = t;
            notifyTime();
        }

        @Override
        public void onFailure() {
            notifyNoInternet();
        }
    };

    /**
     * If lastResetTime is 1000 and currentTime is 5000, the result is resetPeriod minus 4000. It
     * goes negative once the period has passed, and isExpired checks for that.
     */
    private long remainingTime() {
        return resetPeriod - (currentTime - lastResetTime);
    }

    private void notifyBitcoinReward(long reward) {
        if (listener != null) listener.onBitcoinReward(reward);
    }

    private void notifyHashReward(long reward) {
        if (listener != null) listener.onHashReward(reward);
    }

    private void notifyXpReward(long reward) {
        if (listener != null) listener.onXpReward(reward);
    }

    private void notifyCompleted(String missionId) {
        if (listener != null) listener.onMissionCompleted(missionId);
    }

    private String formatRemainingTime() {
        return TimeFormat.formatDuration(remainingTime());
    }

    /**
     * One RewardPolicy instance serves as both the finish calculator and the reward calculator.
     */
    private Mission createMission(MissionData data) {
        RewardPolicy rewardPolicy = new RewardPolicy();
        return new Mission(data, rewardPolicy, rewardPolicy);
    }

    /**
     * MathUtils.random(0, 2) includes both ends, so the type is 0, 1 or 2. rewardFor and
     * notifyReward read these as bitcoin, hash and xp.
     */
    private void assignRandomGoal(Mission mission) {
        int rewardType = MathUtils.random(0, 2);
        mission.setRewardType(rewardType);
    }

    private void activateMission(String id) {
        assignRandomGoal(missionsById.get(id));
        activeIds.add(id);
    }

    /**
     * Every pass of the while loop activates the first shuffled key that is not active yet, so the
     * result is missionCount distinct random keys. statKeys must hold at least missionCount keys
     * or the loop never ends, and setup must run first so that missionsById.get returns a mission.
     */
    private void fillActive() {
        Array<String> keys = new Array<>(MissionStats.statKeys);
        keys.shuffle();
        //Активируем миссии в случайном порядке, пока не активируем нужное количество
        while (activeIds.size < missionCount) {
            for (String key : keys) {
                if (!activeIds.contains(key, false)) {
                    activateMission(key);
                    break;
                }
            }
        }
        refreshCompleted();
    }

    private boolean isExpired() {
        return remainingTime() < 0;
    }

    public class RewardPolicy implements FinishCalculator, RewardCalculator {
        @Override
        public long calcTarget(Mission mission) {
            float startVal = mission.getStartValue();
            float maxVal = mission.getMaxValue();

            // Example: level 12 gives scale 3, and with startVal 10 that gives 15, which is then
            // clamped between startVal and maxVal. At level 0 the value 5 is raised to startVal.
            int scaleLevel = (playerStats.getLevel() / 5) + 1;

            return (long) MathUtils.clamp((long) (scaleLevel * startVal / 2.0F), startVal, maxVal);
        }

        @Override
        public long bitcoinReward(Mission mission) {
            // Example: level 10 gives scale 6, so 6 × 300 = 1800 bitcoins. The cap of 25000 is
            // reached at scale 84.
            int scalingLevel = (playerStats.getLevel() / 2) + 1;
            return (long) MathUtils.clamp(scalingLevel * minBitcoinReward, minBitcoinReward, maxBitcoinReward);
        }

        @Override
        public long hashReward(Mission mission) {
            int scalingLevel = (playerStats.getLevel() / 2) + 1;
            return (long) MathUtils.clamp(scalingLevel * minHashReward, minHashReward, maxHashReward);
        }

        @Override
        public long xpReward(Mission mission) {
            int scalingLevel = (playerStats.getLevel() / 2) + 1;
            // The xp reward grows by one per two levels until it reaches the cap of 50 at scale
            // 50.
            return (long) MathUtils.clamp(scalingLevel * minXpReward, minXpReward, maxXpReward);
        }
    }

    public void setup(GameProfile profile) {
        preferences = profile.getPrefs();
        playerStats = profile.getHero();
        // The missions are built only once. Later calls only swap in the preferences and hero of
        // the given profile.
        if (missionsById.size == 0) {
            for (String key : MissionStats.statKeys) {
                MissionData data = DataRegistry.getAs(MissionData.class, key);
                Mission mission = createMission(data);
                missionsById.put(key, mission);
            }
        }
    }

    public void restore(GameProfile profile) {
        setup(profile);
        for (Mission mission : missionsById.values()) {
            mission.load(preferences);
        }
        activeIds.clear();
        // Slots that are empty or hold an unknown id are skipped. A partly filled set is kept as
        // it is, and only an empty set is refilled at random.
        for (int i = 0; i < missionCount; i++) {
            String fileKey = currentMissionKey + i;
            String id = preferences.getString(fileKey, "");
            if (!id.isEmpty() && MissionStats.statKeys.contains(id, false)) {
                activeIds.add(id);
            }
        }
        if (activeIds.size == 0) {
            fillActive();
        }
        lastResetTime = preferences.getLong(lastResetTimeKey, -1);
        // -1 means no reset time was ever saved, so the start of the period is fetched from the
        // network.
        if (lastResetTime == -1) {
            startResetTimer();
        }
    }

    public void save() {
        for (Mission mission : missionsById.values()) {
            mission.save(preferences);
        }
        for (int i = 0; i < activeIds.size; i++) {
            // Only the first missionCount ids are written, which matches the slots that restore
            // reads.
            if (i >= missionCount) break;
            String id = activeIds.get(i);
            String fileKey = currentMissionKey + i;
            preferences.putString(fileKey, id);
        }
        preferences.putLong(lastResetTimeKey, lastResetTime);
    }

    public void startResetTimer() {
        NetworkTime.request(resetTimerListener);
    }

    public void resetAll() {
        for (Mission mission : missionsById.values()) {
            mission.setState(MissionState.IN_PROGRESS);
        }
        activeIds.clear();
        fillActive();
        // The cached time gives an immediate period start. startResetTimer then replaces it with
        // network time when resetTimerListener receives an answer.
        lastResetTime = currentTime;
        startResetTimer();
    }

    public boolean resetIfExpired() {
        // Expiry is judged against the last cached currentTime. The fresh time requested
        // afterwards reaches currentTime only through tickListener.
        boolean expired = isExpired();
        if (expired) {
            resetAll();
        }
        updateCurrentTime();
        return expired;
    }

    public void updateCurrentTime() {
        NetworkTime.request(tickListener);
    }

    /**
     * missionId must be a key in missionsById. Marking the mission CLAIMED removes it from the
     * READY count, which refreshCompleted then reports.
     */
    public void complete(String missionId) {
        Mission mission = missionsById.get(missionId);

        mission.setState(MissionState.CLAIMED);
        notifyCompleted(missionId);
        notifyReward(mission);
        refreshCompleted();
        //Проигрываем звук закрытия миссии
        AudioManager.getInstance().playSound(AssetPaths.buySound);
    }

    public void notifyCount(int count) {
        if (listener != null) listener.onCountChanged(count);
    }

    public void notifyTime() {
        if (listener != null)
            listener.onTimeChanged(formatRemainingTime(), remainingTime());
    }

    public void notifyNoInternet() {
        if (listener != null) listener.onNoInternet();
    }

    private void notifyReward(Mission mission) {
        long reward = rewardFor(mission);
        // A reward type outside 0 to 2 sends no notification.
        switch (mission.getRewardType()) {
            case 0: {
                notifyBitcoinReward(reward);
                break;
            }
            case 1: {
                notifyHashReward(reward);
                break;
            }
            case 2: {
                notifyXpReward(reward);
                break;
            }
        }
    }

    public void setListener(MissionListener listener) {
        this.listener = listener;
        int completedCount = countCompleted();
        // The current count is pushed at once so a new view starts in sync. lastCompletedCount is
        // not changed here.
        notifyCount(completedCount);
    }

    /**
     * activeIds is rebuilt in comparator order, so the save slot order follows the sort.
     */
    public void sortActive() {
        Array<Mission> missions = activeMissions();
        missions.sort(progressComparator);
        activeIds.clear();
        for (Mission mission : missions) {
            activeIds.add(mission.getId());
        }
    }

    public void recordFlyTime(float timeInSeconds) {
        // The keys passed to addProgress must match entries of MissionStats.statKeys, otherwise
        // the progress is never counted.
        addProgress("fly_time", timeInSeconds);
    }

    public void recordGameTime(long timeInSeconds) {
        addProgress("game_time", timeInSeconds);
    }

    public void recordHeroDeath() {
        addProgress("hero_die", 1);
    }

    public void recordKill(boolean isBoss, boolean isHeadShot) {
        if (isBoss) {
            addProgress("boss_kill", 1);
        } else {
            addProgress("monster_kill", 1);
        }

        // A headshot counts toward its own mission in addition to the kill.
        if (isHeadShot) {
            addProgress("headshot", 1);
        }
    }

    public void recordRunDistance(long distance) {
        addProgress("run_distance", distance);
    }

    public void recordSell() {
        addProgress("sell_thing", 1);
    }

    public void recordUpgrade() {
        addProgress("upgrade_thing", 1);
    }

    public void addProgress(String key, float value) {
        // Events for missions that are not active are dropped.
        if (activeIds.contains(key, false)) {
            Mission mission = missionsById.get(key);
            mission.advance(value);
            refreshCompleted();
        }
    }

    public long rewardFor(Mission mission) {
        long reward = 0;

        // Any reward type outside 0 to 2 yields 0.
        switch (mission.getRewardType()) {
            case 0: {
                reward = mission.getBitcoinReward();
                break;
            }
            case 1: {
                reward = mission.getHashReward();
                break;
            }
            case 2: {
                reward = mission.getXpReward();
                break;
            }
        }

        return reward;
    }

    public void refreshCompleted() {
        int completedCount = countCompleted();
        // A notification goes out only when the count changes, so repeated progress on a mission
        // that is not finished sends nothing.
        if (completedCount != lastCompletedCount) {
            lastCompletedCount = completedCount;
            notifyCount(completedCount);
        }
    }

    public int countCompleted() {
        int count = 0;
        for (int i = 0; i < activeIds.size; i++) {
            String key = activeIds.get(i);
            Mission mission = missionsById.get(key);
            // Only active missions in the READY state count. CLAIMED and IN_PROGRESS missions do
            // not.
            if (mission.getState() == MissionState.READY) count++;
        }
        return count;
    }

    public Array<Mission> activeMissions() {
        Array<Mission> list = new Array<>();
        for (String key : activeIds) {
            Mission mission = missionsById.get(key);
            list.add(mission);
        }
        return list;
    }

    public Duration remainingDuration() {
        long time = remainingTime();
        int h = (int) TimeUnit.MILLISECONDS.toHours(time);
        // Example: 9,000,000 ms is 2 hours and 150 minutes, and 150 % 60 = 30, giving Duration(2,
        // 30).
        long restMin = TimeUnit.MILLISECONDS.toMinutes(time) % TimeUnit.HOURS.toMinutes(1);
        int m = (int) restMin;
        return new Duration(h, m);
    }

    /**
     * Every callback except onMissionCompleted throws a NullPointerException, because throw null
     * does that, unless a subclass overrides it. A listener must therefore override each callback
     * that MissionManager can call.
     */
    public static class MissionListener {

        public void onBitcoinReward(long bitcoins) {
            throw null;
        }

        public void onCountChanged(int completedCount) {
            throw null;
        }

        public void onTimeChanged(String formattedTime, long remainingTimeMillis) {
            throw null;
        }

        public void onHashReward(long hashes) {
            throw null;
        }

        public void onMissionCompleted(String missionId) {
        }

        public void onNoInternet() {
            throw null;
        }

        public void onXpReward(long xp) {
            throw null;
        }
    }
}
