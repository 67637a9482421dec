/*
 * Builds a "+<n>HP" text in one reused builder and pops it up in green at the top edge of a game
 * object.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.engine.GameObject;

/**
 * Class that build text pop up.
 */
public class PopUpBuilder {
    private static StringBuilder stringBuilder = new StringBuilder(10);
    private static char PLUS_CHAR = '+';
    private static String HP = "HP";

    public PopUpBuilder() {
    }

    public static void plusHpPopUp(float value, GameObject ref) {
        stringBuilder.setLength(0);
        stringBuilder
                .append(PLUS_CHAR)
                .append((int) value)
                .append(HP);
        PopTextActor.create(stringBuilder, Color.GREEN, ref.position.x, ref.position.y + ref.size.y);
    }
}
