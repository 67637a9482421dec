/*
 * Saveable record of one inventory slot: the thing it holds, its cell position and its size in
 * cells. Fields start at -1, read overwrites only the fields whose keys are present, and write
 * always emits all five keys. Slot reads and changes these public fields directly.
 */
package com.bradario.dungeon.test.newinventory;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.saving.SaveKeys;

public class SlotModel implements Json.Serializable {
    public static final String TAG = "SlotModel";
    public ThingModel thingModel;
    /**
     * -1 marks a value not yet assigned; Slot.setDefaultSize recomputes colSize and rowSize.
     */
    public int col = -1, row = -1, colSize = -1, rowSize = -1;

    /**
     * The no-argument constructor lets Json build an instance before calling read.
     */
    public SlotModel() {

    }

    public SlotModel(ThingModel thingModel) {
        this.thingModel = thingModel;
    }

    public boolean needSearch() {
        // Only the column is checked, so a model with a column set but row -1 counts as placed.
        return col == -1;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // A missing key leaves that field unchanged, which is -1 for a new model.
        if(jsonData.has(SaveKeys.SLOT_THING_MODEL)){
            thingModel = json.readValue(ThingModel.class, jsonData.get(SaveKeys.SLOT_THING_MODEL));
        }
        if(jsonData.has(SaveKeys.SLOT_COL)){
            col = jsonData.get(SaveKeys.SLOT_COL).asInt();
        }
        if(jsonData.has(SaveKeys.SLOT_ROW)){
            row = jsonData.get(SaveKeys.SLOT_ROW).asInt();
        }
        if(jsonData.has(SaveKeys.SLOT_COL_SIZE)){
            colSize = jsonData.get(SaveKeys.SLOT_COL_SIZE).asInt();
        }
        if(jsonData.has(SaveKeys.SLOT_ROW_SIZE)){
            rowSize = jsonData.get(SaveKeys.SLOT_ROW_SIZE).asInt();
        }
    }

    public void setPosition(int col, int row) {
        this.col = col;
        this.row = row;
    }

    @Override
    public String toString() {
        return "SlotModel{" +
                "thingModel=" + thingModel.getName() +
                ", count: " + thingModel.getCountLabel() +
                ", col=" + col +
                ", row=" + row +
                '}';
    }

    @Override
    public void write(Json json) {
        json.writeValue(SaveKeys.SLOT_THING_MODEL, thingModel);
        json.writeValue(SaveKeys.SLOT_COL, col);
        json.writeValue(SaveKeys.SLOT_ROW, row);
        json.writeValue(SaveKeys.SLOT_COL_SIZE, colSize);
        json.writeValue(SaveKeys.SLOT_ROW_SIZE, rowSize);
    }
}
