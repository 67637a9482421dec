/*
 * Stores and restores element layouts in the game's FlatKeeper as separate float entries, each
 * keyed by the element's tag plus a suffix. savePosition writes all four entries, loadPosition
 * reads them back into an ImageStats, and HasPosition tells whether any entry exists.
 */
package com.bradario.dungeon.test.settings;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.saving.FlatKeeper;

public class PositionSaver {
    /**
     * ALIGN has no leading underscore, so its key is the tag followed directly by "align".
     */
    public static final String X = "_x", Y = "_y", SCALE = "_scale", ALIGN= "align";
    /**
     * Taken once when the class loads, so GameManager must be able to supply its keeper by then.
     */
    private static FlatKeeper flatKeeper = GameManager.getInstance().getKeeper();

    /**
     * True when at least one of the four keys exists, not necessarily all of them.
     */
    public static boolean HasPosition(String name) {
        int resume = 0;
        if (flatKeeper.floatMap.containsKey(name + X)) {
            resume++;
        }
        if (flatKeeper.floatMap.containsKey(name + Y)) {
            resume++;
        }
        if (flatKeeper.floatMap.containsKey(name + SCALE)) {
            resume++;
        }
        if (flatKeeper.floatMap.containsKey(name+ ALIGN)) {
            resume++;
        }
        return (resume>0);
    }
    /**
     * Any missing key reads as 0; a missing scale therefore gives an ImageStats whose isValid() is
     * false.
     */
    public static ImageStats loadPosition(String name)
    {
        float x = 0, y = 0, scale = 0, align = 0;
        if (flatKeeper.floatMap.containsKey(name + X)) {
            x = flatKeeper.loadFloat(name + X, 0);
        }
        if (flatKeeper.floatMap.containsKey(name + Y)) {
            y = flatKeeper.loadFloat(name + Y, 0);
        }
        if (flatKeeper.floatMap.containsKey(name + SCALE)) {
            scale = flatKeeper.loadFloat(name + SCALE, 0);
        }
        if (flatKeeper.floatMap.containsKey(name + ALIGN)) {
            align = flatKeeper.loadFloat(name + ALIGN, 0);
        }
        return new ImageStats(scale,x,y, (int) align);
    }

    /**
     * Stores the actor's centre point with alignment 1, libGDX's Align.center, so loading places
     * the centre back on the same point; only the X scale is stored.
     */
    public static void savePosition (Actor a, String name) {
        {
            flatKeeper.saveFloat(name + X, a.getX(Align.center));
            flatKeeper.saveFloat(name + Y, a.getY(Align.center));
            flatKeeper.saveFloat(name+ALIGN,1);
            flatKeeper.saveFloat(name + SCALE, a.getScaleX());
        }
    }
}
