/*
 * Grants nothing; RewardUtils shows only its text.
 */
package com.bradario.dungeon.dailyreward.reward;

public class FakeReward extends Reward {
    public String text;
    public int normalDay;

    public FakeReward(String text, int normalDay) {
        this.text = text;
        this.normalDay = normalDay;
    }
}
