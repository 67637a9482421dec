/*
 * Checks the data registry once the game's own start has filled it, reading entries by type and
 * id. A single GameRun, built before any test runs, loads the tables that all three tests share.
 * One test compares sample stats of items, monsters, points, upgrades, passive stats, classes,
 * races and missions. One walks the shop list and every PointWrapper and asserts that each id they
 * name resolves to an entry of the expected kind. The third checks that getCopy hands back a
 * separate object whose edits leave the registered entry as it was.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.data.BonusPointWrapper;
import com.bradario.dungeon.data.BossPointWrapper;
import com.bradario.dungeon.data.HeroClass;
import com.bradario.dungeon.data.HeroRace;
import com.bradario.dungeon.data.MonsterWrapper;
import com.bradario.dungeon.data.PointWrapper;
import com.bradario.dungeon.data.SpriteStatWrapper;
import com.bradario.dungeon.data.ThingWrapper;
import com.bradario.dungeon.data.ThingsWrapper;
import com.bradario.dungeon.data.UpgradeData;
import com.bradario.dungeon.hero.ActiveSkillIds;
import com.bradario.dungeon.hero.PassiveStatIds;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.mission.MissionData;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/**
 * At start every registry holds its entries, looked up by id with the stats the Java tables give.
 */
public class DataRegistryTest {

    /**
     * Runs once for the whole class, so the tables are loaded a single time and every test reads
     * the same registry.
     */
    @BeforeClass
    public static void load() throws Exception {
        // The game's own start loads the tables; no frame is played.
        new GameRun("normal", 1280, 720);
    }

    /**
     * A missing id makes get return null, so the call fails with a NullPointerException instead of
     * giving a default value.
     */
    private static float stat(ObjectMap<String, com.bradario.dungeon.misc.Stat> stats, String id) {
        return stats.get(id).getCurrentValue();
    }

    @Test
    public void everyTableIsLookedUpByIdWithItsStats() {
        ThingWrapper pistol = DataRegistry.getAs(ThingWrapper.class, "water_pistol");
        // Stats are floats compared with a delta of 0, so the value must match exactly, for
        // example 10 ammo for the pistol.
        assertEquals(10, stat(pistol.stats, StatIds.ammo), 0);
        assertTrue(pistol.generatorStats.containsKey(StatIds.damage));
        assertEquals(5, stat(DataRegistry.getAs(MonsterWrapper.class, "slime").stats, StatIds.hp), 0);
        MonsterWrapper butcher = DataRegistry.getAs(MonsterWrapper.class, "butcher");
        assertEquals(200, stat(butcher.stats, StatIds.hp), 0);
        assertEquals("SimpleMonsterLogic", butcher.behavior);
        assertEquals("jaw1", DataRegistry.getAs(MonsterWrapper.class, "uber_bee").attackParts.first());
        BonusPointWrapper bonus = DataRegistry.getAs(BonusPointWrapper.class, "green_bonus0");
        assertEquals("grounds/green_zone/grass/var1.tmx", bonus.tmxFile);
        assertEquals(5, bonus.power);
        UpgradeData mine = DataRegistry.getAs(UpgradeData.class, ActiveSkillIds.mineId);
        assertEquals(1000, mine.startPrice);
        assertEquals(100, stat(mine.stats, StatIds.damage), 0);
        // This passive stat is read through valueAt(1) rather than the current value that the stat
        // helper returns.
        assertEquals(10, DataRegistry.getAs(SpriteStatWrapper.class, PassiveStatIds.passiveHp).stats.get(StatIds.hp).valueAt(1), 0);
        assertEquals(50, stat(DataRegistry.getAs(HeroClass.class, "gunner").baseStats, StatIds.damage), 0);
        assertTrue(DataRegistry.getAs(HeroRace.class, "human").stats.containsKey(StatIds.hp));
        assertNotNull(DataRegistry.getAs(MissionData.class, "game_time"));
    }

    @Test
    public void everyIdATableNamesIsRegistered() {
        // instanceof is false for null, so an id missing from the registry fails with a message
        // that names it, just like an entry of the wrong type.
        for (String id : DataRegistry.getAs(ThingsWrapper.class, ShopLoader.shopId).things) {
            assertTrue("shop item " + id, DataRegistry.getData().get(id) instanceof ThingWrapper);
        }
        int points = 0;
        for (Object o : DataRegistry.getData().values()) {
            if (!(o instanceof PointWrapper)) continue;
            points++;
            PointWrapper point = (PointWrapper) o;
            for (String id : point.monsters) assertTrue(point.getId() + " monster " + id, DataRegistry.getData().get(id) instanceof MonsterWrapper);
            for (String id : point.bosses) assertTrue(point.getId() + " boss " + id, DataRegistry.getData().get(id) instanceof MonsterWrapper);
            if (point instanceof BossPointWrapper) {
                // Drop ids only have to exist, whatever their kind, so hasData is enough here
                // instead of an instanceof check.
                for (String id : ((BossPointWrapper) point).dropChances.keys()) assertTrue(point.getId() + " drop " + id, DataRegistry.hasData(id));
            }
        }
        // Guards against a registry that loaded few or no points, in which case the loops above
        // would pass without checking anything.
        assertTrue(points > 100);
    }

    @Test
    public void aCopyLeavesTheRegistryAsItWas() {
        ThingWrapper copy = DataRegistry.getCopy(ThingWrapper.class, "water_pistol");
        // The copy must be a different object from the registered entry, or the edit below would
        // show through.
        assertNotSame(DataRegistry.getAs(ThingWrapper.class, "water_pistol"), copy);
        copy.stats.clear();
        // Clearing the copy's stats must not touch the registered pistol, which still reports 10
        // ammo.
        assertEquals(10, stat(DataRegistry.getAs(ThingWrapper.class, "water_pistol").stats, StatIds.ammo), 0);
    }
}
