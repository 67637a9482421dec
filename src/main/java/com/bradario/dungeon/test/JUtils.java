/*
 * Static lookup tables that map the runtime values of the game's constants to the Java source text
 * that names them, such as a stat key to "EStats.HP" or a map file path to a Const.TMXPath field
 * name. All eight maps are public and mutable, and the static initializer fills them once when the
 * class loads, so they are complete before any caller reads them. The values are plain strings, so
 * a lookup returns the name of a constant as text, not the constant itself.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.map.EPointType;
import com.bradario.dungeon.test.model.EStats;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.thinggenerator.QualityStat;

public class JUtils {

    /**
     * Keyed by the value of each EStats constant; ObjectMap keeps one value per key, so if two
     * constants had equal values, only the name put last would remain.
     */
    public static ObjectMap<String, String> statsMap = new ObjectMap<>();
    /**
     * The Integer keys come from the StatMod constants and are autoboxed on put; only the two
     * modes below are present, so any other number looks up null.
     */
    public static ObjectMap<Integer, String> statsMod = new ObjectMap<>();
    /**
     * Covers the three QualityStat kinds, keyed by whatever values those constants hold.
     */
    public static ObjectMap<String, String> qualityStats = new ObjectMap<>();
    /**
     * Keyed by bare grade letters rather than constants, so "B" gives "ThingQuality.GRADE_B"; a
     * lowercase or unlisted letter finds nothing.
     */
    public static ObjectMap<String, String> quality = new ObjectMap<>();
    /**
     * Holds four map point kinds; an EPointType value not put here has no name.
     */
    public static ObjectMap<String, String> mapPointsTypes = new ObjectMap<>();
    /**
     * Each value is a Const.TMXPath field named after its key path, with every "/" turned into "_"
     * and ".tmx" dropped: "grounds/snow_zone/1/var2.tmx" becomes "grounds_snow_zone_1_var2".
     */
    public static ObjectMap<String, String> tmx = new ObjectMap<>();
    /**
     * Skill ids are split by prefix: "as_" ids name Const.ActiveSkill fields and "ps_" ids name
     * Const.PassiveSkill fields, and the id itself serves as the field name.
     */
    public static ObjectMap<String, String> skills = new ObjectMap<>();
    /**
     * Only the six equipment types are listed, so any thing type outside Equipment has no entry.
     */
    public static ObjectMap<String, String> thingTypes = new ObjectMap<>();

    static {
        // Iterating an ObjectMap follows hash order, not the order of these put calls, so nothing
        // can depend on the sequence written here.
        statsMap.put(EStats.HP, "EStats.HP");
        statsMap.put(EStats.MP, "EStats.MP");
        statsMap.put(EStats.HP_REGEN, "EStats.HP_REGEN");
        statsMap.put(EStats.MP_REGEN, "EStats.MP_REGEN");
        statsMap.put(EStats.DEFENSE, "EStats.DEFENSE");
        statsMap.put(EStats.DAMAGE, "EStats.DAMAGE");
        statsMap.put(EStats.MOVE_SPEED, "EStats.MOVE_SPEED");
        statsMap.put(EStats.JUMP, "EStats.JUMP");
        statsMap.put(EStats.DODGE, "EStats.DODGE");
        statsMap.put(EStats.HEADSHOT_DAMAGE, "EStats.HEADSHOT_DAMAGE");
        statsMap.put(EStats.CRIT_CHANCE, "EStats.CRIT_CHANCE");
        statsMap.put(EStats.CRIT_DAMAGE, "EStats.CRIT_DAMAGE");
        statsMap.put(EStats.ACCURACY, "EStats.ACCURACY");
        statsMap.put(EStats.MANA_CONSUME, "EStats.MANA_CONSUME");
        statsMap.put(EStats.AMMO, "EStats.AMMO");
        statsMap.put(EStats.SHOT_DELAY, "EStats.SHOT_DELAY");
        statsMap.put(EStats.RELOAD_DELAY, "EStats.RELOAD_DELAY");
        statsMap.put(EStats.COOLDOWN, "EStats.COOLDOWN");
        statsMap.put(EStats.XP, "EStats.XP");
        statsMap.put(EStats.HASH, "EStats.HASH");
        statsMap.put(EStats.GOLD, "EStats.GOLD");
        statsMap.put(EStats.PISTOL_DAMAGE, "EStats.PISTOL_DAMAGE");
        statsMap.put(EStats.RIFLE_DAMAGE, "EStats.RIFLE_DAMAGE");
        statsMap.put(EStats.FIRE_DAMAGE, "EStats.FIRE_DAMAGE");
        statsMap.put(EStats.LIGHTING_DAMAGE, "EStats.LIGHTING_DAMAGE");
        statsMap.put(EStats.LASER_DAMAGE, "EStats.LASER_DAMAGE");

        // PERCENT and COMMON appear both here and in qualityStats, but they come from two
        // different classes, StatMod and QualityStat, and each maps to a name in its own class.
        statsMod.put(StatMod.COMMON, "StatMod.COMMON");
        statsMod.put(StatMod.PERCENT, "StatMod.PERCENT");

        qualityStats.put(QualityStat.ANY, "QualityStat.ANY");
        qualityStats.put(QualityStat.PERCENT, "QualityStat.PERCENT");
        qualityStats.put(QualityStat.COMMON, "QualityStat.COMMON");

        quality.put("A", "ThingQuality.GRADE_A");
        quality.put("B", "ThingQuality.GRADE_B");
        quality.put("R", "ThingQuality.GRADE_R");
        quality.put("S", "ThingQuality.GRADE_S");

        mapPointsTypes.put(EPointType.MINE, "EPointType.MINE");
        mapPointsTypes.put(EPointType.BONUS, "EPointType.BONUS");
        mapPointsTypes.put(EPointType.BOSS, "EPointType.BOSS");
        mapPointsTypes.put(EPointType.OPEN, "EPointType.OPEN");

        // The paths are in no particular order; a new entry needs the exact file path as key and a
        // value built by the same rule as its neighbours.
        tmx.put("grounds/trolo_zone/2/var1.tmx", "Const.TMXPath.grounds_trolo_zone_2_var1");
        tmx.put("grounds/desert_zone/3/var2.tmx", "Const.TMXPath.grounds_desert_zone_3_var2");
        tmx.put("grounds/stone_zone/2/var4.tmx", "Const.TMXPath.grounds_stone_zone_2_var4");
        tmx.put("grounds/green_zone/swamp/var2.tmx", "Const.TMXPath.grounds_green_zone_swamp_var2");
        tmx.put("grounds/nasty_zone/1/var2.tmx", "Const.TMXPath.grounds_nasty_zone_1_var2");
        tmx.put("grounds/desert_zone/1/var2.tmx", "Const.TMXPath.grounds_desert_zone_1_var2");
        tmx.put("grounds/stone_zone/1/var5.tmx", "Const.TMXPath.grounds_stone_zone_1_var5");
        tmx.put("grounds/stone_zone/1/var2.tmx", "Const.TMXPath.grounds_stone_zone_1_var2");
        tmx.put("grounds/nasty_zone/1/var1.tmx", "Const.TMXPath.grounds_nasty_zone_1_var1");
        tmx.put("grounds/trolo_zone/1/var1.tmx", "Const.TMXPath.grounds_trolo_zone_1_var1");
        tmx.put("grounds/desert_zone/3/var3.tmx", "Const.TMXPath.grounds_desert_zone_3_var3");
        tmx.put("grounds/trolo_zone/3/var1.tmx", "Const.TMXPath.grounds_trolo_zone_3_var1");
        tmx.put("grounds/nasty_zone/bridge/var1.tmx", "Const.TMXPath.grounds_nasty_zone_bridge_var1");
        tmx.put("grounds/desert_zone/4/var2.tmx", "Const.TMXPath.grounds_desert_zone_4_var2");
        tmx.put("grounds/desert_zone/boss/var1.tmx", "Const.TMXPath.grounds_desert_zone_boss_var1");
        tmx.put("grounds/green_zone/swamp/var3.tmx", "Const.TMXPath.grounds_green_zone_swamp_var3");
        tmx.put("grounds/desert_zone/1/var4.tmx", "Const.TMXPath.grounds_desert_zone_1_var4");
        tmx.put("grounds/desert_zone/1/var1.tmx", "Const.TMXPath.grounds_desert_zone_1_var1");
        tmx.put("grounds/green_zone/grass/var1.tmx", "Const.TMXPath.grounds_green_zone_grass_var1");
        tmx.put("grounds/green_zone/dark_forest/var4.tmx", "Const.TMXPath.grounds_green_zone_dark_forest_var4");
        tmx.put("grounds/desert_zone/3/var1.tmx", "Const.TMXPath.grounds_desert_zone_3_var1");
        tmx.put("grounds/nasty_zone/1/var5.tmx", "Const.TMXPath.grounds_nasty_zone_1_var5");
        tmx.put("grounds/stone_zone/2/var7.tmx", "Const.TMXPath.grounds_stone_zone_2_var7");
        tmx.put("grounds/nasty_zone/1/var4.tmx", "Const.TMXPath.grounds_nasty_zone_1_var4");
        tmx.put("grounds/trolo_zone/1/var2.tmx", "Const.TMXPath.grounds_trolo_zone_1_var2");
        tmx.put("grounds/desert_zone/1/var3.tmx", "Const.TMXPath.grounds_desert_zone_1_var3");
        tmx.put("grounds/green_zone/swamp/var1.tmx", "Const.TMXPath.grounds_green_zone_swamp_var1");
        tmx.put("grounds/green_zone/grass/var2.tmx", "Const.TMXPath.grounds_green_zone_grass_var2");
        tmx.put("grounds/desert_zone/1/var5.tmx", "Const.TMXPath.grounds_desert_zone_1_var5");
        tmx.put("grounds/nasty_zone/uber/var1.tmx", "Const.TMXPath.grounds_nasty_zone_uber_var1");
        tmx.put("grounds/green_zone/dark_forest/var3.tmx", "Const.TMXPath.grounds_green_zone_dark_forest_var3");
        tmx.put("grounds/stone_zone/3/var6.tmx", "Const.TMXPath.grounds_stone_zone_3_var6");
        tmx.put("grounds/desert_zone/2/var2.tmx", "Const.TMXPath.grounds_desert_zone_2_var2");
        tmx.put("grounds/green_zone/dark_forest/var1.tmx", "Const.TMXPath.grounds_green_zone_dark_forest_var1");
        tmx.put("grounds/desert_zone/1/var6.tmx", "Const.TMXPath.grounds_desert_zone_1_var6");
        tmx.put("grounds/green_zone/grass/var3.tmx", "Const.TMXPath.grounds_green_zone_grass_var3");
        tmx.put("grounds/desert_zone/2/var1.tmx", "Const.TMXPath.grounds_desert_zone_2_var1");
        tmx.put("grounds/green_zone/grass/var4.tmx", "Const.TMXPath.grounds_green_zone_grass_var4");
        tmx.put("grounds/trolo_zone/1/var3.tmx", "Const.TMXPath.grounds_trolo_zone_1_var3");
        tmx.put("grounds/stone_zone/1/var1.tmx", "Const.TMXPath.grounds_stone_zone_1_var1");
        tmx.put("grounds/nasty_zone/1/var3.tmx", "Const.TMXPath.grounds_nasty_zone_1_var3");
        tmx.put("grounds/desert_zone/4/var1.tmx", "Const.TMXPath.grounds_desert_zone_4_var1");
        tmx.put("grounds/green_zone/dark_forest/var2.tmx", "Const.TMXPath.grounds_green_zone_dark_forest_var2");
        tmx.put("grounds/snow_zone/boss/var1.tmx", "Const.TMXPath.grounds_snow_zone_boss_var1");
        tmx.put("grounds/snow_zone/2/var1.tmx", "Const.TMXPath.grounds_snow_zone_2_var1");
        tmx.put("grounds/snow_zone/3/var2.tmx", "Const.TMXPath.grounds_snow_zone_3_var2");
        tmx.put("grounds/snow_zone/3/var1.tmx", "Const.TMXPath.grounds_snow_zone_3_var1");
        tmx.put("grounds/snow_zone/1/var2.tmx", "Const.TMXPath.grounds_snow_zone_1_var2");
        tmx.put("grounds/snow_zone/1/var1.tmx", "Const.TMXPath.grounds_snow_zone_1_var1");

        // The prefix decides the class for a new skill: an "as_" id belongs under
        // Const.ActiveSkill and a "ps_" id under Const.PassiveSkill.
        skills.put("as_mine", "Const.ActiveSkill.as_mine");
        skills.put("as_grenade", "Const.ActiveSkill.as_grenade");
        skills.put("as_drone", "Const.ActiveSkill.as_drone");
        skills.put("as_kryo_grenade", "Const.ActiveSkill.as_kryo_grenade");
        skills.put("as_teleport", "Const.ActiveSkill.as_teleport");
        skills.put("ps_hp", "Const.PassiveSkill.ps_hp");
        skills.put("ps_defense", "Const.PassiveSkill.ps_defense");
        skills.put("ps_accuracy", "Const.PassiveSkill.ps_accuracy");
        skills.put("ps_gold", "Const.PassiveSkill.ps_gold");
        skills.put("ps_hp_regen", "Const.PassiveSkill.ps_hp_regen");
        skills.put("ps_mp_regen", "Const.PassiveSkill.ps_mp_regen");
        skills.put("ps_xp", "Const.PassiveSkill.ps_xp");
        skills.put("ps_critical_dmg", "Const.PassiveSkill.ps_critical_dmg");
        skills.put("ps_dodge", "Const.PassiveSkill.ps_dodge");
        skills.put("ps_headshot_dmg", "Const.PassiveSkill.ps_headshot_dmg");
        skills.put("ps_cooldown", "Const.PassiveSkill.ps_cooldown");
        skills.put("ps_reload", "Const.PassiveSkill.ps_reload");

        // Covers WEAPON through AMULET, keyed by the values of the Equipment constants.
        thingTypes.put(Equipment.WEAPON, "Equipment.WEAPON");
        thingTypes.put(Equipment.PET, "Equipment.PET");
        thingTypes.put(Equipment.BOOTS, "Equipment.BOOTS");
        thingTypes.put(Equipment.HELMET, "Equipment.HELMET");
        thingTypes.put(Equipment.RING, "Equipment.RING");
        thingTypes.put(Equipment.AMULET, "Equipment.AMULET");

    }
}
