// Stand-in for Google Play services' GoogleSignIn (play-services-auth). There is no Google account
// service here: the account picker is an activity the sign-in intent asks for, whose result carries
// the chosen account's email in EXTRA_ACCOUNT_EMAIL (RESULT_OK) or nothing (cancelled). The signed-in
// account is kept in this app's shared preferences, as the Play services keep it on a device.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ACCOUNT_EMAIL = "com.google.android.gms.auth.ACCOUNT_EMAIL";
    private static final String PREFS = "com.google.android.gms.signin";
    private static final String KEY_EMAIL = "email";

    /** The app whose sign-in state the picker's answer goes to, as the Play services know it. */
    private static Context appContext;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        appContext = activity.getApplicationContext();
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String email = prefs(context).getString(KEY_EMAIL, null);
        return email == null ? null : new GoogleSignInAccount(email);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT_EMAIL);
        if (email == null) {
            return Tasks.forException(new ApiException(12501, "Sign-in cancelled"));
        }
        if (appContext != null) store(appContext, email);
        return Tasks.forResult(new GoogleSignInAccount(email));
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void store(Context context, String email) {
        prefs(context).edit().putString(KEY_EMAIL, email).commit();
    }

    static void clear(Context context) {
        prefs(context).edit().remove(KEY_EMAIL).commit();
    }
}
