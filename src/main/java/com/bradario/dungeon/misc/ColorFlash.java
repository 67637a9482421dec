/*
 * Tints a monster's view for a set time by adding a TintEffect and a TimedTrigger for the same
 * duration to its game object.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.TimedTrigger;
import com.bradario.dungeon.entity.weapon.TintEffect;

/**
 * Class which applies a tint to an object for some period of time.
 */
public class ColorFlash {
    public static void flash(GameObject go, Color c, float duration) {
        Monster monster = go.getBehavior(Monster.class);
        TintEffect tint = go.getBehavior(TintEffect.class);
        // Objects without a Monster are ignored, and while an object already holds a TintEffect a
        // new flash is not added, so the first flash's color and duration stand.
        if (monster != null && tint == null) {
            TintEffect tintEffect = TintEffect.obtain(monster.animator.getView(), c, duration);
            go.addBehavior(tintEffect);
            go.addBehavior(new TimedTrigger(monster, duration));
        }
    }
}
