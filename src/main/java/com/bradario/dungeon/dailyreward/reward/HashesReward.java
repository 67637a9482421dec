/*
 * Adds the hash resource to the player's items, optionally multiplied by the day number.
 */
package com.bradario.dungeon.dailyreward.reward;

import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.hud.GameHud;

public class HashesReward extends Reward {
    public boolean useDayFactor = false;

    public HashesReward(int hashes) {
        this.count = hashes;
    }

    public static HashesReward ScaledByDay(int count) {
        return new HashesReward(count).setUseDayFactor(true);
    }

    @Override
    public boolean execute() {
        GameHud.getCallback().addItems(ResourceKeys.hashKey, getCount());
        return true;
    }

    @Override
    public int getCount() {
        // Same rule as BitcoinReward: a base of 4 on day 5 at scale 1 gives 20, and an unset day
        // gives 0.
        return useDayFactor ? super.getCount() * day : super.getCount();
    }


    public HashesReward setUseDayFactor(boolean useDayFactor) {
        this.useDayFactor = useDayFactor;
        return this;
    }

}
