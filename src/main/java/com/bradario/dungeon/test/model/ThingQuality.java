/*
 * Builds the upgrade settings for a thing from its grade letter. acceptValues copies the shared
 * start chance and start hash price from Balance. It then picks the chance step, upgrade cap,
 * price divider, rollback chance and two colors for that grade. JSON reading passes the stored
 * string straight to acceptValues, so a saved quality is rebuilt from its letter rather than from
 * stored numbers. The static grades list serves only the membership check in contains.
 */
package com.bradario.dungeon.test.model;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonValue;
import com.bradario.dungeon.common.Colors;
import com.bradario.dungeon.test.Balance;

public class ThingQuality implements Json.Serializable {
    public static final String GRADE_A = "A";
    public static final String GRADE_B = "B";
    public static final String GRADE_S = "S";
    public static final String GRADE_R = "R";
    /**
     * Holds the four known grade letters in the order B, A, S, R. The list is shared by all
     * instances and filled once by the static block below.
     */
    private static Array<String> grades = new Array<>();

    static {
        grades.add(GRADE_B);
        grades.add(GRADE_A);
        grades.add(GRADE_S);
        grades.add(GRADE_R);
    }

    public int startUpgradeHashPrice;
    public int startUpgradeChance;
    public int upgradeMax;
    public int chanceStep;
    public int upgradeHashPriceDivider;
    public int rollbackChance;
    public Color uiColor;
    public Color dropColor;
    public String shortName = "";


    /**
     * The false flag makes Array compare with equals rather than identity, so a letter read from
     * JSON or typed input still matches; case matters, so "a" returns false.
     */
    public static boolean contains(String str) {
        return grades.contains(str, false);
    }

    /**
     * Overwrites every grade-dependent field and returns this, so it can be chained right after
     * construction, e.g. new ThingQuality().acceptValues("S"). A null argument throws
     * NullPointerException at the first equals call.
     */
    public ThingQuality acceptValues(String shortOrFullName) {
        shortName = shortOrFullName;
        startUpgradeChance = Balance.GRADE_START_UPGRADE_CHANCE;
        startUpgradeHashPrice = Balance.GRADE_START_UPGRADE_HASH_PRICE;
        if (shortOrFullName.equals(GRADE_A)) {
            chanceStep = Balance.GRADE_CHANCE_STEP_A;
            upgradeMax = Balance.GRADE_UPGRADE_MAX_A;
            upgradeHashPriceDivider = Balance.GRADE_UPGRADE_HASH_PRICE_DIVIDER_A;
            rollbackChance = Balance.GRADE_ROLLBACK_CHANCE_A;
            uiColor = Colors.THING_UNIQUE;
            dropColor = Colors.THING_UNIQUE_DROP;
        } else if (shortOrFullName.equals(GRADE_S)) {
            chanceStep = Balance.GRADE_CHANCE_STEP_S;
            upgradeMax = Balance.GRADE_UPGRADE_MAX_S;
            upgradeHashPriceDivider = Balance.GRADE_UPGRADE_HASH_PRICE_DIVIDER_S;
            rollbackChance = Balance.GRADE_ROLLBACK_CHANCE_S;
            uiColor = Colors.THING_LEGENDARY;
            dropColor = Colors.THING_LEGENDARY_DROP;
        } else if (shortOrFullName.equals(GRADE_R)) {
            chanceStep = Balance.GRADE_CHANCE_STEP_R;
            upgradeMax = Balance.GRADE_UPGRADE_MAX_R;
            upgradeHashPriceDivider = Balance.GRADE_UPGRADE_HASH_PRICE_DIVIDER_R;
            rollbackChance = Balance.GRADE_ROLLBACK_CHANCE_R;
            uiColor = Colors.THING_EPIC;
            dropColor = Colors.THING_EPIC_DROP;
        } else {//grade B or any other value gets the basic B values
            chanceStep = Balance.GRADE_CHANCE_STEP_B;
            upgradeMax = Balance.GRADE_UPGRADE_MAX_B;
            upgradeHashPriceDivider = Balance.GRADE_UPGRADE_HASH_PRICE_DIVIDER_B;
            rollbackChance = Balance.GRADE_ROLLBACK_CHANCE_B;
            uiColor = Colors.THING_COMMON;
            dropColor = Colors.THING_COMMON_DROP;
        }
        return this;
    }

    @Override
    public void write(Json json) {

    }

    @Override
    public void read(Json json, JsonValue jsonData) {
        // Expects the JSON value to be a bare string such as "R"; any text that is not A, S or R
        // falls through to the B settings.
        acceptValues(jsonData.asString());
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
