/*
 * Connects the gdx-pay PurchaseManager to the game's shop logic. init registers one offer for each
 * product in the store database and installs this object as the observer. When installation
 * completes, handleInstall caches each product's store Information in purchaseMap, which getPrice,
 * getPurchaseDetail and revenue logging then read. Purchase, cancel, error and restore callbacks
 * post their work with Gdx.app.postRunnable, so RealShopLogic is always called from the render
 * thread.
 */
package com.bradario.dungeon.purchases;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.analytics.AndroidAnalytic;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.test.realshop.InAppProduct;
import com.bradario.dungeon.test.realshop.RealShopLogic;
import com.bradario.dungeon.test.realshop.RealStoreDatabase;

import java.util.HashMap;

/**
 * Класс посредник между сторами и gdx.
 */

public class PurchaseHelper implements PurchaseObserver {

    public PurchaseManager purchaseManager;
    public AndroidLauncher launcher;

    /**
     * Keyed by product id. The map stays empty until handleInstall runs, so earlier lookups fall
     * back to defaults or return null.
     */
    public HashMap<String, AndroidPurchaseDetail> purchaseMap = new HashMap<>();

    public PurchaseHelper(AndroidLauncher launcher,
                          PurchaseManager manager) {
        this.purchaseManager = manager;
        this.launcher = launcher;
    }

    private void logRevenue(Transaction transaction) {
        // Revenue is logged only for products with cached details, and is skipped entirely while
        // Engine.debugAll is set.
        if (purchaseMap.containsKey(transaction.getIdentifier())) {
            AndroidPurchaseDetail purchaseDetail = purchaseMap.get(transaction.getIdentifier());
            if (purchaseDetail != null) {
                if (!Engine.debugAll) {
                    AndroidAnalytic.androidIns.logRevenue(transaction, purchaseDetail);
                }
            }
        }
    }

    public void dispose() {
        purchaseManager.dispose();
    }

    public String getPrice(String identifier) {
        if (purchaseMap.containsKey(identifier)) {
            AndroidPurchaseDetail purchaseDetail = purchaseMap.get(identifier);

            if (purchaseDetail != null) {
                return purchaseDetail.getPriceAndCurrencyText();
            }
        }
        // Before installation, or for an id that was never cached, the text comes from the
        // database default price.
        return RealStoreDatabase.getDefaultPrice(identifier);
    }

    public AndroidPurchaseDetail getPurchaseDetail(String productId) {
        if (purchaseMap.containsKey(productId)) {
            return purchaseMap.get(productId);
        }
        return null;
    }

    @Override
    public void handleInstall() {
        for (InAppProduct product : RealStoreDatabase.getAllPurchasesIds()) {
            // Adds an entry for every database product on each install; a repeated install
            // replaces the earlier detail for the same id.
            purchaseMap.put(product.id, new AndroidPurchaseDetail(product.id, purchaseManager.getInformation(product.id)));
        }
    }

    @Override
    public void handleInstallError(Throwable e) {
    }

    @Override
    public void handlePurchase(Transaction transaction) {
        processPurchase(transaction);
    }

    @Override
    public void handlePurchaseCanceled() {
        // Cancellation and errors take the same failure path, posted to the render thread.
        Gdx.app.postRunnable(
                () -> RealShopLogic.completePurchaseFailed()
        );
    }

    @Override
    public void handlePurchaseError(Throwable e) {
        Gdx.app.postRunnable(
                () -> RealShopLogic.completePurchaseFailed()
        );
    }


    @Override
    public void handleRestore(Transaction[] transactions) {
        // A null or empty restore list does nothing. Each restored transaction goes through
        // processPurchase exactly like a new purchase.
        if (transactions != null && transactions.length > 0) {
            for (Transaction transaction : transactions) {
                processPurchase(transaction);
            }
        }
    }


    @Override
    public void handleRestoreError(Throwable e) {
    }

    public void init() {
        PurchaseManagerConfig config = new PurchaseManagerConfig();
        for (InAppProduct product : RealStoreDatabase.getAllPurchasesIds()) {
            config.addOffer(new Offer().setType(product.type).setIdentifier(product.id));
        }
        // The third argument tells gdx-pay to fetch offer information during install;
        // handleInstall reads that information through getInformation.
        purchaseManager.install(this, config, true);
    }


    protected void processPurchase(Transaction transaction) {
        Gdx.app.postRunnable(
                () -> {
                    // Transactions that are not in the purchased state are dropped without any
                    // callback. Completion runs before revenue logging.
                    if (transaction.isPurchased()) {
                        String purchaseId = transaction.getIdentifier();
                        RealShopLogic.completePurchase(purchaseId);
                        logRevenue(transaction);
                    }
                }

        );
    }

    public void purchase(String identifier) {
        // The outcome arrives later through handlePurchase, handlePurchaseCanceled or
        // handlePurchaseError.
        purchaseManager.purchase(identifier);
    }
}
