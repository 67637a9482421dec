/*
 * A serializable record of one item and where it sits in an inventory grid: the thing, the column
 * and row of its top-left cell, and its size in cells. The value -1 marks a field as unset, and
 * isUnplaced looks only at col. read overwrites just the keys present in the JSON, so missing keys
 * keep their defaults, and write emits all five keys, with cols stored under PrefKeys.spareKey.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.storage.PrefKeys;

public class SlotModel implements Json.Serializable {
    public ThingModel thingModel;
    /**
     * All four start at -1, meaning not yet placed or sized.
     */
    public int col = -1, row = -1, cols = -1, rows = -1;

    /**
     * No-argument constructor for Json, which creates the object before calling read.
     */
    public SlotModel() {
    }

    public SlotModel(ThingModel thingModel) {
        this.thingModel = thingModel;
    }

    /**
     * Only col is tested, so a model with a column but row still -1 counts as placed.
     */
    public boolean isUnplaced() {
        return col == -1;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {

        // Without this key thingModel stays as it was, null for a freshly created model.
        if (jsonData.has(PrefKeys.thingModelKey))
            thingModel = json.readValue(ThingModel.class, jsonData.get(PrefKeys.thingModelKey));
        if (jsonData.has(PrefKeys.colKey)) {
            col = jsonData.get(PrefKeys.colKey).asInt();
        }
        if (jsonData.has(PrefKeys.rowKey)) {
            row = jsonData.get(PrefKeys.rowKey).asInt();
        }
        if (jsonData.has(PrefKeys.spareKey)) {
            cols = jsonData.get(PrefKeys.spareKey).asInt();
        }
        if (jsonData.has(PrefKeys.rowSizeKey)) {
            rows = jsonData.get(PrefKeys.rowSizeKey).asInt();
        }
    }

    @Override
    public String toString() {
        // Dereferences thingModel, so it needs a non-null thing.
        return "SlotModel{" +
                "thingModel=" + thingModel.getNameWithQuality() +
                ", count: " + thingModel.getCountText() +
                ", col=" + col +
                ", row=" + row +
                '}';
    }

    @Override
    public void write(Json json) {
        // Keys match the ones read checks, so a written model reads back with the same five
        // values.
        json.writeValue(PrefKeys.thingModelKey, thingModel);
        json.writeValue(PrefKeys.colKey, col);
        json.writeValue(PrefKeys.rowKey, row);
        json.writeValue(PrefKeys.spareKey, cols);
        json.writeValue(PrefKeys.rowSizeKey, rows);
    }
}
