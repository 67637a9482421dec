/*
 * An item definition read from JSON. id, name, type and uiSprite are required; the other keys are
 * optional and fall back to the field defaults. upgradeMultiple, skin, twoSlot and
 * additionalDescription are never read from JSON. They are set through the setters, which return
 * this so calls can be chained. getParamFloat and getParamString look up the free-form parameter
 * maps and return a caller-given default when the key is missing.
 */
package com.bradario.dungeon.test.jsonwrappers;

import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.ObjectWithId;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.thinggenerator.QualityPassive;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

public class ThingWrapper extends ObjectWithId implements Json.Serializable {

    public String name;
    public String description = "";
    public String type;
    public OrderedMap<String, StatMod> stats = new OrderedMap<>();
    public String behavior = "";
    public String uiSprite;

    public OrderedMap<String, String> paramsString = new OrderedMap<>();
    public OrderedMap<String, Float> paramsFloat = new OrderedMap<>();

    public OrderedMap<String, QualityStat> generatorStats = new OrderedMap<>();
    public OrderedMap<String, QualityPassive> generatorPassives = new OrderedMap<>();

    public String requiredStat = "";
    /**
     * 1 is the value kept when requiredLevel is absent. An empty requiredStat likewise means the
     * key was not given.
     */
    public int requiredLevel = 1;
    /**
     * Times for value of upgrades.
     */
    public float upgradeMultiple = 1;
    public String additionalDescription = "";
    /**
     * "NO_SKIN" stays until setSkin is called.
     */
    public String skin = "NO_SKIN";
    public boolean twoSlot = false;

    public ThingWrapper() {

    }

    public void addAdditionalDescription(String s) {
        // This overwrites any earlier text. Calling it twice keeps only the second string.
        additionalDescription = s;
    }

    public float getParamFloat(String key, float defaultValue) {
        // For example, with paramsFloat {"range": 2.5}, getParamFloat("range", 1) returns 2.5. A
        // missing key returns 1.
        if (paramsFloat.containsKey(key)) {
            return paramsFloat.get(key);
        }
        return defaultValue;
    }

    public String getParamString(String key, String defaultValue) {
        if (paramsString.containsKey(key)) {
            return paramsString.get(key);
        }
        return defaultValue;
    }

//========================================================================================

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {

        // Required keys use get plus a conversion, which throws when the key is missing. Optional
        // keys are guarded by has, so their defaults survive.
        id = jsonData.get(Ident.ID).asString();
        if (jsonData.has(Ident.DESCRIPTION)) {
            description = jsonData.get(Ident.DESCRIPTION).asString();
        }
        name = jsonData.get(Ident.NAME).asString();
        type = jsonData.get(Ident.TYPE).asString();
        if (jsonData.has(Ident.STATS)) {
            // Every map below is merged with putAll into its existing map rather than replaced.
            stats.putAll(json.readValue(OrderedMap.class, StatMod.class, jsonData.get(Ident.STATS)));
        }
        if (jsonData.has(Ident.BEHAVIOR)) {
            behavior = jsonData.get(Ident.BEHAVIOR).asString();
        }
        uiSprite = jsonData.get("uiSprite").asString();
        if (jsonData.has("paramsString")) {
            paramsString.putAll(json.readValue(OrderedMap.class, String.class, jsonData.get("paramsString")));
        }
        if (jsonData.has("paramsFloat")) {
            paramsFloat.putAll(json.readValue(OrderedMap.class, Float.class, jsonData.get("paramsFloat")));
        }
        if (jsonData.has("generatorStats")) {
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

    /**
     * Returns this, so setters can be chained, as in setSkin(s).setTwoSlot(true).
     */
    public ThingWrapper setSkin(String skin) {
        this.skin = skin;
        return this;
    }

    public ThingWrapper setTwoSlot(boolean twoSlot) {
        this.twoSlot = twoSlot;
        return this;
    }

    public ThingWrapper setUpgradeMultiple(float upgradeMultiple) {
        this.upgradeMultiple = upgradeMultiple;
        return this;
    }

    @Override
    public String toString() {
        // This text leaves out id, uiSprite's siblings set by setters (upgradeMultiple, skin,
        // twoSlot) and additionalDescription.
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
}
