/*
 * Two hit kinds, each with a display color plus one mutable value and text buffer. Enum constants
 * are shared, so setValue and multiply change the value for every caller; both return the constant
 * so calls chain, e.g. setValue(10).multiply(1.5f) leaves 15.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.util.GameUtils;

public enum HitType {
    COMMON(Color.WHITE),
    CRITICAL(Color.RED);

    public static byte typeOne = 1;
    public static byte typeTwo = 2;
    public static byte typeThree = 3;
    public static byte typeFour = 4;
    public static byte typeFive = 5;
    public static byte typeSix = 6;
    public static byte typeSeven = 7;

    private Color color;
    private float value = 0f;
    private StringBuilder text = new StringBuilder(10);

    HitType(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public float getValue() {
        return value;
    }

    /**
     * Values below 1 go through one-decimal rounding, others are cut to an int so 12.7 shows 12;
     * the same builder is returned and overwritten on the next call.
     */
    public CharSequence getText() {
        text.setLength(0);
        if (value < 1)
            text.append(GameUtils.roundToDecimals(value, 1));
        else text.append((int) value);
        return text;
    }

    public HitType multiply(float value) {
        this.value *= value;
        return this;
    }

    public HitType setValue(float value) {
        this.value = value;
        return this;
    }
}
