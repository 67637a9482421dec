/*
 * The base for map point definitions, shared by the bonus, boss, mine and open variants. read
 * fills the common fields. Each subclass calls super.read first and then parses its own optional
 * keys.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.ObjectWithId;

public class PointWrapper extends ObjectWithId implements Json.Serializable {


    public String type;
    public int power;
    public int microwaveCount;
    public String tmxFile;
    public boolean uber = false;
    public String name;
    public String description;
    public Array<String> monsters = new Array<>();
    public Array<String> bosses = new Array<>();
    public String music = "";
    /**
     * -1 holds only before read. read always sets this field, either from JSON or from the Balance
     * default.
     */
    public int maxMonsterOnScreen = -1;

    @Override
    public String toString() {
        return "PointWrapper{" +
                "type='" + type + '\'' +
                ", power=" + power +
                ", microwaveCount=" + microwaveCount +
                ", tmxFile='" + tmxFile + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", monsters=" + monsters +
                ", bosses=" + bosses +
                '}';
    }

//============================================================================

    @Override
    public void write(Json json) {
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        id = jsonData.getString(Ident.ID);
        // A missing microwaveCount key reads as 0.
        microwaveCount = jsonData.has(Ident.MICROWAVE_COUNT_JSON) ? jsonData.getInt(Ident.MICROWAVE_COUNT_JSON) : 0;

        // These keys are required. getString and getInt throw IllegalArgumentException when the
        // named value is missing.
        type = jsonData.getString(Ident.TYPE);
        power = jsonData.getInt(Ident.POWER);
        tmxFile = jsonData.getString(Ident.TMX_FILE);
        name = jsonData.getString(Ident.NAME);
        description = jsonData.getString(Ident.DESCRIPTION);
        // The ids are appended to the existing arrays. Reading twice into one instance doubles the
        // entries.
        monsters.addAll(json.readValue(Array.class, String.class, jsonData.get(Ident.MONSTERS)));
        bosses.addAll(json.readValue(Array.class, String.class, jsonData.get(Ident.BOSSES)));
        if (jsonData.has(Ident.MUSIC)) {
            music = jsonData.get(Ident.MUSIC).asString();
        }
        // Falls back to Balance.DUNGEON_MAX_MONSTER_ON_SCREEN when the key is absent.
        maxMonsterOnScreen = jsonData.has(Ident.MAX_MONSTER_ON_SCREEN) ? jsonData.getInt(Ident.MAX_MONSTER_ON_SCREEN) : Balance.DUNGEON_MAX_MONSTER_ON_SCREEN;
        if (jsonData.has(Ident.UBER)) {
            uber = jsonData.get(Ident.UBER).asBoolean();
        }
    }
}
