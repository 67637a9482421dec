/*
 * Registers the nasty zone's levels by overriding MissionLoader's level hooks. It adds five bonus
 * levels, four boss levels and fifty-four mine levels, each with a string id and a map path under
 * grounds/nasty_zone. Each hook only passes literal arguments to an inherited add method. Before
 * each boss, the boss hook also fills the inherited scoreRanks and dropChances maps and hands both
 * to addLevelWithDrops. When the hooks run, and how their entries are stored, is decided by
 * MissionLoader; load only forwards its map to the parent.
 */
package com.bradario.dungeon.zones;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.map.MapTypes;
import com.bradario.dungeon.hero.StatIds;

/**
 * Holds no fields of its own; every add call and both maps it fills come from MissionLoader.
 */
public class NastyZoneRegistry extends MissionLoader {

	/**
	 * Each of the five calls uses the same map file (uber/var1.tmx), true as the fourth argument,
	 * 0 as the fifth, an empty second string array, 3, and a one-element Stat array. The third
	 * argument starts at 60000 and rises by 10000 per id, so nasty_bonus4 ends at 100000.
	 */
	@Override
	protected void addBonusLevels() {
		// The first string array holds one name here and two in the other bonus levels. The Stat
		// is built with StatIds.hp, Stat.defaultType and 50, followed by two zeros, and is
		// identical in all five calls.
		addLevel("nasty_bonus0", MapTypes.bonusKey ,60000, true, 0, "grounds/nasty_zone/uber/var1.tmx",
				"Bonus point", "Bonus description", "",
				new String[]{
						"uber_crystal"
				},
				new String[]{},
				3,
				new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, 50, 0, 0)}
		);

		// Third argument 70000, ten thousand above nasty_bonus0; pairs uber_bee with uber_stone.
		addLevel("nasty_bonus1",MapTypes.bonusKey, 70000, true, 0, "grounds/nasty_zone/uber/var1.tmx",
				"Bonus point", "Bonus description", "",
				new String[]{
						"uber_bee", "uber_stone"
				},
				new String[]{},
				3,
				new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, 50, 0, 0)}
		);

		// Third argument 80000; uber_stone is repeated from nasty_bonus1 and now paired with
		// uber_skeleton.
		addLevel("nasty_bonus2",MapTypes.bonusKey, 80000, true, 0, "grounds/nasty_zone/uber/var1.tmx",
				"Bonus point", "Bonus description", "",
				new String[]{
						"uber_stone", "uber_skeleton"
				},
				new String[]{},
				3,
				new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, 50, 0, 0)}
		);

		// Third argument 90000; uber_skeleton carries over from nasty_bonus2 and is joined by
		// uber_stidd.
		addLevel("nasty_bonus3",MapTypes.bonusKey, 90000, true, 0, "grounds/nasty_zone/uber/var1.tmx",
				"Bonus point", "Bonus description", "",
				new String[]{
						"uber_stidd", "uber_skeleton"
				},
				new String[]{},
				3,
				new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, 50, 0, 0)}
		);

		// Third argument 100000, the largest bonus value and exactly 60000 plus four steps of
		// 10000; pairs uber_bee with uber_stidd.
		addLevel("nasty_bonus4",MapTypes.bonusKey, 100000, true, 0, "grounds/nasty_zone/uber/var1.tmx",
				"Bonus point", "Bonus description", "",
				new String[]{
						"uber_bee", "uber_stidd"
				},
				new String[]{},
				3,
				new Stat[]{Stat.create(StatIds.hp, Stat.defaultType, 50, 0, 0)}
		);
	}

	/**
	 * Builds four boss levels in one pattern: fill the shared scoreRanks and dropChances maps,
	 * then call addLevelWithDrops with both. Both maps are fields of the parent, not locals. Each
	 * boss therefore reuses the same two map objects rather than getting fresh ones.
	 */
	@Override
	protected void addBossLevels() {
		// The three rank values add to 80 + 15 + 5 = 100. Every boss block writes these same three
		// keys and values.
		scoreRanks.put("B", 80f);
		scoreRanks.put("A", 15f);
		scoreRanks.put("S", 5f);

		//horse_helmet
		dropChances.put("horse_helmet", 40f);
		//rune_amulet
		dropChances.put("rune_amulet", 35f);
		//spine_ring
		dropChances.put("spine_ring", 30f);
		//slingshot
		dropChances.put("slingshot", 25f);
		// The third argument runs 43000, 51000, 59000 and 67000 across the four bosses, a step of
		// 8000. Each boss call passes false, 1, a single boss name in the second array, and 11.
		// The map files are 1/var1, var3, var4 and var5.
		addLevelWithDrops("nasty_boss0",MapTypes.bossKey, 43000, false, 1, "grounds/nasty_zone/1/var1.tmx",
				"Uber Stidd","Boss Desc", "",
				new String[]{
						"longarms", "greenpup", "nasty_snail", "stone_aught"
				},
				new String[]{
						"uber_stidd_boss"
				},
				11, scoreRanks,dropChances);

		// ObjectMap.put replaces the value stored under an existing key. These three puts
		// therefore leave scoreRanks holding the same B, A and S entries with the same values as
		// before.
		scoreRanks.put("B", 80f);
		scoreRanks.put("A", 15f);
		scoreRanks.put("S", 5f);
		//mad_helmet
		dropChances.put("mad_helmet", 40f);
		//boats_boots
		dropChances.put("boats_boots", 35f);
		//demon
		dropChances.put("demon", 30f);
		//plasma_pistol
		dropChances.put("plasma_pistol", 25f);
		// The four drop keys above are new names, and nothing in this method removes the previous
		// boss's four keys. Here the map holds eight entries unless addLevelWithDrops clears it.
		// Within each block the weights step down by 5 from 40 to 25, so they add to 130.
		addLevelWithDrops("nasty_boss1",MapTypes.bossKey, 51000, false, 1, "grounds/nasty_zone/1/var3.tmx",
				"Head Hands","Boss Desc", "",
				new String[]{
						"rotun", "twoheads"
				},
				new String[]{
						"headhands"
				},
				11, scoreRanks,dropChances);

		// The same three rank puts again replace equal values, so scoreRanks still has exactly
		// three entries.
		scoreRanks.put("B", 80f);
		scoreRanks.put("A", 15f);
		scoreRanks.put("S", 5f);
		//patch_helmet
		dropChances.put("patch_helmet",40f);
		//rage_amulet
		dropChances.put("rage_amulet",35f);
		//baloon
		dropChances.put("baloon", 30f);
		//shuriken
		dropChances.put("shuriken", 25f);
		// Passes two regular enemy names (angry_gspy, nasty_snail) and the single boss name worm;
		// the map file is 1/var4.tmx.
		addLevelWithDrops("nasty_boss2",MapTypes.bossKey, 59000, false, 1, "grounds/nasty_zone/1/var4.tmx",
				"Evil Worm", "Boss Desc", "",
				new String[]{
						"angry_gspy","nasty_snail"
				},
				new String[]{
						"worm"
				},
				11, scoreRanks,dropChances);

		// Last rewrite of the rank keys. Like the other three boss blocks, it leaves B=80, A=15
		// and S=5 in place.
		scoreRanks.put("B", 80f);
		scoreRanks.put("A", 15f);
		scoreRanks.put("S", 5f);
		//skull_helmet
		dropChances.put("skull_helmet", 40f);
		//rabbit_amulet
		dropChances.put("rabbit_amulet", 35f);
		//watches_ring
		dropChances.put("watches_ring", 30f);
		//viktor
		dropChances.put("viktor", 25f);
		// Final boss call, with the highest third argument of the four (43000 + 3 * 8000 = 67000).
		// Its first array lists three enemy names, while nasty_boss0 lists four.
		addLevelWithDrops("nasty_boss3",MapTypes.bossKey, 67000, false, 1, "grounds/nasty_zone/1/var5.tmx",
				"Makarona","Boss Desc", "",
				new String[]{
						"deadthumb","nasty_tree","gbizhl"
				},
				new String[]{
						"makarona"
				},
				11, scoreRanks,dropChances);
	}

	/**
	 * Adds fifty-four mine levels, ids nasty_mine0 to nasty_mine53, all with the same label
	 * strings, false, 0 and 11. The third argument starts at 35600 and grows by 600 per id. For
	 * example, nasty_mine53 gets 35600 + 53 * 600 = 67400.
	 */
	@Override
	protected void addMineLevels() {
		// The second array always holds one uber name, cycling bee, crystal, stone, stidd,
		// skeleton. An id's remainder modulo 5 picks the entry: nasty_mine53 has remainder 3, so
		// it gets uber_stidd. The first array holds two to four regular enemy names.
		addMineLevel("nasty_mine0", MapTypes.mineKey, 35600, false, 0, "grounds/nasty_zone/bridge/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"wagon","nasty_snail"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine1", MapTypes.mineKey, 36200, false, 0, "grounds/nasty_zone/bridge/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"twoheads","khuynyakakayato","appleg","gbizhl"},
				new String[]{"uber_crystal"},
				11);

		// First mine on 1/var2.tmx. Only the first two mines use bridge/var1.tmx; the rest pick
		// among 1/var1 to 1/var4.
		addMineLevel("nasty_mine2", MapTypes.mineKey, 36800, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"stone_aught","nasty_tree","stiddus","sock"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine3", MapTypes.mineKey, 37400, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"khuynyakakayato","deadthumb"},
				new String[]{"uber_stidd"},
				11);

		addMineLevel("nasty_mine4", MapTypes.mineKey, 38000, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"ovalq","wagon","nasty_snail","twoheads"},
				new String[]{"uber_skeleton"},
				11);

		addMineLevel("nasty_mine5", MapTypes.mineKey, 38600, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"angry_gspy","rotun"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine6", MapTypes.mineKey, 39200, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"ovalq","stone_aught"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine7", MapTypes.mineKey, 39800, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"rotun","nasty_snail","stiddus","ovalq"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine8", MapTypes.mineKey, 40400, false, 0, "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"appleg","nasty_fly","gbizhl","twoheads"},
				new String[]{"uber_stidd"},
				11);

		// Third argument 35600 + 9 * 600 = 41000; remainder 4 gives uber_skeleton.
		addMineLevel("nasty_mine9", MapTypes.mineKey, 41000, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"dirtman","angry_gspy","gbizhl","nasty_fly"},
				new String[]{"uber_skeleton"},
				11);

		addMineLevel("nasty_mine10", MapTypes.mineKey, 41600, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"twoheads","ovalq"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine11", MapTypes.mineKey, 42200, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"ovalq","appleg"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine12", MapTypes.mineKey, 42800, false, 0, "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"wagon","nasty_tree","stiddus","twoheads"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine13", MapTypes.mineKey, 43400, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_tree","twoheads","stone_aught"},
				new String[]{"uber_stidd"},
				11);

		addMineLevel("nasty_mine14", MapTypes.mineKey, 44000, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"gbizhl","angry_gspy","twoheads","dirtman"},
				new String[]{"uber_skeleton"},
				11);

		addMineLevel("nasty_mine15", MapTypes.mineKey, 44600, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"sock","dirtman","wagon","longarms"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine16", MapTypes.mineKey, 45200, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"dirtman","nasty_snail"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine17", MapTypes.mineKey, 45800, false, 0, "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"angry_gspy","stiddus"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine18", MapTypes.mineKey, 46400, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"twoheads","greenpup"},
				new String[]{"uber_stidd"},
				11);

		// Third argument 47000 (35600 + 19 * 600); 19 modulo 5 is 4, so this mine also closes a
		// cycle with uber_skeleton.
		addMineLevel("nasty_mine19", MapTypes.mineKey, 47000, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"dirtman","ovalq","nasty_fly","appleg"},
				new String[]{"uber_skeleton"},
				11);

		addMineLevel("nasty_mine20", MapTypes.mineKey, 47600, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"appleg","khuynyakakayato","nasty_tree","stone_aught"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine21", MapTypes.mineKey, 48200, false, 0, "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"stone_aught","gbizhl","dirtman","twoheads"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine22", MapTypes.mineKey, 48800, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"angry_gspy","twoheads","ovalq"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine23", MapTypes.mineKey, 49400, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"sock","khuynyakakayato","stiddus","nasty_snail"},
				new String[]{"uber_stidd"},
				11);
		addMineLevel("nasty_mine24", MapTypes.mineKey, 50000, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"deadthumb","appleg","ovalq"},
				new String[]{"uber_skeleton"},
				11);

		addMineLevel("nasty_mine25", MapTypes.mineKey, 50600, false, 0, "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_tree","nasty_fly","stone_aught"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine26", MapTypes.mineKey, 51200, false, 0, "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"longarms","nasty_tree"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine27", MapTypes.mineKey, 51800, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_tree","longarms","greenpup","dirtman"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine28", MapTypes.mineKey, 52400, false, 0, "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"ovalq","deadthumb"},
				new String[]{"uber_stidd"},
				11);

		addMineLevel("nasty_mine29", MapTypes.mineKey, 53000, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"rotun","dirtman","deadthumb"},
				new String[]{"uber_skeleton"},
				11);

		// Remainder 0 for id 30, so the cycle restarts with uber_bee. Nasty_mine32 reuses this
		// mine's two enemy names.
		addMineLevel("nasty_mine30", MapTypes.mineKey, 53600, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"khuynyakakayato","rotun"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine31", MapTypes.mineKey, 54200, false, 0, "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_snail","dirtman","sock","appleg"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine32", MapTypes.mineKey, 54800, false, 0, "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"khuynyakakayato","rotun"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine33", MapTypes.mineKey, 55400, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"wagon","appleg","longarms"},
				new String[]{"uber_stidd"},
				11);

		addMineLevel("nasty_mine34", MapTypes.mineKey, 56000, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"twoheads","nasty_snail"},
				new String[]{"uber_skeleton"},
				11);

		addMineLevel("nasty_mine35", MapTypes.mineKey, 56600, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"wagon","dirtman"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine36", MapTypes.mineKey, 57200, false, 0, "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"sock","nasty_fly","wagon"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine37", MapTypes.mineKey, 57800, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"longarms","rotun"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine38", MapTypes.mineKey, 58400, false, 0, "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_tree","angry_gspy","twoheads","nasty_snail"},
				new String[]{"uber_stidd"},
				11);

		// Third argument 59000, the same value as nasty_boss2's third argument.
		addMineLevel("nasty_mine39", MapTypes.mineKey, 59000, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"stiddus","greenpup"},
				new String[]{"uber_skeleton"},
				11);

		addMineLevel("nasty_mine40", MapTypes.mineKey, 59600, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"khuynyakakayato","nasty_tree"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine41", MapTypes.mineKey, 60200, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"longarms","greenpup","ovalq","nasty_snail"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine42", MapTypes.mineKey, 60800, false, 0, "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_snail","wagon","stone_aught","rotun"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine43", MapTypes.mineKey, 61400, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"dirtman","appleg","deadthumb","longarms"},
				new String[]{"uber_stidd"},
				11);

		addMineLevel("nasty_mine44", MapTypes.mineKey, 62000, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"appleg","angry_gspy","gbizhl"},
				new String[]{"uber_skeleton"},
				11);

		addMineLevel("nasty_mine45", MapTypes.mineKey, 62600, false, 0, "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_snail","nasty_tree","twoheads","angry_gspy"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine46", MapTypes.mineKey, 63200, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_tree","gbizhl","longarms","sock"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine47", MapTypes.mineKey, 63800, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_snail","dirtman","angry_gspy"},
				new String[]{"uber_stone"},
				11);

		addMineLevel("nasty_mine48", MapTypes.mineKey, 64400, false, 0, "grounds/nasty_zone/1/var2.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_tree","greenpup","stone_aught","longarms"},
				new String[]{"uber_skeleton"},
				11);

		addMineLevel("nasty_mine49", MapTypes.mineKey, 65000, false, 0, "grounds/nasty_zone/1/var4.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"deadthumb","nasty_fly","nasty_snail"},
				new String[]{"uber_stidd"},
				11);

		// Id 50 gives remainder 0 and uber_bee; third argument 35600 + 50 * 600 = 65600.
		addMineLevel("nasty_mine50", MapTypes.mineKey, 65600, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"longarms","twoheads"},
				new String[]{"uber_bee"},
				11);

		addMineLevel("nasty_mine51", MapTypes.mineKey, 66200, false, 0, "grounds/nasty_zone/1/var1.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_fly","rotun","wagon","twoheads"},
				new String[]{"uber_crystal"},
				11);

		addMineLevel("nasty_mine52", MapTypes.mineKey, 66800, false, 0, "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"nasty_snail","sock"},
				new String[]{"uber_stone"},
				11);

		// Last mine. Its value 67400 is above every boss value (the largest is 67000) and below
		// the lowest bonus value (60000 is not, but 70000 and up are).
		addMineLevel("nasty_mine53", MapTypes.mineKey, 67400, false, 0, "grounds/nasty_zone/1/var3.tmx", "Bitcoin Mine", "Mine description", "",
				new String[]{"ovalq","dirtman","greenpup"},
				new String[]{"uber_stidd"},
				11);
	}

	/**
	 * Adds nothing of its own. The map goes unchanged to MissionLoader.load, so loading behaves
	 * exactly as the parent defines it.
	 */
	@Override
	public void load(ObjectMap<String, Object> objectMap) {
		super.load(objectMap);
	}
}
