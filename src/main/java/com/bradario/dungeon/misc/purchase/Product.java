/*
 * Pairs a store product id with its offer type; ProductCatalog.getOffers creates one per listed
 * id.
 */
package com.bradario.dungeon.misc.purchase;

import com.badlogic.gdx.pay.OfferType;

public class Product {
    public OfferType type;
    public String productId;

    public Product(String productId, OfferType type) {
        this.productId = productId;
        this.type = type;
    }
}
