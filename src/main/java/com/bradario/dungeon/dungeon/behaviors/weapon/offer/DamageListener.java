/*
 * Callback with an empty onDamage; Minebunch overrides it to react when the hero is damaged.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.offer;

public class DamageListener {
    public void onDamage(float damage) {
    }
}
