package com.taltaria;

/**
 * Details of a purchasable product
 * <ul>
 *     <li>{@link #getProductId()} - product id</li>
 *     <li>{@link #getPriceLong()} - long value of price</li>
 *     <li>{@link #getPriceDouble()} - double value of price</li>
 *     <li>{@link #getPriceAndCurrencyText()} - price text with currency</li>
 *     <li>{@link #getCurrency()} - currency code</li>
 * </ul>
 */
public interface PurchaseDetail {
    String getProductId();

    /**
     * The interface does not fix how the long and double prices relate; check the implementation
     * before converting.
     */
    long getPriceLong();

    double getPriceDouble();

    String getPriceAndCurrencyText();

    String getCurrency();
}
