/*
 * Holds control and language settings and maps them to and from JSON save data. load reads each
 * key only when it is present, so missing keys keep the field defaults. save writes the move type,
 * shot type and language as named fields, so the caller must have a JSON object open.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.test.saving.SaveKeys;
import com.bradario.dungeon.test.settings.ImageStats;
import com.bradario.dungeon.test.translation.Tr;

public class Options {
    public int handleMoveType = GameManager.HAND_MOVE_FLOAT;
    public int handleShotType = GameManager.HAND_SHOT_CIRCLE;
    public Array<ImageStats> handlingImagesStats = new Array<>();
    public String lang = Tr.EN;

    public Options() {
    }

    @SuppressWarnings("unchecked")
    public void load(Json json, JsonValue jsonData) {
        // Any exception while reading the image stats is swallowed, which leaves the previous list
        // in place, and loading continues with the other keys.
        try {
            if (jsonData.has(SaveKeys.HANDLING_IMAGES_STATS)) {
                handlingImagesStats = json.readValue(Array.class, ImageStats.class, jsonData.get(SaveKeys.HANDLING_IMAGES_STATS));
            }
        } catch (Exception e) {

        }


        if (jsonData.has(SaveKeys.HANDLE_MOVE_TYPE))
            handleMoveType = json.readValue(int.class, jsonData.get(SaveKeys.HANDLE_MOVE_TYPE));

        if (jsonData.has(SaveKeys.HANDLE_SHOT_TYPE))
            handleShotType = json.readValue(int.class, jsonData.get(SaveKeys.HANDLE_SHOT_TYPE));


        if (jsonData.has(SaveKeys.LANG)) {
            lang = json.readValue(String.class, jsonData.get(SaveKeys.LANG));
        }
    }


    public void save(Json json) {
        json.writeValue(SaveKeys.HANDLE_MOVE_TYPE, handleMoveType);
        json.writeValue(SaveKeys.HANDLE_SHOT_TYPE, handleShotType);
        json.writeValue(SaveKeys.LANG, lang);
    }


}
