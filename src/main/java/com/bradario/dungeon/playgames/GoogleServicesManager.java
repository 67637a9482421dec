/*
 * Owns the Google sign-in client and passes the signed-in account to the cloud save, leaderboard
 * and gift managers it creates. Silent sign-in is tried on every resume: success goes to
 * onSignedIn, which hands the account to each manager, and failure goes to onSignedOut, which
 * clears their clients. Interactive sign-in starts an activity whose result must be routed back
 * through onActivityResult, which also forwards other request codes to cloud saves. Actions that
 * need an account check isSignedIn first and start sign-in instead when there is none.
 */
package com.bradario.dungeon.playgames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.bradario.dungeon.gifts.GiftLoadCallback;
import com.bradario.dungeon.leaderboard.ScoreListener;
import com.bradario.dungeon.multiplayer.net.NetClient;
import com.bradario.oneguncat.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Communicates with Google Play Games Services so sign-in, achievements, leaderboards and cloud save work.
 */
public class GoogleServicesManager {
    // request code we use when invoking the sign-in activity
    private static final int RC_SIGN_IN = 9001;

    // Client variables
    private GoogleSignInClient signInClient;
    private Activity activity;
    private LeaderboardManager leaderboardManager;
    /**
     * Set by signIn and run after the next successful RC_SIGN_IN result. It is cleared after every
     * activity result.
     */
    private Runnable pendingSignInCallback;
    private CloudSaveManager cloudSaveManager;
    private GamesCaptureOverlay captureOverlay;
    private GiftManager giftManager;


    public GoogleServicesManager(Activity activity) {
        // Create the Google Api Client with access to the Play Games services
        this.activity = activity;
        // Email is requested because GiftManager matches gifts by the account email.
        signInClient = GoogleSignIn.getClient(activity,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Drive.SCOPE_APPFOLDER) // for cloud saves
                        .requestEmail()
                        .requestProfile()
                        .build());
        cloudSaveManager = new CloudSaveManager(activity);
        leaderboardManager = new LeaderboardManager(activity);
        captureOverlay = new GamesCaptureOverlay(activity);
        giftManager = new GiftManager();
    }


    /**
     * Each resume runs silent sign-in again, so the managers get the current account.
     */
    public void onResume() {
        connect();
    }

    public void onPause() {
    }

    public void onStop() {
    }


    private void onSignedIn(GoogleSignInAccount googleSignInAccount) {
        Log.d("GoogleServices", "onConnected()");
        cloudSaveManager.onConnected(googleSignInAccount);
        leaderboardManager.onConnected(googleSignInAccount);
        giftManager.setAccount(googleSignInAccount);
    }

    /**
     * The gift manager keeps its account; only its listener is cleared.
     */
    private void onSignedOut() {
        Log.d("GoogleServices", "onDisconnected()");
        cloudSaveManager.onDisconnected();
        leaderboardManager.onDisconnected();
        giftManager.clearGiftListener();
    }

    /**
     * Scores are dropped while signed out.
     */
    public void submitScore(String key, int value) {
        if (isSignedIn()) {
            leaderboardManager.submitScore(key, value);
        }
    }

    public void loadLeaderboardScore(String key, ScoreListener listener) {
        leaderboardManager.loadLeaderboardScore(key, listener);
    }

    public void fetchGifts() {
        giftManager.fetchGifts();
    }

    /**
     * Checks the last account cached by Google Sign-In, not whether the managers have received
     * clients yet.
     */
    public boolean isSignedIn() {
        return GoogleSignIn.getLastSignedInAccount(activity) != null;
    }

    /**
     * While signed out, this starts interactive sign-in with no callback, so the picker does not
     * open afterwards; the user has to ask again.
     */
    public void showSavedGames() {
        if (isSignedIn()) {
            cloudSaveManager.showSnapshotPicker();
        } else {
            signIn(null);
        }
    }


    /**
     * Follows the same pattern as showSavedGames: sign-in starts without a callback when there is
     * no account.
     */
    public void showLeaderboard(String id) {
        if (isSignedIn()) {
            leaderboardManager.showLeaderboard(id);
        } else {
            signIn(null);
        }
    }


    public void showCaptureOverlay() {
        captureOverlay.showCaptureOverlay();
    }


    /**
     * Handles a result as we are returning from an external activity, such as sign-in or list-saved-games.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // A successful result passes the account to the managers and then runs the pending
        // callback. An ApiException signs the managers out and shows its message, or a generic
        // string when the message is empty.
        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            try {
                onSignedIn(task.getResult(ApiException.class));
                if (pendingSignInCallback != null) pendingSignInCallback.run();
            } catch (ApiException apiException) {
                String message = apiException.getMessage();
                if (message == null || message.isEmpty()) {
                    message = activity.getString(R.string.signin_other_error);
                }
                onSignedOut();
                new AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setNeutralButton(android.R.string.ok, null)
                        .show();
            }
        } else {
            // Any other request code, such as the picker's 9002, goes to cloud saves, which acts
            // only on codes it knows.
            cloudSaveManager.onActivityResult(requestCode, resultCode, intent);
        }

        // Cleared after any result, whether it was a sign-in result or not.
        pendingSignInCallback = null;
    }


    public void connect() {
        signInSilently();
    }


    public NetClient getNetClient() {
        return null;
    }

    public void deleteGift(String giftID, Runnable run) {
        giftManager.deleteGift(giftID, run);
    }

    /**
     * Try to sign in without displaying dialogs to the user.
     * <p>
     * <p>If the user has already signed in previously, it will not show dialog.</p>
     */
    public void signInSilently() {
        Log.d("GoogleServices", "signInSilently()");

        // Because the listener is scoped to the activity, it is removed when the activity stops.
        signInClient.silentSignIn().addOnCompleteListener(activity,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.d("GoogleServices", "signInSilently(): success");
                            onSignedIn(task.getResult());
                        } else {
                            Log.d("GoogleServices", "signInSilently(): failure", task.getException());
                            onSignedOut();
                        }
                    }
                });
    }

    /**
     * Signs out if signed in; the callback runs only when sign-out succeeds.
     */
    public void signOut(Runnable callback) {
        Log.d("GoogleServices", "signOut()");
        if (!isSignedIn()) {
            Log.w("GoogleServices", "signOut() called, but was not signed in!");
            return;
        }

        signInClient.signOut().addOnCompleteListener(activity,
                new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        boolean successful = task.isSuccessful();
                        if (successful) {
                            callback.run();
                        }
                        Log.d("GoogleServices", "signOut(): " + (successful ? "success" : "failed"));
                        // The managers are signed out whether or not the sign-out task succeeded;
                        // on success, the callback runs before this.
                        onSignedOut();
                    }
                });
    }

    public void setSaveDataSource(CloudSaveManager.SaveDataSource saveDataSource) {
        cloudSaveManager.setSaveDataSource(saveDataSource);
    }

    /**
     * Starts the interactive sign-in flow; the callback runs after a successful sign-in.
     */
    public void signIn(Runnable callback) {
        // Once completed the sign in flow will return to onActivityResult.
        pendingSignInCallback = callback;
        // RC_SIGN_IN lets onActivityResult tell this result apart from picker results.
        activity.startActivityForResult(signInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void setGiftListener(GiftLoadCallback callback) {
        giftManager.setGiftListener(callback);
    }
}
