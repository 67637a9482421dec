package com.bradario.dungeon.misc;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.setup.ImageStats;
import com.bradario.dungeon.storage.PrefKeys;

/**
 * all progress stats
 **/
public class ProgressData {
    /**
     * Defaults come from GameProfile and apply to any key missing from the saved data.
     */
    public int moveHandling = GameProfile.stickMove, aimHandling = GameProfile.padAim;
    public Array<ImageStats> handlingImageStats = new Array<>();
    public String language = Translator.englishCode;

    public ProgressData() {
    }


    /**
     * A key that is absent leaves its field unchanged. A failure while reading handlingImageStats
     * is swallowed, so handlingImageStats stays as it was.
     */
    public void read(Json json, JsonValue data) {
        try {
            if (data.has(PrefKeys.handlingImagesStatsKey))
                handlingImageStats = json.readValue(Array.class, ImageStats.class, data.get(PrefKeys.handlingImagesStatsKey));
        } catch (Exception ignored) {
        }

        if (data.has(PrefKeys.handleMoveTypeKey))
            moveHandling = (json.readValue(int.class, data.get(PrefKeys.handleMoveTypeKey)));
        if (data.has(PrefKeys.handleShotTypeKey))
            aimHandling = (json.readValue(int.class, data.get(PrefKeys.handleShotTypeKey)));
        if (data.has(PrefKeys.langKey))
            language = json.readValue(String.class, data.get(PrefKeys.langKey));

    }

    /**
     * Only moveHandling, aimHandling and language are written here.
     */
    public void write(Json json) {
        json.writeValue(PrefKeys.handleMoveTypeKey, moveHandling);
        json.writeValue(PrefKeys.handleShotTypeKey, aimHandling);
        json.writeValue(PrefKeys.langKey, language);
    }

}
