/*
 * Turns rewards into pickups in the world, using the level's data: coins and item drops at a
 * kill's position, and boss rewards (coins, hashes, an item and possibly a worker contract)
 * scattered near the middle of the map. A kill counter decides when a highlighted drop monster is
 * due. isDropMonsterReady resets it each time it reports true. Boss rewards depend on the level's
 * drop and quality chance tables, its item list and the current wave number.
 */
package com.bradario.dungeon.e.e.wave;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.spawn2.ItemPool;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.quality.ThingGenerator;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.IntLimit;

/**
 * Takes all rewards and spawn it, according to game level
 * param.
 */
public class MobSpawner {
    /**
     * Number of coins a boss reward is split into.
     */
    private static int bossCoinCount = 5;
    private static int killsPerDropMonster = 75;
    /**
     * Static, so every MobSpawner shares one count, and it carries over between instances made in
     * the same run.
     */
    private static int killCounter = 0;

    private DungeonData level;
    /**
     * Bounds the boss hash count to 2 to 10.
     */
    private IntLimit hashCountRange = new IntLimit(2, 10);
    /**
     * Wave number at which the hash count reaches the range maximum before clamping.
     */
    private float maxPointPower = 30000;

    public MobSpawner(DungeonData level) {
        this.level = level;
    }

    private Vector2 randomSpawnPosition() {
        // Picks a random point in a 400 by 400 box around the center of LevelMap.bounds.
        return new Vector2(
                MathUtils.random(LevelMap.bounds.getWidth() / 2 - 200, LevelMap.bounds.getWidth() / 2 + 200),
                MathUtils.random(LevelMap.bounds.getHeight() / 2 - 200, LevelMap.bounds.getHeight() / 2 + 200)
        );
    }

    private boolean hasBossDrop() {
        // A boss item is rolled only when the level has both a drop chance table and a quality
        // chance table.
        return level.dropChances.size > 0 && level.qualityChances.size > 0;
    }

    public boolean isDropMonsterReady() {
        // Reading this uses up the count: with 75 kills it returns true once and resets to 0, so
        // the next true needs 75 more kills.
        if (killCounter >= killsPerDropMonster) {
            killCounter = 0;
            return true;
        }
        return false;
    }

    public void incrementKillCounter() {
        killCounter++;
    }

    public ThingModel randomDrop() {
        // Picks a random item id from the level's items and generates it with the shared quality
        // values.
        return ThingGenerator.generateFor(level.items.random(), ItemPool.qualityValues);
    }

    /**
     * The reward is split with integer division into bossCoinCount coins. For example, 23 gives five
     * coins of 4, and the remainder of 3 is not paid.
     */
    public void spawnBossCoins(int coinReward) {
        int c = coinReward / bossCoinCount;
        for (int i = 0; i < bossCoinCount; i++) {
            EntityFactory.createCoin(randomSpawnPosition(), c);
        }
    }

    public void spawnBossDrop() {
        if (hasBossDrop()) {
            ThingModel item = ThingGenerator.generateRandom(level.dropChances, level.qualityChances);
            EntityFactory.createDrop(randomSpawnPosition(), item, "boss");
        }
    }

    /**
     * The pickup count is waveNumber / maxPointPower, scaled by the range maximum and clamped to
     * 2..10. Wave 15000 gives 0.5 * 10 = 5 pickups, and anything below wave 6000 gives 2.
     */
    public void spawnBossHashes() {
        float t = DungeonData.INS.waveNumber / maxPointPower;
        t = MathUtils.clamp(t * hashCountRange.max, hashCountRange.min, hashCountRange.max);
        for (int i = 0; i < (int) t; i++) {
            EntityFactory.createHash(randomSpawnPosition(), 1);
        }
    }

    public void spawnCoin(Vector2 position, int coinReward) {
        EntityFactory.createCoin(position, coinReward);
    }

    public void spawnContract() {
        GameProfile p = GameProfile.getInstance();
        // The contract needs all four conditions: the miner is not at max level, it is a fifth
        // wave, a random percent comes in below bossChance, and the wave is a new-monster wave.
        boolean isNotBought = !p.getMiner().isMaxLevel();
        boolean isFifthWave = level.isFifthWave();

        float randomPercent = GameUtils.randomPercent();
        boolean isPicked = randomPercent < GameConfig.bossChance;

        boolean available = level.isNewMonsterWave();
        if (isFifthWave && isPicked && available && isNotBought) {
            ThingModel i = ThingModel.create(ResourceKeys.workerContractKey, "B");
            EntityFactory.createDrop(randomSpawnPosition(), i, "boss");
        }
    }

    public void spawnMonsterDrop(Vector2 position, ThingModel drop) {
        // Monsters with no rolled item give nothing.
        if (drop != null)
            EntityFactory.createDrop(position, drop, "mob");
    }
}
