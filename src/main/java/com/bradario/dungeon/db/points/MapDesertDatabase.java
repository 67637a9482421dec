/*
 * Registers the desert zone's map points through four MapDatabase hooks: bonus, boss, mine and
 * open. Each hook starts a position counter and raises it by a fixed step after each point. That
 * gives bonus 1000 + 300n, boss 1700 + 1000n, mine 900 + 200n and open 3700 + 3000n. Each call
 * passes a generated id, an EPointType, the position, false, a belonging value, a ground .tmx
 * path, three display strings, regular and boss enemy name lists and 11. It also passes one extra
 * that depends on the kind: an HP StatMod, the shared quality and drop maps, or a skill name. init
 * forwards to the base class.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.model.EStats;

/**
 * Declares no fields of its own. The qualityChances and dropChances maps it fills, and the
 * add...Point registration methods it calls, are all inherited from MapDatabase.
 */
public class MapDesertDatabase extends MapDatabase {

    /**
     * Registers 21 bonus points, desert_bonus0 to desert_bonus20, one call at a time in id order.
     * Each call builds its own new one-element StatMod array from the same arguments, so every
     * bonus point carries one HP modifier of 5.0f with StatMod.COMMON. Only the enemy lists, the
     * boss name and the ground file set them apart.
     */
    @Override
    protected void addBonusPoints() {
        // This is the first bonus position. Each later point is 300 further on, so desert_bonus n
        // sits at 1000 + 300n.
        int position = 1000;
        // This is the gap between consecutive bonus points. Changing it shifts every bonus point
        // after the first, and the last point moves by 20 times the change.
        int stepWidth = 300;
        // Passed unchanged as the belonging argument of every bonus call, so all 21 bonus points
        // share the value 0.
        int belonging = 0;

        // The id is built by string concatenation, so "desert_bonus"+0 gives "desert_bonus0". Each
        // call uses a different suffix, which keeps the ids distinct. This point uses ground
        // folder 1 var3, three regular enemies and jox_boss as its single boss name.
        addBonusPoint("desert_bonus"+0, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var3.tmx", "Bonus point", "Bonus description",""
                , new String[]{"pinksquare","slimy","big_bate_troll"}
                , new String[]{"jox_boss"}, 11
                , new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        // The step is added after each registration, so the next point gets 1000 + 300 = 1300.
        // Moving the increment before the call would start the first point at 1300 instead of
        // 1000.
        position += stepWidth;

        // desert_bonus1 sits at 1300 and has four regular enemies. Across this method, regular
        // lists hold two to four names, while every boss list holds exactly one.
        addBonusPoint("desert_bonus"+1, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bonus point", "Bonus description",""
                , new String[]{"lolbug","surfman","axer","sandrider"}
                , new String[]{"wildchupa_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+2, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"big_bate_troll","surfman"}
                , new String[]{"jox_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+3, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bonus point", "Bonus description",""
                , new String[]{"big_bate_troll","raptrap"}
                , new String[]{"demon_bee"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        // desert_bonus4, at 1000 + 4·300 = 2200, is the first bonus point whose ground comes from
        // folder 2. Points 4 through 7 all use folder 2.
        addBonusPoint("desert_bonus"+4, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/2/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"yaplakal","surfman","axer","big_bate_troll"}
                , new String[]{"demon_bee"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+5, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/2/var2.tmx", "Bonus point", "Bonus description",""
                , new String[]{"quarrydog","big_bate_troll","sandrider"}
                , new String[]{"jox_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+6, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/2/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"wildchupa","quarrydog"}
                , new String[]{"wildchupa_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+7, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/2/var2.tmx", "Bonus point", "Bonus description",""
                , new String[]{"big_bate_troll","jox"}
                , new String[]{"surfman_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        // desert_bonus8, at 3400, switches to folder 3. In this method only points 8 and 9 use
        // that folder.
        addBonusPoint("desert_bonus"+8, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/3/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"quarrydog","big_bate_troll","pinksquare"}
                , new String[]{"jox_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+9, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/3/var3.tmx", "Bonus point", "Bonus description",""
                , new String[]{"quarrydog","yaplakal","sandrider"}
                , new String[]{"wildchupa_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        // desert_bonus10, at 4000, starts the run of folder-4 points, which covers points 10
        // through 13.
        addBonusPoint("desert_bonus"+10, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/4/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"surfman","pinksquare","fortylworm"}
                , new String[]{"troll_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+11, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/4/var2.tmx", "Bonus point", "Bonus description",""
                , new String[]{"pinksquare","big_bate_troll"}
                , new String[]{"jox_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+12, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/4/var2.tmx", "Bonus point", "Bonus description",""
                , new String[]{"slimy","pinksquare","sandrider"}
                , new String[]{"demon_bee"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+13, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/4/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"pinksquare","jox"}
                , new String[]{"jox_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        // From desert_bonus14 at 5200, the last seven bonus points return to folder 1. They
        // alternate between var1 and var2, starting with var1.
        addBonusPoint("desert_bonus"+14, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"wildchupa","slimy","big_bate_troll"}
                , new String[]{"demon_bee"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+15, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var2.tmx", "Bonus point", "Bonus description",""
                , new String[]{"wildchupa","yaplakal"}
                , new String[]{"surfman_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+16, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"pinksquare","quarrydog"}
                , new String[]{"troll_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+17, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var2.tmx", "Bonus point", "Bonus description",""
                , new String[]{"surfman","pinksquare","jox","quarrydog"}
                , new String[]{"jox_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+18, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"jox","wildchupa","surfman","slimy"}
                , new String[]{"demon_bee"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        addBonusPoint("desert_bonus"+19, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var2.tmx", "Bonus point", "Bonus description",""
                , new String[]{"surfman","jox","slimy"}
                , new String[]{"demon_bee"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
        position += stepWidth;

        // This is the last bonus point, at 1000 + 20·300 = 7000. No increment follows, because
        // nothing in this method reads position after this call.
        addBonusPoint("desert_bonus"+20, EPointType.BONUS, position, false, belonging
                , "grounds/desert_zone/1/var1.tmx", "Bonus point", "Bonus description",""
                , new String[]{"wildchupa","fortylworm","raptrap","sandrider"}
                , new String[]{"surfman_boss"}, 11,
                new StatMod[]{StatMod.create(EStats.HP,StatMod.COMMON,5.0f,0,0)});
    }

    /**
     * Registers six boss points, desert_boss0 to desert_boss5. Before each call it puts the
     * quality and drop entries for that boss into the inherited qualityChances and dropChances
     * maps. The same two map objects are then passed to every addBossPoint call.
     */
    @Override
    protected void addBossPoints() {
        // This is the first boss position. With a step of 1000, the six bosses land on 1700, 2700,
        // 3700, 4700, 5700 and 6700.
        int position = 1700;
        int stepWidth = 1000;
        // Every boss call uses this value except desert_boss4, which passes the literal 1 instead.
        int belonging = 0;

        // bossPoint_0 chances
        qualityChances.put("B"      , 80.f);
        // With B at 80 above, A at 15 and S at 5 make the three quality weights sum to 100. Every
        // boss below puts these same three values.
        qualityChances.put("A"      , 15.f);
        qualityChances.put("S"      , 5.f);
        // Four drop entries at 25 each sum to 100. Bosses 0 to 3 and boss 5 follow this pattern,
        // each with different item names.
        dropChances.put("minigun"    , 25.f);
        dropChances.put("jinx_amulet", 25.f);
        dropChances.put("legion_helmet", 25.f);
        dropChances.put("death_ring", 25.f);

        // desert_boss0 sits at 1700 and receives the two maps as they stand right after the puts
        // above. It also gets a two-name regular list and wildchupa_boss.
        addBossPoint("desert_boss"+0, EPointType.BOSS, position, false, belonging
                , "grounds/desert_zone/1/var4.tmx", "Boss 0", "Cute Boss",""
                , new String[]{"pinksquare","lolbug"} , new String[]{"wildchupa_boss"}, 11
                , qualityChances
                , dropChances
        );
        // Moves the position to 2700 for desert_boss1.
        position += stepWidth;

        // bossPoint_1 chances
        qualityChances.put("B"      , 80.f);
        // These are the same quality numbers as before. Putting an existing key again replaces its
        // value, so these entries stay at 80, 15 and 5.
        qualityChances.put("A"      , 15.f);
        qualityChances.put("S"      , 5.f);
        // desert_boss1 gets four items at 25 each. It uses the same folder-1 var4 ground as
        // desert_boss0.
        dropChances.put("shotgun"    , 25.f);
        dropChances.put("delayer", 25.f);
        dropChances.put("egypt_amulet", 25.f);
        dropChances.put("grind_boots", 25.f);

        // desert_boss1 sits at 2700 with three regular enemies and surfman_boss.
        addBossPoint("desert_boss"+1, EPointType.BOSS, position, false, belonging
                , "grounds/desert_zone/1/var4.tmx", "Boss 1", "Cute Boss",""
                , new String[]{"big_bate_troll","sandrider","fortylworm"} , new String[]{"surfman_boss"}, 11
                , qualityChances
                , dropChances
        );
        // Moves the position to 3700 for desert_boss2.
        position += stepWidth;

        // bossPoint_2 chances
        qualityChances.put("B"      , 80.f);
        qualityChances.put("A"      , 15.f);
        qualityChances.put("S"      , 5.f);
        // desert_boss2 again has four drop items at 25 each, starting with sniper_rifle.
        dropChances.put("sniper_rifle"    , 25.f);
        dropChances.put("chicken", 25.f);
        dropChances.put("photo_amulet", 25.f);
        dropChances.put("eye_ring", 25.f);

        // desert_boss2, at 3700, is the first boss on a folder-2 ground.
        addBossPoint("desert_boss"+2, EPointType.BOSS, position, false, belonging
                , "grounds/desert_zone/2/var2.tmx", "Boss 2", "Cute Boss",""
                , new String[]{"wildchupa","big_bate_troll","jox"} , new String[]{"troll_boss"}, 11
                , qualityChances
                , dropChances
        );
        position += stepWidth;

        // bossPoint_3 chances
        qualityChances.put("B"      , 80.f);
        qualityChances.put("A"      , 15.f);
        qualityChances.put("S"      , 5.f);
        dropChances.put("flamethrower"    , 25.f);
        dropChances.put("gyro_boots", 25.f);
        dropChances.put("nose_helmet", 25.f);
        dropChances.put("leaf_ring", 25.f);

        // desert_boss3 sits at 4700, reuses folder 2 var2, and has four regular enemies.
        addBossPoint("desert_boss"+3, EPointType.BOSS, position, false, belonging
                , "grounds/desert_zone/2/var2.tmx", "Boss 3", "Cute Boss",""
                , new String[]{"wildchupa","slimy","pinksquare","fortylworm"} , new String[]{"jox_boss"}, 11
                , qualityChances
                , dropChances
        );
        position += stepWidth;

        // bossPoint_4 chances
        qualityChances.put("B"      , 80.f);
        qualityChances.put("A"      , 15.f);
        qualityChances.put("S"      , 5.f);
        // desert_boss4 lists five items instead of four, with falling weights of 40, 35, 30, 25
        // and 20.
        dropChances.put("samurai_boots"    , 40.f);
        dropChances.put("pan_helmet", 35.f);
        dropChances.put("princess_ring", 30.f);
        dropChances.put("pirate_sword", 25.f);
        dropChances.put("laser_pistol", 20.f);

        // desert_boss4 sits at 5700 on folder 3 var3. It passes 1 as belonging, while every other
        // desert point in this class passes 0.
        addBossPoint("desert_boss"+4, EPointType.BOSS, position, false, 1
                , "grounds/desert_zone/3/var3.tmx", "Boss 4", "Cute Boss",""
                , new String[]{"axer","slimy","surfman"} , new String[]{"demon_bee"}, 11
                , qualityChances
                , dropChances
        );
        // Moves the position to 6700 for the last boss.
        position += stepWidth;

        // bossPoint_5 chances
        qualityChances.put("B"      , 80.f);
        qualityChances.put("A"      , 15.f);
        qualityChances.put("S"      , 5.f);
        // desert_boss5 goes back to four drop items at 25 each.
        dropChances.put("rocket_launcher"    , 25.f);
        dropChances.put("taps_boots", 25.f);
        dropChances.put("tobi_helmet", 25.f);
        dropChances.put("spike_amulet", 25.f);

        // desert_boss5, at 6700, is the only point in this class that uses the boss ground folder
        // and ancientdragon as its boss name. It is also the only one whose description repeats
        // its title instead of reading Cute Boss.
        addBossPoint("desert_boss"+5, EPointType.BOSS, position, false, belonging
                , "grounds/desert_zone/boss/var1.tmx", "Boss 5", "Boss 5",""
                , new String[]{"yaplakal","slimy","surfman","quarrydog"} , new String[]{"ancientdragon"}, 11
                , qualityChances
                , dropChances
        );
    }

    /**
     * Registers 36 mine points, desert_mine0 to desert_mine35, all titled Bitcoin Mine. Mine calls
     * pass nothing beyond the 11 that every kind ends with.
     */
    @Override
    protected void addMinePoints() {
        // Mines start earliest of all kinds, at 900, and are packed tightest, 200 apart. So
        // desert_mine n sits at 900 + 200n.
        int position = 900;
        int stepWidth = 200;
        int belonging = 0;


        // desert_mine0 sits at 900. Like every mine, it has two to four regular enemies and one
        // boss name.
        addMinePoint("desert_mine"+0, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var4.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"surfman","jox"}
                , new String[]{"demon_bee"}, 11);
        // The increment gives 900 + 200 = 1100 for desert_mine1.
        position += stepWidth;

        addMinePoint("desert_mine"+1, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"sandrider","fortylworm"}
                , new String[]{"troll_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+2, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var6.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"pinksquare","surfman"}
                , new String[]{"demon_bee"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+3, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"big_bate_troll","pinksquare","axer"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+4, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"lolbug","axer","surfman","fortylworm"}
                , new String[]{"demon_bee"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+5, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var6.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"yaplakal","quarrydog"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+6, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var2.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"pinksquare","surfman"}
                , new String[]{"wildchupa_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+7, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var6.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"jox","yaplakal","lolbug"}
                , new String[]{"wildchupa_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+8, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"axer","big_bate_troll","yaplakal"}
                , new String[]{"troll_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+9, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var3.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"surfman","lolbug","axer","raptrap"}
                , new String[]{"troll_boss"}, 11);
        position += stepWidth;

        // desert_mine10, at 900 + 10·200 = 2900, is the last of the first run of folder-1 mines.
        // Mines 11 through 15 use folder 2.
        addMinePoint("desert_mine"+10, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"wildchupa","raptrap","slimy","axer"}
                , new String[]{"wildchupa_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+11, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/2/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"quarrydog","wildchupa","sandrider","slimy"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+12, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/2/var2.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"slimy","lolbug","big_bate_troll","sandrider"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+13, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/2/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"jox","slimy"}
                , new String[]{"wildchupa_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+14, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/2/var2.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"quarrydog","big_bate_troll"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+15, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/2/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"yaplakal","pinksquare","wildchupa","axer"}
                , new String[]{"troll_boss"}, 11);
        position += stepWidth;

        // desert_mine16, at 4100, starts five folder-3 mines, covering points 16 through 20.
        addMinePoint("desert_mine"+16, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/3/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"pinksquare","sandrider"}
                , new String[]{"surfman_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+17, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/3/var2.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"lolbug","quarrydog","big_bate_troll","yaplakal"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+18, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/3/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"jox","pinksquare","wildchupa"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+19, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/3/var3.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"yaplakal","quarrydog"}
                , new String[]{"wildchupa_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+20, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/3/var2.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"yaplakal","raptrap","pinksquare"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        // desert_mine21 and desert_mine22, at 5100 and 5300, use folder-4 grounds. After them the
        // list goes back to folder 1.
        addMinePoint("desert_mine"+21, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/4/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"raptrap","jox","sandrider"}
                , new String[]{"surfman_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+22, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/4/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"yaplakal","wildchupa"}
                , new String[]{"demon_bee"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+23, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"lolbug","sandrider","quarrydog"}
                , new String[]{"surfman_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+24, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"axer","fortylworm"}
                , new String[]{"demon_bee"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+25, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"pinksquare","fortylworm"}
                , new String[]{"surfman_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+26, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"jox","big_bate_troll","pinksquare"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+27, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"axer","quarrydog","pinksquare"}
                , new String[]{"wildchupa_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+28, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var6.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"quarrydog","yaplakal","axer"}
                , new String[]{"troll_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+29, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/2/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"big_bate_troll","wildchupa","quarrydog"}
                , new String[]{"troll_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+30, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/2/var2.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"fortylworm","quarrydog"}
                , new String[]{"troll_boss"}, 11);
        position += stepWidth;

        // desert_mine31, at 7100, is the only mine after desert_mine22 that uses folder 4.
        addMinePoint("desert_mine"+31, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/4/var1.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"axer","big_bate_troll","raptrap"}
                , new String[]{"jox_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+32, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"axer","surfman"}
                , new String[]{"troll_boss"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+33, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"quarrydog","pinksquare"}
                , new String[]{"demon_bee"}, 11);
        position += stepWidth;

        addMinePoint("desert_mine"+34, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"sandrider","yaplakal","slimy"}
                , new String[]{"wildchupa_boss"}, 11);
        position += stepWidth;

        // This is the last mine, at 900 + 35·200 = 7900, the furthest position of any point in
        // this class.
        addMinePoint("desert_mine"+35, EPointType.MINE, position, false, belonging
                , "grounds/desert_zone/1/var6.tmx", "Bitcoin Mine", "Mine description",""
                , new String[]{"quarrydog","raptrap","pinksquare"}
                , new String[]{"demon_bee"}, 11);
    }

    /**
     * Registers two open points. Each call ends with a skill id string after the 11, an argument
     * no other kind passes.
     */
    @Override
    protected void addOpenPoints() {
        // Open points are spaced widest, so they land at 3700 and then 3700 + 3000 = 6700.
        int position = 3700;
        int stepWidth = 3000;
        int belonging = 0;

        // desert_open0 sits at 3700, carries as_grenade, and uses folder 1 var5 with two regular
        // enemies.
        addOpenPoint("desert_open"+0, EPointType.OPEN, position, false, belonging
                , "grounds/desert_zone/1/var5.tmx", "Open Skill", "Open description",""
                , new String[]{"raptrap","surfman"}
                , new String[]{"surfman_boss"}, 11, "as_grenade");
        position += stepWidth;

        // desert_open1 sits at 6700, carries as_drone, and uses folder 4 var2 with three regular
        // enemies and troll_boss.
        addOpenPoint("desert_open"+1, EPointType.OPEN, position, false, belonging
                , "grounds/desert_zone/4/var2.tmx", "Open Skill", "Open description",""
                , new String[]{"sandrider","raptrap","axer"}
                , new String[]{"troll_boss"}, 11, "as_drone");
    }

    /**
     * Overrides init without adding any behaviour of its own; the points map goes straight to
     * MapDatabase.
     */
    @Override
    public void init(ObjectMap<String, Object> pointsMap) {
        // This call must stay. Removing it would skip whatever setup MapDatabase.init performs
        // with pointsMap.
        super.init(pointsMap);
    }
}
