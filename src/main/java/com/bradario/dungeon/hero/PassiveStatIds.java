/*
 * Collects the string ids of passive upgrades as static fields, each value prefixed with ps_ and
 * named after a stat, such as ps_hp beside StatIds.hp or ps_gold beside StatIds.gold. Code that
 * looks an id up through these fields gets exactly the string assigned here.
 */
package com.bradario.dungeon.hero;

public class PassiveStatIds {
    public static String passiveHp = "ps_hp";
    public static String passiveDefense = "ps_defense";
    public static String passiveAccuracy = "ps_accuracy";
    public static String passiveWeaponsDmg = "ps_weapons_dmg";
    public static String passiveCriticalDmg = "ps_critical_dmg";
    public static String passiveReload = "ps_reload";
    public static String passiveHpRegen = "ps_hp_regen";
    public static String passiveMpRegen = "ps_mp_regen";
    public static String passiveHeadshotDmg = "ps_headshot_dmg";
    public static String passivePistolsDmg = "ps_pistols_dmg";
    public static String passiveRiflesDmg = "ps_rifles_dmg";
    public static String passiveShotDelay = "ps_shot_delay";
    public static String passiveCooldown = "ps_cooldown";
    public static String passiveXp = "ps_xp";
    public static String passiveGold = "ps_gold";
    public static String passiveDodge = "ps_dodge";
    ;
}
