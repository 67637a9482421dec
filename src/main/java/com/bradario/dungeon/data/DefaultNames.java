/*
 * Names the hero skins as asset paths under AssetPaths.heroDir and maps each of the twelve skin
 * paths to the name of its hands attachment. prefixFor looks up that attachment name by the full
 * skin path. The map is filled once, in the static initializer, from the skin constants.
 */
package com.bradario.dungeon.data;

import com.bradario.dungeon.misc.AssetPaths;

import java.util.HashMap;

public class DefaultNames {


    /**
     * Values stored in the map, returned by prefixFor; they are attachment names, not paths, so
     * they carry no heroDir prefix.
     */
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

    /**
     * Has no entry in the map, so prefixFor(NO_SKIN) returns null.
     */
    public static final String NO_SKIN = "NO_SKIN";


    /**
     * These skin fields are not final, but the map keys are captured during class initialization;
     * reassigning a field later does not change what prefixFor finds.
     */
    public static String DEFAULT_SKIN = AssetPaths.heroDir + "hero_cat";
    public static String SQUIRREL = AssetPaths.heroDir + "hero_squirrel";
    public static String RACCOON = AssetPaths.heroDir + "hero_raccoon";
    public static String PUG = AssetPaths.heroDir + "hero_dog_mops";
    public static String BLACK_CAT = AssetPaths.heroDir + "hero_blackcat";
    public static String MUSHROOM = AssetPaths.heroDir + "stickshroom";
    public static String SKELETON = AssetPaths.heroDir + "hero_skelet";
    public static String ZOMBIE = AssetPaths.heroDir + "hero_zomb";
    public static String IMP = AssetPaths.heroDir + "hero_imp";
    public static String BANANA = AssetPaths.heroDir + "banana_skin";
    public static String BULL = AssetPaths.heroDir + "bull_skin";
    public static String TODDI = AssetPaths.heroDir + "teddybear_white";

    // Names the hub, the fight and the shooter use for the same skins.
    public static String DEFAULT = DEFAULT_SKIN, playerSkeleton = DEFAULT_SKIN;
    /**
     * Aliases copy the skin strings at initialization, so each alias equals its skin path and
     * works as a prefixFor key.
     */
    public static String dog = PUG, squirrel = SQUIRREL, raccoon = RACCOON;


    /**
     * Keys are full asset paths with the AssetPaths.heroDir prefix, so a lookup must pass that same
     * full string.
     */
    private static final HashMap<String, String> handsAttachmentsNames = new HashMap<>();

    static {
        handsAttachmentsNames.put(DEFAULT_SKIN, HERO_HANDS);
        handsAttachmentsNames.put(MUSHROOM,MUSHROOM_HANDS);
        handsAttachmentsNames.put(SQUIRREL, SQUIRREL_HANDS);
        handsAttachmentsNames.put(RACCOON, RACCOON_HANDS);
        handsAttachmentsNames.put(PUG, MOPS_HANDS);
        handsAttachmentsNames.put(BLACK_CAT, BLACK_CAT_HANDS);
        handsAttachmentsNames.put(SKELETON, SKELETON_HANDS);
        handsAttachmentsNames.put(ZOMBIE, ZOMB_HANDS);
        handsAttachmentsNames.put(IMP,IMP_HANDS);
        handsAttachmentsNames.put(BANANA,BANANA_HANDS);
        handsAttachmentsNames.put(BULL,BULL_HANDS);
        handsAttachmentsNames.put(TODDI,TODDI_HANDS);
    }

    /**
     * Returns null for any path not put in the static block, including a bare name without the
     * heroDir prefix and a null argument.
     */
    public static String prefixFor(String skinName) {
        return handsAttachmentsNames.get(skinName);
    }
}
