/*
 * Tracks one mission's progress against a target and reward amounts that come from the injected
 * calculators. advance adds progress and moves the state from IN_PROGRESS to READY once the target
 * is reached. load and save keep value, state and reward type in a KeeperStore under keys built
 * from the data id.
 */
package com.bradario.dungeon.mission;

import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.storage.KeeperStore;

public class Mission {
    private MissionData data;
    private FinishCalculator finishCalculator;
    private RewardCalculator rewardCalculator;

    private float value = 0;
    private int state = MissionState.IN_PROGRESS;
    private int rewardType = 0;

    public Mission(MissionData data, FinishCalculator finishCalculator, RewardCalculator rewardCalculator) {
        this.data = data;
        this.finishCalculator = finishCalculator;
        this.rewardCalculator = rewardCalculator;
    }

    private void updateState() {
        // Only IN_PROGRESS moves to READY, and READY or CLAIMED missions keep their state however
        // far the value grows.
        if (this.value >= getTarget()) {
            if (state == MissionState.IN_PROGRESS)
                this.state = MissionState.READY;
        }
    }

    private String rewardKey() {
        // Keys are the raw id with a suffix, for example id "monster_kill" gives
        // "monster_killreward".
        return data.id + "reward";
    }

    private String stateKey() {
        return data.id + "state";
    }

    private String valueKey() {
        return data.id + "value";
    }

    public void advance(float amount) {
        value += amount;
        updateState();
    }

    public long getBitcoinReward() {
        return rewardCalculator.bitcoinReward(this);
    }

    public long getTarget() {
        // Asked of the calculator on every call, so the target can change as the mission changes.
        return finishCalculator.calcTarget(this);
    }

    public long getXpReward() {
        return rewardCalculator.xpReward(this);
    }

    public long getHashReward() {
        return rewardCalculator.hashReward(this);
    }

    public int getProgressPercent() {
        // Float division truncated to int, so 30 of 120 gives 25. A zero target gives
        // Integer.MAX_VALUE for a positive value and 0 for a zero value.
        return (int) (value / getTarget() * 100);
    }

    public String getDescription() {
        // The translation of the id is used as a format string with the target as its argument.
        return String.format(Translator.translate(getId()), getTarget());
    }

    public String getId() {
        return data.getId();
    }

    public float getMaxValue() {
        return data.getMaxValue();
    }

    public int getRewardType() {
        return rewardType;
    }

    public float getStartValue() {
        return data.getStartValue();
    }

    public int getState() {
        return state;
    }

    public float getValue() {
        return value;
    }

    public void load(KeeperStore store) {
        value = store.getFloat(valueKey(), 0);
        state = store.getInt(stateKey(), MissionState.IN_PROGRESS);
        rewardType = store.getInt(rewardKey(), 0);
    }

    public String getProgressText() {
        // The value is truncated, so 7.9 of 10 reads "7/10".
        return (long) getValue() + "/" + getTarget();
    }

    public void save(KeeperStore store) {
        store.putFloat(valueKey(), value);
        store.putInt(stateKey(), state);
        store.putInt(rewardKey(), rewardType);
    }

    @Override
    public String toString() {
        return "Mission{" +
                "data=" + data +
                ", finishCalculator=" + finishCalculator +
                ", rewardCalculator=" + rewardCalculator +
                ", value=" + value +
                ", state=" + state +
                ", rewardType=" + rewardType +
                '}';
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setState(int state) {
        this.state = state;
        // Returning to IN_PROGRESS restarts progress from zero, while other states keep the value.
        if (this.state == MissionState.IN_PROGRESS) value = 0;
    }
}
