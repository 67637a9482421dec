/*
 * Shows the hero's totals for six stats as name/value rows, two per table row, over a background
 * built from two copies of one texture. Row order and short names come from the static map, and
 * dodge and crit are shown as percentages. The constructor fills the values once; refreshValues
 * must be called again to show later changes.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.Stats;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

/**
 * Table that shows stats values.
 */
public class StatsTable extends Table {
    private static ObjectMap<String, String> statNames;
    private static Array<String> percentStats;

    static {
        // OrderedMap keeps insertion order, so the rows appear as hp, mp, dmg, def, dodge, crit.
        statNames = new OrderedMap<>();
        statNames.put(StatIds.hp, "hp");
        statNames.put(StatIds.mp, "mp");
        statNames.put(StatIds.damage, "dmg");
        statNames.put(StatIds.defense, "def");
        statNames.put(StatIds.dodge, "dodge");
        statNames.put(StatIds.critChance, "crit");

        // contains is called with identity comparison on; this matches because each row's key is
        // the same StatIds constant stored here.
        percentStats = new Array<>(new String[]{StatIds.dodge, StatIds.critChance});
    }


    private Hero stats;
    private Array<StatRow> rows;


    public StatsTable(GameProfile p, float worldPartitionWidth, float worldHeight) {
        rows = new Array<>();
        setSize(worldPartitionWidth, worldHeight);
        // The Hero is captured once here, and refreshValues always reads from this instance.
        stats = p.getHero();

        TextureImage leftHalf = new TextureImage("stats", 120, 120, 50, 50, getWidth() / 2 + 5, getHeight());
        Actor rightHalf = new TextureImage("stats", 120, 120, 50, 50, getWidth() / 2 + 5, getHeight());
        rightHalf.setOrigin(Align.center);
        // The copy is turned 180 degrees about its centre so that it faces the left half.
        rightHalf.setRotation(180);
        addActor(leftHalf);
        addActor(rightHalf);
        // Each half is width/2 + 5 wide, and the right half starts at width/2 - 3, so the two
        // halves overlap by 8 units in the middle. They are plain children, not table cells, so
        // the table layout ignores them.
        rightHalf.setPosition(getWidth() / 2 - 3, 0, Align.bottomLeft);

        int row = 0;
        for (ObjectMap.Entry<String, String> statNamesEntry : statNames) {
            String name = statNamesEntry.key;
            String displayName = statNamesEntry.value;
            StatRow li = new StatRow(name, displayName, 250);
            rows.add(li);
            // row() runs before items 0, 2 and 4, so the six stats land in three table rows of
            // two.
            if (row++ % 2 == 0) row();
            add(li).padLeft(10).padRight(10).padBottom(5).padTop(5);
        }
        refreshValues();
    }

    public void refreshValues() {
        Stats values = stats.getStats();
        for (StatRow row : rows) {
            if (percentStats.contains(row.statKey, true)) {
                row.valueLabel.setText(GameUtils.formatOneDecimal(values.getTotalPercent(row.statKey)) + "%");
            } else {
                row.valueLabel.setText(GameUtils.formatOneDecimal(values.getTotal(row.statKey)));
            }
        }
    }

    public static class StatRow extends BaseGroup {

        public Label nameLabel, valueLabel;
        public String statKey;

        public StatRow(String key, String text, float valueOffset) {
            nameLabel = new Label("name", GameStyles.outlineStyle);
            valueLabel = new Label("0", GameStyles.outlineStyle);
            this.statKey = key;

            nameLabel.setAlignment(Align.left);
            nameLabel.setText(text);

            valueLabel.setAlignment(Align.right);
            // The value's right edge is pinned at valueOffset, so the values line up at 250
            // however long each name is.
            valueLabel.setPosition(valueOffset, 0, Align.bottomRight);

            addActor(nameLabel);
            addActor(valueLabel);
            fitSizeToChildren();
        }
    }

}
