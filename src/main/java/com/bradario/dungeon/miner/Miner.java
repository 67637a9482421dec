/*
 * Computes mining yields from worker count and level, and holds one player's level and workers,
 * which are written and read through libGDX Json under PrefKeys names. The static helpers build
 * from coinsPerWorker and baseHash up to per-trip revenue and per-hour totals, and the instance
 * getters feed the stored fields into them. upgradeLevel changes the state and notifies the single
 * registered Listener, whose methods do nothing unless overridden.
 */
package com.bradario.dungeon.miner;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.storage.PrefKeys;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.IntLimit;
import com.bradario.dungeon.util.TimeFormat;

/**
 * Persisted mining state. workers is capped at MAX_WORKERS, while level has no cap here.
 */
public class Miner implements Json.Serializable {
    /**
     * Not part of the saved state, since write stores only level and workers.
     */
    private transient Listener listener;
    private int level = 1;
    private int workers = 1;

    /**
     * Coins for one trip of all workers, for example 3 workers at level 5 give 3 × 2 = 6.
     */
    public static int calcRevenue(int workers, int level) {
        return workers * coinsPerWorker(level);
    }

    public static int calcHash(int workers) {
        return workers * baseHash();
    }

    public static int calcCoins(int workers, int level) {
        // The trips-per-hour quotient is cast to int before multiplying, so a quotient of 51.4
        // counts as 51 trips.
        return (int) ((float) TimeFormat.HOUR_SECONDS / revenueDivisor()) * calcRevenue(workers, level);
    }

    public static int calcHashRevenue(int workers) {
        return (int) ((float) TimeFormat.HOUR_SECONDS / hashDivisor()) * calcHash(workers);
    }

    public static int coinsPerWorker(int level) {
        // Integer halving with a floor of 1. Example: level 5 gives 2, and level 1 gives 1
        // rather than 0.
        return Math.max(level / 2, 1);
    }


    public static int baseHash() {
        return GameConfig.BASE_HASH;
    }

    public static int revenueDivisor() {
        // One trip lasts the mining time plus twice the walk time.
        return GameConfig.COIN_MINING_TIME + 2 * GameConfig.WALK_TIME;
    }

    public static int hashDivisor() {
        return GameConfig.HASH_MINING_TIME + 2 * GameConfig.WALK_TIME;
    }

    /**
     * Logs the coin range from level 1 to MAX_LEVEL for one worker and for MAX_WORKERS, plus the
     * hash range from one worker to MAX_WORKERS.
     */
    public static void printRevenue() {
        IntLimit coinsOne = new IntLimit(calcCoins(1, 1), calcCoins(1, GameConfig.MAX_LEVEL));
        IntLimit coinsMax = new IntLimit(calcCoins(GameConfig.MAX_WORKERS, 1), calcCoins(GameConfig.MAX_WORKERS, GameConfig.MAX_LEVEL));

        IntLimit hash = new IntLimit(calcHashRevenue(1), calcHashRevenue(GameConfig.MAX_WORKERS));

        GameUtils.log("==>> menu mining revenue >>");
        GameUtils.log("> coins one worker: " + coinsOne);
        GameUtils.log("> coins max workers: " + coinsMax);
        GameUtils.log("> hash: " + hash);
    }

    public int getWorkers() {
        return workers;
    }

    public int getRevenue() {
        return calcRevenue(workers, level);
    }

    public int getCoins() {
        return calcCoins(workers, level);
    }

    public int getCoinsPerWorker() {
        return coinsPerWorker(level);
    }

    public int getWorkerCount() {
        return workers;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Example with hypothetical constants: a scale of 10 and an exponent of 2 make level 3 cost
     * floor(10 × 9) = 90.
     */
    public int getCost() {
        // floor(COST_SCALE * level^COST_EXPONENT), so the cost grows with the level only.
        return (int) Math.floor(GameConfig.COST_SCALE * Math.pow(level, GameConfig.COST_EXPONENT));
    }

    public int getContractCost() {
        return GameConfig.CONTRACT_COST;
    }

    public boolean isMaxLevel() {
        return level >= GameConfig.MAX_LEVEL;
    }

    public void notifyChanged() {
        if (listener != null) listener.onChanged();
    }

    public void notifyWorkerCount() {
        if (listener != null) listener.onWorkerCount(workers);
    }

    @Override
    public void read(Json json, JsonValue jsonValue) {
        if (jsonValue.has(PrefKeys.upgradeLevelKey)) {
            level = json.readValue(int.class, jsonValue.get(PrefKeys.upgradeLevelKey));
        }
        if (jsonValue.has(PrefKeys.coinsWorkersKey)) {
            workers = json.readValue(int.class, jsonValue.get(PrefKeys.coinsWorkersKey));
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        // Fires once straight away so a new listener starts with the current worker count.
        notifyWorkerCount();
    }

    /**
     * onWorkerCount is not sent here. Listeners hear it only from setListener or a direct
     * notifyWorkerCount call.
     */
    public void upgradeLevel() {
        // level always increases. workers and the change notice only advance while below
        // MAX_WORKERS.
        level++;
        if (getWorkers() < GameConfig.MAX_WORKERS) {
            workers++;
            notifyChanged();
        }
    }

    @Override
    public void write(Json json) {
        json.writeValue(PrefKeys.upgradeLevelKey, level);
        json.writeValue(PrefKeys.coinsWorkersKey, workers);
    }

    /**
     * A class with empty methods rather than an interface, so users override only the callbacks
     * they need.
     */
    public static class Listener {

        public void onChanged() {
        }

        public void onWorkerCount(int workers) {
        }
    }
}
