/*
 * Holds one purchasable item of an offer: a display name, the store purchase id, the thing it
 * grants and a fallback price string. offerId stays unset until the product is passed to
 * Offer.addProduct.
 */
package com.bradario.dungeon.test.offers;

import com.bradario.dungeon.test.model.ThingModel;

public class OfferProduct {
    public String id;
    public String purchaseId;
    public ThingModel thingModel;
    public String defaultPrice;
    /**
     * Equals by {@link Offer#id}.
     * Determined in {@link Offer#addProduct(OfferProduct)}
     * */
    public String offerId;

    public OfferProduct(String id, String purchaseId, ThingModel thingModel, String defaultPrice) {
        this.id = id;
        this.purchaseId = purchaseId;
        this.thingModel = thingModel;
        this.defaultPrice = defaultPrice;
    }
}
