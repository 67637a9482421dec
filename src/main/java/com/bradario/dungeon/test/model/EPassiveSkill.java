/*
 * Passive skill ids, each starting with ps_. Though many names mirror EStats, the values differ
 * (ps_hp versus hp), so these ids are not stat map keys. The fields are public and not final, so
 * any code can reassign them.
 */
package com.bradario.dungeon.test.model;

public class EPassiveSkill {
    public static String ACCURACY = "ps_accuracy";
    public static String COOLDOWN = "ps_cooldown";
    public static String CRITICAL_DMG = "ps_critical_dmg";
    public static String DEFENSE = "ps_defense";
    public static String DODGE = "ps_dodge";
    public static String GOLD = "ps_gold";
    public static String HEADSHOT_DMG = "ps_headshot_dmg";
    public static String HP = "ps_hp";
    public static String HP_REGEN = "ps_hp_regen";
    public static String MP_REGEN = "ps_mp_regen";
    public static String PISTOLS_DMG = "ps_pistols_dmg";
    public static String RELOAD = "ps_reload";
    public static String RIFLES_DMG = "ps_rifles_dmg";
    public static String SHOT_DELAY = "ps_shot_delay";
    public static String WEAPONS_DMG = "ps_weapons_dmg";
    public static String XP = "ps_xp";
}
