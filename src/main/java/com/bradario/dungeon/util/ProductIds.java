/*
 * Identifier strings held as public static fields, grouped as one timed effect, skins, items, a
 * booster prefix, donation entries and abilities. The fields are not final, so any code can
 * reassign them, and an equals comparison must match their case exactly.
 */
package com.bradario.dungeon.util;

public class ProductIds {
    public static String immortalityEffect = "immortality5sec";

    public static String blackCatSkin = "blackcat";
    public static String pugSkin = "pug";
    public static String raccoonSkin = "raccoon";
    public static String squirrelSkin = "squirrel";
    public static String mushroomSkin = "mushroom";
    public static String skeletonSkin = "skeleton";
    public static String zombieSkin = "zomb";
    public static String impSkin = "imp";
    public static String toddiSkin = "toddi";
    public static String bullSkin = "bull";

    public static String bananaItem = "banana";
    /**
     * Upper case, unlike the other values, so a lower-case lookup will not match it.
     */
    public static String donutItem = "DONUT";

    public static String buyBoosterPrefix = "buy_booster_";

    public static String donateGymBody = "donate_gym_body";
    public static String donateGymDamage = "donate_gym_damage";
    public static String donateHeroLevel = "donate_hero_level";

    public static String elfBowAbility = "elf_bow_ability";
    public static String vampireAbility = "vampire_ability";
    public static String freezerAbility = "freezer_ability";
    public static String lotofshotAbility = "lotofshot_ability";
    public static String minebunchAbility = "minebunch_ability";
    public static String airstrikeAbility = "airstrike_ability";
    public static String parasiteAbility = "parasite_ability";
}
