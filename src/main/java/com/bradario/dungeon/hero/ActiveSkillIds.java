/*
 * Holds the string ids of the five active skills, used as keys for ActiveSkill.create and
 * DataRegistry.
 */
package com.bradario.dungeon.hero;

public class ActiveSkillIds {
    public static String mineId = "as_mine";
    public static String grenadeId = "as_grenade";
    public static String droneId = "as_drone";
    public static String kryoGrenadeId = "as_kryo_grenade";
    public static String teleportId = "as_teleport";
}
