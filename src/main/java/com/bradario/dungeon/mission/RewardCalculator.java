package com.bradario.dungeon.mission;

/**
 * Mission forwards each reward getter here on every call, and nothing is cached.
 */
public interface RewardCalculator {
    /**
     *  Calculates bitcoin reward for some mission.
     * @param mission is mission.
     * @return bitcoin reward
     */
    long bitcoinReward(Mission mission);

    /**
     *  Calculates hash reward for some mission.
     * @param mission is mission.
     * @return hash reward
     */
    long hashReward(Mission mission);

    /**
     *  Calculates xp reward for some mission.
     * @param mission is mission.
     * @return xp reward
     */
    long xpReward(Mission mission);
}
