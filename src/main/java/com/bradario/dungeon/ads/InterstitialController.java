/*
 * Counts calls in a static counter shared by all instances and shows an interstitial ad at a
 * remotely configurable interval, skipping profiles with ads disabled.
 */
package com.bradario.dungeon.ads;

import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ValueSource;
import com.bradario.dungeon.util.PlatformServices;

public class InterstitialController {
    /**
     * Each constructor overwrites this from remote config; it must be positive for the modulo
     * below.
     */
    public static int showAdEvery = 3;
    public static String showAdCountKey = "SHOW_AD_ENTER_COUNT";
    private static int enterCount = 0;
    private GameProfile profile;

    public InterstitialController() {
        profile = GameProfile.getInstance();
        ValueSource valueSource = PlatformServices.getRemoteConfig();
        if (valueSource != null) {
            showAdEvery = (int) valueSource.getLong(showAdCountKey);
        }
    }

    // Shows an interstitial on every showAdEvery-th call unless ads are disabled.
    public void maybeShowInterstitial() {
        // Calls made while ads are disabled are not counted.
        if (profile.hasNoAds()) return;
        enterCount++;
        // With showAdEvery at 3, the first and second counted calls pass and the third shows an
        // ad.
        if (enterCount % showAdEvery == 0) {
            PlatformServices.showInterstitial();
        }
    }
}
