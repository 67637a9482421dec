/*
 * Groups the products sold together under one offer id. addProduct stamps that id onto each
 * product, keeps the sprite of the last product added as the offer's button sprite, and returns
 * the offer so calls can be chained. The nested classes hold the string ids for offers and store
 * purchases: seven packs, each with two purchase ids.
 */
package com.bradario.dungeon.test.offers;

import com.badlogic.gdx.utils.Array;

public class Offer {
    public Array<OfferProduct> products = new Array<OfferProduct>();
    private String id;
    private String pointId;
    private String uiButtonSprite;
    private int index;

    public Offer(String id) {
        this.id = id;
    }

    /**
     * Products are kept in insertion order, so products.get(0) is the first one added; calling
     * setOfferId later does not restamp products already added.
     */
    public Offer addProduct(OfferProduct offerProduct) {
        offerProduct.offerId = id;
        uiButtonSprite = offerProduct.thingModel.getUiSprite();
        products.add(offerProduct);
        return this;
    }

    public String getId() {
        return id;
    }

    public String getPointId() {
        return pointId;
    }

    /**
     * Linear search by substring, not equality, so the first product whose purchase id contains
     * the argument wins. Example: with "zone1_pack0" and "zone1_pack1", "pack1" returns the second
     * and "zone1" returns the first. Returns null when nothing matches.
     */
    public OfferProduct getProduct(String productId){
        for (OfferProduct product:products){
            if (product.purchaseId.contains(productId)) return product;
        }
        return null;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOfferId(String id){
        this.id =id;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    /**
     * OfferGenerator pairs the first id of each pack with the plain item and the second with its
     * upgrade-level-15 copy. SmartOfferController also uses these strings as keeper keys that
     * record a completed purchase.
     */
    public static class PurchaseId {
        //Start pack
        public static String STARTER_PACK_PURCHASE0 = "start_pack0";
        public static String STARTER_PACK_PURCHASE1 = "start_pack1";

        //zone 1
        public static String MINEBUNCH_PACK_PURCHASE0 = "zone1_pack0";
        public static String MINEBUNCH_PACK_PURCHASE1 = "zone1_pack1";

        //zone 2
        public static String LOTOFSHOT_PACK_PURCHASE0 = "zone2_pack0";
        public static String LOTOFSHOT_PACK_PURCHASE1 = "zone2_pack1";

        //zone 3
        public static String FREEZER_PACK_PURCHASE0 = "zone3_pack0";
        public static String FREEZER_PACK_PURCHASE1 = "zone3_pack1";

        //zone 4
        public static String AIRSTRIKE_PACK_PURCHASE0 = "zone4_pack0";
        public static String AIRSTRIKE_PACK_PURCHASE1 = "zone4_pack1";

        //zone 5
        public static String PARASITE_PACK_PURCHASE0 = "zone5_pack0";
        public static String PARASITE_PACK_PURCHASE1 = "zone5_pack1";

        //zone 6
        public static String VAMPIRE_PACK_PURCHASE0 = "zone6_pack0";
        public static String VAMPIRE_PACK_PURCHASE1 = "zone6_pack1";

    }

    /**
     * Offer ids double as translation keys for the window title and as the keeper keys that
     * OfferGenerator checks for a purchased offer.
     */
    public static class Id {
        //start pack
        public static String STARTER_PACK = "start_pack";
        //zone 1
        public static String MINEBUNCH_PACK = "minebunch_pack";
        //zone 2
        public static String LOTOFSHOT_PACK = "lotofshot_pack";
        //zone 3
        public static String FREEZER_PACK = "freezer_pack";
        //zone 4
        public static String AIRSTRIKE_PACK = "airstrike_pack";
        //zone 5
        public static String PARASITE_PACK = "parasite_pack";
        //zone 6
        public static String VAMPIRE_PACK = "vampire_pack";
    }
}
