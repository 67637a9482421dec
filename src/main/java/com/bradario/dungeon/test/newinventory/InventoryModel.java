/*
 * Holds the inventory as a flat list of ThingModel entries and saves it through libGDX Json.
 * Loading accepts two layouts: a list stored under INVENTORY_THINGS, which is read directly, or a
 * list of slot records under INVENTORY_ITEMS. The things are pulled out of those slot records,
 * then entries for two material ids are merged by fixManyMaterialsThings. Adding and removing
 * compare entries by identity, while counting and lookup match by id.
 */
package com.bradario.dungeon.test.newinventory;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.saving.SaveKeys;

public class InventoryModel implements Json.Serializable {

    /**
     * Replaced as a whole by readNew when the new save layout is read.
     */
    public Array<ThingModel> things = new Array<>();

    /**
     * Sums the counts of all entries with the given id. Only when that total exceeds
     * Balance.MATERIAL_MAX_COUNT are those entries removed and replaced by one new entry holding
     * the whole total. If the limit were 100, entries of 60 and 70 would end as one entry of 130;
     * totals at or under the limit change nothing.
     */
    private void fixManyMaterialsThings(String id) {
        Array<ThingModel> tmp = new Array<>();
        int count = 0;
        for (ThingModel thingModel : things) {
            if (thingModel.getId().equals(id)) {
                count += thingModel.getCount();
                tmp.add(thingModel);
            }
        }
        if (count > Balance.MATERIAL_MAX_COUNT) {
            //remove all others
            for (ThingModel thingModel : tmp) {
                things.removeValue(thingModel, true);
            }
            //create one
            ThingModel thingModel = ThingModel.create(id, "");
            thingModel.setCount(count);
            things.add(thingModel);
        }
    }

    private void readNew(Json json, JsonValue jsonData) {
        // Assigns a new list rather than appending, so anything added before read is dropped.
        things = json.readValue(Array.class, ThingModel.class, jsonData.get(SaveKeys.INVENTORY_THINGS));
    }

    private void readOldAndFix(Json json, JsonValue jsonData) {
        JsonValue slotsJson = jsonData.get(SaveKeys.INVENTORY_ITEMS);
        // Each slot entry goes through DarkUtils.removeJsonClassTag before the typed read of the
        // array.
        for (JsonValue slotJson : slotsJson) {
            DarkUtils.removeJsonClassTag(slotJson);
        }
        Array<SlotModel> slots = json.readValue(Array.class, SlotModel.class, slotsJson);
        for (int i = 0; i < slots.size; i++) {
            things.add(slots.get(i).thingModel);
        }
        // Only these two material ids are merged; every other id keeps each entry taken from the
        // slots.
        fixManyMaterialsThings(EMaterial.HASH);
        fixManyMaterialsThings(EMaterial.WORKER_CONTRACT);
    }

    public void addThing(ThingModel thingModel) {
        // Compares by identity, so a different object with the same id is still added.
        if (!things.contains(thingModel, true)) {
            things.add(thingModel);
        }
    }

    public void clear() {
        things.clear();
    }

    /**
     * Adds each matching entry's count rather than counting entries; returns 0 when none match.
     */
    public int countItemsWithId(String cardID) {
        int counter = 0;
        for (ThingModel item : things) {
            if (item.getId().equals(cardID)) {
                counter += item.getCount();
            }
        }
        return counter;
    }

    /**
     * Returns the first entry with the id, or null when there is none.
     */
    public ThingModel getThing(String id) {
        for (ThingModel thingModel : things) {
            if (thingModel.getId().equals(id)) {
                return thingModel;
            }
        }
        return null;
    }

    public int getWeaponsInInventory() {
        int count = 0;
        for (ThingModel model : things) {
            if (model.isWeapon()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // When neither key is present, the list is left as it was.
        if(jsonData.has(SaveKeys.INVENTORY_THINGS)){
            readNew(json, jsonData);
        } else {
            if(jsonData.has(SaveKeys.INVENTORY_ITEMS)){
                readOldAndFix(json, jsonData);
            }
        }
    }

    public void removeThing(ThingModel card) {
        if (things.contains(card, true)) {
            things.removeValue(card, true);
        }
    }

    @Override
    public String toString() {
        return "InventoryModel{" +
                "items=" + things +
                '}';
    }

    @Override
    public void write(Json json) {
        // Only the new key is written, so an inventory loaded from the old layout is saved in the
        // new one.
        json.writeValue(SaveKeys.INVENTORY_THINGS, things);
    }
}
