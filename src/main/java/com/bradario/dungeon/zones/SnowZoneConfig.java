/*
 * Declares the snow zone's levels by overriding four MissionLoader hooks, each of which registers
 * entries through inherited helpers: fourteen bonus levels, one boss level with score ranks and
 * drop chances, twenty-eight mine levels and one skill level. Every entry gets an id string, a
 * MapTypes key, a numeric value, false, 0, a .tmx map path, display texts, an empty string, two
 * arrays of creature ids and the value 11. The boss hook fills the inherited scoreRanks and
 * dropChances maps before it hands them to addLevelWithDrops, so those puts must come first. load
 * adds nothing and only forwards the data map to MissionLoader.load.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.hero.StatIds;
import com.bradario.dungeon.map.MapTypes;

/**
 * Declares no fields of its own; the only state it touches, scoreRanks and dropChances, is
 * inherited from MissionLoader.
 */
public class SnowZoneConfig extends MissionLoader {
    /**
     * Registers snow_bonus0 to snow_bonus13. The numeric argument rises by 600 per entry, so 7600
     * + 13 × 600 = 15400. The map file alternates between var2 and var1, while the ground folder
     * moves from 3 to 1 and then to 2.
     */
    @Override
    protected void addBonusLevels() {
        // Counter spliced into each id with post-increment, so the first call reads 0 and gets
        // snow_bonus0; removing or reordering a call shifts every later id.
        int i = 0;
        // Reassigned before each call, so each level is given the Stat from its own Stat.create
        // call instead of one object passed to all fourteen.
        Stat bonusStat;
        // Every bonus entry uses the same arguments here: StatIds.hp with Stat.defaultType and the
        // values 5, 0, 0, wrapped in a one-element array for addLevel.
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        // First bonus entry, on grounds/snow_zone/3/var2.tmx. Its second array holds only
        // yeti_boss, like that of every bonus and mine entry in this class.
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 7600, false, 0,
                "grounds/snow_zone/3/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"xmas_toy", "deer", "drunk_elf", "angry_penguin"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 8200, false, 0,
                "grounds/snow_zone/3/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"snowball", "xmas_toy", "yeti", "drunk_elf"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 8800, false, 0,
                "grounds/snow_zone/3/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"yeti", "deer", "angry_penguin"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 9400, false, 0,
                "grounds/snow_zone/3/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"snowball", "losharik"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 10000, false, 0,
                "grounds/snow_zone/3/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"angry_penguin", "losharik", "tatter", "xmas_tree"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 10600, false, 0,
                "grounds/snow_zone/3/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"snowball", "drunk_elf", "losharik", "snowman"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        // From snow_bonus6 on (six calls have run, so i is 6), maps come from folder 1 instead of
        // folder 3.
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 11200, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"drunk_elf", "yeti", "deer"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 11800, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"ice_daemon", "snowman", "deer"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 12400, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"ice_daemon", "angry_penguin"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 13000, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"tatter", "deer", "drunk_elf"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 13600, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"losharik", "tatter"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 14200, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"losharik", "yeti", "xmas_tree", "angry_penguin"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 14800, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bonus point", "Bonus description", "",
                new String[]{"losharik", "xmas_toy"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
        bonusStat = Stat.create(StatIds.hp, Stat.defaultType, 5, 0, 0);
        // Last bonus entry, snow_bonus13, is the only one on folder 2; its value of 15400 equals
        // that of the final mine entry.
        addLevel("snow_bonus" + i++, MapTypes.bonusKey, 15400, false, 0,
                "grounds/snow_zone/2/var1.tmx", "Bonus point", "Bonus description", "",
                new String[]{"angry_penguin", "drunk_elf", "ice_daemon"}, new String[]{"yeti_boss"}, 11, new Stat[]{bonusStat});
    }

    /**
     * Registers one boss entry; the counter only yields snow_boss0 and is not read again
     * afterwards.
     */
    @Override
    protected void addBossLevels() {
        int i = 0;
        // Rank weights B 80, A 15 and S 5 add up to 100; ObjectMap.put replaces any value already
        // stored under the same key.
        scoreRanks.put("B", 80f);
        scoreRanks.put("A", 15f);
        scoreRanks.put("S", 5f);
        // Drop weights 40 + 30 + 20 + 10 also add up to 100, and they are listed in falling order.
        dropChances.put("ny_helmet", 40f);
        dropChances.put("spike_boots", 30f);
        dropChances.put("penguin", 20f);
        dropChances.put("kryogun", 10f);
        // Both maps are passed as references, so this call sees exactly the entries put above. The
        // value 16000 equals the skill level's value and is above every bonus and mine value.
        addLevelWithDrops("snow_boss" + i++, MapTypes.bossKey, 16000, false, 0,
                "grounds/snow_zone/boss/var1.tmx", "Dead Morose", "Dead Morose", "",
                new String[]{"drunk_elf", "xmas_toy"}, new String[]{"dead_morose"}, 11, scoreRanks, dropChances);
    }

    /**
     * Registers snow_mine0 to snow_mine27 using literal ids rather than a counter. The numeric
     * argument starts at 7300 and rises by 300 each time, so 7300 + 27 × 300 = 15400. All of them
     * share the Bitcoin Mine name and description.
     */
    @Override
    protected void addMineLevels() {
        // Unlike addLevel, addMineLevel is given no Stat array, and it ends at the value 11.
        addMineLevel("snow_mine0", MapTypes.mineKey, 7300, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"snowball", "xmas_tree", "tatter"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine1", MapTypes.mineKey, 7600, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "snowman", "tatter", "ice_daemon"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine2", MapTypes.mineKey, 7900, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_tree", "losharik", "tatter"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine3", MapTypes.mineKey, 8200, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "deer"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine4", MapTypes.mineKey, 8500, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"losharik", "drunk_elf", "snowball", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine5", MapTypes.mineKey, 8800, false, 0,
                "grounds/snow_zone/3/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "losharik", "drunk_elf"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine6", MapTypes.mineKey, 9100, false, 0,
                "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_tree", "ice_daemon", "losharik", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine7", MapTypes.mineKey, 9400, false, 0,
                "grounds/snow_zone/3/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"snowman", "yeti"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine8", MapTypes.mineKey, 9700, false, 0,
                "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "ice_daemon", "xmas_toy", "deer"}, new String[]{"yeti_boss"}, 11);
        // snow_mine9 is the first mine on folder 2; every mine before it uses folder 1 or folder
        // 3.
        addMineLevel("snow_mine9", MapTypes.mineKey, 10000, false, 0,
                "grounds/snow_zone/2/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_tree", "deer"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine10", MapTypes.mineKey, 10300, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"deer", "snowman"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine11", MapTypes.mineKey, 10600, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "xmas_toy", "deer"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine12", MapTypes.mineKey, 10900, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine13", MapTypes.mineKey, 11200, false, 0,
                "grounds/snow_zone/3/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "snowman"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine14", MapTypes.mineKey, 11500, false, 0,
                "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_toy", "deer", "snowman", "tatter"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine15", MapTypes.mineKey, 11800, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"angry_penguin", "tatter", "snowman"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine16", MapTypes.mineKey, 12100, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"losharik", "xmas_tree", "drunk_elf", "xmas_toy"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine17", MapTypes.mineKey, 12400, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"deer", "tatter"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine18", MapTypes.mineKey, 12700, false, 0,
                "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"snowman", "xmas_tree", "ice_daemon"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine19", MapTypes.mineKey, 13000, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"yeti", "ice_daemon"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine20", MapTypes.mineKey, 13300, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"drunk_elf", "deer", "losharik"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine21", MapTypes.mineKey, 13600, false, 0,
                "grounds/snow_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"xmas_toy", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine22", MapTypes.mineKey, 13900, false, 0,
                "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"yeti", "snowball", "xmas_tree"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine23", MapTypes.mineKey, 14200, false, 0,
                "grounds/snow_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"snowball", "losharik", "ice_daemon", "drunk_elf"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine24", MapTypes.mineKey, 14500, false, 0,
                "grounds/snow_zone/3/var2.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"ice_daemon", "drunk_elf", "angry_penguin"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine25", MapTypes.mineKey, 14800, false, 0,
                "grounds/snow_zone/2/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "snowball"}, new String[]{"yeti_boss"}, 11);
        addMineLevel("snow_mine26", MapTypes.mineKey, 15100, false, 0,
                "grounds/snow_zone/2/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"deer", "tatter"}, new String[]{"yeti_boss"}, 11);
        // The final three mines, snow_mine25 to snow_mine27, all use grounds/snow_zone/2/var1.tmx,
        // ending the 300 step at 15400.
        addMineLevel("snow_mine27", MapTypes.mineKey, 15400, false, 0,
                "grounds/snow_zone/2/var1.tmx", "Bitcoin Mine", "Mine description", "",
                new String[]{"tatter", "xmas_tree"}, new String[]{"yeti_boss"}, 11);
    }

    /**
     * Registers the single skill entry, snow_open0, under MapTypes.openKey.
     */
    @Override
    protected void addSkillLevels() {
        // The extra trailing string as_kryo_grenade is the argument that only addSkillLevel takes;
        // the value 16000 matches the boss level.
        addSkillLevel("snow_open0", MapTypes.openKey, 16000, false, 0,
                "grounds/snow_zone/2/var1.tmx", "Open Skill", "Open description", "",
                new String[]{"ice_daemon", "deer"}, new String[]{"yeti_boss"}, 11, "as_kryo_grenade");
    }

    /**
     * The override leaves the inherited behaviour as is: it only forwards data to
     * MissionLoader.load.
     */
    @Override
    public void load(ObjectMap<String, Object> data) {
        super.load(data);
    }
}
