/*
 * Spawns a green floating label above an entity, reading a plus sign, the whole-number amount and
 * HP. The cast truncates, so 25.7 becomes +25HP. One static builder is reused for every call, to
 * avoid allocating a new string each time.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.StringBuilder;
import com.bradario.dungeon.audio.GameObject;

public class DamageText {

    private static StringBuilder textBuilder = new StringBuilder(10);
    private static char sign = '+';
    private static String hpSuffix = "HP";

    public static void showDamage(float damage, GameObject entity) {
        textBuilder.setLength(0);
        textBuilder.append(sign).append((int) damage).append(hpSuffix);
        FloatingText.obtain(textBuilder, Color.GREEN, entity.position.x,
                entity.position.y + entity.size.y);
    }
}
