/*
 * Wraps the Play Games leaderboards client to submit scores, read the player's own score and show
 * the leaderboard screen. The client exists only between onConnected and onDisconnected. While it
 * is null, each call returns without doing anything and without notifying any listener.
 */
package com.bradario.dungeon.playgames;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bradario.dungeon.leaderboard.ScoreListener;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class LeaderboardManager {

    /**
     * Null until onConnected and again after onDisconnected; each public call checks it.
     */
    private LeaderboardsClient leaderboardsClient;
    private Activity activity;

    public LeaderboardManager(Activity activity) {
        this.activity = activity;
    }


    /**
     * Reads the current player's all-time public entry and reports its rank and raw score. Nothing
     * is reported when the task fails or the player has no score, so a listener cannot count on a
     * callback.
     */
    public void loadLeaderboardScore(String id, ScoreListener listener) {
        if (leaderboardsClient != null) {
            leaderboardsClient
                    .loadCurrentPlayerLeaderboardScore(
                            id, LeaderboardVariant.TIME_SPAN_ALL_TIME,
                            LeaderboardVariant.COLLECTION_PUBLIC)
                    .addOnCompleteListener(new OnCompleteListener<AnnotatedData<LeaderboardScore>>() {
                        @Override
                        public void onComplete(Task<AnnotatedData<LeaderboardScore>> task) {
                            if (task.isSuccessful()) {
                                // get() gives null when the player has no score on this board, and
                                // the listener is then skipped.
                                final LeaderboardScore score = task.getResult().get();
                                if (score != null) {
                                    listener.onScoresReceived(score.getRank(), score.getRawScore());
                                }
                            }
                        }
                    });
        }
    }

    public void onConnected(final GoogleSignInAccount googleSignInAccount) {
        leaderboardsClient = Games.getLeaderboardsClient(activity, googleSignInAccount);
    }

    public void onDisconnected() {
        leaderboardsClient = null;
    }

    /**
     * Displays the leaderboard UI by getting an Intent and starting an activity for result.
     */
    public void showLeaderboard(String leaderboardID) {
        if (leaderboardsClient != null) {
            leaderboardsClient.getLeaderboardIntent(leaderboardID)
                    .addOnSuccessListener(new OnSuccessListener<Intent>() {
                        @Override
                        public void onSuccess(Intent intent) {
                            // Started with request code 5001. GoogleServicesManager passes that
                            // code on to cloud saves, which acts only on 9002.
                            activity.startActivityForResult(intent, 5001);
                            Log.d("Leaderboards", "showLeaderboard onSuccess");
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.d("Leaderboards", "showLeaderboard onFailure");
                        }
                    });
        }
    }

    public void submitScore(String key, int value) {
        if (leaderboardsClient != null) {
            // The returned task is not kept, so callers get no confirmation of the submit.
            leaderboardsClient.submitScoreImmediate(key, value);
        }
    }


}
