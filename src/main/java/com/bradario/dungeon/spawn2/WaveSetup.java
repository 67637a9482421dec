package com.bradario.dungeon.spawn2;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.map.BossPoint;
import com.bradario.dungeon.map.MapModel;
import com.bradario.dungeon.map.MapTypes;
import com.bradario.dungeon.map.PointModel;

/**
 * Configures DungeonData for a regular combat wave: selects the target level
 * (a boss level on every fifth wave), copies its requirements, and adds the
 * quality and drop chances of a boss point on fifth waves.
 */
public final class WaveSetup {

    public static void setupWave(String requestedPointId, DungeonData data) {
        GameProfile profile = GameProfile.getInstance();
        MapModel map = profile.getMap();
        // The profile's wave is a long; the cast narrows it to an int.
        int waveNumber = (int) profile.getWave();
        // Wave 0 also counts as a boss wave, since 0 % 5 == 0.
        boolean isBossWave = waveNumber % 5 == 0;

        PointModel level = pickLevel(map, isBossWave, requestedPointId);

        // Reset must come first: the add methods append to the lists and merge into the maps, so
        // without it ids from the previous wave would stay.
        data.resetAsMonster();
        data.setWaveNumber(waveNumber);
        data.addMonsterIds(level.getMonsters());
        data.addBossIds(level.getBosses());
        data.setPointId(level.getId());
        data.setTmxPath(level.getTmxFile());
        ItemPool.fillItems(data);

        if (isBossWave) {
            applyBonus(data, map, waveNumber);
        }
    }

    /**
     * The requested point is used only when no active point of the needed key exists.
     */
    private static PointModel pickLevel(MapModel map, boolean isBossWave, String fallbackId) {
        PointModel selected;
        if (isBossWave) {
            selected = map.getPoint(fallbackId);
            Array<PointModel> bossPoints = map.getActivePoints(MapTypes.bossKey);
            if (bossPoints.size > 0) {
                selected = bossPoints.random();
            }
        } else {
            selected = map.getPoint(fallbackId);
            Array<PointModel> candidates = map.getActivePoints(MapTypes.allKeys);
            if (candidates.size > 0) {
                selected = candidates.random();
            }
        }
        return selected;
    }

    private static void applyBonus(DungeonData data, MapModel map, int waveNumber) {
        Array<PointModel> closestBossLevels = map.filterPoints(MapTypes.bossKey);
        // Fallback when no boss point is active; the cast expects every boss-key point to be a
        // BossPoint.
        BossPoint bestBoss = (BossPoint) MapModel.findClosest(closestBossLevels, 1);

        Array<PointModel> bossPoints = map.getActivePoints(MapTypes.bossKey);
        if (bossPoints.size > 0) {
            bestBoss = (BossPoint) MapModel.findClosest(bossPoints, waveNumber);
        }
        // Merged with putAll, so a key that is already present takes the boss point's value.
        data.addQualityChances(bestBoss.getQualityChances());
        data.addDropChances(bestBoss.getDropChances());
    }
}
