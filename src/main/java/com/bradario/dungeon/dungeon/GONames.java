package com.bradario.dungeon.dungeon;

/**
 * Names used as keys by GameObject.create and GameObject.find, including the pools. The fields are
 * not final, so reassigning one changes every later lookup. Case differs between entries, so look
 * objects up through these fields rather than retyped literals.
 */
public class GONames {
    //Heroes GO
    public static String HERO = "hero";
    //Monster GO
    public static String MONSTER = "monster";
    //Pet GO
    public static String PET = "pet";
    //Rocket GO
    public static String ROCKET = "rocket";
    //Grenade GO
    public static String GRENADE = "grenade";
    //Kryo Grenade GO
    public static String KRYO_GRENADE = "kryo_grenade";
    //Spider Acid Drop GO
    public static String SPIDER_ACID_DROP = "spider_acid_drop";
    //Bullet GO
    public static String BULLET = "bullet";
    //Coin GO
    public static String COIN = "coin";
    //Hash GO
    public static String HASH = "hash";
    //Main GO
    public static String MAIN = "main";
    //Borders GO
    public static String BORDER = "border";
    //Ground GO
    public static String GROUND = "ground";
    //DROP GO
    public static String DROP = "drop";
    //Feed back bullet
    public static String FEED_BACK_BULLET = "feedback_bullet";
    //Bow Arrow
    public static String BOW_ARROW = "bow_arrow";
    //Main Menu
    public static String MAIN_MENU = "main_menu";
    //HP potion
    public static String HP_POTION = "HP_POTION";
    //Menu Mine
    public static String MENU_MINE = "menumine";
    //Ball View
    public static String MENU_BALL = "MENU_BALL";
    //Acid Bullet
    public static String SPIDER_ACID_BULLET = "spider_acid_bullet";
    //Fragment of grenade after explosion
    public static String GRENADE_FRAGMENT = "GRENADE_FRAGMENT";
    //Fragmentation grenade
    public static String FRAGMENTATION_GRENADE = "FRAGMENTATION_GRENADE";
    //Worker
    public static String WORKER = "worker";
    //Enemy bullet
    public static String ENEMY_BULLET = "ENEMY_BULLET";
    //Drop
    public static String MAKARONA_DROP = "MAKARONA_DROP";
    public static String SPELL = "SPELL";
}
