package com.bradario.dungeon.misc;

import com.bradario.dungeon.util.PlatformServices;

/**
 * Both methods call platform services only when isNotificationOn is true. applyMusic also runs once
 * from the constructor.
 */
public class AudioController {
    private GameProfile profile;

    public AudioController(GameProfile profile) {
        this.profile = profile;
        applyMusic();
    }

    public void applyMusic() {
        if (profile.isNotificationOn()) {
            PlatformServices.shareGame();
            PlatformServices.rateApp();
        }

    }

    public void applySound() {
        if (profile.isNotificationOn()) {
            PlatformServices.unlockLevel(3);
            PlatformServices.reportScore(profile.getQuests().remainingDuration());
        }
    }

}
