/*
 * Holds three shared notification definitions with ids 101 to 103 and one common title, each built
 * by chaining withTitle and withMessage.
 */
package com.valralin.anotification;

public class ANotificationDatabase {
    public static ANotification OFFLINE_MINING_NOTIFICATION = new ANotification(101).
            withTitle("One Gun: Cat").withMessage("Take your money! =)");
    public static ANotification MISSIONS_NOTIFICATION = new ANotification(102).
            withTitle("One Gun: Cat").withMessage("New missions are available!");
    public static ANotification DAILY_REWARD_NOTIFICATION = new ANotification(103).
            withTitle("One Gun: Cat").withMessage("Take your daily reward! =)");
}
