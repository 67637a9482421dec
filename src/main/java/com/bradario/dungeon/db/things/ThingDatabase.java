/*
 * Fills one shared map by creating each category database and running its init on that same map,
 * in a fixed order from weapons through rings to pets and materials.
 */
package com.bradario.dungeon.db.things;

import com.badlogic.gdx.utils.ObjectMap;

public class ThingDatabase {
    public void init(ObjectMap<String, Object> itemsList) {
        new WeaponDatabase().init(itemsList);
        new BootsDatabase().init(itemsList);
        new HelmetDatabase().init(itemsList);
        new AmuletDatabase().init(itemsList);
        new RingDatabase().init(itemsList);

        new PetDatabase().init(itemsList);

        new MaterialDatabase().init(itemsList);
    }
}
