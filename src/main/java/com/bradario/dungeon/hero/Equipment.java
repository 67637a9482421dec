/*
 * Holds the hero's equipped items as a map from slot name to ThingModel, persisted through libGDX
 * Json under one PrefKeys key. slotGroups maps each concrete slot to its group, so the left and
 * right rings share the ring group and both weapon slots share the weapon group.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.storage.PrefKeys;
import com.bradario.dungeon.util.GameUtils;

public class Equipment implements Json.Serializable {
    // slots
    public static transient String helmetSlot = "helmet",
            amuletSlot = "amulet",
            ringLeftSlot = "ring_left",
            ringRightSlot = "ring_right",
            bootsSlot = "boots",
            petSlot = "pet",
            weaponSlot = "weapon",
            secondWeaponSlot = "second_weapon",
            ringSlot = "ring";

    // slot -> slot group
    public static transient ObjectMap<String, String> slotGroups = new ObjectMap<>();

    static {

        // Groups are keyed by concrete slots only; ringSlot appears as a value but never as a key.
        slotGroups.put(helmetSlot, helmetSlot);

        slotGroups.put(amuletSlot, amuletSlot);
        slotGroups.put(ringLeftSlot, ringSlot);
        slotGroups.put(ringRightSlot, ringSlot);

        slotGroups.put(bootsSlot, bootsSlot);
        slotGroups.put(petSlot, petSlot);
        slotGroups.put(weaponSlot, weaponSlot);
        slotGroups.put(secondWeaponSlot, weaponSlot);
    }

    private ObjectMap<String, ThingModel> items = new ObjectMap<>();

    public Equipment() {
    }

    public void addAll(Equipment targetData) {
        // Slots present in targetData overwrite the same slots here; other slots keep their items.
        items.putAll(targetData.items);
    }

    public ObjectMap<String, ThingModel> getItems() {
        return items;
    }

    public ThingModel getItem(String slot) {
        if (!items.containsKey(slot)) {
            return null;
        }
        return items.get(slot);
    }

    /**
     * Only the two weapon slots are counted, so the result ranges from 0 to 2 whatever else is
     * equipped.
     */
    public int countEquipped() {
        int count = 0;
        if (items.containsKey(weaponSlot)) count++;
        if (items.containsKey(secondWeaponSlot)) count++;
        return count;
    }

    public void removeItem(String slot) {
        items.remove(slot);
    }

    public void setItem(String slot, ThingModel _item) {
        items.put(slot, _item);
    }

    @Override
    public void read(Json json, JsonValue value) {
        if (value.has(PrefKeys.itemsKey)) {
            JsonValue itemsData = value.get(PrefKeys.itemsKey);
            for (JsonValue itemData : itemsData) {
                GameUtils.removeClassAttribute(itemData);
            }
            // The items map is replaced outright; without the key, the current items stay.
            items = json.readValue(ObjectMap.class, ThingModel.class, itemsData);
        }
    }

    @Override
    public String toString() {
        // Each item is written with a leading comma, so two items give "Equipment(2) {,A,B}",
        // where A and B are their names with quality.
        String result = "Equipment(" + items.size + ") {";
        for (ThingModel item :
                items.values()) {
            result += "," + item.getNameWithQuality();
        }
        result += "}";
        return result;
    }

    @Override
    public void write(Json json) {
        json.writeValue(PrefKeys.itemsKey, items);
    }

}
