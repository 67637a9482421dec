/*
 * Map point model that reads its bonus stats from a BonusPointWrapper. getWrapperClassType names
 * that wrapper class to the base model, and the typed getWrapper override casts the base wrapper
 * so getBonusStats can return its bonusStats map directly.
 */
package com.bradario.dungeon.test.map;

import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.BonusPointWrapper;

public class BonusPointModel extends PointModel {

    public static final String TAG = BonusPointModel.class.getSimpleName();

    public BonusPointModel() {
    }

    public OrderedMap<String, StatMod> getBonusStats() {
        return getWrapper().bonusStats;
    }


    @Override
    protected Class getWrapperClassType() {
        return BonusPointWrapper.class;
    }

    @Override
    public BonusPointWrapper getWrapper() {
        return (BonusPointWrapper) super.getWrapper();
    }

    /**
     * The wrapper class is passed here explicitly, while the empty constructor leaves the base to
     * build an instance for Json reading.
     */
    public BonusPointModel(String id) {
        super(BonusPointWrapper.class, id);
    }

}
