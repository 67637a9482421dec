/*
 * Shared color constants for bars, stats and item-rarity tiers, built from hex strings with
 * `Color.valueOf`.
 */
package com.bradario.dungeon.common;

import com.badlogic.gdx.graphics.Color;

public class Colors {
    public static Color HP_BAR = Color.valueOf("E93B49");
    public static Color MP_BAR = Color.valueOf("3D40F9");
    public static Color RELOAD_BAR = Color.valueOf("56D44A");
    public static Color STR = Color.valueOf("B22C2C");
    public static Color INT = Color.valueOf("4076D9");
    public static Color DEX = Color.valueOf("3AD846");
    /**
     * THING_COMMON and THING_COMMON_DROP refer to the same `Color.WHITE` object. Changing the
     * components of either one also changes the other and `Color.WHITE`.
     */
    public static Color THING_COMMON = Color.WHITE;
    public static Color THING_UNIQUE = Color.valueOf("F2E594");
    public static Color THING_LEGENDARY = Color.valueOf("AF74D0");
    public static Color THING_EPIC = Color.valueOf("D07B6B");
    public static Color THING_COMMON_DROP = Color.WHITE;
    /**
     * The _DROP variants are separate colors from the matching non-drop tiers above.
     */
    public static Color THING_UNIQUE_DROP = Color.valueOf("FEBB5E");
    public static Color THING_LEGENDARY_DROP = Color.valueOf("F55DFE");
    public static Color THING_EPIC_DROP = Color.valueOf("FE4653");
    /**
     * Kept as '#'-prefixed hex strings rather than Color objects, for code that takes a color as
     * text.
     */
    public static String RED_LINE_COLOR = "#FF0000";
    public static String BLUE_LINE_COLOR = "#00FFFF";
}
