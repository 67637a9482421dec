// Stand-in for com.was.m.RewardManager, an outside SDK that the launcher starts first thing in
// onCreate (before the activity itself is set up). Its library isn't served anywhere this build can
// reach and nothing in the game reads anything from it, so here starting it does nothing.
package com.was.m;

import android.app.Activity;

public final class RewardManager {
    private RewardManager() {
    }

    public static void onCreate(Activity activity) {
    }
}
