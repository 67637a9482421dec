/*
 * Holds the shared state of the current fight in the single enum constant INS: wave number,
 * monster and boss ids, item pool, chance tables, map point and tiled map path. Callers fill it
 * from a level model through applyTemplate or applyLevelFresh, which mark it loaded, or hand it to
 * WaveSetup and BossSetup through startBattle and startHell, which only reset it and copy ids from
 * a chosen point. Each path resets first, because the lists and maps are added to rather than
 * replaced. When a fight ends, save logs events and saveProgress writes progress to the
 * GameProfile.
 */
package com.bradario.dungeon.spawn2;

import com.bradario.dungeon.events.EventSink;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.map.BossPoint;
import com.bradario.dungeon.map.PointModel;
import com.bradario.dungeon.util.PlatformServices;

import java.util.Random;

public enum DungeonData {
    INS;

    public int waveNumber = 0;
    public int microwaveCount = 0;
    public Array<String> monsterIds = new Array<>();
    public Array<String> bossIds = new Array<>();

    //items
    //a table of item quality chances
    public ObjectMap<String, Float> qualityChances = new ObjectMap<>();
    //a table of drop chances
    public ObjectMap<String, Float> dropChances = new ObjectMap<>();

    //0 - monster, 1 - single, 2 - boss
    public int type;
    //current point id
    public String pointId = "green_boss0";
    /**
     * Stays empty until setTmxPath receives a non-empty path, and reset empties it again.
     */
    public String tmxPath = "";
    /**
     * Set only by applyLevel and cleared by reset, so while it is true level is non-null, which
     * save relies on when it reads level.getId().
     */
    private boolean loaded = false;

    //biome keyword resolved from the point id
    public String theme = "green";

    /**
     * Field initializers run in order, so this starts with seed 0; setWaveNumber and reseedRandom
     * reseed it with the wave number, so the same wave number always yields the same sequence.
     */
    public Random powerRandom = new Random(waveNumber);
    public Array<String> items = new Array<>();
    /**
     * Set by applyLevel and nulled by reset; the WaveSetup and BossSetup paths never set it, so
     * the two getters below fall back to their defaults there.
     */
    public PointModel level;

    public int getMaxMonstersOnScreen() {
        return level != null ? level.getMaxMonsterOnScreen() : GameConfig.maxMonstersOnScreen;
    }

    public String getMusicPath() {
        return level != null ? level.getMusic() : "";
    }

    /**
     * WaveSetup uses this fixed id only when the map has no active point to pick at random.
     */
    public void loadMonsterWave() {
        WaveSetup.setupWave("green_boss0", this);
    }

    public void applyTemplate(BossPoint bossPoint) {
        // Resetting first matters: applyLevel appends ids, so skipping it would mix in the
        // previous point's monsters, bosses and items.
        resetAsSingle();
        applyLevel(bossPoint);

        // The chance tables come only from the BossPoint; applyLevel copies ids but no chances.
        addQualityChances(bossPoint.getQualityChances());
        addDropChances(bossPoint.getDropChances());
    }

    private void applyLevel(PointModel levelModel) {
        level = levelModel;
        // The level's power becomes the wave number, which also reseeds powerRandom.
        setWaveNumber(levelModel.getPower());
        setMicrowaveCount(levelModel.getMicrowaveCount());
        addMonsterIds(levelModel.getMonsters());
        addBossIds(levelModel.getBosses());
        setPointId(levelModel.getId());
        setTmxPath(levelModel.getTmxFile());
        // The pool comes from the active boss points of the profile map, not from this level's own
        // drop table.
        ItemPool.fillItems(this);

        loaded = true;
    }

    private void reseedRandom() {
        powerRandom.setSeed(waveNumber);
    }

    public void loadBoss() {
        BossSetup.setupBoss("green_boss0", this);
    }

    public void startBattle() {
        loadMonsterWave();
    }

    public void startHell() {
        loadBoss();
    }

    public void applyLevelFresh(PointModel pointModel) {
        resetAsMonster();
        applyLevel(pointModel);
    }

    /**
     * True for 0, 5, 10 and so on, so a freshly reset state with wave 0 also counts.
     */
    public boolean isFifthWave() {
        return waveNumber % 5 == 0;
    }

    public boolean isSingleType() {
        return type == 1;
    }

    public boolean isMonsterType() {
        return type == 0;
    }

    public boolean isBossType() {
        return type == 2;
    }

    //a monster wave that was not set up from a level
    public boolean isNewMonsterWave() {
        // True after startBattle, since WaveSetup resets as monster but never calls applyLevel;
        // false after applyLevelFresh.
        return isMonsterType() && !isLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Leaves type and theme untouched: the resetAs methods set type themselves, and theme changes
     * only through setPointId, so it keeps the previous biome until a new point id is set.
     */
    public void reset() {
        waveNumber = 0;
        microwaveCount = 0;
        monsterIds.clear();
        bossIds.clear();
        qualityChances.clear();
        dropChances.clear();
        items.clear();
        pointId = "";
        tmxPath = "";
        loaded = false;
        level = null;
    }

    public void onWaveEnd() {
        if (isBossType()) {
            loadBoss();
        }
        // Restarts powerRandom from the current wave number, so the next draws repeat those of the
        // wave's start.
        reseedRandom();
    }

    public void resetAsSingle() {
        type = 1;
        reset();
    }

    public void addBossIds(Array<String> data) {
        bossIds.addAll(data);
    }

    public void addDropChances(ObjectMap<String, Float> data) {
        dropChances.putAll(data);
    }

    public void addQualityChances(ObjectMap<String, Float> data) {
        qualityChances.putAll(data);
    }

    public void resetAsBoss() {
        type = 2;
        reset();
    }

    public void setMicrowaveCount(int microwaveCount) {
        this.microwaveCount = microwaveCount;
    }

    public void addItemIds(Array<String> ids) {
        items.addAll(ids);
    }

    public void addMonsterIds(Array<String> ids) {
        monsterIds.addAll(ids);
    }

    public void resetAsMonster() {
        type = 0;
        reset();
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
        // An id containing swamps gives theme swamps; one matching no keyword gives green.
        this.theme = BiomeResolver.resolve(pointId);
    }

    public void setWaveNumber(int waveNumber) {
        this.waveNumber = waveNumber;
        powerRandom.setSeed(waveNumber);
    }

    public void setTmxPath(String path) {
        // An empty path keeps the previous value; a null path throws NullPointerException.
        if (!path.isEmpty())
            tmxPath = path;
    }

    public void save(boolean global) {
        if (global) {
            saveProgress();
        }

        // The three checks split the cases: a WaveSetup wave logs only the wave end, a boss fight
        // only the boss end, and a loaded level only the level end.
        if (isNewMonsterWave()) {
            EventSink.logWaveEnd(global);
            EventSink.logWaveNumber(waveNumber);
        }

        if (isBossType()) {
            EventSink.logBossEnd();
            EventSink.logBossWaveNumber(waveNumber);
        }

        if (isLoaded()) {
            EventSink.logLevelEnd(level.getId(), level.getKind(), global);
        }
    }

    public void saveProgress() {
        GameProfile profile = GameProfile.getInstance();
        // The stored wave is raised to waveNumber but never lowered: stored 7 with waveNumber 5
        // keeps 7.
        if (isLoaded()) {
            profile.capturePoint(pointId);
            if (profile.getWave() < waveNumber)
                profile.setWave(waveNumber);
        }

        // Needs loaded to be false, so this branch and the one above never both run.
        if (isNewMonsterWave()) {
            profile.incrementWave();
            // Submits the value as it is after incrementWave.
            PlatformServices.submitScore((int) profile.getWave(), "LEADERBOARD_ID");
        }
    }

    @Override
    public String toString() {
        return "DungeonData{" +
                "waveNumber=" + waveNumber +
                ", monsterIds=" + monsterIds +
                ", bossIds=" + bossIds +
                ", qualityChances=" + qualityChances +
                ", dropChances=" + dropChances +
                ", type=" + type +
                ", pointId='" + pointId + '\'' +
                ", tmxPath='" + tmxPath + '\'' +
                ", powerRandom=" + powerRandom +
                '}';
    }

}
