/*
 * One purchasable entry of an offer pack: its store product id, its pack, a fallback price text
 * and the thing it grants.
 */
package com.bradario.dungeon.p.shop;

import com.bradario.dungeon.hero.ThingModel;

public class OfferEntry {
    public String itemId;      // IAP id
    /**
     * Set by OfferPack.addItem to the pack name.
     */
    public String packId;
    /**
     * Fallback shown when PlatformServices has no store price for itemId.
     */
    public String price;
    public ThingModel thing;

    public OfferEntry(String packId, String iapId, ThingModel thing, String price) {
        this.itemId = iapId;
        this.thing = thing;
        this.price = price;
    }
}
