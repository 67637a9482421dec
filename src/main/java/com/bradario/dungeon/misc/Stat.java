/*
 * A named numeric stat with a base value, a per-step upgrade, a level and a plain or percent type.
 * Its value at level L is base + floor(L / upgradePerLevel) * upgrade, rounded to one decimal.
 * JSON input can be a bare string such as "5%" or an object with val, up, uplv, hidden and
 * upgradePerLevel keys. Output always uses the object form, and the type is worked out from
 * whether the value text contains %.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.util.GameUtils;

public class Stat implements Json.Serializable {

    private static String NAME_KEY = "name", VAL_KEY = "val", UP_KEY = "up", UPLV_KEY = "uplv";
    private static String HIDDEN_KEY = "hidden";
    private static String UPGRADE_PER_LEVEL_KEY = "upgradePerLevel";

    /**
     * These are mutable statics. typeOf and isPercent compare against their current values, and
     * DEFAULT_TYPE mirrors the initial 0.
     */
    public static int defaultType = 0, percentType = 1;
    public static final int DEFAULT_TYPE = 0;
    public String name;
    public int type = defaultType, level;

    /**
     * The base value is set only through create, setValues or JSON reading; outside code has no
     * direct access to it.
     */
    private float baseValue = 0f;
    public float upgradeValue = 0f;
    public boolean hidden = false;
    /**
     * Сколько уровней нужно пройти до получения бонуса.
     */
    public int upgradePerLevel = 1;

    /**
     * Instances come from create or createHidden, which fill every field that the constructor
     * leaves at its default.
     */
    private Stat() {
    }

    private String stringWoPercent(String value) {
        return value.replace("%", "");
    }

    public static Stat create(String name, int type, float baseValue, float upgradeValue, int level) {
        Stat s = new Stat();
        s.name = name;
        s.type = type;
        s.baseValue = baseValue;
        s.upgradeValue = upgradeValue;
        s.level = level;
        return s;
    }

    public static Stat createHidden(String name, int type, float baseValue, float upgradeValue, int level, boolean isHidden) {
        Stat stat = create(name, type, baseValue, upgradeValue, level);
        stat.hidden = isHidden;
        return stat;
    }

    /**
     * Every % is stripped before parsing: "12.5%" gives 12.5 and "+10.0%" gives 10.0, since
     * Float.parseFloat accepts a leading plus. Text that is not a number throws
     * NumberFormatException.
     */
    private float parseValue(String stringVal) {
        String valWOPercent = stringWoPercent(stringVal);
        return Float.parseFloat(valWOPercent);
    }

    /**
     * Keys that are absent leave their fields at their current values. The name falls back to the
     * JSON entry's own key, as in "damage": {...}.
     */
    private void readFull(JsonValue jsonData) {
        if (jsonData.has(NAME_KEY))
            name = jsonData.getString(NAME_KEY);
        else
            name = jsonData.name;

        boolean hasVal = jsonData.has(VAL_KEY);
        boolean hasUp = jsonData.has(UP_KEY);
        boolean hasUpLv = jsonData.has(UPLV_KEY);
        boolean hasHidden = jsonData.has(HIDDEN_KEY);
        boolean hasUpPerLevel = jsonData.has(UPGRADE_PER_LEVEL_KEY);

        String stringVal = hasVal ? jsonData.get(VAL_KEY).asString() : null;
        String upVal = hasUp ? jsonData.get(UP_KEY).asString() : null;

        // The first two branches are the same, so a val string decides the type over up. up is
        // used only when val is missing.
        if (hasVal && hasUp) {
            type = typeOf(stringVal);
        } else if (hasVal) {
            type = typeOf(stringVal);
        } else if (hasUp) {
            type = typeOf(upVal);
        }

        if (hasVal) {
            baseValue = parseValue(stringVal);
        }
        if (hasUp) upgradeValue = parseValue(upVal);

        if (hasUpLv) level = jsonData.get(UPLV_KEY).asInt();

        if (hasHidden) hidden = jsonData.get(HIDDEN_KEY).asBoolean();

        if (hasUpPerLevel) upgradePerLevel = jsonData.get(UPGRADE_PER_LEVEL_KEY).asInt();
    }

    /**
     * Bare form: the entry "armor": "10%" gives the name armor, the percent type and a base of 10.
     * Level and upgrade stay as they were.
     */
    private void readSimple(JsonValue jsonData) {
        name = jsonData.name;
        String stringVal = jsonData.asString();

        type = typeOf(stringVal);
        baseValue = parseValue(stringVal);
    }

    private int typeOf(String stringVal) {
        return stringVal.contains("%") ? percentType : defaultType;
    }

    /**
     * The plus sign is added only for positive values, zero gets none, and negatives keep their
     * own minus. Example: base 10, up 2.5, percent type, level 3 gives +17.5%.
     */
    private String formatValue(int level) {
        float val = valueAt(level);
        String prefix = val > 0 ? "+" : "";
        String postfix = isPercent() ? "%" : "";
        return prefix + val + postfix;
    }

    public float getCurrentValue() {
        return valueAt(level);
    }

    public float valueAt(int level) {
        // Example: base 10, up 2, upgradePerLevel 3, level 7 gives floor(7/3) = 2, so 10 + 4 =
        // 14.0. With upgradePerLevel 0, the float division yields infinity or NaN rather than
        // throwing.
        int factor = MathUtils.floor((float) level / upgradePerLevel);
        float num = baseValue + factor * upgradeValue;
        return GameUtils.roundToDecimals(num, 1);
    }

    public boolean isPercent() {
        return type == percentType;
    }

    public String getNextDescription() {
        return formatValue(level + 1);
    }

    public void setUpgradePerLevel(int upgradePerLevel) {
        this.upgradePerLevel = upgradePerLevel;
    }


    public void setValues(float baseValue, float upgradeValue, int level) {
        this.baseValue = baseValue;
        this.upgradeValue = upgradeValue;
        this.level = level;
    }

    /**
     * Shows the current label and the next level's value, such as "Damage +10.0 > +12.0".
     */
    public String getUpgradeText() {
        return getLabel() + " > " + getNextDescription();
    }

    public String getDescription() {
        return formatValue(level);
    }

    public String getLabel() {
        return name + " " + getDescription();
    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Any object with val or up is read as the full form. Everything else goes through
        // readSimple, which reads the whole value as one string.
        if (jsonData.has(VAL_KEY) || jsonData.has(UP_KEY)) {
            readFull(jsonData);
        } else {
            readSimple(jsonData);
        }
    }

    @Override
    public String toString() {
        return "Stat{" + getLabel() + "}";
    }

    @Override
    public void write(Json json) {
        json.writeValue(NAME_KEY, name);
        // val is written as the formatted value at level 0, with its sign and percent mark, so
        // that readFull can recover both the type and the base value from it. up is written as a
        // plain number, which records no type.
        json.writeValue(VAL_KEY, formatValue(0));
        json.writeValue(UP_KEY, upgradeValue);
        json.writeValue(UPLV_KEY, level);
        json.writeValue(HIDDEN_KEY, hidden);
        json.writeValue(UPGRADE_PER_LEVEL_KEY, upgradePerLevel);
    }
}
