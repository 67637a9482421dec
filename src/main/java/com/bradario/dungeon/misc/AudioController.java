package com.bradario.dungeon.misc;

import com.bradario.dungeon.util.PlatformServices;

/**
 * Both methods call platform services only when isNotificationOn is true.
 * cancelNotifications also runs once from the constructor.
 */
public class AudioController {
    private GameProfile profile;

    public AudioController(GameProfile profile) {
        this.profile = profile;
        cancelNotifications();
    }

    public void cancelNotifications() {
        if (profile.isNotificationOn()) {
            PlatformServices.cancelOfflineMiningAlarm();
            PlatformServices.cancelMissionsAlarm();
        }

    }

    public void createNotifications() {
        if (profile.isNotificationOn()) {
            PlatformServices.createOfflineMiningAlarm(3);
            PlatformServices.createMissionsAlarm(profile.getMissions().remainingDuration());
        }
    }

}
