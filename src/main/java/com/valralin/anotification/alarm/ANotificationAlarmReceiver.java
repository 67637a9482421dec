/*
 * Turns an incoming alarm broadcast into a shown notification. It reads the title, message,
 * channel id, request code, icon, activity class name and open parameter from the intent's extras,
 * and uses a default for each one that is missing. It copies them into an ANotificationSettings
 * built with the receiving context and passes that to ANotificationManager.showNotificationStatic.
 */
package com.valralin.anotification.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bradario.dungeon.R;
import com.valralin.anotification.ANotificationManager;
import com.valralin.anotification.ANotificationSettings;

public class ANotificationAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String title = "Title";
        if (intent.hasExtra("title_key")) title = intent.getStringExtra("title_key");

        String message = "Message";
        if (intent.hasExtra("message_key")) message = intent.getStringExtra("message_key");

        String channelID = "default";
        if (intent.hasExtra("channel_id_key")) channelID = intent.getStringExtra("channel_id_key");

        int requestCode = 0;
        // getIntExtra returns the given default when the key is absent, so no hasExtra check is
        // needed here or for the icon.
        requestCode = intent.getIntExtra("request_code_key", requestCode);

        int defaultIcon = R.drawable.ic_launcher;
        int notificationIcon = intent.getIntExtra("small_icon_int_key", defaultIcon);

        String className = "";
        if (intent.hasExtra("class_key")) className = intent.getStringExtra("class_key");

        String openParameter = "";
        if (intent.hasExtra("open_parameter_key")) openParameter = intent.getStringExtra("open_parameter_key");

        //Notification settings

        ANotificationSettings settings = new ANotificationSettings(context);
        // Each with call's result is reassigned, so the settings stay correct whether a call
        // returns the same object or a new one.
        settings = settings.withTitle(title);
        settings = settings.withMessage(message);
        settings = settings.withChannelId(channelID);
        settings = settings.withCode(requestCode);
        settings = settings.withIcon(notificationIcon);
        settings = settings.withOpenParameter(openParameter);
        settings = settings.withActivityClass(className);

        ANotificationManager.showNotificationStatic(settings);
    }

}
