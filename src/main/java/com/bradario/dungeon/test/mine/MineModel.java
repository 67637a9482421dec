/*
 * Tracks an upgradeable mine's level and coin worker count, and computes its output from Balance
 * constants. Static calc methods take the worker count and level as arguments, and the instance
 * methods pass in the current fields. A worker's trip time is its mining time plus walking both
 * ways, and hourly output counts only whole trips per hour. upgrade raises the level and adds a
 * worker until the cap, notifying an attached listener; level and worker count are saved and
 * restored through Json.
 */
package com.bradario.dungeon.test.mine;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.common.CalendarUtils;
import com.bradario.dungeon.common.DarkLimit;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.saving.SaveKeys;

public class MineModel implements Json.Serializable {
    /**
     * Transient, so it is not saved; it is optional, and both notification methods check it for
     * null.
     */
    private transient Listener listener;

    /**
     * Both fields default to 1, and read keeps these defaults for any key missing from the save.
     */
    private int upgradeLevel = 1;
    private int coinsWorkers = 1;

    public static int calcAllWorkerBitCoinsPerSecondsStatic(int allWorkerCount, int level) {
        return allWorkerCount * calcOneWorkerCoinsStatic(level);
    }

    public static int calcAllWorkersHashesPerSecondsStatic(int allWorkerCount) {
        return allWorkerCount * calcOneWorkerHashesStatic();
    }

    public static int calcCoinsPerHourStatic(int allWorkerCount, int level) {
        float timeOneWorker = calcWorkerCoinWorkTimeStatic();//walk there + mining + walk back
        // Gives trips per hour as a fraction; the cast on the return line applies to this value
        // alone before multiplying, so partial trips are dropped, for example 51.4 trips become
        // 51.
        float miningCount = (float) CalendarUtils.ONE_HOUR_IN_SECONDS / timeOneWorker;
        int coins = calcAllWorkerBitCoinsPerSecondsStatic(allWorkerCount, level);
        return (int) miningCount * coins;

    }

    public static int calcHashesPerHourStatic(int allWorkerCount) {
        float timeOneWorker = calcWorkerHashWorkTimeStatic();//walk there + mining + walk back
        float miningCount = (float) CalendarUtils.ONE_HOUR_IN_SECONDS / timeOneWorker;
        int coins = calcAllWorkersHashesPerSecondsStatic(allWorkerCount);
        return (int) miningCount * coins;
    }

    public static int calcOneWorkerCoinsStatic(int level) {
        // Integer halving with a floor of 1: levels 1 to 3 give 1 coin, levels 4 and 5 give 2, and
        // level 6 gives 3.
        return Math.max(level / 2, 1);
    }

    public static int calcOneWorkerHashesStatic() {
        return Balance.MINE_WORKER_START_HASHES;
    }

    public static int calcWorkerCoinWorkTimeStatic() {
        return Balance.MINE_WORKER_COINS_MINING_TIME + Balance.MINE_WORKER_WALK_TIME * 2;
    }

    public static int calcWorkerHashWorkTimeStatic() {
        return Balance.MINE_WORKER_HASH_MINING_TIME + Balance.MINE_WORKER_WALK_TIME * 2;
    }

    public static void printDebugInfo() {
        // Logs hourly coin ranges from level 1 to max level, for one worker and for the worker
        // cap, and the hash range from one worker to the cap.
        int coinsOneWorkerLevelOne = MineModel.calcCoinsPerHourStatic(1, 1);
        int coinsOneWorkerMaxLevel = MineModel.calcCoinsPerHourStatic(1, Balance.MINE_MAX_LEVEL);
        DarkLimit oneWorkerLimit = new DarkLimit(coinsOneWorkerLevelOne, coinsOneWorkerMaxLevel);
        int coinsMaxWorkerLevelOne = MineModel.calcCoinsPerHourStatic(Balance.MINE_WORKERS_MAX, 1);
        int coinsMaxWorkersMaxLevel = MineModel.calcCoinsPerHourStatic(Balance.MINE_WORKERS_MAX, Balance.MINE_MAX_LEVEL);
        DarkLimit maxWorkersLimit = new DarkLimit(coinsMaxWorkerLevelOne, coinsMaxWorkersMaxLevel);
        int hashesLevelOne = MineModel.calcHashesPerHourStatic(1);
        int hashesWorkersMax = MineModel.calcHashesPerHourStatic(Balance.MINE_WORKERS_MAX);
        DarkLimit hashLimit = new DarkLimit(hashesLevelOne, hashesWorkersMax);
        DarkUtils.log("==>> menu mining revenue >>");
        DarkUtils.log("> coins one worker: " + oneWorkerLimit);
        DarkUtils.log("> coins max workers: " + maxWorkersLimit);
        DarkUtils.log("> hash: " + hashLimit);
    }

    public int allWorkersCount() {
        return coinsWorkers;
    }

    public int calcAllWorkerBitCoinsPerSeconds() {
        return calcAllWorkerBitCoinsPerSecondsStatic(coinsWorkers, upgradeLevel);
    }

    public int calcCoinsPerHour() {
        return calcCoinsPerHourStatic(coinsWorkers, upgradeLevel);
    }

    public int calcOneWorkerCoins() {
        return calcOneWorkerCoinsStatic(upgradeLevel);
    }

    public int getCoinsWorkers() {
        return coinsWorkers;
    }

    public int getUpgradeLevel() {
        return upgradeLevel;
    }

    public int getUpgradePriceCoins() {
        // Grows as a power of the current level and is then floored; with a start price of 100, an
        // exponent of 2 and level 3, the price is 900.
        int price = (int) Math.floor(Balance.MINE_UPGRADE_COINS_START_PRICE * Math.pow(upgradeLevel, Balance.MINE_UPGRADE_COINS_PRICE_EXP));
        return price;
    }

    public int getUpgradePriceContracts() {
        return Balance.MINE_UPGRADE_NEED_CONTRACTS;
    }

    /**
     * Uses >= so that a level loaded above the cap also counts as max.
     */
    public boolean isMax() {
        return upgradeLevel >= Balance.MINE_MAX_LEVEL;
    }

    public void onNewWorkerAddToCoins() {
        if (listener != null) {
            listener.onNewWorkerAddToCoins();
        }
    }

    public void onStartMine() {
        if (listener != null) {
            listener.onStartMine(coinsWorkers);
        }
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        if (jsonData.has(SaveKeys.MENUMINE_UPGRADE_LEVEL))
            upgradeLevel = json.readValue(int.class, jsonData.get(SaveKeys.MENUMINE_UPGRADE_LEVEL));
        if (jsonData.has(SaveKeys.MENUMINE_COINS_WORKERS))
            coinsWorkers = json.readValue(int.class, jsonData.get(SaveKeys.MENUMINE_COINS_WORKERS));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        // Notifying straight away hands a new listener the current worker count without waiting
        // for an upgrade.
        onStartMine();
    }

    public void upgrade() {
        // The level always rises, but a worker is added and announced only while the count is
        // below MINE_WORKERS_MAX.
        upgradeLevel++;
        if (allWorkersCount() < Balance.MINE_WORKERS_MAX) {
            coinsWorkers++;
            onNewWorkerAddToCoins();
        }
    }

    @Override
    public void write(Json json) {
        json.writeValue(SaveKeys.MENUMINE_UPGRADE_LEVEL, upgradeLevel);
        json.writeValue(SaveKeys.MENUMINE_COINS_WORKERS, coinsWorkers);
    }


    /**
     * Both callbacks do nothing by default, so a subclass overrides only the ones it needs.
     */
    public static class Listener {
        public void onNewWorkerAddToCoins() {
        }

        public void onStartMine(int worker) {

        }
    }
}
