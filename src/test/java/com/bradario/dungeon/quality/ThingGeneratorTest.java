/*
 * Checks item generation against the data tables that the game's start loads into DataRegistry.
 * The setup runs once for both tests. The first test generates thirty items for each of four ids,
 * offering two qualities with 50 each. It checks that the quality picked is one of the two. It
 * then checks each stat by kind: a generator passive must stay within its min and max, and a
 * rolled stat must stay between the range minimum and the quality's ranked maximum. The number of
 * rolled stats must match the quality's stat count. The second test pins rankedValue and
 * rollInRange to fixed numbers.
 */
package com.bradario.dungeon.quality;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.Stat;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A generated item gets a quality and stats inside the ranges its tables set.
 */
public class ThingGeneratorTest {

    @BeforeClass
    public static void load() throws Exception {
        // The game's own start loads the tables; no frame is played.
        new GameRun("normal", 1280, 720);
    }

    @Test
    public void generatedItemsHaveTheirQualityAndStatsInRange() {
        ObjectMap<String, Float> qualities = new ObjectMap<>();
        qualities.put("S", 50f);
        qualities.put("R", 50f);
        for (String id : new String[]{"pistol", "leather_boots", "simple_ring", "caty"}) {
            ThingWrapper table = DataRegistry.getAs(ThingWrapper.class, id);
            for (int n = 0; n < 30; n++) {
                ThingModel item = ThingGenerator.generateFor(id, qualities);
                String quality = item.getQualityName();
                assertTrue(quality, qualities.containsKey(quality));
                QualitySetting setting = DataRegistry.getAs(GeneratorData.class, "thing_generator").quality.get(quality);
                int rolledStats = 0;
                for (ObjectMap.Entry<String, Stat> e : item.getStats()) {
                    Stat stat = e.value;
                    // A stat that is in neither generatorPassives nor stats counts as rolled; base
                    // stats from table.stats are not checked here.
                    if (table.generatorPassives.containsKey(e.key)) {
                        QualityPassive passive = table.generatorPassives.get(e.key);
                        assertTrue(e.key, stat.getCurrentValue() >= passive.min && stat.getCurrentValue() <= passive.max);
                    } else if (!table.stats.containsKey(e.key)) {
                        rolledStats++;
                        QualityStat rule = table.generatorStats.get(stat.name);
                        StatRange range = stat.isPercent() ? rule.percent : rule.common;
                        // The quality sets how high the roll may go, not how low: the range
                        // minimum stays the floor.
                        float max = ThingGenerator.rankedValue(setting, range);
                        // A percent keeps one decimal, cut toward zero: up to 0.1 below a positive
                        // bound, up to 0.1 above a negative one (caty's cooldown, -10 to -3).
                        float low = stat.isPercent() ? range.min - 0.1f : Math.round(range.min);
                        // A whole-number stat is held to rounded bounds, so min 2.6 with a ranked
                        // max of 7.4 must land in 3 to 7.
                        float high = stat.isPercent() ? max + 0.1f : Math.round(max);
                        assertTrue(id + " " + stat, stat.getCurrentValue() >= low && stat.getCurrentValue() <= high);
                        // The upgrade step comes straight from the range, so it must match
                        // exactly.
                        assertEquals(range.upgrade, stat.upgradeValue, 0);
                    }
                }
                // The count is capped by the rollable stats, so statCount 4 on a table with 3
                // generatorStats expects 3.
                assertEquals(id, Math.min(setting.statCount, table.generatorStats.size), rolledStats);
            }
        }
    }

    @Test
    public void aBetterQualityRaisesTheTopOfTheRange() {
        StatRange range = new StatRange();
        range.set(10, 30, 1);
        // For range 10 to 30, ranks B, A, S and R raise the top by a quarter of the width each:
        // 15, 20, 25, 30.
        assertEquals(15, ThingGenerator.rankedValue(QualitySetting.create("B", 1, 0), range), 0.001);
        assertEquals(20, ThingGenerator.rankedValue(QualitySetting.create("A", 1, 0), range), 0.001);
        assertEquals(25, ThingGenerator.rankedValue(QualitySetting.create("S", 1, 0), range), 0.001);
        assertEquals(30, ThingGenerator.rankedValue(QualitySetting.create("R", 1, 0), range), 0.001);
        for (int i = 0; i < 200; i++) {
            // Both bounds are inclusive, and 200 draws from 10 to 15 must all stay inside.
            float v = ThingGenerator.rollInRange(10, 15);
            assertTrue(v >= 10 && v <= 15);
        }
        // A range with no width gives back its single value.
        assertEquals(12.3f, ThingGenerator.rollInRange(12.3f, 12.3f), 0.001);
    }
}
