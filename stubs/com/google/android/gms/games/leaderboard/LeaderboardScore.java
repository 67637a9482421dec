// Stand-in for Google Play Games' LeaderboardScore (play-services-games).
package com.google.android.gms.games.leaderboard;

/**
 * A class; Play Games' is an interface.
 */
public class LeaderboardScore {
    private final long rank;
    private final long rawScore;

    public LeaderboardScore(long rank, long rawScore) {
        this.rank = rank;
        this.rawScore = rawScore;
    }

    public long getRank() {
        return rank;
    }

    public long getRawScore() {
        return rawScore;
    }
}
