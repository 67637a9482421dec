/*
 * Schedules and cancels local notification alarms through AlarmManager and posts notifications
 * through NotificationManager. schedule sets an exact wake-up alarm that broadcasts to
 * receiverClass after a delay and enables that receiver in the package manager. cancel rebuilds
 * the matching PendingIntent to remove the alarm, then disables the receiver. showNotification
 * posts a notification whose tap opens the given activity. cancel only finds the alarm when it is
 * given the same receiverClass and the same id as schedule's requestCode.
 */
package com.bradario.dungeon.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bradario.oneguncat.R;

import java.util.Calendar;

public class AlarmNotifier {

    /**
     * Below Android S, exact alarms need no permission. From S on, the app must be allowed to
     * schedule exact alarms, or schedule sets nothing.
     */
    private static boolean checkAlarmsAccess(AlarmManager alarmManager) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        } else {
            return alarmManager.canScheduleExactAlarms();
        }
    }

    /**
     * From Android S a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
     * there. FLAG_UPDATE_CURRENT makes a matching existing PendingIntent take the new intent's
     * extras.
     */
    private static int flags() {
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return flag;
    }

    public static void cancel(Context context, Class<?> receiverClass, int id) {
        Intent intentReceiver = new Intent(context, receiverClass);

        // PendingIntents match on request code and target component, so this yields the same one
        // schedule registered when id equals its requestCode.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intentReceiver, flags());

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            // The alarm is removed and the PendingIntent itself is cancelled, so a stale copy
            // cannot fire.
            pendingIntent.cancel();
        }

        //Disable BroadCastReceiver
        ComponentName receiver = new ComponentName(context, receiverClass);
        PackageManager pm = context.getPackageManager();
        // Disabling the receiver stops it from getting any broadcast, not just this alarm.
        // DONT_KILL_APP keeps the running process alive during the change.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static void schedule(Context context, Class<?> receiverClass, int hour, int minute, int requestCode) {

        Intent intent = new Intent(context, receiverClass);

        //Set time
        Calendar calendar = Calendar.getInstance();
        // The time is relative to now. With hour 2 and minute 30 at 10:00, the alarm is set for
        // 12:30, and the minutes carry into the hour when they pass 60.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.HOUR, hour);
        calendar.add(Calendar.MINUTE, minute);

        //Insert notification in alarmManager
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, flags());
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Without exact-alarm access no alarm is set, yet the receiver is still enabled below.
        boolean alarmAccess = checkAlarmsAccess(am);

        if (am != null && pendingIntent != null && alarmAccess) {
            // From Android M, setExactAndAllowWhileIdle lets the alarm fire in Doze. Older
            // versions use plain setExact.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                am.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        }

        //Enable BroadCastReceiver
        ComponentName receiver = new ComponentName(context, receiverClass);
        PackageManager pm = context.getPackageManager();
        // The receiver is enabled even when no alarm was set above.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Posts the notification under the tag and id on the launcher's channel "default_chanel_id".
     * Opening it starts activityClass with the tag as its "session_cause" extra.
     */
    public static void showNotification(Context context, Class<?> activityClass, String title, String text,
                                        int id, String tag) {
        Intent open = new Intent(context, activityClass);
        // The tag serves both as this extra and as the notification tag in notify.
        open.putExtra("session_cause", tag);
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TOP
        // reuses an existing instance instead of stacking another.
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The id doubles as the request code, so another notification with the same id reuses this
        // PendingIntent and, through FLAG_UPDATE_CURRENT, replaces its extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, open, flags());

        // Notification channels exist from Android O, so the builder takes the channel id only
        // there.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, "default_chanel_id")
                : new Notification.Builder(context);
        // setAutoCancel removes the notification once it is tapped.
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // The tag and id together identify the notification, so posting again with the same
            // pair replaces it.
            manager.notify(tag, id, builder.build());
        }
    }
}
