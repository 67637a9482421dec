/*
 * Shows a bonus point in a 600 by 400 point window: each refresh sets a translated title and fills
 * the description with one line per visible bonus stat.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.Stat;

import java.util.Iterator;

/**
 * Window for a BonusPoint; its model must be a BonusPoint, or buildText throws ClassCastException.
 */
public class BonusWindow extends PointWindow {

    public BonusWindow() {
        super(600, 400);
    }

    @Override
    public void refreshRecursive() {
        super.refreshRecursive();
        title.setText(Translator.translate("bonus_window_name"));

        description.setText(buildText());
    }

    /**
     * Skips hidden stats and ends every kept label with a newline, so stats labelled "A" and "B"
     * give "A\nB\n", and a point whose stats are all hidden gives an empty description.
     */
    public String buildText() {
        Iterator<ObjectMap.Entry<String, Stat>> it = ((BonusPoint) model).getBonusStats().entries().iterator();
        String text = "";
        while (it.hasNext()) {
            ObjectMap.Entry<String, Stat> entry = it.next();
            if (entry.value.hidden) continue;
            text += entry.value.getLabel() + "\n";
        }
        return text;
    }
}
