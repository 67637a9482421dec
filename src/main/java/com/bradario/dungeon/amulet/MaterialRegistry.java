/*
 * Registers two material records into the item store as soon as the store is set.
 */
package com.bradario.dungeon.amulet;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.data.ThingWrapper;

public class MaterialRegistry extends ItemRegistry {

    /**
     * Builds the record without addItem, so it neither reads nor clears the staging maps and sets
     * only id, name, description, type and sprite.
     */
    private void addMaterial(String id, String name, String description, String type, String sprite) {
        ThingWrapper item = new ThingWrapper();
        item.setId(id);
        item.name = name;
        item.description = description;
        item.type = type;
        item.uiSprite = sprite;
        store.put(item.getId(), item);
    }

    @Override
    protected void setStore(ObjectMap<String, Object> store) {
        // Must run first so store is assigned before addMaterial puts into it.
        super.setStore(store);
        addMaterial("hash", "Hash", "Material for upgrading items. To earn go to mine."
                , "material", "crystal");
        addMaterial("worker_contract", "Worker Contract", "Material for upgrading mine. To earn kill bosses(40%)"
                , "material", "contract");

    }
}
