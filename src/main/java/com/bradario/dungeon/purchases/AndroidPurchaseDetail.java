/*
 * Adapts a gdx-pay offer Information to the PurchaseDetail interface and pairs it with the product
 * id it was fetched for. Every getter reads the wrapped Information at call time. Where a value is
 * null, the getters substitute fixed placeholders.
 */
package com.bradario.dungeon.purchases;

import com.badlogic.gdx.pay.Information;
import com.taltaria.PurchaseDetail;

public class AndroidPurchaseDetail implements PurchaseDetail {
    private String productId;

    private Information information;

    public AndroidPurchaseDetail(String productId, Information information){
        this.productId = productId;
        this.information = information;
    }

    @Override
    public String getCurrency() {
        // Returns the raw currency code, which may be null; only getPriceAndCurrencyText swaps in
        // a placeholder.
        return information.getPriceCurrencyCode();
    }

    public Information getInformation() {
        return information;
    }

    @Override
    public String getPriceAndCurrencyText() {
        String price = information.getLocalPricing();
        // Null parts become the literal words "price" and "currency", so the result is never null;
        // with both missing it reads "price currency".
        if(price == null){
            price = "price";
        }
        String cc = information.getPriceCurrencyCode();
        if(cc == null){
            cc="currency";
        }
        return price + " " +cc;
    }

    @Override
    public double getPriceDouble() {
        Double aDouble = information.getPriceAsDouble();
        // A missing numeric price is reported as 0 rather than null.
        if(aDouble == null){
            return 0;
        }
        return aDouble;
    }

    @Override
    public long getPriceLong() {
        // Scales to millionths and truncates toward zero; 2.5 becomes 2500000, and a missing price
        // gives 0.
        return (long)(getPriceDouble()*1000000);
    }

    @Override
    public String getProductId() {
        return productId;
    }

    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("AndroidPurchaseDetail{").append("\n");
        builder.append("sku=").append(getInformation()).append("\n");
        builder.append("productid=").append(getProductId()).append("\n");
        builder.append("currency=").append(getCurrency()).append("\n");
        builder.append("doublePrice=").append(getPriceDouble());
        builder.append("}");
        return builder.toString();
    }
}
