/*
 * An Android broadcast receiver. When its broadcast arrives, it posts a notification through
 * AlarmNotifier with a fixed title, message, number and the notification_mining tag, linked to
 * AndroidLauncher.
 */
package com.bradario.dungeon.offlineminig;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.notifications.AlarmNotifier;

public class OfflineMiningAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AlarmNotifier.showNotification(context, AndroidLauncher.class,
                "One Gun: Cat", "Take your money! =)",
                100, "notification_mining");
    }
}
