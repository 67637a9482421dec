package com.bradario.dungeon.dailyreward;

/**
 * Rewarded window shutdown with true if user get any reward
 * and false otherwise. 
 */
public interface RewardCompleteListener {
    /**
     * Receives false when there is no internet or a reward is still waiting to be taken.
     */
    void OnComplete(boolean reward);
}
