/*
 * Damage kind paired with a display colour. Each constant also carries a mutable value and its own
 * text buffer. Because enum constants are singletons, setValue and scale change the one shared
 * COMMON or CRITICAL instance for every user. Callers must therefore read the value right after
 * setting it. The byte constants are separate damage-type codes 1 to 7, unrelated to the two enum
 * constants.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.common.DarkUtils;

public enum Damage {
    COMMON(Color.WHITE),
    CRITICAL(Color.RED);

    public static byte BULLET = 1;
    public static byte EXPLOSION = 2;
    public static byte LASER = 3;
    public static byte MELEE = 4;
    public static byte LIGHTING = 5;
    public static byte RAINBOW = 6;
    public static byte ARROW = 7;

    private float value = 0;
    private StringBuilder stringBuilder = new StringBuilder(10);
    private Color color;

    Damage(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public float getValue() {
        return value;
    }

    /**
     * converts damage value to string for stringBuilder
     */
    public CharSequence getValueCharSequence() {
        // Returns the same buffer every call, so the text changes on the next call; copy it if it
        // must be kept.
        stringBuilder.setLength(0);
        if (value < 1) {
            stringBuilder.append(DarkUtils.cutFractionFloat(value, 1));
        } else stringBuilder.append((int) value);
        return stringBuilder;
    }

    public boolean isCritical() {
        return this == CRITICAL;
    }

    public Damage scale(float v) {
        // Multiplies the stored value in place and returns the same constant for chaining, e.g.
        // setValue(10).scale(1.5f) leaves 15.
        value *= v;
        return this;
    }

    public Damage setValue(float value) {
        this.value = value;
        return this;
    }
}
