package com.bradario.dungeon.spawn2;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.map.MapModel;
import com.bradario.dungeon.map.MapTypes;
import com.bradario.dungeon.map.PointModel;

/**
 * Configures DungeonData for a boss fight: selects a random active level
 * (or the requested one), copies its monsters, point and map path,
 * and fills the item pool.
 */
public final class BossSetup {

    public static void setupBoss(String requestedPointId, DungeonData data) {
        GameProfile profile = GameProfile.getInstance();
        MapModel map = profile.getMap();

        PointModel level = chooseLevel(map, requestedPointId);

        // Reset first, because the add calls below append to the lists.
        data.resetAsBoss();
        // Boss fights always use wave 1, so powerRandom is always seeded with 1.
        data.setWaveNumber(1);
        data.addMonsterIds(level.getMonsters());
        data.setPointId(level.getId());
        data.setTmxPath(level.getTmxFile());
        ItemPool.fillItems(data);
    }

    private static PointModel chooseLevel(MapModel map, String fallbackId) {
        // The requested point is used only when no active point of any key exists.
        PointModel selected = map.getPoint(fallbackId);
        Array<PointModel> bossPoints = map.getActivePoints(MapTypes.allKeys);
        if (bossPoints.size > 0) {
            selected = bossPoints.random();
        }
        return selected;
    }
}
