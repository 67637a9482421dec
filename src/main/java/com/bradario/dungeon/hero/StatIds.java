/*
 * Gathers stat keys as static strings, grouped loosely into hero stats, weapon stats and reward
 * values. A lookup matches only when the spelling equals the data's key exactly; most keys are
 * lower snake_case.
 */
package com.bradario.dungeon.hero;

public class StatIds {
    public static String hp = "hp";
    public static String mp = "mp";
    public static String hpRegen = "hp_regen";
    public static String mpRegen = "mp_regen";
    public static String defense = "defense";
    public static String damage = "damage";
    public static String moveSpeed = "move_speed";
    public static String jump = "jump";
    public static String dodge = "dodge";

    // weapons
    public static String headshotDamage = "headshot_damage";
    public static String critChance = "crit_chance";
    public static String critDamage = "crit_damage";
    public static String accuracy = "accuracy";
    /**
     * Unlike the others this value is camelCase. ActiveSkill.getManaCostStat looks it up in
     * data.stats, so the data must use this exact spelling.
     */
    public static String manaConsume = "manaConsume";
    public static String ammo = "ammo";
    public static String shotDelay = "shot_delay";
    public static String reloadDelay = "reload_delay";
    public static String cooldown = "cooldown";

    public static String xp = "xp";
    public static String hash = "hash";
    public static String gold = "gold";

    /**
     * These two resemble PassiveStatIds' ps_pistols_dmg and ps_rifles_dmg by name only; no code
     * here maps one set to the other.
     */
    public static String pistolDamage = "pistol_damage";
    public static String rifleDamage = "rifle_damage";
    public static String duration = "duration";
}
