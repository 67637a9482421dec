/*
 * Holds the slot models of an inventory and saves them through libGDX Json under
 * PrefKeys.itemsListKey. Counting sums over every slot with the id, and mergeStacks folds material
 * slots sharing an id into one stack each.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.storage.PrefKeys;
import com.bradario.dungeon.util.GameUtils;

/**
 * Model to store inventory items.
 */
public class InventoryModel implements Json.Serializable {
    private Array<SlotModel> items;

    public InventoryModel() {
        items = new Array<>();
    }

    public void addItem(ThingModel model) {
        SlotModel e = new SlotModel(model);
        addSlot(e);
    }

    public void addSlot(SlotModel slot) {
        items.add(slot);
    }

    public void clearSlots() {
        items.clear();
    }

    /**
     * Sum over all slots of the id, so split stacks add up; 0 when there are none.
     */
    public int countOf(String id) {
        int count = 0;
        for (SlotModel cell : items) {
            if (cell.thingModel.getId().equals(id)) {
                count += cell.thingModel.getCount();
            }
        }
        return count;
    }

    public Array<SlotModel> getSlots() {
        return items;
    }

    /**
     * Counts the slots holding weapons.
     */
    public int countUnique() {
        int count = 0;
        for (SlotModel cell : getSlots()) {
            if (cell.thingModel.isWeapon()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Removes by identity, not by equals.
     */
    public void removeSlot(SlotModel slot) {
        items.removeValue(slot, true);
    }

    /**
     * The first material slot of each id becomes the stack and absorbs later counts, e.g. A(3),
     * B(2), A(4) leaves A(7) and B(2), with no stack limit applied. Non-material slots keep their
     * relative order; merged stacks are each inserted at index 0, so they come first, in reverse
     * of the map's iteration order.
     */
    public void mergeStacks() {
        ObjectMap<String, SlotModel> itemToStack = new ObjectMap<>();
        Array<SlotModel> toRemove = new Array<>();

        for (SlotModel slotModel : items) {
            ThingModel model = slotModel.thingModel;
            if (model.isMaterial()) {
                if (itemToStack.containsKey(model.getId())) {
                    itemToStack.get(model.getId()).thingModel.addCount(model.getCount());
                } else {
                    itemToStack.put(model.getId(), slotModel);
                }
                // Every material slot is removed, including the one kept as the stack, which is
                // re-inserted at the front below.
                toRemove.add(slotModel);
            }
        }

        items.removeAll(toRemove, true);

        for (SlotModel stack : itemToStack.values()) {
            // place it to the top
            items.insert(0, stack);
        }
    }

    @Override
    public void read(Json json, JsonValue value) {
        // read items
        if (value.has(PrefKeys.itemsListKey)) {
            JsonValue itemsData = value.get(PrefKeys.itemsListKey);
            for (JsonValue res : itemsData) {
                // Class attributes are stripped so each entry reads as a plain SlotModel; if the
                // key is missing, items keeps its current list.
                GameUtils.removeClassAttribute(res);
            }
            items = json.readValue(Array.class, SlotModel.class, itemsData);
        }
    }

    @Override
    public String toString() {
        return "InventoryModel{" +
                "items=" + items +
                '}';
    }

    @Override
    public void write(Json json) {
        json.writeValue(PrefKeys.itemsListKey, items);
    }
}
