/*
 * String keys for the stat maps; a lookup such as ActiveSkill.getManaConsume finds a StatMod only
 * when the stat data uses exactly the same text. The fields are public and not final.
 */
package com.bradario.dungeon.test.model;

/**
 * Stat keys used in the stat maps.
 */
public class EStats {
    public static String ACCURACY = "accuracy";
    public static String AMMO = "ammo";
    public static String COOLDOWN = "cooldown";

    public static String CRIT_CHANCE = "crit_chance";
    public static String CRIT_DAMAGE = "crit_damage";
    public static String DAMAGE = "damage";
    public static String DEFENSE = "defense";
    public static String DODGE = "dodge";
    public static String DURATION = "duration";

    public static String FIRE_DAMAGE = "fire_damage";
    public static String GOLD = "gold";
    public static String HASH = "hash";
    public static String HEADSHOT_DAMAGE = "headshot_damage";
    public static String HP = "hp";
    public static String HP_REGEN = "hp_regen";
    public static String JUMP = "jump";
    public static String LASER_DAMAGE = "laser_damage";
    public static String LIGHTING_DAMAGE = "lighting_damage";
    /**
     * Unlike the snake_case keys around it, this key is camelCase, so stat data must spell it
     * manaConsume for getManaConsume to find it.
     */
    public static String MANA_CONSUME = "manaConsume";
    public static String MOVE_SPEED = "move_speed";
    public static String MP = "mp";
    public static String MP_REGEN = "mp_regen";
    public static String PISTOL_DAMAGE = "pistol_damage";
    public static String RELOAD_DELAY = "reload_delay";
    public static String RIFLE_DAMAGE = "rifle_damage";
    public static String SHOT_DELAY = "shot_delay";
    public static String XP = "xp";


}
