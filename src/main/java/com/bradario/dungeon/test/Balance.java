/*
 * Central tuning table of game-balance numbers: wave and monster counts, hero levelling and
 * upgrade steps, item buy, upgrade and sell price tables, grade-upgrade chances, mine-worker
 * timings and coin limits. Every member is static, and all but two are non-final, so any code can
 * read or reassign them at runtime. Readers see whatever value was last stored. Nothing here
 * computes anything itself; the three price tables are plain maps filled once during class
 * initialization.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.ObjectMap;

public class Balance {

    /**
     * Being static final with a constant initializer, this is a compile-time constant, so Java
     * copies the value into the classes that read it; changing it needs those classes recompiled.
     */
    public final static int DUNGEON_BOSS_PER_WAVE = 5;
    /**
     * Paired with the minimum on the next line to give a range, 9 to 16 as set here; keep the
     * minimum no larger than the maximum.
     */
    public static int DUNGEON_MAX_MICROWAVE_COUNT = 16;
    public static int DUNGEON_MIN_MICROWAVE_COUNT = 9;
    public static int DUNGEON_PLUS_ONE_MICROWAVE_ON_WAVE = 100;
    /**
     * A minimum and maximum pair like the microwave counts, 3 to 6 as set here.
     */
    public static int DUNGEON_MIN_MONSTERS_IN_MICROWAVE = 3;
    public static int DUNGEON_MAX_MONSTERS_IN_MICROWAVE = 6;
    public static int DUNGEON_MAX_MONSTER_ON_SCREEN = 11;
    public static int DUNGEON_PLUS_ONE_MICROWAVE_MONSTER_ON_WAVE = 150;
    public static float DUNGEON_TIME_FOR_GENERATE_MICROWAVE = 2.f;
    public static float DUNGEON_TIME_TO_NEXT_MICROWAVE = 1.f;
    public static int DUNGEON_DROP_CONTRACT_CHANCE = 40;

    /**
     * Identifier string for the starting weapon; it must match a weapon id known elsewhere, since
     * it is only text here.
     */
    public static String START_WEAPON_ID = "water_pistol";


    /**
     * ===== HERO PARAMETERS =======
     */

    //exp for new level
    public static float HERO_LEVEL_BASE_EXP = 20;
    //exp for new level up exponent coef.
    public static float HERO_LEVEL_EXPONENT_EXP = 1.5f;
    // hero level max
    public static int HERO_LEVEL_MAX_LEVEL = 361;
    public static float HP_UPGRADE_BONUS_STEP = 5f;
    public static float MP_UPGRADE_BONUS_STEP = 1f;
    public static float DAMAGE_UPGRADE_BONUS_STEP = 0.2f;

    /**
     * Double-brace initialization: an anonymous ObjectMap subclass whose instance initializer runs
     * the put calls once. Keys are sparse (1, 5, 10 and so on), so a lookup with a key not listed,
     * such as 2, gets null from ObjectMap.get rather than a nearby entry. ObjectMap is unordered,
     * so iterating it does not give ascending keys; sort the keys first if order matters.
     */
    public static ObjectMap<Integer, Integer> THING_BUY_MAP = new ObjectMap<Integer, Integer>() {{
        put(1, 500);
        put(5, 2000);
        put(10, 7000);
        put(15, 15000);
        put(20, 30000);
        put(25, 40000);
        put(30, 50000);
        put(35, 60000);
        put(40, 70000);
        put(50, 80000);
        put(55, 90000);
        put(60, 100000);
        put(65, 110000);
        put(70, 120000);
        put(75, 130000);
        put(80, 140000);
        put(85, 150000);
        put(90, 160000);
        put(95, 170000);
        put(100, 180000);
        put(110, 190000);
        put(120, 200000);
        put(130, 210000);
        put(140, 220000);
        put(150, 230000);
        put(160, 240000);
        put(170, 250000);
        put(180, 260000);
        put(190, 270000);
        put(200, 280000);
        put(210, 290000);
        put(220, 300000);
        put(230, 310000);
        put(240, 320000);
        put(250, 330000);
    }};

    /*
     * =========== MARKET ==========
     */
    public static ObjectMap<Integer, Integer> THING_UP_PRICE_MAP = new ObjectMap<Integer, Integer>() {{
        // Same sparse-key layout as THING_BUY_MAP. Here the keys run 1 and then every 5 up to 110,
        // and every 10 after that. The prices rise by 50 per entry, from 150 at key 1 to 1950 at
        // key 250.
        put(1, 150);
        put(5, 200);
        put(10, 250);
        put(15, 300);
        put(20, 350);
        put(25, 400);
        put(30, 450);
        put(35, 500);
        put(40, 550);
        put(45, 600);
        put(50, 650);
        put(55, 700);
        put(60, 750);
        put(65, 800);
        put(70, 850);
        put(75, 900);
        put(80, 950);
        put(85, 1000);
        put(90, 1050);
        put(95, 1100);
        put(100, 1150);
        put(105, 1200);
        put(110, 1250);
        put(120, 1300);
        put(130, 1350);
        put(140, 1400);
        put(150, 1450);
        put(160, 1500);
        put(170, 1550);
        put(180, 1600);
        put(190, 1650);
        put(200, 1700);
        put(210, 1750);
        put(220, 1800);
        put(230, 1850);
        put(240, 1900);
        put(250, 1950);
    }};

    public static int HERO_UPGRADE_MAX = 3000;
    public static float HERO_UPGRADE_PRICE_EXP = 0.75f;

    public static ObjectMap<Integer, Integer> THING_SELL_MAP = new ObjectMap<Integer, Integer>() {{
        // Same key set as THING_UP_PRICE_MAP, so any key valid for the upgrade price also has a
        // sell value.
        put(1, 10);
        put(5, 30);
        put(10, 50);
        put(15, 70);
        put(20, 90);
        put(25, 110);
        put(30, 130);
        put(35, 150);
        put(40, 170);
        put(45, 190);
        put(50, 210);
        put(55, 230);
        put(60, 250);
        put(65, 270);
        put(70, 290);
        put(75, 310);
        put(80, 330);
        put(85, 350);
        put(90, 360);
        put(95, 380);
        put(100, 400);
        put(105, 420);
        put(110, 440);
        put(120, 460);
        put(130, 480);
        put(140, 500);
        put(150, 520);
        put(160, 540);
        put(170, 560);
        put(180, 580);
        put(190, 600);
        put(200, 620);
        put(210, 640);
        put(220, 660);
        put(230, 680);
        put(240, 700);
        put(250, 720);
    }};

    public static int GRADE_START_UPGRADE_CHANCE = 100;
    public static int GRADE_START_UPGRADE_HASH_PRICE = 1;

    /**
     * Four parallel groups of grade settings follow, suffixed B, A, S and R. All share a chance
     * step of 5 and a price divider of 2. They differ only in the maximum (5, 10, 15, 20) and in
     * the rollback value (10, 10, 20, 20). When adding a grade, add all four fields together.
     */
    public static int GRADE_CHANCE_STEP_B = 5;
    public static int GRADE_UPGRADE_MAX_B = 5;
    public static int GRADE_UPGRADE_HASH_PRICE_DIVIDER_B = 2;
    public static int GRADE_ROLLBACK_CHANCE_B = 10;


    public static int GRADE_CHANCE_STEP_A = 5;
    public static int GRADE_UPGRADE_MAX_A = 10;
    public static int GRADE_UPGRADE_HASH_PRICE_DIVIDER_A = 2;
    public static int GRADE_ROLLBACK_CHANCE_A = 10;

    public static int GRADE_CHANCE_STEP_S = 5;
    public static int GRADE_UPGRADE_MAX_S = 15;
    public static int GRADE_UPGRADE_HASH_PRICE_DIVIDER_S = 2;
    public static int GRADE_ROLLBACK_CHANCE_S = 20;


    public static int GRADE_CHANCE_STEP_R = 5;
    public static int GRADE_UPGRADE_MAX_R = 20;
    public static int GRADE_UPGRADE_HASH_PRICE_DIVIDER_R = 2;
    public static int GRADE_ROLLBACK_CHANCE_R = 20;
    // pet movement value
    public static float PET_MOVE_VALUE = 9;
    //skills
    public static int ACTIVE_SKILL_MAX_LEVEL = 20;
    public static int PASSIVE_SKILL_MAX_LEVEL = 30;
    public static double THING_MODEL_UPGRADE_PRICE_EXP = 0.7f;
    public static double ACTIVE_SKILL_PRICE_EXP = 1.1f;
    /**
     * Both coin limits are long even though these values fit in an int, matching a long coin
     * count; keep COINS_START at or below COINS_MAX.
     */
    public static long COINS_START = 10000;
    public static long COINS_MAX = 50000000;

    public static float MONSTER_POWER_EXP = 0.5f;
    public static float MONSTER_DAMAGE_POWER_EXP = 0.3f;
    public static float MONSTER_COIN_POWER_EXP = 0.3f;
    public static int MINE_WORKER_WALK_TIME = 10;
    public static int MINE_WORKER_COINS_MINING_TIME = 5;
    public static int MINE_WORKER_HASH_MINING_TIME = 40;
    public static int MINE_WORKER_START_HASHES = 1;
    public static int MINE_WORKERS_MAX = 5;
    public static int MINE_MAX_LEVEL = 50;
    public static float MINE_POINT_UPGRADE_EXP = 0.7f;
    public static int MINE_UPGRADE_COINS_START_PRICE = 100;
    public static float MINE_UPGRADE_COINS_PRICE_EXP = 0.7f;
    public static int MINE_UPGRADE_NEED_CONTRACTS = 1;
    public static int MATERIAL_MAX_COUNT = 9999;
    /**
     * Final, unlike most fields here, so it cannot be reassigned at runtime and is inlined into
     * the classes that read it.
     */
    public static final long INVENTORY_LINE_PRICE = 100000;
    public static int MP_UPGRADE_START_PRICE = 50;
    public static int HP_UPGRADE_START_PRICE = 50;
    public static int DAMAGE_UPGRADE_START_PRICE = 50;

}
