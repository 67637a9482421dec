/*
 * A table that shows six hero stats in two columns over a mirrored pair of background images. A
 * static ordered map fixes which stats appear, their short labels and their order. The constructor
 * builds one StatItem per entry. updateView writes the current full values, showing dodge and crit
 * chance as percentages, and it can be called again to refresh the numbers without rebuilding the
 * rows.
 */
package com.bradario.dungeon.test.heroui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.Stats;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Hero;

public class StatsView extends Table {
    /**
     * OrderedMap keeps insertion order, so the rows read hp/mp, dmg/def, dodge/crit.
     */
    private static ObjectMap<String, String> keyWithAlias = new OrderedMap<>();
    private static Array<String> percentStats;

    static {
        keyWithAlias.put(EStats.HP, "hp");
        keyWithAlias.put(EStats.MP, "mp");
        keyWithAlias.put(EStats.DAMAGE, "dmg");
        keyWithAlias.put(EStats.DEFENSE, "def");
        keyWithAlias.put(EStats.DODGE, "dodge");
        keyWithAlias.put(EStats.CRIT_CHANCE, "crit");
        percentStats = new Array<>(new String[]{EStats.DODGE, EStats.CRIT_CHANCE});
    }

    private GameManager gameManager;
    private Hero hero;

    private Array<StatItem> items = new Array<>();

    public StatsView(GameManager gameManager, float w, float h) {
        setSize(w, h);
        this.gameManager = gameManager;
        this.hero = gameManager.getHero();
        DarkImage left = new DarkImage("stats", 120, 120, 50, 50, getWidth()/2 + 5, getHeight());
        Actor right = new DarkImage("stats", 120, 120, 50, 50, getWidth()/2 + 5, getHeight());
        right.setOrigin(Align.center);
        // The second half is rotated 180 degrees around its centre to mirror the first.
        right.setRotation(180);
        addActor(left);
        addActor(right);
        // Both halves are half the width plus 5, and the right one starts 3 units left of the
        // midpoint, so they overlap in the middle.
        right.setPosition(getWidth() / 2 - 3, 0, Align.bottomLeft);

        int counter = 0;
        for (ObjectMap.Entry<String, String> e :
                keyWithAlias) {
            String key = e.key;
            String name = e.value;
            StatItem si = new StatItem(key, name, 250);
            items.add(si);
            // A new row starts before each even-indexed item: counter 0 opens the first row with
            // hp and mp, 2 opens dmg and def, and 4 opens dodge and crit.
            if (counter % 2 == 0) {
                row();
            }
            counter++;
            add(si).padLeft(10).padRight(10).padBottom(5).padTop(5);
        }

        updateView();
    }

    public void updateView() {
        Stats heroStats = hero.getStats();
        for (StatItem item : items) {
            // Compares by identity, which matches because both the item keys and this list hold
            // the same EStats constants.
            if (percentStats.contains(item.key, true)) {
                item.valueLabel.setText(DarkUtils.formatFloat(heroStats.getFullPercent(item.key)) + "%");
            } else {
                item.valueLabel.setText(DarkUtils.formatFloat(heroStats.getFull(item.key)));
            }
        }
    }

    public static class StatItem extends DarkGroup {
        public String key;
        public Label nameLabel = new Label("name", LabelStyles.showcard_gothicoutline25);
        public Label valueLabel = new Label("0", LabelStyles.showcard_gothicoutline25);

        /**
         * x is where the value's right edge goes, so names sit left-aligned at 0 and values
         * right-aligned at 250.
         */
        public StatItem(String key, String name, float x) {
            this.key = key;
            nameLabel.setAlignment(Align.left);
            nameLabel.setText(name);
            valueLabel.setAlignment(Align.right);
            valueLabel.setPosition(x, 0, Align.bottomRight);
            addActor(nameLabel);
            addActor(valueLabel);
            calcSize();
        }
    }

}
