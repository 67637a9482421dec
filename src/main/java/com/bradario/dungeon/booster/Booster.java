/*
 * Tracks one timed bonus: a countdown in seconds (timeLeft) that is active while above zero, a
 * multiplier (factor), and whether the current run came from a purchase. purchase and activateByAd
 * start the countdown at fullTime or maxTime, and advance consumes frame time. The listener hears
 * onStarted when a start or load leaves the countdown running, and onEnded when it drops to zero.
 * load and save persist the time and the purchase flag under keys built from name, and load also
 * takes maxTime and factor from remote config when it is available.
 */
package com.bradario.dungeon.booster;

import com.bradario.dungeon.misc.ValueSource;
import com.bradario.dungeon.storage.KeeperStore;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.PlatformServices;

import java.text.MessageFormat;

public class Booster {
    /**
     * Durations are in seconds, and timeLeft at or below zero means inactive. load may replace
     * maxTime and factor from remote config, while fullTime is not reassigned anywhere in this
     * class.
     */
    public float maxTime = 600, fullTime = 1800, timeLeft = 0.0f, factor = 2.0f;
    public String name, title, icon;
    private String descFormat;
    private String shopId;
    private boolean purchased = false;
    private BoosterListener listener;

    public Booster(String name, String title, String descFormat, String icon, String shopId) {
        this.name = name;
        this.title = title;
        this.descFormat = descFormat;
        this.icon = icon;
        this.shopId = shopId;
    }

    //reset the purchase flag and notify when the booster time has run out
    private void checkExpired() {
        if (timeLeft <= 0) {
            if (purchased) {
                purchased = false;
            }
            notifyEnded();
        }
    }

    private void notifyActive() {
        if (isActive()) {
            notifyStarted();
        }
    }

    /**
     * Static so defaults can be built without an instance; for example "coin" gives
     * "coin_booster_factor", the same key load reads.
     */
    public static String factorKey(String boosterName) {
        return boosterName + "_booster_factor";
    }

    public static String maxTimeKey(String boosterName) {
        return boosterName + "_booster_max_time";
    }

    private String getFactorKey() {
        return factorKey(name);
    }

    private String getMaxTimeKey() {
        return maxTimeKey(name);
    }

    private String getPurchasedKey() {
        return name + "_booster_purchased";
    }

    private String getTimeKey() {
        return name + "_booster_time";
    }

    private void notifyEnded() {
        if (listener != null) listener.onEnded();
    }

    private void notifyStarted() {
        if (listener != null) listener.onStarted();
    }

    public void setListener(BoosterListener listener) {
        this.listener = listener;
    }

    public String getDescription() {
        // The factor, rounded to one decimal, becomes argument 0 of the MessageFormat pattern in
        // descFormat.
        String factorString = "" + GameUtils.roundToDecimals(factor, 1);
        return MessageFormat.format(descFormat, factorString);
    }

    public String getShopId() {
        return shopId;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void load(KeeperStore prefs) {
        // A missing saved time defaults to 0, which is inactive; a missing purchase flag keeps the
        // current value.
        timeLeft = prefs.getFloat(getTimeKey(), 0);
        purchased = prefs.getBoolean(getPurchasedKey(), purchased);

        ValueSource cfg = PlatformServices.getRemoteConfig();
        // Without remote config, maxTime and factor keep their field defaults.
        if (cfg != null) {
            maxTime = (float) cfg.getDouble(getMaxTimeKey());
            factor = (float) cfg.getDouble(getFactorKey());
        }

        // onStarted fires only if the restored time is still running, so listeners can reapply
        // effects after a restart.
        notifyActive();
    }

    public void purchase() {
        // A purchase runs for fullTime (1800 s by default) rather than the ad duration maxTime.
        timeLeft = fullTime;
        purchased = true;
        notifyActive();
    }

    public void activateByAd() {
        timeLeft = maxTime;
        purchased = false;
        notifyActive();
    }

    public void save(KeeperStore prefs) {
        prefs.putFloat(getTimeKey(), timeLeft);
        prefs.putBoolean(getPurchasedKey(), purchased);
    }

    /**
     * Only active boosters count down, so onEnded fires once, on the frame where timeLeft crosses
     * zero; for example, 0.01 left with delta 0.016 gives -0.006, which ends the booster.
     */
    public void advance(float delta) {
        if (isActive()) {
            timeLeft -= delta;
            checkExpired();
        }
    }

    public boolean isActive() {
        return (timeLeft > 0);
    }

    /**
     * A concrete class with empty handlers, so callers override only the event they need.
     */
    public static class BoosterListener {
        public void onEnded() {
        }

        public void onStarted() {
        }
    }
}
