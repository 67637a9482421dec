package com.bradario.dungeon.spawn2;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.quality.ThingGenerator;
import com.bradario.dungeon.spawn.EntityFactory;

/**
 * Spawns coins and, after enough calls, item drops from the wave's item pool.
 */
public class MonsterSpawner {

    private DungeonData level;
    /**
     * Static, so every spawner instance shares the count and it carries over between waves.
     */
    private static int killedCount = 0;

    public MonsterSpawner(DungeonData level) {
        this.level = level;
    }

    /** Spawns ten coins, each worth a tenth of the given reward (at least 1) */
    public void spawnGoldMonsterCoins(Vector2 pos, int reward) {
        int coinCount = 10;
        // Integer division: a reward of 25 gives 2 per coin (20 in all). Any reward below 20 gives
        // 1 per coin.
        int coinValue = Math.max(reward / 10, 1);
        for (int i = 0; i < coinCount; i++) {
            EntityFactory.createCoin(pos, coinValue);
        }
    }

    /** Counts calls and spawns a random item drop once the count passes ten */
    public void spawnMonsterDrop(Vector2 pos) {
        killedCount++;

        if (level.items.size > 0) {
            int dropEvery = 10;
            // The count must exceed ten, so the drop comes on the 11th call. While the pool is
            // empty the count keeps growing.
            if (killedCount > dropEvery) {
                killedCount = 0;
                String itemId = level.items.random();
                EntityFactory.createDrop(pos, ThingGenerator.generateFor(itemId, ItemPool.qualityValues), "mob");
            }
        }
    }
}
