/*
 * Keeps a pool of missions built from the database and a shortlist of up to MISSION_COUNT active
 * mission ids, feeds game events into the active ones, and pays rewards out through a Listener.
 * Progress calls go through addMissionDeltaValue, which drops events for inactive ids and then
 * rechecks the completed count. requestReward closes a mission and sends a reward that
 * MissionHeroCalculator scales by hero level. Resets compare a current time and a last reset time
 * against a twelve-hour window, and both times are filled asynchronously from GoogleTime. init or
 * load must run first, because they set the keeper and hero that the other paths rely on.
 */
package com.bradario.dungeon.test.missions;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.CalendarUtils;
import com.bradario.dungeon.common.DarkTime;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.saving.FlatKeeper;
import com.network.GoogleTime;

import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Model of all missions. Tracks mission progress, rewards and periodic resets.
 */
public class MissionsModel {
    /*Reward parameters*/
    private static int START_REWARD_BITCOIN = 300;
    /**
     * Each START value is both the base that grows every two hero levels and the floor of the
     * clamp in MissionHeroCalculator, and each MAX value is the ceiling.
     */
    private static int MAX_REWARD_BITCOIN = 25000;
    private static int START_REWARD_HASH = 1;
    private static int MAX_REWARD_HASH = 50;
    private static int START_REWARD_XP = 30;
    private static int MAX_REWARD_XP = 5000;
    /*how much time must pass before reset */
    private static long TIME_TO_RESET = CalendarUtils.ONE_HOUR_IN_MS * 12L;
    /*Count current of missions*/
    public static int MISSION_COUNT = 6;
    /*Save*/
    public static String CURRENT_MISSION = "current_mission";
    /**
     * Keeper keys: CURRENT_MISSION gets a slot index appended (current_mission0 to
     * current_mission5), while this key holds the last reset time in ms, and -1 read back means
     * none was saved.
     */
    public static String MISSION_LAST_RESET_TIME = "mission_last_reset_time";
    /*Flat keeper to save mission */
    private FlatKeeper keeper;
    /*mission storage*/
    private ObjectMap<String, Mission> allMissions = new ObjectMap<>();
    /**
     * Ids of the active missions in display order; every id must be a key of allMissions, because
     * lookups here use the result without a null check.
     */
    private Array<String> currentMissions = new Array<>();
    /*Hero linked with reward models*/
    private Hero hero;
    /*For tracking missions completed complete value change*/
    private int lastCompletedCount = -1;
    /* in ms from start of era std.*/
    private long lastResetTimeMs = 0;
    /*current time*/
    private long currentTimeMs = 0;
    private Listener listener;
    /**
     * Handles of pending GoogleTime requests, kept so dispose can cancel them.
     */
    private Net.HttpRequest httpRequestLastTime;
    private Net.HttpRequest httpRequestCurrentTime;
    /*sort conditions for table */
    private static Comparator<Mission> missionSort = new Comparator<Mission>() {
        @Override
        public int compare(Mission o1, Mission o2) {
            // A lower state value sorts first; within one state the higher completion percent
            // comes first, because o2 and o1 are swapped below; signum limits the result to -1, 0
            // or 1 whatever the size of the difference.
            int byState = (int) Math.signum(o1.getState() - o2.getState());
            if (byState != 0) {
                return byState;
            }
            return (int) Math.signum(
                            o2.getCompletePercent() - o1.getCompletePercent()
                    );
        }
    };
    /*if no internet we can't check time*/
    private GoogleTime.Response lastResetTimeResponse = new GoogleTime.Response() {
        // Stores the network time as the last reset time without notifying the listener, so the
        // value only shows at the next onCurrentTimeUpdate.
        @Override
        public void completed(long timeMs) {
            lastResetTimeMs = timeMs;

        }

        @Override
        public void failed() {
            onNoInternet();
        }

        // A cancellation, such as the one dispose makes, is ignored.
        @Override
        public void cancelled() {

        }
    };
    private GoogleTime.Response currentTimeResponse = new GoogleTime.Response() {
        @Override
        public void completed(long timeMs) {
            currentTimeMs = timeMs;
            // Each new current time pushes the remaining reset time to the listener.
            onCurrentTimeUpdate();
        }

        @Override
        public void failed() {
            onNoInternet();
        }

        @Override
        public void cancelled() {

        }
    };

    /**
     * Each mission that enters the active list gets a new random reward type, so the same mission
     * can pay in a different currency after a reset.
     */
    private void addNewCurrentMission(String missionId) {
        Mission m = allMissions.get(missionId);
        rollRewardType(m);
        currentMissions.add(missionId);
    }

    /**
     * True only once more than twelve hours have passed since the last reset; exactly twelve hours
     * leaves zero, which is not enough.
     */
    private boolean canReset() {
        return getTimeToNextReset() < 0;
    }

    private Mission createMission(MissionData data) {
        // One calculator instance serves the mission as both its finish strategy and its reward
        // strategy.
        MissionHeroCalculator calculator = new MissionHeroCalculator();
        return new Mission(data, calculator, calculator);
    }

    /*fill array with not contained mission*/
    private void fillCurrentMissions() {
        /*make random sub array*/
        Array<String> allIds = new Array<>(MissionType.ALL_IDS);
        allIds.shuffle();
        // Each pass of the outer loop adds exactly one id, the first unused one in the shuffled
        // order, so with order A,B,C,... and an empty list the result is the first six ids of that
        // order.
        while (currentMissions.size < MISSION_COUNT) {
            for (String missionId : allIds) {
                /*if new random mission*/
                if (!currentMissions.contains(missionId, false)) {
                    addNewCurrentMission(missionId);
                    /*add one and go out and cycle for */
                    break;
                }
            }
        }
        // Lets the listener see the completed count of the new set.
        checkCompletedCount();
    }

    private long getTimeToNextReset() {
        // Returns the part of the twelve-hour window that is left; once currentTimeMs passes
        // lastResetTimeMs plus TIME_TO_RESET the result turns negative, and canReset tests for
        // that.
        long deltaTime = (currentTimeMs - lastResetTimeMs);
        return TIME_TO_RESET - deltaTime;
    }

    /**
     * These listener forwards do nothing while no listener is set, so events before setListener
     * are not replayed.
     */
    private void onBitcoinReward(long value) {
        if (listener != null) {
            listener.onBitcoinReward(value);
        }
    }

    private void onHashReward(long value) {
        if (listener != null) {
            listener.onHashReward(value);
        }
    }

    private void onMissionClose(String missionId) {
        if (listener != null) {
            listener.onMissionClose(missionId);
        }
    }

    private void onXpReward(long value) {
        if (listener != null) {
            listener.onXpReward(value);
        }
    }

    private String reprTimeToNextReset() {
        // The raw remaining ms, negative values included, go to the formatter.
        long timeMs = getTimeToNextReset();
        return CalendarUtils.timeToStringHMS(timeMs);
    }

    /*0 - bitcoin, 1 - hash, 2 - xp*/
    private void rollRewardType(Mission currentMission) {
        // MathUtils.random(int, int) includes both ends, so each of the three types has a one in
        // three chance.
        currentMission.setRewardType(MathUtils.random(0, 2));

    }

    private void takeReward(Mission m) {
        // The amount comes from the mission's reward type; a type outside the three cases fires no
        // callback.
        long value = calcCurrentReward(m);
        switch (m.getRewardType()) {
            case MissionRewardType.BITCOIN: {
                onBitcoinReward(value);
                break;
            }
            case MissionRewardType.XP: {
                onXpReward(value);
                break;
            }
            case MissionRewardType.HASH: {
                onHashReward(value);
                break;
            }
        }
    }

    /**
     * Advances the local clock by value ms without a network request, then refreshes the
     * listener's countdown.
     */
    public void addCurrentTime(int value) {
        this.currentTimeMs += value;
        onCurrentTimeUpdate();
    }

    public void addFlyTime(float value) {
        addMissionDeltaValue("fly_time", value);
    }

    public void addGameTime(long timeMs) {
        addMissionDeltaValue("game_time", timeMs);
    }

    public void addHeroDie() {
        addMissionDeltaValue("hero_die", 1);
    }

    /**
     * A boss kill counts only toward boss_kill, not toward monster_kill, and a headshot is counted
     * on top of either.
     */
    public void addKill(boolean boss, boolean headshot) {
        if (boss) {
            addMissionDeltaValue("boss_kill", 1);
        } else {
            addMissionDeltaValue("monster_kill", 1);
        }
        if (headshot) {
            addMissionDeltaValue("headshot", 1);
        }
    }

    /**
     * If mission with such id contains in current mission, then mission value increase
     */

    public void addMissionDeltaValue(String missionId, float value) {
        // Events for missions outside the active list are dropped, so a mission gains no progress
        // before it is drawn.
        if (currentMissions.contains(missionId, false)) {
            Mission currentMission = allMissions.get(missionId);
            currentMission.addValue(value);
            checkCompletedCount();
        }
    }

    public void addRunDistance(long distanceM) {
        addMissionDeltaValue("run_distance", distanceM);
    }

    public void addSellThing() {
        addMissionDeltaValue("sell_thing", 1);
    }

    public void addUpgradeThing() {
        addMissionDeltaValue("upgrade_thing", 1);
    }

    /**
     * Returns 0 for a reward type outside the three cases.
     */
    public long calcCurrentReward(Mission m) {
        switch (m.getRewardType()) {
            case MissionRewardType.BITCOIN: {
                return m.calcBitcoinReward();
            }
            case MissionRewardType.HASH: {
                return m.calcHashReward();
            }
            case MissionRewardType.XP: {
                return m.calcXpReward();
            }
        }
        return 0;
    }

    /*Check current changed*/
    public void checkCompletedCount() {
        // lastCompletedCount starts at -1, so the first check always notifies, even when the count
        // is 0.
        int count = getCompletedCount();
        if (count != lastCompletedCount) {
            lastCompletedCount = count;
            onCompletedCountChange(lastCompletedCount);
        }
    }

    public void dispose() {
        GoogleTime.cancel(httpRequestLastTime);
        GoogleTime.cancel(httpRequestCurrentTime);
    }

    /**
     * Counts only COMPLETE missions among the active ones; a mission closed by requestReward no
     * longer counts.
     */
    public int getCompletedCount() {
        int count = 0;
        for (int i = 0; i < currentMissions.size; i++) {
            Mission m = allMissions.get(currentMissions.get(i));
            if (m.getState() == MissionState.COMPLETE) {
                count++;
            }
        }
        return count;
    }

    public Array<Mission> getCurrentMissions() {
        // Builds a new array on every call, in the current active order, which sort may have
        // changed.
        Array<Mission> result = new Array<>();
        for (String missionId : currentMissions) {
            result.add(allMissions.get(missionId));
        }
        return result;
    }

    /*time left until next reset as hours and minutes*/
    public DarkTime getTimeFromAlarm() {
        // Example: 5,400,000 ms left gives 1 hour and 90 mod 60 = 30 minutes; negative remaining
        // time gives negative hours and minutes, because these conversions truncate toward zero.
        long deltaMs = getTimeToNextReset();
        long result_ms = deltaMs;
        int hour = (int) TimeUnit.MILLISECONDS.toHours(result_ms);
        int minutes = (int) (TimeUnit.MILLISECONDS.toMinutes(result_ms) % TimeUnit.HOURS.toMinutes(1));
        return new DarkTime(hour, minutes);
    }

    /*Takes keeper and hero, creates all missions from database*/
    public void init(GameManager gameManager) {
        // Keeper and hero are taken on every call, but missions are built only on the first, so a
        // later init keeps the existing Mission objects and their progress.
        keeper = gameManager.getKeeper();
        hero = gameManager.getHero();
        if (allMissions.size == 0) {
            for (String missionId : MissionType.ALL_IDS) {
                MissionData data = Database.get(MissionData.class, missionId);
                Mission mission = createMission(data);
                allMissions.put(missionId, mission);
            }
        }
    }

    public void load(GameManager gameManager) {
        init(gameManager);
        // Mission state loads before the active ids; an id that is blank or no longer in
        // MissionType.ALL_IDS is skipped.
        for (Mission mission : allMissions.values()) {
            mission.load(keeper);
        }
        currentMissions.clear();
        for (int i = 0; i < MISSION_COUNT; i++) {
            String missionId = keeper.loadString(CURRENT_MISSION + i, "");
            if (!missionId.isEmpty() && MissionType.ALL_IDS.contains(missionId, false)) {
                currentMissions.add(missionId);
            }
        }

        // A fresh draw happens only when no saved id survived; a partly filled list is kept as
        // loaded.
        if (currentMissions.size == 0) {
            fillCurrentMissions();
        }
        /*get time*/
        lastResetTimeMs = keeper.loadLong(MISSION_LAST_RESET_TIME, -1);
        // -1 means no reset time was saved; the time is then requested from the network and stays
        // -1 until the reply arrives.
        if (lastResetTimeMs == -1) {
            updateLastResetTime();
        }
    }

    public void onCompletedCountChange(int completedCount) {
        if (listener != null) {
            listener.onCompletedCountChange(completedCount);
        }
    }

    public void onCurrentTimeUpdate() {
        if (listener != null) {
            String reprTimeToNextReset = reprTimeToNextReset();
            listener.onCurrentTimeUpdate(reprTimeToNextReset, getTimeToNextReset());
        }
    }

    public void onNoInternet() {
        if (listener != null) {
            listener.onNoInternet();
        }
    }

    /*Called when press button take on simple missions*/
    public void requestReward(String missionId) {
        // The state becomes CLOSE before checkCompletedCount, so the mission drops out of the
        // completed count and the listener sees the lower number; the close callback fires before
        // the reward callback.
        Mission closedMission = allMissions.get(missionId);
        closedMission.setState(MissionState.CLOSE);
        onMissionClose(missionId);
        takeReward(closedMission);
        checkCompletedCount();
        SoundManager.ins().playSound(AssetPath.BUY);
    }

    public void reset() {
        // Every mission is reopened, not only the active ones, so any mission drawn again starts
        // as OPEN.
        for (Mission mission : allMissions.values()) {
            mission.setState(MissionState.OPEN);
        }
        currentMissions.clear();
        fillCurrentMissions();
        // The local current time takes effect at once so the window restarts immediately, and the
        // network request below overwrites it when it completes.
        lastResetTimeMs = currentTimeMs;
        updateLastResetTime();
    }

    public void save() {
        for (Mission mission : allMissions.values()) {
            mission.save(keeper);
        }
        // Writes one slot per active id; slots at or beyond the current size are not written, so
        // their earlier keeper values remain.
        for (int i = 0; i < MISSION_COUNT; i++) {
            if (i >= currentMissions.size) {
                break;
            }
            String missionId = currentMissions.get(i);
            keeper.saveString(CURRENT_MISSION + i, missionId);
        }
        keeper.saveLong(MISSION_LAST_RESET_TIME, lastResetTimeMs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        // Sends the current count right away so a new listener starts in step.
        onCompletedCountChange(getCompletedCount());
    }

    public void sort() {
        Array<Mission> missions = getCurrentMissions();
        // Sorts the Mission objects with missionSort, then rewrites the id list in that order
        // using each mission's getId.
        missions.sort(missionSort);
        currentMissions.clear();
        for (int i = 0; i < missions.size; i++) {
            Mission m = missions.get(i);
            currentMissions.add(m.getId());
        }
    }

    public boolean tryReset(boolean updateTime) {
        // The check uses the time already held, before any refresh, so a reset that only the new
        // time would allow waits for a later call.
        boolean canReset = canReset();
        if (canReset) {
            reset();
        }
        if (updateTime) {
            updateCurrentTime();
        }
        return canReset;
    }

    public void updateCurrentTime() {
        // Asynchronous: currentTimeMs changes only when currentTimeResponse completes.
        httpRequestCurrentTime = GoogleTime.get(currentTimeResponse);
    }

    public void updateLastResetTime() {
        httpRequestLastTime = GoogleTime.get(lastResetTimeResponse);
    }

    /**
     * A non-static inner class, so it reads the enclosing model's hero, which init must have set;
     * every formula grows with hero level in integer steps.
     */
    public class MissionHeroCalculator implements MissionCalculator.Finish, MissionCalculator.Reward {

        @Override
        public long calcBitcoinReward(Mission m) {
            int lvl = hero.getLevel();
            int rewardPerLvl = lvl / 2;

            // Grows by one START unit every two levels: level 7 gives 7/2 = 3, so 300 * 4 = 1,200;
            // from level 166, 300 * 84 = 25,200 passes the cap and 25,000 is returned.
            long reward = START_REWARD_BITCOIN * (1 + rewardPerLvl);
            return (long) MathUtils.clamp(reward,
                    START_REWARD_BITCOIN,
                    MAX_REWARD_BITCOIN
            );
        }

        @Override
        public long calcFinishValue(Mission m) {
            int lvl = hero.getLevel();
            int valuePerLvl = lvl / 5;

            float startValue = m.getStartValue();
            float maxValue = m.getMaxValue();

            /*clamped between start and max value*/
            long result = (long) ((1 + valuePerLvl) * startValue / 2);
            // Example: start 10 at level 12 gives 12/5 = 2, so 3 * 10 / 2 = 15, which is then kept
            // within start..max; below level 5 the raw value is start/2, and the clamp lifts it
            // back to start.
            return (long) MathUtils.clamp(result,
                    startValue,
                    maxValue
            );
        }

        @Override
        public long calcHashReward(Mission m) {
            int lvl = hero.getLevel();
            int rewardPerLvl = lvl / 2;

            // Level 7 gives 1 * 4 = 4; the cap of 50 is first reached at level 98, where 98/2 = 49
            // gives 50.
            long reward = START_REWARD_HASH * (1 + rewardPerLvl);
            return (long) MathUtils.clamp(reward,
                    START_REWARD_HASH,
                    MAX_REWARD_HASH
            );
        }

        @Override
        public long calcXpReward(Mission m) {
            int lvl = hero.getLevel();
            int rewardPerLvl = lvl / 2;

            // Level 7 gives 30 * 4 = 120; the cap of 5,000 applies from level 332, where 30 * 167
            // = 5,010.
            long reward = START_REWARD_XP * (1 + rewardPerLvl);
            return (long) MathUtils.clamp(reward,
                    START_REWARD_XP,
                    MAX_REWARD_XP
            );
        }
    }

    /**
     * Every callback is empty by default, so a subclass overrides only the ones it needs.
     */
    public static class Listener {
        public void onBitcoinReward(long value) {

        }

        public void onCompletedCountChange(int i) {

        }

        public void onCurrentTimeUpdate(String timeRepr, long timeMs) {

        }

        public void onHashReward(long value) {

        }

        public void onMissionClose(String missionId) {

        }

        public void onNoInternet() {

        }

        public void onXpReward(long value) {

        }
    }
}
