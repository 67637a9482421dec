/*
 * A named list of offer entries, plus the string ids used for weapon packs and per-zone packs.
 * addItem stamps the pack name into each entry as its packId and returns the pack so calls can be
 * chained.
 */
package com.bradario.dungeon.p.shop;

import com.badlogic.gdx.utils.Array;

public class OfferPack {
    private String name;
    public Array<OfferEntry> items = new Array<>();

    public OfferPack(String name){
        this.name = name;
    }

    public OfferPack addItem(OfferEntry entry){
        entry.packId = name;
        entry.thing.getUiSprite();
        items.add(entry);
        return this;
    }

    public String getName() {
        return name;
    }

    /**
     * Used as pack names; they become each entry's packId and are matched by
     * WeaponOffers.indexOfPack.
     */
    public static class WeaponPackIds {
        public static String startPack = "start_pack";
        public static String minebunchPack = "minebunch_pack";
        public static String lotofshotPack = "lotofshot_pack";
        public static String freezerPack = "freezer_pack";
        public static String airstrikePack = "airstrike_pack";
        public static String parasitePack = "parasite_pack";
        public static String vampirePack = "vampire_pack";
    }

    /**
     * Used as entries' store product ids; recordPurchase keeps each as a boolean flag, and
     * OfferController.loadOfferIndex reads startPack0.
     */
    public static class ZonePackIds {
        public static String startPack0 = "start_pack0";
        public static String startPack1 = "start_pack1";

        public static String zone1Pack0 = "zone1_pack0";
        public static String zone1Pack1 = "zone1_pack1";

        public static String zone2Pack0 = "zone2_pack0";
        public static String zone2Pack1 = "zone2_pack1";

        public static String zone3Pack0 = "zone3_pack0";
        public static String zone3Pack1 = "zone3_pack1";

        public static String zone4Pack0 = "zone4_pack0";
        public static String zone4Pack1 = "zone4_pack1";

        public static String zone5Pack0 = "zone5_pack0";
        public static String zone5Pack1 = "zone5_pack1";

        public static String zone6Pack0 = "zone6_pack0";
        public static String zone6Pack1 = "zone6_pack1";
    }

}
