/*
 * Active skill ids, each starting with as_; the fields are public and not final.
 */
package com.bradario.dungeon.test.model;

public class EActiveSkill {
    public static String DRON = "as_drone";
    public static String GRENADE = "as_grenade";
    public static String KRYO_GRENADE = "as_kryo_grenade";
    public static String MINE = "as_mine";
    public static String TELEPORT = "as_teleport";
}
