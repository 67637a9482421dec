// Stand-in for gdx-pay's Google Play billing backend (gdx-pay-android-googlebilling), which no
// repository this build reaches serves. Google Play's billing service isn't here: the product
// prices this store answers with are the ones kept in this app's shared preferences
// "google_billing" ("<sku>.price" = local price text, "<sku>.currency" = ISO code, as the Play
// console would hold them); a product without a price is unavailable. Nothing can be paid: every
// purchase fails, and a restore finds no purchases.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

public class PurchaseManagerGoogleBilling implements PurchaseManager {
    public static final String PREFS = "google_billing";
    private final Activity activity;
    private PurchaseObserver observer;
    private PurchaseManagerConfig config;

    public PurchaseManagerGoogleBilling(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        this.config = config;
        observer.handleInstall();
    }

    @Override
    public boolean installed() {
        return observer != null;
    }

    @Override
    public void dispose() {
        observer = null;
    }

    @Override
    public void purchase(String identifier) {
        if (observer == null) return;
        if (config.getOffer(identifier) == null) {
            observer.handlePurchaseError(new GdxPayException("Unknown product: " + identifier));
        } else {
            observer.handlePurchaseError(new GdxPayException("Payment not completed for " + identifier));
        }
    }

    @Override
    public void purchaseRestore() {
        if (observer != null) observer.handleRestore(new Transaction[0]);
    }

    @Override
    public Information getInformation(String identifier) {
        SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String price = prefs.getString(identifier + ".price", null);
        if (price == null) return Information.UNAVAILABLE;
        Double amount = null;
        try {
            amount = Double.parseDouble(price.replaceAll("[^0-9.,]", "").replace(',', '.'));
        } catch (NumberFormatException ignored) {
        }
        return Information.newBuilder()
                .localPricing(price)
                .priceCurrencyCode(prefs.getString(identifier + ".currency", null))
                .priceAsDouble(amount)
                .build();
    }
}
