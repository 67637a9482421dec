/*
 * Stores the HUD layout of each element as float entries in the profile's KeeperStore, keyed by
 * the element tag plus a suffix. saveActorLayout writes four entries, loadImageStats reads them
 * back into an ImageStats, and hasSavedLayout reports whether any of them exists.
 */
package com.bradario.dungeon.setup;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.storage.KeeperStore;

/**
 * Хранение позиций в Preference
 */
public class LayoutStorage {

    /**
     * Fetched once when the class loads, so the profile instance must exist by then.
     */
    private static KeeperStore prefs = GameProfile.getInstance().getPrefs();

    public static boolean hasSavedLayout(String elementName) {
        int found = 0;
        if (prefs.floatValues.containsKey(elementName + "_x")) found++;
        if (prefs.floatValues.containsKey(elementName + "_y")) found++;
        if (prefs.floatValues.containsKey(elementName + "_scale")) found++;
        if (prefs.floatValues.containsKey(elementName + "align")) found++;
        return found > 0;
    }

    public static ImageStats loadImageStats(String elementName) {
        // A missing key reads as 0, and a zero scale makes ImageStats.isEnabled return false, so
        // callers skip that element.
        float x = prefs.floatValues.containsKey(elementName + "_x") ? prefs.getFloat(elementName + "_x", 0) : 0;
        float y = prefs.floatValues.containsKey(elementName + "_y") ? prefs.getFloat(elementName + "_y", 0) : 0;
        float scale = prefs.floatValues.containsKey(elementName + "_scale") ? prefs.getFloat(elementName + "_scale", 0) : 0;
        float align = prefs.floatValues.containsKey(elementName + "align") ? prefs.getFloat(elementName + "align", 0) : 0;
        return new ImageStats(scale, x, y, (int) align);
    }

    public static void saveActorLayout(Actor i, String elementName) {
        // The centre point is stored and align is always Align.center, so loading places the
        // element by its centre whatever alignment first placed it; only the X scale is kept.
        prefs.putFloat(elementName + "_x", i.getX(Align.center));
        prefs.putFloat(elementName + "_y", i.getY(Align.center));
        prefs.putFloat(elementName + "align", Align.center);
        prefs.putFloat(elementName + "_scale", i.getScaleX());

    }
}
