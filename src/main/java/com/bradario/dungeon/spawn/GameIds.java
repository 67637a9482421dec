/*
 * Holds the string keys that the factory passes to GameObject.create and GameObject.find, so the
 * same key names an object when it is built and locates it later. The fields are mutable statics,
 * so reassigning one changes the key for every later lookup.
 */
package com.bradario.dungeon.spawn;

/*
This class stores names of entities to create them and find in game
 */
public class GameIds {

    public static String feedbackBulletName = "feedback_bullet";
    /**
     * attachItemEffect finds the hero through this key, so it must match the name the hero
     * builders use.
     */
    public static String heroName = "hero";
    public static String monsterName = "monster";
    public static String groundName = "ground";
    public static String mainName = "main";
    public static String grenadeName = "grenade";
    public static String kryoGrenadeName = "kryo_grenade";
    public static String rocketName = "rocket";
    public static String petName = "pet";
    public static String dropName = "drop";
    public static String coinName = "coin";
    public static String hashName = "hash";
    public static String workerName = "worker";
    public static String mainMenuName = "main_menu";
    public static String menuMineName = "menumine";
    public static String bulletName = "bullet";
    public static String bowArrowName = "bow_arrow";
    public static String borderName = "border";
    public static String fragmentationGrenadeName = "FRAGMENTATION_GRENADE";
    public static String grenadeFragmentName = "GRENADE_FRAGMENT";
    public static String spellName = "SPELL";
    public static String enemyBulletName = "ENEMY_BULLET";
    public static String makaronaDropName = "MAKARONA_DROP";
    public static String menuBallName = "MENU_BALL";
    public static String hpPotionName = "HP_POTION";



}
