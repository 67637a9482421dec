/*
 * Fills one shared ObjectMap by running the eight zone databases' init, one after another, in a
 * fixed order.
 */
package com.bradario.dungeon.db.points;

import com.badlogic.gdx.utils.ObjectMap;

public class PointDatabase {
    /**
     * Each instance is built, used once and dropped, so its results last only through dataBase.
     */
    public void init(ObjectMap<String, Object> dataBase) {
        new MapGreenDatabase().init(dataBase);
        new MapDarkforestDatabase().init(dataBase);
        new MapDesertDatabase().init(dataBase);
        new MapSnowDatabase().init(dataBase);
        new MapSwampsDatabase().init(dataBase);
        new MapTroloDatabase().init(dataBase);
        new MapNastyDatabase().init(dataBase);
        new MapStoneDatabase().init(dataBase);
    }
}
