/*
 * Either grants whole hero levels or adds a share of the next level's experience.
 */
package com.bradario.dungeon.dailyreward.reward;

import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.Hero;

public class LevelReward extends Reward {
    public boolean expRate = false;

    public LevelReward(int level) {
        this.count = level;
    }

    public static LevelReward ExpRate(int count) {
        return new LevelReward(count).setExpRate(true);
    }

    private LevelReward setExpRate(boolean expRate) {
        this.expRate = expRate;
        return this;
    }

    @Override
    public boolean execute() {
        Hero hero = GameProfile.getInstance().getHero();
        if (expRate) {
            // count is a percentage of the xp needed for the next level
            hero.addXp(hero.getHeroLevel().getNextLevelXp() * getCount() / 100L);
        }else {
            hero.gainLevels(getCount());
        }
        return true;
    }

    public boolean isExpRate() {
        return expRate;
    }
}
