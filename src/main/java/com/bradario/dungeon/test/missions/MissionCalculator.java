/*
 * Groups the two strategy interfaces that a Mission delegates to: one gives the target value to
 * reach, the other gives the amount of each reward kind.
 */
package com.bradario.dungeon.test.missions;

public class MissionCalculator {
    public interface Finish {
        long calcFinishValue(Mission mission);
    }

    public interface Reward {
        long calcBitcoinReward(Mission mission);

        long calcHashReward(Mission mission);

        long calcXpReward(Mission mission);
    }
}
