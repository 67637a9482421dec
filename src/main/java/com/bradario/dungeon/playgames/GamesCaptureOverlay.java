/*
 * Opens the Google Play Games video capture overlay on top of the given activity.
 * showCaptureOverlay gets a videos client for the last signed-in account and requests the overlay
 * intent. That request finishes asynchronously; when it succeeds, the intent is launched for a
 * result using this class's request code.
 */
package com.bradario.dungeon.playgames;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnSuccessListener;

public class GamesCaptureOverlay {
    /**
     * Request code sent with the overlay intent; the activity's result handling can match it to
     * know a result came from this overlay.
     */
    private final int GPG_REQUEST_CAPTURE = 9011;
    private Activity activity;
    public GamesCaptureOverlay(Activity activity){

        this.activity = activity;

    }

    public void showCaptureOverlay(){

        final Activity activity = this.activity;
        // Uses the last signed-in Google account; with none, the games client can't be made and
        // nothing is shown.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account == null) return;
        // getCaptureOverlayIntent returns a Task, so the intent arrives later through the listener
        // rather than being returned here.
        Games.getVideosClient(
            activity,
                account
        )
                .getCaptureOverlayIntent()
                .addOnSuccessListener(new OnSuccessListener<Intent>() {

                    @Override
                    public void onSuccess(Intent intent) {
                        
                        // Launches the overlay from the activity stored in the constructor, tagged
                        // with GPG_REQUEST_CAPTURE.
                        GamesCaptureOverlay.this.activity.startActivityForResult(intent, GPG_REQUEST_CAPTURE);
                    }
                });
    }

}
