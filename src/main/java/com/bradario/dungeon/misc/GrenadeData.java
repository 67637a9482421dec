/*
 * Bundles one grenade type's settings: a value string, the piece and blast effect names, the
 * sound, the screen shake strength and duration, and the blast radius and damage, all set by the
 * constructor.
 */
package com.bradario.dungeon.misc;

public class GrenadeData {
    public String value;
    public String pieceName;
    public String blowFx;
    public String sound;
    public float shakeIntensity, shakeDuration;
    public float radius, damage;

    public GrenadeData(String value, String pieceName, String blowFx,
                             String sound, float shakeIntensity, float shakeDuration,
                             float radius, float damage) {
        this.value = value;
        this.pieceName = pieceName;
        this.blowFx = blowFx;
        this.sound = sound;
        this.shakeIntensity = shakeIntensity;
        this.shakeDuration = shakeDuration;
        this.radius = radius;
        this.damage = damage;
    }

}
