/*
 * Wraps a bonus map point whose loaded data is a BonusPointWrapper, and exposes that wrapper's
 * bonus stat map to callers such as windows and MapModel.
 */
package com.bradario.dungeon.map;

import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.data.BonusPointWrapper;
import com.bradario.dungeon.misc.Stat;

public class BonusPoint extends PointModel {

    public BonusPoint() {
    }

    @Override
    protected Class getDataClass() {
        return BonusPointWrapper.class;
    }

    public OrderedMap<String, Stat> getBonusStats() {
        return getModel().bonusStats;
    }

    /**
     * The cast matches because both getDataClass and the String constructor name BonusPointWrapper
     * as the data type.
     */
    public BonusPointWrapper getModel() {
        return (BonusPointWrapper) super.getData();
    }

    public BonusPoint(String data) {
        super(BonusPointWrapper.class, data);
    }
}
