/*
 * Adds two fixed material records to the map passed to init. addMaterial sets only the id, name,
 * description, type and sprite, and it leaves the inherited static staging maps untouched.
 */
package com.bradario.dungeon.db.things;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.jsonwrappers.ThingWrapper;

public class MaterialDatabase extends ItemDatabase {

    private void addMaterial(String id,
                             String name,
                             String description,
                             String type,
                             String uiSprite) {

        ThingWrapper mat = new ThingWrapper();
        mat.setId(id);
        mat.name = name;
        mat.description = description;
        mat.type = type;
        mat.uiSprite = uiSprite;
        values.put(mat.getId(), mat);
    }

    @Override
    protected void init(ObjectMap<String, Object> values) {
        // super.init must come first so that values is set before addMaterial puts into it.
        super.init(values);
        addMaterial("hash",
                "Hash",
                "Material for upgrading items. To earn go to mine.",
                "material",
                "crystal");

        addMaterial("worker_contract",
                "Worker Contract",
                "Material for upgrading mine. To earn kill bosses(40%)",
                "material",
                "contract");
    }
}
