package com.bradario.dungeon.miner;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.storage.PrefKeys;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.IntLimit;
import com.bradario.dungeon.util.TimeFormat;

/**
 * Persisted mining state. level is capped at MAX_LEVEL, while workers has no cap here.
 */
public class Miner implements Json.Serializable {
    /**
     * write() never stores this field, so a listener has to be attached again after loading.
     */
    private transient Listener listener;
    private int workers = 1;
    private int level = 1;

    public static int calcRevenue(int level, int workers) {
        return level * halfWorkers(workers);
    }

    public static int calcHash(int level) {
        return level * baseHash();
    }

    public static int calcCoins(int level, int workers) {
        // The hour/divisor quotient is truncated to int before it is multiplied by the revenue.
        return (int) ((float) TimeFormat.HOUR_SECONDS / revenueDivisor()) * calcRevenue(level, workers);
    }

    public static int calcHashRevenue(int level) {
        return (int) ((float) TimeFormat.HOUR_SECONDS / hashDivisor()) * calcHash(level);
    }

    public static int halfWorkers(int workers) {
        // Integer halving with a floor of 1. Example: 5 workers give 2, and 1 worker gives 1
        // rather than 0.
        return Math.max(workers / 2, 1);
    }


    public static int baseHash() {
        return GameConfig.BASE_HASH;
    }

    public static int revenueDivisor() {
        return GameConfig.REVENUE_CELL + 2 * GameConfig.PADDING;
    }

    public static int hashDivisor() {
        return GameConfig.HASH_CELL + 2 * GameConfig.PADDING;
    }

    public static void printRevenue() {
        IntLimit coinsOne = new IntLimit(calcCoins(1, 1), calcCoins(1, GameConfig.MAX_WORKERS));
        IntLimit coinsMax = new IntLimit(calcCoins(GameConfig.MAX_LEVEL, 1), calcCoins(GameConfig.MAX_LEVEL, GameConfig.MAX_WORKERS));

        IntLimit hash = new IntLimit(calcHashRevenue(1), calcHashRevenue(GameConfig.MAX_LEVEL));

        GameUtils.log("==>> menu mining revenue >>");
        GameUtils.log("> coins one worker: " + coinsOne);
        GameUtils.log("> coins max workers: " + coinsMax);
        GameUtils.log("> hash: " + hash);
    }

    public int getLevel() {
        return level;
    }

    public int getRevenue() {
        return calcRevenue(level, workers);
    }

    public int getCoins() {
        return calcCoins(level, workers);
    }

    public int getHalfWorkers() {
        return halfWorkers(workers);
    }

    public int getLevelValue() {
        return level;
    }

    public int getWorkers() {
        return workers;
    }

    public int getCost() {
        // floor(COST_SCALE * workers^COST_EXPONENT), so the cost grows with the worker count only.
        return (int) Math.floor(GameConfig.COST_SCALE * Math.pow(workers, GameConfig.COST_EXPONENT));
    }

    public int getBaseCost() {
        return GameConfig.BASE_COST;
    }

    public boolean isMaxWorkers() {
        return workers >= GameConfig.MAX_WORKERS;
    }

    public void notifyChanged() {
        if (listener != null) listener.onChanged();
    }

    public void notifyLevelChanged() {
        if (listener != null) listener.onLevelChanged(level);
    }

    @Override
    public void read(Json json, JsonValue jsonValue) {
        // read() and write() must keep the same key-to-field pairing, or saved values load into
        // the other field.
        if (jsonValue.has(PrefKeys.upgradeLevelKey)) {
            workers = json.readValue(int.class, jsonValue.get(PrefKeys.upgradeLevelKey));
        }
        if (jsonValue.has(PrefKeys.coinsWorkersKey)) {
            level = json.readValue(int.class, jsonValue.get(PrefKeys.coinsWorkersKey));
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        // Fires once straight away so a new listener starts with the current level.
        notifyLevelChanged();
    }

    public void upgradeLevel() {
        // workers always increases. level and the change notice only advance while below
        // MAX_LEVEL.
        workers++;
        if (getLevel() < GameConfig.MAX_LEVEL) {
            level++;
            notifyChanged();
        }
    }

    @Override
    public void write(Json json) {
        json.writeValue(PrefKeys.upgradeLevelKey, workers);
        json.writeValue(PrefKeys.coinsWorkersKey, level);
    }

    public static class Listener {

        public void onChanged() {
        }

        public void onLevelChanged(int level) {
        }
    }
}
