/*
 * Builds the fixed 28-day reward schedule. Every day has grade "B" and the same three rewards: a
 * BitcoinReward and a HashesReward from ScaledByDay (10 * 1000 and 10), and a LevelReward of 1.
 * createDailyReward appends each day to the list and returns it so rewards can be chained onto it.
 * After dispose the list is null, getSize reports 0 and getValues returns null.
 */
package com.bradario.dungeon.dailyreward;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dailyreward.reward.BitcoinReward;
import com.bradario.dungeon.dailyreward.reward.HashesReward;
import com.bradario.dungeon.dailyreward.reward.LevelReward;

public class DailyRewardDatabase {
    private Array<DailyReward> values;

    public DailyRewardDatabase() {
        values = new Array<>();
        update();
    }

    private DailyReward createDailyReward(int day) {
        return createDailyReward(day, "B");
    }

    private void oldRewards() {
        // Cleared first so that calling update again rebuilds the list instead of appending a
        // second set.
        values.clear();
        int dayCount = 28;
        for (int i = 0; i < dayCount; i++) {
            int day = i + 1;
            DailyReward reward = createDailyReward(day);

            BitcoinReward bitcoinReward = BitcoinReward.ScaledByDay(10 * 1000);
            HashesReward hashesReward = HashesReward.ScaledByDay(10);
            LevelReward levelReward = new LevelReward(1);

            reward.addReward(bitcoinReward)
                    .addReward(hashesReward)
                    .addReward(levelReward);
        }

    }

    private DailyReward createDailyReward(int day, String grade) {
        values.add(new DailyReward(day).setGrade(grade));
        // peek returns the last element, which is the day just added.
        return values.peek();
    }

    public void dispose() {
        values.clear();
        values = null;
    }

    public int getSize() {
        return values != null ? values.size : 0;
    }

    public Iterable<DailyReward> getValues() {
        return values;
    }

    public void update() {
        oldRewards();
    }
}
