/*
 * Fills DungeonData for hell mode with a random captured point of any type, fixed power 1, that
 * point's monsters, id and map, and the monster drop list. Boss ids are left empty.
 */
package com.bradario.dungeon.dungeon.model;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.map.MapModel;
import com.bradario.dungeon.test.map.PointModel;

public final class HellModeBuilder {
    public static void build(final String defaultPointId, final DungeonData dungeonData) {
        final MapModel mapModel = GameManager.getInstance().getMapModel();

        final PointModel pointModel = getRandomOpenPoint(mapModel, defaultPointId);

        // Hell() clears the data before the setters append.
        dungeonData.Hell();
        dungeonData.Power(1);
        dungeonData.MonsterIds(pointModel.getMonsters());
        dungeonData.PointId(pointModel.getId());
        dungeonData.TmxPath(pointModel.getTmxFile());
        MonsterDropBuilder.build(dungeonData);
    }

    private static PointModel getRandomOpenPoint(MapModel mapModel, final String defaultPointId) {
        // Used when nothing is captured yet.
        PointModel point = mapModel.getPoint(defaultPointId);

        final Array<PointModel> availablePoints = mapModel.getCapturedPointsForTypes(EPointType.ALL);

        if (availablePoints.size > 0) {
            point = availablePoints.random();
        }

        return point;
    }
}
