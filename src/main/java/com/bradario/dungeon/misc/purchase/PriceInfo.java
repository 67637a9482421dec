/*
 * Holds one product's display price and reward amount; PurchaseManager overwrites all three
 * defaults.
 */
package com.bradario.dungeon.misc.purchase;

public class PriceInfo {
    public String productId = "bitcoin5k";
    public String price = "price";
    public long value = 0;


}
