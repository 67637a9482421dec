// Stand-in for Google Play Games' VideosClient (play-services-games): screen recording is the
// system's capture overlay, asked for by an intent.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class VideosClient {
    public static final String ACTION_CAPTURE_OVERLAY = "com.google.android.gms.games.SHOW_CAPTURE_OVERLAY";
    private final LocalPlayer player;

    VideosClient(LocalPlayer player) {
        this.player = player;
    }

    public Task<Intent> getCaptureOverlayIntent() {
        if (player.notSignedIn() != null) return Tasks.forException(player.notSignedIn());
        return Tasks.forResult(new Intent(ACTION_CAPTURE_OVERLAY));
    }
}
