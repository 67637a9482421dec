/*
 * Shared tints for enabled and disabled widgets, plus helpers that return new colors.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.graphics.Color;

public class DarkColors {
    public static Color enabledColor = Color.WHITE;
    public static Color disabledColor = new Color(1,1,1,0.4f);
    public static Color alphaColor = new Color(1,1,1,0.5f);

    public static Color cpy(Color c){
        return new Color(c.r,c.g,c.b,c.a);
    }

    public static Color scl(Color c,float f){
        // Scales RGB by f but keeps alpha; e.g. f 0.5 darkens without fading.
        return new Color(c.r * f,c.g * f,c.b * f,c.a);
    }
}
