/*
 * Callback that receives a player's leaderboard rank and score.
 */
package com.bradario.dungeon.test.leaderboards;

public interface LeaderboardScoreReceiver{
    void receiveValues(long rank,long score);
}
