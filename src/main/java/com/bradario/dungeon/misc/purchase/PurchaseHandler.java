package com.bradario.dungeon.misc.purchase;

/**
 * Where the billing side reports the result of a purchase: a paid one is completed by
 * PurchaseManager, a cancelled or failed one only frees it for the next purchase.
 */
public class PurchaseHandler {

    public static void onPurchased(String productId) {
        PurchaseManager.completePurchase(productId);
    }

    public static void onPurchaseCanceled() {
        PurchaseManager.completePurchaseFailed();
    }
}
