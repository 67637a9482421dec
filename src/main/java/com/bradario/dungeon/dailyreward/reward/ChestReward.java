package com.bradario.dungeon.dailyreward.reward;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.map.BossPointModel;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.map.MapModel;
import com.bradario.dungeon.test.map.PointModel;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;

/**
 * Grants items of the given grade, with each type picked at random from the chosen boss's item
 * list.
 */
public class ChestReward extends Reward {

    private String grade;

    public ChestReward(String grade) {
        this.grade = grade;
        // With count 1, getCount equals scale, so setScale(2) grants two items.
        this.count = 1;
    }

    @Override
    public boolean execute() {
        for (int i = 0; i < getCount(); i++) {
            // Recomputed each pass with the same result; only the random id differs between items.
            BossPointModel pointModel = getLastBossPoint();
            Array<String> itemsIds = pointModel.getItemsIds();
            String id = itemsIds.random();
            String s = grade;
            ThingModel thing = ThingGenerator.generateStatic(id, s);
            CommonUI.getInventoryController().addThing(thing);
        }
        return true;
    }

    /**
     * Picks the strongest captured boss, else the weakest boss on the map. Returns null when the
     * map has no boss point, or when every captured boss has power 0. Ties keep the first found.
     */
    public BossPointModel getLastBossPoint() {
        MapModel mapModel = GameManager.getInstance().getMapModel();
        Array<PointModel> pointModels = mapModel.getCapturedPointsForTypes(EPointType.BOSS);

        int power = 0;
        PointModel result = null;
        if (pointModels.size > 0) {
            // strongest captured boss
            power = 0;
            for (PointModel p : pointModels) {
                if (p.getPower() > power) {
                    result = p;
                    power = p.getPower();
                }
            }
        } else {
            // weakest boss when none is captured yet
            power = Integer.MAX_VALUE;
            for (PointModel p : mapModel.getPointsForTypes(EPointType.BOSS)) {
                if (p.getPower() < power) {
                    result = p;
                    power = p.getPower();
                }
            }
        }
        return (BossPointModel) result;

    }

    public String getQualityName() {
        return " (" + grade + ") ";
    }
}
