/*
 * Holds one shared description of the next dungeon run as the single constant INS: its mode,
 * power, monster and boss ids, drop tables, map point and map file. Each init path first sets the
 * type through Normal, Boss or Hell, all of which clear every field via reset, and then fills the
 * fields. Because the collection setters append, this order matters. After a run, acceptVictory
 * records a captured point or advances the battle wave through GameManager.
 */
package com.bradario.dungeon.dungeon.model;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.map.BossPointModel;
import com.bradario.dungeon.test.map.PointModel;

import java.util.Random;

public enum DungeonData {
    INS;

    public static final String DEFAULT_POINT_ID = "green_boss0";

    /**
     * Values for type. getMode reports "battle" for NORMAL without a point, "hell" for HELL, and
     * "map" for normal and boss points.
     */
    public static final int NORMAL = 0,
            BOSS = 1,
            HELL = 2;

    /**
     * waveNumber stores whatever power was passed to Power: the wave in battle mode, 1 in hell
     * mode, or the point's power.
     */
    public int waveNumber = 0,
            microwaveCount = 0;

    public Array<String> monsterIds = new Array<>(),
            bossIds = new Array<>();

    public ObjectMap<String, Float> qualityChances = new ObjectMap<>();
    public ObjectMap<String, Float> dropChances = new ObjectMap<>();

    public Array<String> monsterDropIds = new Array<>();

    public int type;

    public String pointId = DungeonData.DEFAULT_POINT_ID,
            tmxPath = "";

    private boolean isPoint = false;
    public String zoneName = "green";

    /**
     * Seeded with 0 at construction, because waveNumber is 0 then. Power and restart reseed it, so
     * the same power reproduces the same random sequence.
     */
    public Random powerRandom = new Random(waveNumber);

    public PointModel pointModel;

    private boolean isBonusDrop = false;

    /**
     * Callers run Normal or Boss first, because those clear the fields that this method appends
     * to. isPoint is set last and makes isBattle false.
     */
    private void initFromPoint(final PointModel pointModel) {
        this.pointModel = pointModel;

        Power(pointModel.getPower());
        MicrowaveCount(pointModel.getMicrowaveCount());
        MonsterIds(pointModel.getMonsters());
        BossIds(pointModel.getBosses());
        PointId(pointModel.getId());
        TmxPath(pointModel.getTmxFile());
        MonsterDropBuilder.build(this);
        isPoint = true;
    }

    public void Boss() {
        type = BOSS;
        reset();
    }

    /**
     * Appends, keeping duplicates. Only reset empties the list.
     */
    public void BossIds(Array<String> bossIds) {
        this.bossIds.addAll(bossIds);
    }

    /**
     * putAll overwrites values for keys that are already present.
     */
    public void DropIdsChances(ObjectMap<String, Float> dropIdsChances) {
        this.dropChances.putAll(dropIdsChances);
    }

    public void DropQualityChances(ObjectMap<String, Float> qualityChances) {
        this.qualityChances.putAll(qualityChances);
    }

    public void Hell() {
        type = HELL;
        reset();
    }

    public void MicrowaveCount(int microwaveCount) {
        this.microwaveCount = microwaveCount;
    }

    public void MonsterDropIds(Array<String> monsterDropIds) {
        this.monsterDropIds.addAll(monsterDropIds);
    }

    public void MonsterIds(Array<String> monsterIds) {
        this.monsterIds.addAll(monsterIds);
    }

    public void Normal() {
        type = NORMAL;
        reset();
    }

    /**
     * zoneName follows from the id, so "swamps_boss1" gives "swamps".
     */
    public void PointId(String pointId) {
        this.pointId = pointId;
        this.zoneName = EZoneType.checkZoneName(pointId);
    }

    /**
     * Also reseeds powerRandom, so the run's random values depend only on the power.
     */
    public void Power(int power) {
        this.waveNumber = power;
        powerRandom.setSeed(power);
    }

    private void resetRandomSeed() {
        powerRandom.setSeed(waveNumber);
    }

    public void TmxPath(String tmxPath) {
        // An empty path keeps the current value, which is "" after reset.
        if (!tmxPath.isEmpty()) {
            this.tmxPath = tmxPath;
        }
    }

    /**
     * Only a victory changes game progress.
     */
    public void acceptResult(boolean victory) {
        if (victory) {
            acceptVictory();
        }

        isBattle();
        isHell();
        isPoint();
    }

    /**
     * A point run marks its point as captured, and a battle run moves to the next wave. Hell runs
     * do neither.
     */
    public void acceptVictory() {
        final GameManager manager = GameManager.getInstance();

        if (isPoint()) {
            manager.setPointCaptured(pointId);
        }

        if (isBattle()) {
            manager.incCurrentWave();
        }

    }

    /**
     * Battle and hell runs have no pointModel, so they use the balance default.
     */
    public int getMaxMonsterOnScreen() {
        return pointModel != null ? pointModel.getMaxMonsterOnScreen() : Balance.DUNGEON_MAX_MONSTER_ON_SCREEN;
    }

    public String getMode() {
        if (isBattle()) return "battle";
        else if (isHell()) return "hell";
        else return "map";
    }

    public String getMusicPath() {
        return pointModel != null ? pointModel.getMusicPath() : "";
    }


    public void initFromBattleMenu() {
        BattleModeBuilder.build(DEFAULT_POINT_ID, this);
    }

    /**
     * Boss drop tables and the bonus flag are added after initFromPoint, because that method does
     * not copy them.
     */
    public void initFromBossPoint(final BossPointModel bossPointModel) {
        Boss();
        initFromPoint(bossPointModel);
        DropQualityChances(bossPointModel.getQualityChances());
        DropIdsChances(bossPointModel.getDropChances());
        setBonusDrop(bossPointModel.isBonusDrop());
    }

    public void initFromHellMenu() {
        HellModeBuilder.build(DEFAULT_POINT_ID, this);
    }

    public void initFromNormalPoint(final PointModel pointModel) {
        Normal();
        initFromPoint(pointModel);
    }

    /**
     * True for powers 0, 5 and 10, and false for 7.
     */
    public boolean is5Wave() {
        return waveNumber % 5 == 0;
    }

    public boolean isBattle() {
        return isNormal() && !isPoint();
    }

    public boolean isBonusDrop() {
        return isBonusDrop;
    }

    public boolean isBoss() {return type == BOSS;}

    public boolean isHell() {
        return type == HELL;
    }

    public boolean isNormal() {
        return type == NORMAL;
    }

    public boolean isPoint() {
        return isPoint;
    }

    /**
     * type is left unchanged, and pointId becomes "" rather than DEFAULT_POINT_ID.
     */
    public void reset() {
        waveNumber = 0;
        microwaveCount = 0;
        monsterIds.clear();
        bossIds.clear();
        qualityChances.clear();
        dropChances.clear();
        monsterDropIds.clear();
        pointId = "";
        tmxPath = "";
        isPoint = false;
        pointModel = null;
        isBonusDrop = false;
    }

    /**
     * Hell mode rebuilds with a newly drawn point. Other modes keep their data and only reseed, so
     * the random sequence repeats.
     */
    public void restart() {
        if (isHell()) {
            initFromHellMenu();
        }
        resetRandomSeed();
    }

    public void setBonusDrop(final boolean bonusDrop) {
        isBonusDrop = bonusDrop;
    }

    /**
     * Only boss points record that the bonus drop was received.
     */
    public void setBonusDropIsReceived() {
        if (pointModel != null && pointModel instanceof BossPointModel) {
            BossPointModel model = (BossPointModel) pointModel;
            model.setBonusDropIsReceived();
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
