/*
 * Reward that generates one random item per count, of a fixed grade. It draws the item id from the
 * drop table of a boss point picked on the current map.
 */
package com.bradario.dungeon.dailyreward.reward;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.map.BossPoint;
import com.bradario.dungeon.map.MapTypes;
import com.bradario.dungeon.map.MapModel;
import com.bradario.dungeon.map.PointModel;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.quality.ThingGenerator;

public class ChestReward extends Reward {

    private String grade;

    public ChestReward(String grade) {
        this.grade = grade;
        this.count = 1;
    }

    @Override
    public boolean execute() {
        for (int i = 0; i < getCount(); i++) {
            // The boss point is looked up again on every pass; a null ends the loop with false,
            // and any items already granted stay granted.
            BossPoint pointModel = getLastBossPoint();
            if (pointModel == null) {
                return false;
            }
            // A random key from the boss's drop chances becomes the item id, so every droppable id
            // has the same chance.
            Array<String> itemsIds = pointModel.getDropChances().keys().toArray();
            String id = itemsIds.random();
            String s = grade;
            ThingModel thing = ThingGenerator.generateWith(id, s);
            GameHud.getCallback().addItem(thing);
        }
        return true;
    }

    /**
     * Picks the strongest captured boss, else the weakest boss on the map. Returns null when the
     * map has no boss point. Ties keep the first found.
     */
    public BossPoint getLastBossPoint() {
        MapModel mapModel = GameProfile.getInstance().getMap();
        Array<PointModel> pointModels = mapModel.getActivePoints(MapTypes.bossKey);

        int power = 0;
        PointModel result = null;
        if (pointModels.size > 0) {
            // strongest captured boss
            power = 0;
            for (PointModel p : pointModels) {
                if (result == null || p.getPower() > power) {
                    result = p;
                    power = p.getPower();
                }
            }
        } else {
            // weakest boss when none is captured yet
            power = Integer.MAX_VALUE;
            // Integer.MAX_VALUE as the start lets the first boss always qualify.
            for (PointModel p : mapModel.filterPoints(MapTypes.bossKey)) {
                if (p.getPower() < power) {
                    result = p;
                    power = p.getPower();
                }
            }
        }
        return (BossPoint) result;

    }

    public String getQualityName() {
        // Adds spaces and parentheses so the grade can sit between the chest name and the x2 mark
        // in the label.
        return " (" + grade + ") ";
    }
}
