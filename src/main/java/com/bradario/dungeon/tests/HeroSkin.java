package com.bradario.dungeon.tests;

import com.bradario.dungeon.test.AssetPath;

import java.util.HashMap;

/**
 * Maps each hero skin asset path to the name of that skin's hands attachment.
 */
public class HeroSkin {


    private static final String HERO_HANDS = "whitecat_hand";
    private static final String MUSHROOM_HANDS = "mushroom_hand";
    private static final String SQUIRREL_HANDS = "squirrel_hand";
    private static final String RACCOON_HANDS = "racoon_hand";
    private static final String MOPS_HANDS = "mops_hand";
    private static final String BLACK_CAT_HANDS = "blackcat_hand";
    private static final String SKELETON_HANDS = "skelet_hand";
    private static final String ZOMB_HANDS = "zombie_hand";
    private static final String IMP_HANDS = "imp_hand";
    private static final String BANANA_HANDS = "banana_hand";
    private static final String BULL_HANDS = "bull_hand";
    private static final String TODDI_HANDS = "toddy_hand";

    public static final String NO_SKIN = "NO_SKIN";


    /**
     * The lookup map is filled once at class load from these values, so reassigning one later does
     * not change the map's keys.
     */
    public static String HERO = AssetPath.HERO+"hero_cat";
    public static String SQUIRREL = AssetPath.HERO+"hero_squirrel";
    public static String RACCOON = AssetPath.HERO+"hero_raccoon";
    public static String MOPS = AssetPath.HERO+"hero_dog_mops";
    public static String BLACK_CAT = AssetPath.HERO+"hero_blackcat";
    public static String MUSHROOM = AssetPath.HERO+"stickshroom";
    public static String SKELETON = AssetPath.HERO+"hero_skelet";
    public static String ZOMB = AssetPath.HERO+"hero_zomb";
    public static String IMP = AssetPath.HERO+"hero_imp";
    public static String BANANA = AssetPath.HERO+"banana_skin";
    public static String BULL = AssetPath.HERO+"bull_skin";
    public static String TODDI = AssetPath.HERO+"teddybear_white";


    /**
     * Keys are full asset paths with the AssetPath.HERO prefix, so a lookup must pass that same
     * full string.
     */
    private static final HashMap<String, String> handsAttachmentsNames = new HashMap<>();

    static {
        handsAttachmentsNames.put(HERO, HERO_HANDS);
        handsAttachmentsNames.put(MUSHROOM,MUSHROOM_HANDS);
        handsAttachmentsNames.put(SQUIRREL, SQUIRREL_HANDS);
        handsAttachmentsNames.put(RACCOON, RACCOON_HANDS);
        handsAttachmentsNames.put(MOPS, MOPS_HANDS);
        handsAttachmentsNames.put(BLACK_CAT, BLACK_CAT_HANDS);
        handsAttachmentsNames.put(SKELETON, SKELETON_HANDS);
        handsAttachmentsNames.put(ZOMB, ZOMB_HANDS);
        handsAttachmentsNames.put(IMP,IMP_HANDS);
        handsAttachmentsNames.put(BANANA,BANANA_HANDS);
        handsAttachmentsNames.put(BULL,BULL_HANDS);
        handsAttachmentsNames.put(TODDI,TODDI_HANDS);
    }

    /**
     * Returns null for any skin that is not registered, NO_SKIN included.
     */
    public static String getHandsName(String skinName) {
        return handsAttachmentsNames.get(skinName);
    }
}
