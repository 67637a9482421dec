/*
 * Prepares the shared dungeon state for a battle-mode run. It reads the current wave from the game
 * manager, picks a map point to fight on, and fills DungeonData with the normal type, the wave as
 * power, that point's monsters, bosses, id and map file, and then the monster drop list. Normal()
 * clears all earlier data, so it has to run before the setters, which append. On every fifth wave
 * the point pool narrows to captured boss points, and boss drop chances are added.
 */
package com.bradario.dungeon.dungeon.model;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.map.BossPointModel;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.map.MapModel;
import com.bradario.dungeon.test.map.PointModel;

public final class BattleModeBuilder {
    public static void build(final String defaultPointId, final DungeonData dungeonData) {
        final GameManager gameManager = GameManager.getInstance();
        final MapModel mapModel = gameManager.getMapModel();
        final int currentWave = (int) gameManager.getCurrentWave();
        // Wave 10 gives 10 % 5 == 0, so it is true; wave 7 gives false. A wave of 0 also counts as
        // a fifth wave.
        final boolean is5Wave = currentWave % 5 == 0;

        final PointModel pointModel = getRandomOpenPointFromMapForBattle(mapModel, is5Wave, defaultPointId);

        dungeonData.Normal();
        dungeonData.Power(currentWave);
        dungeonData.MonsterIds(pointModel.getMonsters());
        dungeonData.BossIds(pointModel.getBosses());
        dungeonData.PointId(pointModel.getId());
        dungeonData.TmxPath(pointModel.getTmxFile());
        // Runs after reset has emptied monsterDropIds, so it only adds the freshly built list.
        MonsterDropBuilder.build(dungeonData);

        if (is5Wave) {
            // Runs after Normal(), so these drop chances are not cleared.
            setDropForBattleBoss(dungeonData, mapModel, currentWave);
        }
    }

    /**
     * Keeps the point named by defaultPointId when no captured point of the wanted kind exists. A
     * fifth wave draws only from captured boss points, and other waves draw from captured points
     * of any type, chosen by Array.random.
     */
    private static PointModel getRandomOpenPointFromMapForBattle(final MapModel mapModel, final boolean is5Wave, final String defaultPointId) {
        PointModel point = mapModel.getPoint(defaultPointId);

        if (is5Wave) {
            final Array<PointModel> capturedPointsForTypes = mapModel.getCapturedPointsForTypes(EPointType.BOSS);
            if (capturedPointsForTypes.size > 0)
                point = capturedPointsForTypes.random();
        }
        else {
            final Array<PointModel> capturedPoints = mapModel.getCapturedPointsForTypes(EPointType.ALL);
            if (capturedPoints.size > 0) {
                point = capturedPoints.random();
            }
        }

        return point;
    }

    private static void setDropForBattleBoss(final DungeonData dungeonData, final MapModel mapModel, final int currentWave) {
        // Starts from the boss point nearest to wave 1 among all boss points, so there is a value
        // even with no captures. If any boss point is captured, the nearest captured one for the
        // current wave replaces it.
        BossPointModel bossPointModel =
                (BossPointModel) MapModel.getNearestPointForWave(mapModel.getPointsForTypes(EPointType.BOSS), 1);

        final Array<PointModel> capturedPoints = mapModel.getCapturedPointsForTypes(EPointType.BOSS);
        if (capturedPoints.size > 0) {
            bossPointModel = (BossPointModel) MapModel.getNearestPointForWave(capturedPoints, currentWave);
        }

        dungeonData.DropQualityChances(bossPointModel.getQualityChances());
        dungeonData.DropIdsChances(bossPointModel.getDropChances());
    }
}
