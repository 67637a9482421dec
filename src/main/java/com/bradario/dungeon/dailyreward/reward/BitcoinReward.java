/*
 * Grants energy to the game profile, optionally multiplied by the day number.
 */
package com.bradario.dungeon.dailyreward.reward;

import com.bradario.dungeon.misc.GameProfile;

public class BitcoinReward extends Reward {
    public boolean useDayFactor = false;

    public BitcoinReward(int bitcoin) {
        this.count = bitcoin;
    }

    public static BitcoinReward ScaledByDay(int count) {
        return new BitcoinReward(count).setUseDayFactor(true);
    }

    @Override
    public boolean execute() {
        GameProfile.getInstance().addEnergy(getCount());
        return true;
    }

    @Override
    public int getCount() {
        // With the day factor on, a base of 5 at scale 2 on day 3 gives 30. If setDay was never
        // called, day is 0 and the result is 0.
        return useDayFactor ? super.getCount() * day : super.getCount();
    }

    public BitcoinReward setUseDayFactor(boolean useDayFactor) {
        this.useDayFactor = useDayFactor;
        return this;
    }

}
