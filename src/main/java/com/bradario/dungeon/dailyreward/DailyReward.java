/*
 * Holds one day's bundle of rewards together with display settings (grade, hidden, large, extra
 * title) that the cell and window classes read. Rewards are added through chained calls, and each
 * is stamped with this object's day; execute runs every reward and then marks the day received.
 * canAdd and isDouble are true only when every reward agrees, so a day with no rewards answers
 * true to both.
 */
package com.bradario.dungeon.dailyreward;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dailyreward.reward.Reward;

public class DailyReward {
    private Array<Reward> rewards = new Array<>();
    private String grade = "B";
    private boolean hidden = false;
    private boolean large = false;
    /**
     * "empty" marks that there is no extra title; hasExtraTitle treats any title containing that
     * text as absent.
     */
    private String extraTitle = "empty";

    private boolean received = false;
    private int day;

    public DailyReward(int day) {
        this.day = day;
    }

    public Iterable<Reward> GetRewards() {
        return rewards;
    }

    public DailyReward addReward(Reward reward) {
        // Stamps the reward before storing it, so each reward carries the day of the bundle it
        // belongs to.
        reward.setDay(day);
        rewards.add(reward);
        return this;
    }

    public boolean canAdd() {
        for (Reward reward : rewards) {
            if (!reward.canAdd())
                return false;
        }
        return true;
    }

    public void execute() {
        for (Reward reward : rewards) {
            reward.execute();
        }
        received = true;
    }

    public int getDay() {
        return day;
    }

    public String getExtraTitle() {
        return extraTitle;
    }

    public String getGrade() {
        return grade;
    }

    public boolean hasExtraTitle() {
        return !extraTitle.contains("empty");
    }

    public boolean isDouble() {
        for (Reward reward : rewards) {
            if (!reward.isDouble())
                return false;
        }
        return true;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isLarge() {
        return large;
    }

    public boolean isReceived() {
        return received;
    }

    public DailyReward setExtraTitle(String extraTitle) {
        this.extraTitle = extraTitle;
        return this;
    }

    public DailyReward setGrade(String grade) {
        this.grade = grade;
        return this;
    }

    public DailyReward setHidden(boolean hidden) {
        this.hidden = hidden;
        return this;
    }

    public DailyReward setLarge(boolean large) {
        this.large = large;
        return this;
    }

    /**
     * Forwarded to every reward; RewardUpgradeWindow sets 2 to preview a doubled amount and then
     * restores 1.
     */
    public void setScale(int scale) {
        for (Reward reward : rewards) {
            reward.setScale(scale);
        }
    }
}
