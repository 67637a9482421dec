package com.bradario.dungeon.combat;

/**
 * Damage per second of a weapon: one magazine of ammo shots takes ammo * shotDelay + reloadDelay
 * seconds.
 */
public class ScoreCalculator {
    public static float calculate(float damage, float ammo, float shotDelay, float reloadDelay) {
        return damage * ammo / (ammo * shotDelay + reloadDelay);
    }
}
