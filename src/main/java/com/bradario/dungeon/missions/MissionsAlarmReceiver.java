/*
 * Posts a fixed new-missions notification through AlarmNotifier whenever this receiver's broadcast
 * arrives, passing AndroidLauncher as the activity class and a dedicated missions channel id.
 */
package com.bradario.dungeon.missions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.notifications.AlarmNotifier;

public class MissionsAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = "One Gun: Cat";
        String text = "New missions are available! =)";
        String channelId = "notification_missions";
        AlarmNotifier.showNotification(context, AndroidLauncher.class, title, text, 101, channelId);
    }
}
