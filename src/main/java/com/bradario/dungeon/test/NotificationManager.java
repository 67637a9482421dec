/*
 * Schedules and cancels the offline mining, missions and daily reward alarms through
 * ActionResolver, but only while gameManager.getNotification() is true; otherwise both methods
 * return without touching any alarm.
 */
package com.bradario.dungeon.test;

import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.common.DarkTime;
import com.bradario.dungeon.dailyreward.DailyRewardController;

public class NotificationManager {
    private GameManager gameManager;

    public NotificationManager(GameManager gameManager) {
        this.gameManager = gameManager;
        //cancel all previous
        cancelNotifications();
    }

    public void cancelNotifications() {
        if (!gameManager.getNotification()) return;

        ActionResolver.cancelOfflineMiningAlarm();
        ActionResolver.cancelMissionsAlarm();
        ActionResolver.cancelDailyAlarm();
    }

    public void createNotifications() {
        if (!gameManager.getNotification()) return;
        //create offline mining
        ActionResolver.createOfflineMiningAlarm(new DarkTime(3, 0));


        //create missions
        ActionResolver.createMissionsAlarm(gameManager.getMissions().getTimeFromAlarm());

        //create daily
        ActionResolver.createDailyAlarm(DailyRewardController.getNotificationTime());
    }
}
