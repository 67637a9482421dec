/*
 * Shared tint constants for UI states, with FADED used for disabled elements, plus a helper that
 * scales brightness.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.graphics.Color;

public class Colors {
    public static Color WHITE = Color.WHITE;
    public static Color FADED = new Color(1, 1, 1, 0.4f);
    public static Color HALF_FADED = new Color(1, 1, 1, 0.5f);




    /**
     * Only RGB is scaled and alpha is kept, for example (1, 0.5, 0, 1) × 0.5 gives (0.5, 0.25, 0,
     * 1); results are not clamped.
     */
    public static Color scaleBrightness(Color src, float factor) {
        return new Color(src.r * factor, src.g * factor, src.b * factor, src.a);
    }
}
