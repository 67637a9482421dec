/*
 * Counts dungeon entries and shows an interstitial ad on every Nth one. While the player has
 * no-ads, entries are not counted at all. N starts from a default and is replaced by the remote
 * config value when a config is available.
 */
package com.bradario.dungeon.test.monetisation;

import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.IRemoteConfig;
import com.bradario.dungeon.test.RemoteConfigDefaults;

public class InterstitialController {
    public static int SHOW_AD_ENTER_COUNT = (int) RemoteConfigDefaults.SHOW_AD_ENTER_COUNT_value;
    /**
     * Static, so the count is shared by all instances and carries over when a new controller is
     * created.
     */
    private static int dungeonEnterCount = 0;
    private GameManager gameManager;

    public InterstitialController() {
        gameManager = GameManager.getInstance();
        IRemoteConfig remoteConfig = ActionResolver.getRemoteConfig();
        if (remoteConfig != null) {
            SHOW_AD_ENTER_COUNT = (int) remoteConfig.getLong(RemoteConfigDefaults.SHOW_AD_ENTER_COUNT);
        }
    }

    public void tryShow() {
        if (gameManager.isNoAds())
            return;
        dungeonEnterCount++;
        // e.g. with N = 3, ads show on entries 3, 6, 9; N must be positive, since zero makes the %
        // throw ArithmeticException.
        if (dungeonEnterCount % SHOW_AD_ENTER_COUNT == 0) {
            ActionResolver.ShowInterstitialAd();
        }
    }
}
