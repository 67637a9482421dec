/*
 * Spawns coins and item drops where monsters die in hell mode, drawing item ids from the given
 * DungeonData's monster drop list.
 */
package com.bradario.dungeon.dungeon.model;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;

public class HellDropSpawner {
    private DungeonData dungeonData;

    public HellDropSpawner(final DungeonData dungeonData) {
        this.dungeonData = dungeonData;
    }

    private static final int GOLD_MONSTER_DIES_FOR_MONSTER_DROP = 10;
    private static final int GOLD_MONSTER_DROP_COINS_COUNT = 10;
    /**
     * Static, so the count is shared by all instances and carries over between runs.
     */
    private static int dieMonstersCount = 0;

    public void spawnGoldMonsterCoins(final Vector2 position, final int exp) {
        // exp 95 gives 9 per coin, 90 in total. Any exp below 10 gives 1 per coin, so the 10 coins
        // can total more than exp.
        final int valuePerCoin = Math.max(exp / GOLD_MONSTER_DROP_COINS_COUNT, 1);
        for (int i = 0; i < GOLD_MONSTER_DROP_COINS_COUNT; i++) {
            GOFactory.createCoin(position, valuePerCoin);
        }
    }

    public void spawnMonsterDrop(final Vector2 position) {
        dieMonstersCount++;
        final Array<String> monsterDropIds = dungeonData.monsterDropIds;
        // The counter grows on every death, and a drop happens on the 11th death since the last
        // drop. With an empty drop list the counter keeps growing.
        if (monsterDropIds.size > 0 &&
                dieMonstersCount > GOLD_MONSTER_DIES_FOR_MONSTER_DROP
        ) {
            dieMonstersCount = 0;

            GOFactory.createDrop(position,
                    ThingGenerator.generateStatic(monsterDropIds.random(), MonsterDropBuilder.DROP_CHANCES),
                    "Analytics.EventPropValue.mob");
        }
    }
}
