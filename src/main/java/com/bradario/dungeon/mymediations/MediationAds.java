/*
 * Wraps a YaAds instance built from the launcher and forwards ad calls to it: rewarded video
 * loading and showing, consent, and interstitials. Each show method first checks the matching
 * loaded flag, so a call made before loading finishes does nothing.
 */
package com.bradario.dungeon.mymediations;

import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.test.ad.DarkVideoRewardRequest;
import com.bradario.dungeon.yads.YaAds;

public class MediationAds {
    public static String TAG = "MediationAds";
    private YaAds yaAds;

    public MediationAds(AndroidLauncher launcher) {
        yaAds = new YaAds(launcher);
    }

    /**
     * Reports only the rewarded ad's load state, not the interstitial's.
     */
    public boolean IsLoaded() {
        return yaAds.rewardedIsLoaded();
    }


    public void cancelVideoRewardRequest() {
    }

    public void loadVideo(DarkVideoRewardRequest request) {
        yaAds.requestRewarded(request);
    }

    public void setConsent(boolean consent) {
        yaAds.setConsent(consent);
    }

    public void showInterstitial() {
        if (yaAds.interstitialIsLoaded())
            yaAds.showInterstitial();
    }

    public void showVideo(DarkVideoRewardRequest request) {
        if (yaAds.rewardedIsLoaded())
            yaAds.showRewarded(request);
    }
}
