package com.valralin.anotification.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Calendar;

public class ANotificationAlarm {

    public Context context;

    public ANotificationAlarm(Context context) {
        this.context = context;
    }

    /**
     * Below Android 12 exact alarms need no user grant. From Android 12 on, the grant can be
     * missing or revoked.
     */
    private boolean checkAlarmsAccess(AlarmManager alarmManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        } else {
            return alarmManager.canScheduleExactAlarms();
        }
    }

    public void cancelNotification(int id) {
        // Cancelling only matches when the request code and the intent's component match the
        // scheduled one. Extras are ignored in that match, so a bare intent is enough.
        Intent intentReceiver = new Intent(context, ANotificationAlarmReceiver.class);

        int flag = PendingIntent.FLAG_UPDATE_CURRENT;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Android 12 and later reject PendingIntents that declare no mutability flag.
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intentReceiver, flag);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }

        //Disable BroadCastReceiver
        ComponentName receiver = new ComponentName(context, ANotificationAlarmReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public void scheduledNotification(int requestCode, String title, String message, int hour, int minute, int second,
                                      int notificationIcon, String openParameter, String channelID) {

        Intent intent = new Intent(context, ANotificationAlarmReceiver.class);
        intent.putExtra("request_code_key", requestCode);
        intent.putExtra("title_key", title);
        intent.putExtra("message_key", message);
        // Without a positive icon the extra is left out, and the receiver falls back to the
        // launcher icon.
        if (notificationIcon > 0) intent.putExtra("small_icon_int_key", notificationIcon);
        intent.putExtra("channel_id_key", channelID);
        // The caller's context class is stored so the notification can reopen it.
        intent.putExtra("class_key", context.getClass().getName());
        intent.putExtra("open_parameter_key", openParameter);

        //Set time
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // These are offsets from now, not a clock time. For example, hour 2 and minute 30 fire 2.5
        // hours later.
        calendar.add(Calendar.HOUR, hour);
        calendar.add(Calendar.MINUTE, minute);
        calendar.add(Calendar.SECOND, second);

        //Insert notification in alarmManager
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flag);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        boolean alarmAccess = checkAlarmsAccess(am);

        // If exact-alarm access is denied, nothing is scheduled and no error is raised.
        if (am != null && pendingIntent != null && alarmAccess) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                // This variant still fires while the device is in Doze.
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }

        //Enable BroadCastReceiver
        ComponentName receiver = new ComponentName(context, ANotificationAlarmReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }
}
