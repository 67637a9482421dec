/*
 * Spawns battle loot around the dungeon centre: boss coins, hashes, weapon drops and worker
 * contracts, plus per-monster drops. Monster kills are counted in a static counter shared by every
 * instance. checkMonsterDieCount increments it, and canRollMonsterDrop consumes it once the
 * threshold is reached. Every boss-related spawn takes its position from generateDropPosition.
 * Boss weapon drops only appear when both the drop and quality chance tables are non-empty.
 */
package com.bradario.dungeon.dungeon.behaviors.dungeonlogic;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkLimit;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.dungeon.model.MonsterDropBuilder;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;

/**
 * Class responsible for spawn drop in battle
 */

public class BattleDropSpawner {

    private DungeonData dungeonData;
    private DarkLimit hashesLimit = new DarkLimit(2, 10);
    /**
     * Divisor for the wave number when scaling the hash count; a wave of 30000 or higher yields
     * the maximum.
     */
    private float maxPointPower = 3 * 10000;

    public BattleDropSpawner(DungeonData dungeonData) {
        this.dungeonData = dungeonData;
    }

    //Drop
    private static int DROP_COINS_COUNT = 5;
    /**
     * Number of kills needed before canRollMonsterDrop returns true.
     */
    private static int MONSTERS_TO_MONSTER_DROP = 75;
    /**
     * Static, so the count is shared by every spawner instance rather than kept per spawner.
     */
    private static int dieMonstersCount = 0;

    /**
     * Picks a uniformly random point within 200 units of the centre of DungeonBuilder.borderRect
     * on each axis, giving a 400 by 400 square.
     */
    private Vector2 generateDropPosition() {
        return new Vector2(MathUtils.random(DungeonBuilder.borderRect.getWidth() / 2 - 200,
                DungeonBuilder.borderRect.getWidth() / 2 + 200), MathUtils.random(DungeonBuilder.borderRect.getHeight() / 2 - 200,
                DungeonBuilder.borderRect.getHeight() / 2 + 200));
    }

    private boolean hasBossDrop() {
        return dungeonData.dropChances.size > 0 && dungeonData.qualityChances.size > 0;
    }

    public boolean canRollMonsterDrop() {
        // Reaching the threshold resets the counter to zero, so each true result consumes the
        // whole count, including kills beyond 75.
        boolean res = dieMonstersCount >= MONSTERS_TO_MONSTER_DROP;
        if (res) {
            dieMonstersCount = 0;
        }
        return res;
    }

    public void checkMonsterDieCount() {
        dieMonstersCount += 1;
    }

    public ThingModel createDropForMonster() {
        return ThingGenerator.generateStatic(dungeonData.monsterDropIds.random(),
                MonsterDropBuilder.DROP_CHANCES
        );
    }

    public void spawnBossCoins(int coinsAmount) {

        // Integer division splits the total into five equal piles, so 103 coins gives five piles
        // of 20.
        int amount = coinsAmount / DROP_COINS_COUNT;

        for (int i = 0; i < DROP_COINS_COUNT; i++) {
            Vector2 position = generateDropPosition();
            GOFactory.createCoin(position, amount);
        }

    }

    public void spawnBossDrop() {
        if (hasBossDrop()) {
            ThingModel weapon = ThingGenerator.generateStatic
                    (dungeonData.dropChances, dungeonData.qualityChances);

            Vector2 position = generateDropPosition();
            GOFactory.createDrop(position, weapon, "Analytics.EventPropValue.boss");
        }
    }

    public void spawnBossHashes() {

        // Reads the wave from the shared DungeonData.INS, not from the dungeonData field.
        float waveRatio = DungeonData.INS.waveNumber / maxPointPower;

        // The ratio times 10 is clamped to 2..10 and truncated: wave 9000 gives 0.3 * 10 = 3
        // hashes, wave 10 gives 2, and wave 60000 gives 10.
        int hashesAmount = (int) MathUtils.clamp(waveRatio * hashesLimit.max, hashesLimit.min, hashesLimit.max);

        for (int i = 0; i < hashesAmount; i++) {
            Vector2 position = generateDropPosition();
            GOFactory.createHash(position, 1);
        }
    }

    public void spawnCoin(Vector2 pos, int amount) {
        GOFactory.createCoin(pos, amount);
    }

    public void spawnContract() {
        boolean isMineMaxLevel = GameManager.getInstance().getMineModel().isMax();
        boolean is5Wave = dungeonData.is5Wave();
        // Rolls a 0-100 value against the balance chance. All four conditions must hold, so no
        // contract drops once the mine is at max level or outside the fifth-wave check.
        boolean ready = DarkUtils.randomFrom0To100() < Balance.DUNGEON_DROP_CONTRACT_CHANCE;
        boolean isBattle = dungeonData.isBattle();
        if (is5Wave && ready && isBattle && !isMineMaxLevel) {
            ThingModel worker = ThingModel.create(EMaterial.WORKER_CONTRACT, "B");
            Vector2 position = generateDropPosition();
            GOFactory.createDrop(position, worker, "Analytics.EventPropValue.boss");
        }
    }

    public void spawnMonsterDrop(Vector2 monsterPosition, ThingModel dropModel) {
        // Null drop models are ignored and nothing is spawned.
        if (dropModel != null) {
            GOFactory.createDrop(monsterPosition, dropModel, "Analytics.EventPropValue.mob");
        }
    }

    /**
     * Spawns count independent boss drops, each with its own roll and position; it does nothing
     * when the chance tables are empty.
     */
    public void spawnBossDrop(int count) {
        for (int i = 0; i < count; i++) {
            spawnBossDrop();
        }
    }
}
