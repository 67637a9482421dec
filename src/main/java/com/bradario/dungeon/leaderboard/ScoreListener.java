/*
 * Callback that receives a player's rank and score once a leaderboard lookup finishes.
 */
package com.bradario.dungeon.leaderboard;

public interface ScoreListener {
    void onScoresReceived(long rank, long score);
}
