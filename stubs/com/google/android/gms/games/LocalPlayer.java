// Part of the Google Play Games stand-in (play-services-games): where the games services keep the
// signed-in player's data on this machine (files and shared preferences of the app).
package com.google.android.gms.games;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;

import java.io.File;

final class LocalPlayer {
    final Context context;
    final String email;

    LocalPlayer(Context context, GoogleSignInAccount account) {
        this.context = context.getApplicationContext();
        this.email = account == null ? null : account.getEmail();
    }

    /** Status 4 (sign-in required) when no account was given, as Play Games answers. */
    ApiException notSignedIn() {
        return email == null ? new ApiException(4, "Sign-in required") : null;
    }

    File snapshotDir() {
        File dir = new File(context.getFilesDir(), "play-games/" + email.replaceAll("[^A-Za-z0-9._@-]", "_") + "/snapshots");
        dir.mkdirs();
        return dir;
    }

    SharedPreferences leaderboards() {
        return context.getSharedPreferences("com.google.android.gms.games.leaderboards", Context.MODE_PRIVATE);
    }
}
