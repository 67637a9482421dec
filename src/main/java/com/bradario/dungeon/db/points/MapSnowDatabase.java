/*
 * Builds the snow-zone point catalogue as a MapDatabase subclass. init hands the shared ObjectMap
 * to the base class, and four protected overrides feed lists of points through the inherited
 * addBonusPoint, addBossPoint, addMinePoint and addOpenPoint helpers. Every call passes the same
 * leading arguments: an id, an EPointType, a rising number, false, 0, a .tmx map path, a title, a
 * description, an empty string, two id arrays and 11. Each kind then adds its own tail: a StatMod
 * array, two chance maps, or a skill id. The boss override fills the inherited qualityChances and
 * dropChances maps before its addBossPoint call, so those puts must stay ahead of it.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.model.EStats;

public class MapSnowDatabase extends MapDatabase {
    /**
     * Forwards the shared map unchanged to MapDatabase.init; the override does no work of its own.
     */
    @Override
    public void init(ObjectMap<String, Object> dataBase) {
        super.init(dataBase);
    }

    /**
     * Registers fourteen bonus points, snow_bonus0 to snow_bonus13. The third argument rises by
     * 600 per entry, from 7600 to 15400 (7600 + 13 × 600). Every entry passes {"yeti_boss"}, 11
     * and a single StatMod created separately per call by StatMod.create(EStats.HP,
     * StatMod.COMMON, 5, 0, 0).
     */
    @Override
    protected void addBonusPoints() {
        // Entries 0–5 use snow_zone/3, entries 6–12 use snow_zone/1 and entry 13 uses snow_zone/2.
        // Within each run the variant alternates var2 and var1.
        addBonusPoint("snow_bonus0", EPointType.BONUS, 7600, false, 0, "grounds/snow_zone/3/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"xmas_toy", "deer", "drunk_elf", "angry_penguin"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus1", EPointType.BONUS, 8200, false, 0, "grounds/snow_zone/3/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"snowball", "xmas_toy", "yeti", "drunk_elf"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus2", EPointType.BONUS, 8800, false, 0, "grounds/snow_zone/3/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"yeti", "deer", "angry_penguin"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        // The trailing comma after "losharik" is legal Java and adds no element, so this list has
        // two ids. In the same way, snow_bonus5's list has four.
        addBonusPoint("snow_bonus3", EPointType.BONUS, 9400, false, 0, "grounds/snow_zone/3/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"snowball", "losharik", }, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus4", EPointType.BONUS, 10000, false, 0, "grounds/snow_zone/3/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"angry_penguin", "losharik", "tatter", "xmas_tree"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus5", EPointType.BONUS, 10600, false, 0, "grounds/snow_zone/3/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"snowball", "drunk_elf", "losharik", "snowman", }, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus6", EPointType.BONUS, 11200, false, 0, "grounds/snow_zone/1/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"drunk_elf", "yeti", "deer"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus7", EPointType.BONUS, 11800, false, 0, "grounds/snow_zone/1/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"ice_daemon", "snowman", "deer"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus8", EPointType.BONUS, 12400, false, 0, "grounds/snow_zone/1/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"ice_daemon", "angry_penguin"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus9", EPointType.BONUS, 13000, false, 0, "grounds/snow_zone/1/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"tatter", "deer", "drunk_elf"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus10", EPointType.BONUS, 13600, false, 0, "grounds/snow_zone/1/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"losharik", "tatter"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus11", EPointType.BONUS, 14200, false, 0, "grounds/snow_zone/1/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"losharik", "yeti", "xmas_tree", "angry_penguin"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        addBonusPoint("snow_bonus12", EPointType.BONUS, 14800, false, 0, "grounds/snow_zone/1/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"losharik", "xmas_toy"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
        // This is the last bonus entry and the only one on a zone-2 file. Its 15400 equals
        // snow_mine27's value and sits just below the 16000 used by the boss and open points.
        addBonusPoint("snow_bonus13", EPointType.BONUS, 15400, false, 0, "grounds/snow_zone/2/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"angry_penguin", "drunk_elf", "ice_daemon"}, new String[]{"yeti_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP, StatMod.COMMON, 5, 0, 0)});
    }

    /**
     * Registers the single boss point. It first fills the two inherited chance maps that the call
     * receives. ObjectMap.put replaces the value under an existing key, so running these puts
     * again leaves the same figures.
     */
    @Override
    protected void addBossPoints() {
        // The quality weights B, A and S sum to 80 + 15 + 5 = 100.
        qualityChances.put("B", 80f);
        qualityChances.put("A", 15f);
        qualityChances.put("S", 5f);

        // The four drop weights also sum to 100 (40 + 30 + 20 + 10).
        dropChances.put("ny_helmet", 40f);
        dropChances.put("spike_boots", 30f);
        dropChances.put("penguin", 20f);
        dropChances.put("kryogun", 10f);

        // At 16000, this value is above every bonus and mine value in this class. The second array
        // names dead_morose rather than yeti_boss. Both maps go in as object references, so later
        // puts would show through any reference addBossPoint keeps.
        addBossPoint("snow_boss0", EPointType.BOSS, 16000, false, 0, "grounds/snow_zone/boss/var1.tmx", "Dead Morose", "Dead Morose", "",
                new String[]{"drunk_elf", "xmas_toy"}, new String[]{"dead_morose"}, 11, qualityChances, dropChances);

    }

    /**
     * Registers 28 mine points, snow_mine0 to snow_mine27, each titled "Bitcoin Mine" with
     * {"yeti_boss"} and 11. The third argument rises by 300 per entry, from 7300 to 15400 (7300 +
     * 27 × 300).
     */
    @Override
    protected void addMinePoints() {
        // The map files follow no fixed cycle. Most entries use snow_zone/1 or snow_zone/3; only
        // snow_mine9 and snow_mine25 to snow_mine27 use the zone-2 file.
        addMinePoint("snow_mine0", EPointType.MINE, 7300, false, 0, "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"snowball", "xmas_tree", "tatter"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine1", EPointType.MINE, 7600, false, 0, "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "snowman", "tatter", "ice_daemon"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine2", EPointType.MINE, 7900, false, 0, "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_tree", "losharik", "tatter"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine3", EPointType.MINE, 8200, false, 0, "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "deer"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine4", EPointType.MINE, 8500, false, 0, "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"losharik", "drunk_elf", "snowball", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine5", EPointType.MINE, 8800, false, 0, "grounds/snow_zone/3/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "losharik", "drunk_elf"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine6", EPointType.MINE, 9100, false, 0, "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_tree", "ice_daemon", "losharik", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine7", EPointType.MINE, 9400, false, 0, "grounds/snow_zone/3/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"snowman", "yeti"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine8", EPointType.MINE, 9700, false, 0, "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "ice_daemon", "xmas_toy", "deer"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine9", EPointType.MINE, 10000, false, 0, "grounds/snow_zone/2/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_tree", "deer"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine10", EPointType.MINE, 10300, false, 0, "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"deer", "snowman"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine11", EPointType.MINE, 10600, false, 0, "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "xmas_toy", "deer"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine12", EPointType.MINE, 10900, false, 0, "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine13", EPointType.MINE, 11200, false, 0, "grounds/snow_zone/3/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "snowman"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine14", EPointType.MINE, 11500, false, 0, "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_toy", "deer", "snowman", "tatter"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine15", EPointType.MINE, 11800, false, 0, "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"angry_penguin", "tatter", "snowman"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine16", EPointType.MINE, 12100, false, 0, "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"losharik", "xmas_tree", "drunk_elf", "xmas_toy"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine17", EPointType.MINE, 12400, false, 0, "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"deer", "tatter"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine18", EPointType.MINE, 12700, false, 0, "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"snowman", "xmas_tree", "ice_daemon"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine19", EPointType.MINE, 13000, false, 0, "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"yeti", "ice_daemon"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine20", EPointType.MINE, 13300, false, 0, "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "deer", "losharik"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine21", EPointType.MINE, 13600, false, 0, "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_toy", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine22", EPointType.MINE, 13900, false, 0, "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"yeti", "snowball", "xmas_tree"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine23", EPointType.MINE, 14200, false, 0, "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"snowball", "losharik", "ice_daemon", "drunk_elf"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine24", EPointType.MINE, 14500, false, 0, "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"ice_daemon", "drunk_elf", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine25", EPointType.MINE, 14800, false, 0, "grounds/snow_zone/2/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "snowball"}, new String[]{"yeti_boss"}, 11);
        addMinePoint("snow_mine26", EPointType.MINE, 15100, false, 0, "grounds/snow_zone/2/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"deer", "tatter"}, new String[]{"yeti_boss"}, 11);
        // This is the last mine, and its 15400 matches snow_bonus13. Adding a mine after it with
        // the same 300 step would give 15700.
        addMinePoint("snow_mine27", EPointType.MINE, 15400, false, 0, "grounds/snow_zone/2/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "xmas_tree"}, new String[]{"yeti_boss"}, 11);


    }

    /**
     * Registers one open point at 16000, the same value as the boss, on the zone-2 file. In place
     * of a StatMod array or chance maps, it passes the id "as_kryo_grenade" as its final argument.
     */
    @Override
    protected void addOpenPoints() {
        addOpenPoint("snow_open0", EPointType.OPEN, 16000, false, 0, "grounds/snow_zone/2/var1.tmx", "Open Skill", "Open description", "",
                new String[]{"ice_daemon", "deer"}, new String[]{"yeti_boss"}, 11, "as_kryo_grenade");

    }


}
