/*
 * Builds a Table of BonusIcon cells, one per Stat. Each cell pairs the sprite registered under the
 * stat's name in DataRegistry with the stat's current value, and every fill clears the icons from
 * the previous fill.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.data.SpriteStatWrapper;
import com.bradario.dungeon.localization.DataRegistry;

/**
 * Shows bonuses as a grid of icons.
 */
public class BonusGrid extends Table {
    static float cellSize = 120;

    public BonusGrid(float width, float height) {
        setSize(width, height);
        align(Align.topLeft);
    }

    /** Fills grid with stats stored in the array.*/
    public void populate(Array<Stat> stats) {
        fillGrid(stats, true);
    }

    /** Fills grid with stats stored in the array.*/
    public void fillGrid(Array<Stat> stats, boolean newRowAfterEveryElements) {
        // Clearing first lets the grid be refilled on each call without stacking icons left from
        // an earlier fill.
        clear();
        for (int i = 0; i < stats.size; i++) {
            Stat stat = stats.get(i);
            // Each stat name must resolve to a SpriteStatWrapper in the registry, since ssw is
            // used without a null check.
            SpriteStatWrapper ssw = DataRegistry.getAs(SpriteStatWrapper.class, stat.name);
            BonusIcon icon = new BonusIcon(ssw.sprite, stat.getCurrentValue());
            add(icon);
            if (newRowAfterEveryElements && (i % 2 == 0)) {
                row();
            }
        }
    }

    public BonusGrid() {
        setSize(cellSize, cellSize);
        align(Align.bottomLeft);
    }
}
