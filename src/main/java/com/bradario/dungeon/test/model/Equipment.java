/*
 * Maps equipment slot names to the ThingModel worn in each slot and saves that map through libGDX
 * Json. SLOTNAME_TO_TYPE tells which thing type a slot accepts, so both ring slots take a ring and
 * both weapon slots take a weapon. In the accessors, the parameter named type is a slot key of
 * items, not a thing type.
 */
package com.bradario.dungeon.test.model;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.saving.SaveKeys;

public class Equipment implements Json.Serializable {
    public static transient String HELMET = "helmet";
    public static transient String AMULET = "amulet";
    public static transient String RING_LEFT = "ring_left";
    public static transient String RING_RIGHT = "ring_right";
    public static transient String BOOTS = "boots";
    public static transient String PET = "pet";
    public static transient String WEAPON = "weapon";
    public static transient String SECOND_WEAPON = "second_weapon";

    public static transient String RING = "ring";

    /**
     * Slot order for callers; SLOTNAME_TO_TYPE holds one entry for each of these names.
     */
    public static transient String[] SLOT_NAMES = {HELMET, AMULET, RING_LEFT, RING_RIGHT, BOOTS, PET, WEAPON, SECOND_WEAPON};

    // Maps each slot name to the thing type it accepts
    public static transient ObjectMap<String, String> SLOTNAME_TO_TYPE = new ObjectMap<>();

    static {
        SLOTNAME_TO_TYPE.put(HELMET, HELMET);
        SLOTNAME_TO_TYPE.put(AMULET, AMULET);
        SLOTNAME_TO_TYPE.put(RING_LEFT, RING);
        SLOTNAME_TO_TYPE.put(RING_RIGHT, RING);
        SLOTNAME_TO_TYPE.put(BOOTS, BOOTS);
        SLOTNAME_TO_TYPE.put(PET, PET);
        SLOTNAME_TO_TYPE.put(WEAPON, WEAPON);
        SLOTNAME_TO_TYPE.put(SECOND_WEAPON, WEAPON);

    }

    private ObjectMap<String, ThingModel> items = new ObjectMap<>();

    public void copyDataFrom(Equipment data) {
        // Merges: slots filled in data overwrite ours, while slots empty in data keep what is
        // here.
        items.putAll(data.items);
    }

    public ObjectMap<String, ThingModel> getItems() {
        return items;
    }

    public ThingModel getThing(String type) {
        if (!items.containsKey(type))
            return null;
        return items.get(type);
    }

    public String getType(ThingModel item) {
        // The true flag compares by reference, so this finds the slot holding this exact object,
        // or null if none does.
        return items.findKey(item, true);
    }

    public int getWeaponsCount(){
        // Counts the filled weapon slots, giving a value from 0 to 2.
        int result = 0;
        if(items.containsKey(WEAPON)) result++;
        if(items.containsKey(SECOND_WEAPON)) result++;
        return result;
    }

    public boolean hasThing(String type) {
        return items.containsKey(type);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        if (jsonData.has(SaveKeys.EQUIP_ITEMS)) {
            JsonValue itemsJson = jsonData.get(SaveKeys.EQUIP_ITEMS);
            for (JsonValue entryJson : itemsJson) {
                DarkUtils.removeJsonClassTag(entryJson);
            }
            // The whole map is replaced; a save with no items key keeps the current map.
            items = json.readValue(ObjectMap.class, ThingModel.class, itemsJson);
        }
    }

    public void removeThing(String type) {
        items.remove(type);
    }

    public void setThing(String type, ThingModel primary) {
        // Replaces whatever the slot held; no check against SLOTNAME_TO_TYPE is made here.
        items.put(type, primary);
    }

    @Override
    public String toString() {
        String result = "Equipment(" + items.size + ")" + " {";
        for (ThingModel model : items.values()) {
            result += "," + model.getName();
        }
        return result + "}";
    }

    @Override
    public void write(Json json) {
        json.writeValue(SaveKeys.EQUIP_ITEMS, items);
    }
}
