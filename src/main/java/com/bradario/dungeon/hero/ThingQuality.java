/*
 * Maps a quality letter to upgrade parameters and colors taken from GameConfig. setQuality fills
 * the step, cap, bonus interval, rollback chance and colors per grade; the base chance and bonus
 * are the same for every grade. Any name other than A, S or R takes the B values, while the given
 * name is still kept. The JSON form is a bare string that read passes to setQuality; write emits
 * nothing, because ThingModel saves the short name itself.
 */
package com.bradario.dungeon.hero;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.util.Colors;

public class ThingQuality implements Json.Serializable {
    public int chanceStep;
    public int maxLevel;
    public int baseChance;
    public int baseBonus;
    public int bonusInterval;
    public int rollbackChance;
    public Color uiColor;
    public Color dropColor;
    public String shortName = "";

    /**
     * Used only by isValidQuality; setQuality does not consult it.
     */
    private static Array<String> validQualities = new Array<>();

    static {
        validQualities.add("B");
        validQualities.add("A");
        validQualities.add("S");
        validQualities.add("R");
    }

    public static boolean isValidQuality(String id) {
        // With identity set to false, contains compares with equals.
        return validQualities.contains(id, false);
    }

    public ThingQuality() {
    }

    public ThingQuality setQuality(String shortName) {
        // Kept as given, even when the name falls into the default branch: for example, "X" keeps
        // the name "X" with B values.
        this.shortName = shortName;

        baseChance = GameConfig.BASE_CHANCE;
        baseBonus = GameConfig.BASE_BONUS;

        if (shortName.equals("A")) {
            chanceStep = GameConfig.A_CHANCE_STEP;
            maxLevel = GameConfig.A_MAX_LEVEL;
            bonusInterval = GameConfig.A_BONUS_INTERVAL;
            rollbackChance = GameConfig.A_ROLLBACK_CHANCE;
            uiColor = Colors.YELLOW;
            dropColor = Colors.ORANGE;
        } else if (shortName.equals("S")) {
            chanceStep = GameConfig.S_CHANCE_STEP;
            maxLevel = GameConfig.S_MAX_LEVEL;
            bonusInterval = GameConfig.S_BONUS_INTERVAL;
            rollbackChance = GameConfig.S_ROLLBACK_CHANCE;
            uiColor = Colors.PURPLE;
            dropColor = Colors.PINK;
        } else if (shortName.equals("R")) {
            chanceStep = GameConfig.R_CHANCE_STEP;
            maxLevel = GameConfig.R_MAX_LEVEL;
            bonusInterval = GameConfig.R_BONUS_INTERVAL;
            rollbackChance = GameConfig.R_ROLLBACK_CHANCE;

            uiColor = Colors.BROWN;
            dropColor = Colors.BRIGHT_RED;
        } else {
            chanceStep = GameConfig.B_CHANCE_STEP;
            maxLevel = GameConfig.B_MAX_LEVEL;
            bonusInterval = GameConfig.B_BONUS_INTERVAL;
            rollbackChance = GameConfig.B_ROLLBACK_CHANCE;

            uiColor = Colors.WHITE;
            dropColor = Colors.PALE_WHITE;
        }
        // Returns this so that the call can be chained.
        return this;
    }


    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Expects jsonData to be a plain string value.
        setQuality(jsonData.asString());
    }

    @Override
    public String toString() {
        return "ThingQuality{" +
                "chanceStep=" + chanceStep +
                ", rollbackChance=" + rollbackChance +
                ", uiColor=" + uiColor +
                ", dropColor=" + dropColor +
                ", shortName='" + shortName + '\'' +
                '}';
    }
}
