/*
 * Base record for a map point read from JSON, and the parent of the bonus, boss, mine and open
 * point wrappers, whose read methods call this one first. It requires id, type, power, tmxFile,
 * name, description, monsters and bosses. The rest fall back to defaults: microwaveCount 0, music
 * empty, uber false, and maxMonsterOnScreen from GameConfig.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.NamedValue;

public class PointWrapper extends NamedValue implements Json.Serializable {
    public String type;
    public boolean uber = false;
    public int power;
    public int microwaveCount;
    public String tmxFile;
    public String name, description;
    public Array<String> monsters = new Array<>();
    public Array<String> bosses = new Array<>();
    public String music = "";
    /**
     * -1 holds only until read runs, which sets it from the JSON or from
     * GameConfig.maxMonstersOnScreen.
     */
    public int maxMonsterOnScreen = -1;

    @Override
    public void read(Json json, JsonValue jsonData) {
        value = jsonData.getString("id");

        // Unlike the required getString and getInt calls below, this key may be absent and then
        // gives 0.
        microwaveCount = jsonData.has("microwaveCount") ? jsonData.getInt("microwaveCount") : 0;

        type = jsonData.getString("type");
        power = jsonData.getInt("power");
        tmxFile = jsonData.getString("tmxFile");
        name = jsonData.getString("name");
        description = jsonData.getString("description");
        // The parsed ids are appended to the per-instance lists in JSON order.
        Array m = json.readValue(Array.class, String.class, jsonData.get("monsters"));
        monsters.addAll(m);
        Array b = json.readValue(Array.class, String.class, jsonData.get("bosses"));
        bosses.addAll(b);
        if (jsonData.has("music")) {
            music = jsonData.get("music").asString();
        }
        // GameConfig.maxMonstersOnScreen is read at load time, so it must hold its intended value
        // before points are loaded.
        maxMonsterOnScreen = jsonData.has("maxMonsterOnScreen") ? jsonData.getInt("maxMonsterOnScreen") : GameConfig.maxMonstersOnScreen;

        if (jsonData.has("uber")) {
            uber = jsonData.get("uber").asBoolean();
        }
    }

    @Override
    public String toString() {
        // Leaves out id, music, uber and maxMonsterOnScreen.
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

    @Override
    public void write(Json json) {

    }
}
