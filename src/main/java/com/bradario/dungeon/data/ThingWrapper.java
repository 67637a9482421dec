/*
 * Describes an item-like thing loaded from JSON. The id, name, type and uiSprite are required;
 * description, behavior, stats, the string and float parameter tables, the quality generator
 * tables for stats and passives, and the stat and level requirement are optional. Each optional
 * map is merged into an empty ordered map created with the object, so an absent key leaves an
 * empty map, never null. getFloatParam and getStringParam look up the parameter tables and return
 * a default chosen by the caller for keys that are missing.
 */
package com.bradario.dungeon.data;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.NamedValue;
import com.bradario.dungeon.misc.Stat;
import com.bradario.dungeon.quality.QualityPassive;
import com.bradario.dungeon.quality.QualityStat;

public class ThingWrapper extends NamedValue implements Json.Serializable {
    public String name;
    public String description = "";
    public String type;
    public OrderedMap<String, Stat> stats = new OrderedMap<>();
    public String behavior = "";
    public String uiSprite;
    /**
     * Not read from JSON; it starts empty and changes only through setParam.
     */
    public String param = "";
    public OrderedMap<String, String> paramsString = new OrderedMap<>();
    public OrderedMap<String, Float> paramsFloat = new OrderedMap<>();
    public OrderedMap<String, QualityStat> generatorStats = new OrderedMap<>();
    public OrderedMap<String, QualityPassive> generatorPassives = new OrderedMap<>();
    /**
     * An entry without requirement keys gets an empty required stat and level 1.
     */
    public String requiredStat = "";
    public int requiredLevel = 1;

    public void setParam(String param) {
        this.param = param;
    }

    public float getFloatParam(String key, float defaultValue) {
        // Checking the key first returns the default instead of unboxing a null, e.g. with
        // paramsFloat {"speed": 2.5}, "speed" gives 2.5 and "range" gives the default.
        if (paramsFloat.containsKey(key)) {
            return paramsFloat.get(key);
        }
        return defaultValue;
    }

    public String getStringParam(String key, String defaultValue) {
        // Same lookup for strings; a key present with an empty value returns that empty value, not
        // the default.
        if (paramsString.containsKey(key)) {
            return paramsString.get(key);
        }
        return defaultValue;
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        value = jsonData.get("id").asString();
        if (jsonData.has("description")) {
            description = jsonData.get("description").asString();
        }
        name = jsonData.get("name").asString();
        // name and type use get(...).asString(), so either key missing makes read throw.
        type = jsonData.get("type").asString();

        if (jsonData.has("stats")) {
            stats.putAll(json.readValue(OrderedMap.class, Stat.class, jsonData.get("stats")));
        }
        if (jsonData.has("behavior")) {
            behavior = jsonData.get("behavior").asString();
        }
        // uiSprite is required even though behavior above is optional.
        uiSprite = jsonData.get("uiSprite").asString();
        if (jsonData.has("paramsString")) {
            paramsString.putAll(json.readValue(OrderedMap.class, String.class, jsonData.get("paramsString")));
        }
        if (jsonData.has("paramsFloat")) {
            paramsFloat.putAll(json.readValue(OrderedMap.class, Float.class, jsonData.get("paramsFloat")));
        }

        if (jsonData.has("generatorStats")) {
            // The generator entries are parsed by Json into QualityStat and QualityPassive objects
            // and keep the JSON order.
            generatorStats.putAll(json.readValue(OrderedMap.class, QualityStat.class, jsonData.get("generatorStats")));
        }
        if (jsonData.has("generatorPassives")) {
            generatorPassives.putAll(json.readValue(OrderedMap.class, QualityPassive.class, jsonData.get("generatorPassives")));
        }
        if (jsonData.has("requiredStat")) {
            requiredStat = jsonData.getString("requiredStat");
        }
        if (jsonData.has("requiredLevel")) {
            requiredLevel = jsonData.getInt("requiredLevel");
        }
    }

    @Override
    public String toString() {
        // Leaves out the id and param.
        return "ThingWrapper{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", type='" + type + '\'' +
                ", stats=" + stats +
                ", behavior='" + behavior + '\'' +
                ", uiSprite='" + uiSprite + '\'' +
                ", paramsString=" + paramsString +
                ", paramsFloat=" + paramsFloat +
                ", generatorStats=" + generatorStats +
                ", generatorPassives=" + generatorPassives +
                ", requiredStat='" + requiredStat + '\'' +
                ", requiredLevel=" + requiredLevel +
                '}';
    }

    @Override
    public void write(Json json) {

    }
}
