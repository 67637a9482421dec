// Stand-in for Google Play Games' LeaderboardsClient (play-services-games). Each leaderboard keeps the
// best (highest) score of every player who signed in on this machine; a player's rank is counted
// among them.
package com.google.android.gms.games;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class LeaderboardsClient {
    public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    private final LocalPlayer player;

    LeaderboardsClient(LocalPlayer player) {
        this.player = player;
    }

    public Task<Void> submitScoreImmediate(String leaderboardId, long score) {
        if (player.notSignedIn() != null) return Tasks.forException(player.notSignedIn());
        SharedPreferences prefs = player.leaderboards();
        String key = leaderboardId + "/" + player.email;
        if (!prefs.contains(key) || prefs.getLong(key, 0) < score) {
            prefs.edit().putLong(key, score).commit();
        }
        return Tasks.forResult(null);
    }

    /**
     * timeSpan and collection are ignored in this stub, so every score kept on this machine
     * counts. Play Games ranks within the chosen time span and collection.
     */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int timeSpan, int collection) {
        if (player.notSignedIn() != null) return Tasks.forException(player.notSignedIn());
        SharedPreferences prefs = player.leaderboards();
        String key = leaderboardId + "/" + player.email;
        if (!prefs.contains(key)) return Tasks.forResult(new AnnotatedData<>(null));
        long score = prefs.getLong(key, 0);
        long rank = 1;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Players with equal scores share a rank; only strictly higher scores push the rank
            // down.
            if (entry.getKey().startsWith(leaderboardId + "/") && (Long) entry.getValue() > score) rank++;
        }
        return Tasks.forResult(new AnnotatedData<>(new LeaderboardScore(rank, score)));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        if (player.notSignedIn() != null) return Tasks.forException(player.notSignedIn());
        return Tasks.forResult(new Intent(ACTION_VIEW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }
}
