/*
 * Models a named stat modifier with a base value and a per-level increment, either flat or
 * percent, and converts to and from JSON through libGDX Json.Serializable. getValue(lv) adds `up`
 * once for every `upgradePerLevel` levels, and the string methods format that result with a sign
 * and an optional "%". read accepts either an object with val/up fields or a bare value whose text
 * holds the number, where a "%" marks the percent type. write stores val as formatted text, so the
 * "%" survives the round trip and read can recover the type.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.App;
import com.bradario.dungeon.common.DarkUtils;

public class StatMod implements Json.Serializable {
    private static String JSON_NAME = "name";
    private static String JSON_VAL = "val";
    private static String JSON_UP = "up";
    private static String JSON_UPLV = "uplv";
    private static String JSON_HIDDEN = "hidden";
    private static String JSON_UPGRADE_PER_LEVEL = "upgradePerLevel";
    /**
     * Type codes: in Stats.getFull, PERCENT mods are summed as percentages of the flat total,
     * while COMMON mods are added to that total.
     */
    public static int COMMON = 0;
    public static int PERCENT = 1;
    public static final String TAG = "StatMod";

    public String name;
    public int type = COMMON;
    public int upLevel;
    /**
     * Divides the level in getValue, so it must be non-zero; 1 means each level adds one `up`.
     */
    public int upgradePerLevel = 1;
    public boolean hidden = false;
    private float val = 0;
    public float up = 0;

    /**
     * Instances come from the create factories or from JSON reading, which fills the fields
     * through read.
     */
    private StatMod() {

    }

    public static StatMod create(String name, int type, float val, float up, int upLevel, boolean hidden) {
        StatMod mod = StatMod.create(name, type, val, up, upLevel);
        mod.hidden = hidden;
        return mod;
    }

    /**
     * upgradePerLevel stays at 1 and hidden stays false.
     */
    public static StatMod create(String name, int type, float val, float up, int upLevel) {
        StatMod mod = new StatMod();
        mod.name = name;
        mod.type = type;
        mod.val = val;
        mod.up = up;
        mod.upLevel = upLevel;
        return mod;
    }

    public static StatMod create(String json) {
        // Goes through the app's shared Json instance, which ends in read below.
        return App.instance.getJson().fromJson(StatMod.class, json);
    }

    private String clearPercentIfNeed(String v) {
        return v.replace("%", "");
    }

    /*
    Checks if value is percent value.
     */
    private int parseType(String v) {
        // A "%" anywhere makes the value percent: "15%" gives PERCENT and "15" gives COMMON.
        return v.contains("%") ? PERCENT : COMMON;
    }

    private float parseFloat(String v) {
        v = clearPercentIfNeed(v);
        return Float.parseFloat(v);
    }

    public float getBaseValue() {
        return val;
    }

    public float getValue(int lv) {
        // Example: val 10, up 2, upgradePerLevel 3, lv 7 gives floor(7/3)=2, so 10 + 2*2 = 14
        // before passing through cutFractionFloat.
        float lv_up = MathUtils.floor((float) lv / upgradePerLevel) * up;
        float result = val + lv_up;
        result = DarkUtils.cutFractionFloat(result, 1);
        return result;
    }

    public boolean is(String name) {
        // Prefix match: a mod named "atk_fire" answers true to is("atk"), whereas Stats matches
        // names exactly.
        return this.name.startsWith(name);
    }

    public boolean isPercent() {
        return type == PERCENT;
    }

    public String nextValueAsString() {
        // Supplies the right side of upgradeStatsString's "current > next" text.
        return valueAsString(upLevel + 1);
    }

    private void parseJsonData(JsonValue jsonData) {
        // When there is no "name" field, the JSON node's own key is used; for example, "atk":
        // {"val": "5"} yields the name "atk".
        if (jsonData.has(JSON_NAME)) {
            this.name = jsonData.getString(JSON_NAME);
        } else
            this.name = jsonData.name;

        boolean has_val = jsonData.has(JSON_VAL);
        boolean has_up = jsonData.has(JSON_UP);
        boolean has_uplv = jsonData.has(JSON_UPLV);
        boolean has_hidden = jsonData.has(JSON_HIDDEN);
        boolean has_up_per_lv = jsonData.has(JSON_UPGRADE_PER_LEVEL);

        String val = null, up = null;

        if (has_val)
            val = jsonData.get(JSON_VAL).asString();

        if (has_up)
            up = jsonData.get(JSON_UP).asString();

        // Type comes from val whenever val is present and from up only otherwise; with neither,
        // type keeps its current value.
        if (has_val && has_up)
            this.type = parseType(val);
        else if (has_val)
            this.type = parseType(val);
        else if (has_up)
            this.type = parseType(up);

        // Absent fields keep their current values, which by default are val 0, up 0, upLevel 0,
        // hidden false and upgradePerLevel 1.
        if (has_val)
            this.val = parseFloat(val);
        if (has_up)
            this.up = parseFloat(up);
        if (has_uplv) {
            this.upLevel = jsonData.get(JSON_UPLV).asInt();
        }
        if (has_hidden) {
            this.hidden = jsonData.get(JSON_HIDDEN).asBoolean();
        }
        if (has_up_per_lv) {
            this.upgradePerLevel = jsonData.get(JSON_UPGRADE_PER_LEVEL).asInt();
        }
    }

    private void parseJsonWithoutFields(JsonValue jsonData) {
        // Handles the bare form, e.g. "atk": "10%", which gives the name atk, PERCENT and val 10;
        // up stays 0, so the value is the same at every level.
        name = jsonData.name;
        String value = jsonData.asString();
        type = parseType(value);
        val = parseFloat(value);
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Having either val or up selects the object form, and anything else is read as a bare
        // value.
        if (jsonData.has(JSON_VAL) || jsonData.has(JSON_UP)) {
            parseJsonData(jsonData);
        } else
            parseJsonWithoutFields(jsonData);
    }

    public void setUpgradePerLevel(int upgradePerLevel) {
        this.upgradePerLevel = upgradePerLevel;
    }

    @Override
    public String toString() {
        return "Stat{" + valueAsStringWithName() +
                '}';
    }

    public void update(float base, float up, int upLevel) {
        // Leaves type and upgradePerLevel unchanged.
        this.val = base;
        this.up = up;
        this.upLevel = upLevel;
    }

    public String upgradeStatsString() {
        return valueAsStringWithName() + " > " + nextValueAsString();
    }

    public String valueAsString() {
        return valueAsString(upLevel);
    }

    public String valueAsStringWithName() {
        return name + " " + valueAsString();
    }

    @Override
    public void write(Json json) {
        json.writeValue(JSON_NAME, name);
        // val is written as text from valueAsString(0), e.g. "+5.0%", which keeps the sign and
        // percent mark that read's parseType and parseFloat expect; up is written as a plain
        // number.
        json.writeValue(JSON_VAL, valueAsString(0));
        json.writeValue(JSON_UP, up);
        json.writeValue(JSON_UPLV, upLevel);
        json.writeValue(JSON_HIDDEN, hidden);
        json.writeValue(JSON_UPGRADE_PER_LEVEL, upgradePerLevel);
    }

    private String valueAsString(int up_lv) {
        float val = getValue(up_lv);
        // Only positive values get "+"; negatives already carry "-", and zero prints as "0.0".
        String plus = val > 0 ? "+" : "";
        String per = isPercent() ? "%" : "";
        return plus + val + per;
    }

    public float getValue() {
        return getValue(upLevel);
    }
}
