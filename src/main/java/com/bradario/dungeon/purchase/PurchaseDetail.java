/*
 * Wraps the gdx-pay Information fetched for one product and formats it for display, putting in
 * placeholder words when the store gave no price or currency.
 */
package com.bradario.dungeon.purchase;

import com.badlogic.gdx.pay.Information;

public class PurchaseDetail {

    private String productId;
    private Information information;

    public PurchaseDetail(String productId, Information information) {
        this.productId = productId;
        this.information = information;
    }

    public String getCurrencyCode() {
        return information.getPriceCurrencyCode();
    }

    public Information getInformation() {
        return information;
    }

    /**
     * Joins price and currency code with a space, so pricing "0.99" and code "USD" give "0.99
     * USD"; a missing part becomes "price" or "currency".
     */
    public String getFormattedPrice() {
        String price = information.getLocalPricing();
        if (price == null) price = "price";

        String currencyCode = information.getPriceCurrencyCode();
        if (currencyCode == null) currencyCode = "currency";

        return price + " " + currencyCode;
    }

    public double getDoublePrice() {
        Double doublePriceAmount = information.getPriceAsDouble();
        // A missing amount reads as 0.0, so zero here can also mean the price is unknown.
        return doublePriceAmount != null ? doublePriceAmount : 0.0;
    }

    public String getProductId() {
        return this.productId;
    }

    @Override
    public String toString() {
        return "AndroidPurchaseDetail{\n" +
                "sku=" + getInformation() + "\n" +
                "productid=" + getProductId() + "\n" +
                "currency=" + getCurrencyCode() + "\n" +
                "doublePrice=" + getDoublePrice() +
                '}';
    }
}
