/*
 * Holds the game's tuning values as public static fields read directly by the rest of the game,
 * and fills three level-keyed price maps in a static initializer. None are final, so any code can
 * reassign them at run time and later readers see the new value.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.utils.ObjectMap;

public class GameConfig {
    /**
     * maxLevel and MAX_LEVEL are separate fields with different values (361 and 50); Java names
     * are case-sensitive, so one does not alias the other.
     */
    public static int maxLevel = 361;
    public static String defaultWeaponId = "water_pistol";
    public static long startEnergy = 10000;
    public static long energyCap = 50000000;
    public static int heroUpgradeMax = 3000;
    public static float baseGoldExp = 0.75f;
    public static float baseGoldJitter = 0.2f;
    public static int hintAMaxGold = 50;
    public static float hintAGoldMax = 5f;
    public static int hintAMaxCrystal = 50;
    public static float hintACryMax = 1f;
    public static int hpArmorLimit = 50;
    public static float gemScaleExponent = 0.7f;
    public static double crystalExponent = 0.699999988079071;
    /**
     * hintATimeoutB copies hintATimeoutA's value when the class initializes; as primitives,
     * reassigning one later leaves the other unchanged.
     */
    public static long hintATimeoutA = 888888888L, hintATimeoutB = hintATimeoutA;
    public static double hintABonus = 1.100000023841858;
    public static int hintAdReward = 20;

    public static int crystalMax = 30;
    public static int goldMax = 50;
    public static int hintDelay = 5;
    public static int leaderboardVisible = 1;
    public static int moveLevel = 100;
    public static float joystickThreshold = 0.7f;
    public static int junkTried = 1;
    public static int diamondSpins = 10;
    public static int bronzeTime = 5;

    public static int gridCols = 40;
    public static int gridRows = 40;
    public static int maxWeaponLevel = 11;
    public static int commonDropRate = 100;
    public static int heroLimit = 150;

    public static int maxAds = 9;
    public static int gridSize = 16;

    public static int heroLives = 3;
    public static int commonLivesMax = 6;
    public static float xpScale = 1f;
    public static float growthBase = 2f;
    public static float growthStep = 1.5f;
    public static float growthLimit = 20f;

    /**
     * Keys are required levels boxed to Integer; only listed levels have entries, and
     * ObjectMap.get returns null for any other key, so lookups must use a listed level.
     */
    public static ObjectMap<Integer, Integer> buyPriceMap = new ObjectMap<>();
    public static ObjectMap<Integer, Integer> upgradePriceMap = new ObjectMap<>();
    public static ObjectMap<Integer, Integer> sellPriceMap = new ObjectMap<>();

    public static int mine1Capacity = 100;
    public static int mine1Tier = 1;
    public static int mine1FillInterval = 5;
    public static int mine1LevelStep = 5;
    public static int hireMineLevel = 2;
    public static int hireMineBase = 10;
    public static int hireMineStep = 5;
    public static int bonusOptionsBase = 10;
    public static int bonusOptionsPerHint = 2;
    public static int premiumBase = 10;

    public static int rocCrystalPerHint = 5;
    public static int bonusBase = 15;
    public static int bonusCrystalPerHint = 2;
    public static int botBase = 20;
    public static int botCrystalPerHint = 5;
    public static int spinBase = 20;
    public static int spinCrystalPerHint = 2;
    public static int spinCostCrystal = 20;
    public static float spinTimeSec = 9f;
    public static float spinMsgIn = 0.5f;
    public static float duckWorldVolume = 0.3f;
    public static float duckGlobalVolume = 0.3f;
    public static int maxStackCount = 9999;
    // fight waves: batches per wave (one more every waveSizeDivisor waves), monsters per batch
    // (one more every spawnCountDivisor waves), spawn time spread over a wave, time per batch
    public static int baseWaveSize = 9;
    public static int maxWaveSize = 16;
    public static int waveSizeDivisor = 100;
    public static int baseSpawnCount = 3;
    public static int maxSpawnCount = 6;
    public static int spawnCountDivisor = 150;
    public static float spawnWindow = 2f;
    public static float waveDuration = 1f;
    // chance in percent of a worker contract from a fifth-wave boss
    public static int bossChance = 40;
    // pet walk and fly speed
    public static float moveSpeed = 9;
    // menu mine: walk there and back, then mine coins or hashes (times in seconds)
    public static int WALK_TIME = 10;
    public static int COIN_MINING_TIME = 5;
    public static int HASH_MINING_TIME = 40;
    public static int BASE_HASH = 1;
    public static int MAX_WORKERS = 5;
    public static int MAX_LEVEL = 50;
    public static int COST_SCALE = 100;
    public static float COST_EXPONENT = 0.7f;
    public static int CONTRACT_COST = 1;
    public static float flyDuration = 10;
    public static int idleDelay = 5;


    // game data: hero level and upgrades, skills, monsters by wave, item qualities and prices
    public static float XP_BASE = 20, XP_EXPONENT = 1.5f;
    public static float DAMAGE_BONUS_STEP = 0.2f, HP_BONUS_STEP = 5f, MP_BONUS_STEP = 1f;
    public static int DAMAGE_START_PRICE = 50, HP_START_PRICE = 50, MP_START_PRICE = 50;
    public static float PRICE_EXPONENT = 0.75f;
    public static int skillMaxLevel = 20, PASSIVE_MAX_LEVEL = 30;
    /**
     * The f suffix makes this the float nearest 1.1 widened to double, which differs from the
     * double literal 1.1 in its later digits.
     */
    public static double costExponent = 1.1f;
    public static float SCALE_EXPONENT = 0.5f, DAMAGE_EXPONENT = 0.3f, GOLD_EXPONENT = 0.3f;
    public static int maxMonstersOnScreen = 11;
    public static float upgradeCostExponent = 0.7f;
    public static int BASE_CHANCE = 100, BASE_BONUS = 1;
    /**
     * The four rows share chance and bonus steps and differ only in max level (5, 10, 15, 20) and
     * rollback chance (10 for the first two rows, 20 for the last two).
     */
    public static int B_CHANCE_STEP = 5, B_MAX_LEVEL = 5, B_BONUS_INTERVAL = 2, B_ROLLBACK_CHANCE = 10;
    public static int A_CHANCE_STEP = 5, A_MAX_LEVEL = 10, A_BONUS_INTERVAL = 2, A_ROLLBACK_CHANCE = 10;
    public static int S_CHANCE_STEP = 5, S_MAX_LEVEL = 15, S_BONUS_INTERVAL = 2, S_ROLLBACK_CHANCE = 20;
    public static int R_CHANCE_STEP = 5, R_MAX_LEVEL = 20, R_BONUS_INTERVAL = 2, R_ROLLBACK_CHANCE = 20;
    // item buy, upgrade and sell prices by required level (the maps above)
    public static ObjectMap<Integer, Integer> BASE_VALUES = buyPriceMap, LEVEL_COST_BASE = upgradePriceMap,
            TOTAL_COST_BASE = sellPriceMap;

    static {
        // Buy prices: keys step by 5 up to 40, resume at 50 and step by 5 to 100, then by 10 to
        // 250, so 45 and 105 have no entry; prices go 500, 2000, 7000, 15000, 30000, then rise by
        // 10000 per key from 40000 at level 25 to 330000 at level 250.
        buyPriceMap.put(1, 500);
        buyPriceMap.put(5, 2000);
        buyPriceMap.put(10, 7000);
        buyPriceMap.put(15, 15000);
        buyPriceMap.put(20, 30000);
        buyPriceMap.put(25, 40000);
        buyPriceMap.put(30, 50000);
        buyPriceMap.put(35, 60000);
        buyPriceMap.put(40, 70000);
        buyPriceMap.put(50, 80000);
        buyPriceMap.put(55, 90000);
        buyPriceMap.put(60, 100000);
        buyPriceMap.put(65, 110000);
        buyPriceMap.put(70, 120000);
        buyPriceMap.put(75, 130000);
        buyPriceMap.put(80, 140000);
        buyPriceMap.put(85, 150000);
        buyPriceMap.put(90, 160000);
        buyPriceMap.put(95, 170000);
        buyPriceMap.put(100, 180000);
        buyPriceMap.put(110, 190000);
        buyPriceMap.put(120, 200000);
        buyPriceMap.put(130, 210000);
        buyPriceMap.put(140, 220000);
        buyPriceMap.put(150, 230000);
        buyPriceMap.put(160, 240000);
        buyPriceMap.put(170, 250000);
        buyPriceMap.put(180, 260000);
        buyPriceMap.put(190, 270000);
        buyPriceMap.put(200, 280000);
        buyPriceMap.put(210, 290000);
        buyPriceMap.put(220, 300000);
        buyPriceMap.put(230, 310000);
        buyPriceMap.put(240, 320000);
        buyPriceMap.put(250, 330000);


        // Upgrade prices rise by 50 per key over 37 keys, from 150 at level 1 to 150 + 36 * 50 =
        // 1950 at level 250; keys step by 5 up to 110 and by 10 after that.
        upgradePriceMap.put(1, 150);
        upgradePriceMap.put(5, 200);
        upgradePriceMap.put(10, 250);
        upgradePriceMap.put(15, 300);
        upgradePriceMap.put(20, 350);
        upgradePriceMap.put(25, 400);
        upgradePriceMap.put(30, 450);
        upgradePriceMap.put(35, 500);
        upgradePriceMap.put(40, 550);
        upgradePriceMap.put(45, 600);
        upgradePriceMap.put(50, 650);
        upgradePriceMap.put(55, 700);
        upgradePriceMap.put(60, 750);
        upgradePriceMap.put(65, 800);
        upgradePriceMap.put(70, 850);
        upgradePriceMap.put(75, 900);
        upgradePriceMap.put(80, 950);
        upgradePriceMap.put(85, 1000);
        upgradePriceMap.put(90, 1050);
        upgradePriceMap.put(95, 1100);
        upgradePriceMap.put(100, 1150);
        upgradePriceMap.put(105, 1200);
        upgradePriceMap.put(110, 1250);
        upgradePriceMap.put(120, 1300);
        upgradePriceMap.put(130, 1350);
        upgradePriceMap.put(140, 1400);
        upgradePriceMap.put(150, 1450);
        upgradePriceMap.put(160, 1500);
        upgradePriceMap.put(170, 1550);
        upgradePriceMap.put(180, 1600);
        upgradePriceMap.put(190, 1650);
        upgradePriceMap.put(200, 1700);
        upgradePriceMap.put(210, 1750);
        upgradePriceMap.put(220, 1800);
        upgradePriceMap.put(230, 1850);
        upgradePriceMap.put(240, 1900);
        upgradePriceMap.put(250, 1950);

        // Sell prices use the same keys as the upgrade map and rise by 20 per key from 10 at level
        // 1, except the 10-step from 350 to 360 between levels 85 and 90, reaching 720 at level
        // 250.
        sellPriceMap.put(1, 10);
        sellPriceMap.put(5, 30);
        sellPriceMap.put(10, 50);
        sellPriceMap.put(15, 70);
        sellPriceMap.put(20, 90);
        sellPriceMap.put(25, 110);
        sellPriceMap.put(30, 130);
        sellPriceMap.put(35, 150);
        sellPriceMap.put(40, 170);
        sellPriceMap.put(45, 190);
        sellPriceMap.put(50, 210);
        sellPriceMap.put(55, 230);
        sellPriceMap.put(60, 250);
        sellPriceMap.put(65, 270);
        sellPriceMap.put(70, 290);
        sellPriceMap.put(75, 310);
        sellPriceMap.put(80, 330);
        sellPriceMap.put(85, 350);
        sellPriceMap.put(90, 360);
        sellPriceMap.put(95, 380);
        sellPriceMap.put(100, 400);
        sellPriceMap.put(105, 420);
        sellPriceMap.put(110, 440);
        sellPriceMap.put(120, 460);
        sellPriceMap.put(130, 480);
        sellPriceMap.put(140, 500);
        sellPriceMap.put(150, 520);
        sellPriceMap.put(160, 540);
        sellPriceMap.put(170, 560);
        sellPriceMap.put(180, 580);
        sellPriceMap.put(190, 600);
        sellPriceMap.put(200, 620);
        sellPriceMap.put(210, 640);
        sellPriceMap.put(220, 660);
        sellPriceMap.put(230, 680);
        sellPriceMap.put(240, 700);
        sellPriceMap.put(250, 720);
    }


}
