/*
 * Holds one mission's progress: a running value, an open, complete or closed state, and the chosen
 * reward type. The target and the rewards are computed on demand by the injected Finish and Reward
 * strategies. Progress arrives through addValue, which turns an open mission complete once its
 * value reaches the finish value; setting the state back to open clears the progress. load and
 * save persist the three mutable fields in a FlatKeeper under keys built from the mission id.
 */
package com.bradario.dungeon.test.missions;

import com.bradario.dungeon.test.saving.FlatKeeper;
import com.bradario.dungeon.test.translation.Tr;

public class Mission {
    private MissionData data;
    private MissionCalculator.Finish finishCalculator;
    private MissionCalculator.Reward rewardCalculator;
    private float value = 0;
    private int state = MissionState.OPEN;
    private int rewardType = MissionRewardType.BITCOIN;

    public Mission(MissionData data,
                   MissionCalculator.Finish finishCalculator,
                   MissionCalculator.Reward rewardCalculator
    ) {
        this.data = data;
        this.finishCalculator = finishCalculator;
        this.rewardCalculator = rewardCalculator;
    }

    private void checkCompleted() {
        // The state check keeps a complete or closed mission from being completed again. For
        // example, with a finish value of 10, addValue(3) moves the value from 8 to 11 and an open
        // mission becomes complete.
        if (value >= calcFinishValue() && state == MissionState.OPEN) {
            state = MissionState.COMPLETE;
        }
    }

    /**
     * The suffixes keep one mission's three saved fields apart, and the data.id prefix keeps
     * different missions apart.
     */
    private String getSaveRewardId() {
        return data.id + "reward";
    }

    private String getSaveStateId() {
        return data.id + "state";
    }

    private String getSaveValueId() {
        return data.id + "value";
    }

    public void addValue(float value) {
        this.value += value;
        checkCompleted();
    }

    public long calcBitcoinReward() {
        return rewardCalculator.calcBitcoinReward(this);
    }

    public long calcFinishValue() {
        return finishCalculator.calcFinishValue(this);
    }

    public long calcHashReward() {
        return rewardCalculator.calcHashReward(this);
    }

    public long calcXpReward() {
        return rewardCalculator.calcXpReward(this);
    }

    /**
     * Truncated integer percentage: a value of 5 with a finish value of 20 gives 25. It is not
     * clamped, so a value past the target gives more than 100.
     */
    public int getCompletePercent() {
        return (int) (value / calcFinishValue() * 100);
    }

    public MissionData getData() {
        return data;
    }

    public String getDescription() {
        // The translated text for the mission id serves as a format pattern, and the finish value
        // is its only argument.
        return String.format(Tr.get(getId()), calcFinishValue());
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

    /**
     * When a key is missing, that field falls back to a fresh mission's default: zero progress,
     * the open state or the bitcoin reward.
     */
    public void load(FlatKeeper flatKeeper) {
        value = flatKeeper.loadFloat(getSaveValueId(), 0);
        state = flatKeeper.loadInt(getSaveStateId(), MissionState.OPEN);
        rewardType = flatKeeper.loadInt(getSaveRewardId(), MissionRewardType.BITCOIN);
    }

    public String reprValue() {
        // The value is truncated before display, so 12.7 of 20 shows as "12/20".
        return (long) getValue() + "/" + calcFinishValue();
    }

    public void save(FlatKeeper flatKeeper) {
        flatKeeper.saveFloat(getSaveValueId(), value);
        flatKeeper.saveInt(getSaveStateId(), state);
        flatKeeper.saveInt(getSaveRewardId(), rewardType);
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    /**
     * Reopening a mission also wipes its progress so it starts over; any other state keeps the
     * value.
     */
    public void setState(int state) {
        this.state = state;
        if (state == MissionState.OPEN) {
            value = 0;
        }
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
}
