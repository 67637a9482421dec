/*
 * Connects the gdx-pay purchase manager to the game's product catalog and purchase callbacks. init
 * registers every catalog offer and installs this object as the observer. Once install succeeds,
 * handleInstall caches store pricing per product in details, which getPrice reads before it falls
 * back to the catalog price. Purchases and restores both go through processTransaction, which
 * hands completed purchases to PurchaseHandler on the game thread, while purchase errors and
 * cancellations report a cancel.
 */
package com.bradario.dungeon.billing;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.bradario.dungeon.AndroidLauncher;
import com.bradario.dungeon.misc.purchase.Product;
import com.bradario.dungeon.misc.purchase.ProductCatalog;
import com.bradario.dungeon.misc.purchase.PurchaseHandler;
import com.bradario.dungeon.purchase.PurchaseDetail;

import java.util.HashMap;

public class BillingManager implements PurchaseObserver {
    /**
     * Filled by handleInstall and keyed by product id; it stays empty until install completes, so
     * getPrice returns catalog prices until then.
     */
    public HashMap<String, PurchaseDetail> details = new HashMap<>();
    public PurchaseManager purchaseManager;

    public BillingManager(AndroidLauncher activity, PurchaseManager manager) {
        purchaseManager = manager;
    }

    public void dispose() {
        purchaseManager.dispose();
    }

    /**
     * Returns the store-formatted price when one is cached; before install, or when the cached
     * entry is null, the catalog value is returned instead.
     */
    public String getPrice(String productId) {
        if (details.containsKey(productId)) {
            PurchaseDetail purchaseDetail = details.get(productId);
            if (purchaseDetail != null) {
                return purchaseDetail.getFormattedPrice();
            }
        }
        return ProductCatalog.getPrice(productId);
    }

    public void init() {
        PurchaseManagerConfig purchaseManagerConfig = new PurchaseManagerConfig();
        for (Product product : ProductCatalog.getOffers()) {
            purchaseManagerConfig.addOffer(new Offer().setType(product.type).setIdentifier(product.productId));
        }
        purchaseManager.install(this, purchaseManagerConfig, true);
    }

    protected void processTransaction(final Transaction transaction) {
        // Posted to the libGDX application thread so PurchaseHandler runs with the game logic
        // rather than on the billing callback; transactions that are not purchased are ignored.
        Gdx.app.postRunnable(() -> {
            if (transaction.isPurchased()) {
                PurchaseHandler.onPurchased(transaction.getIdentifier());
            }
        });
    }

    public void purchase(String productId) {
        purchaseManager.purchase(productId);
    }

    @Override
    public void handleInstall() {
        for (Product product : ProductCatalog.getOffers()) {
            details.put(product.productId, new PurchaseDetail(product.productId, purchaseManager.getInformation(product.productId)));
        }
    }

    @Override
    public void handleInstallError(Throwable e) {
    }

    @Override
    public void handleRestore(Transaction[] transactions) {
        // Null or empty restore results are skipped; each restored transaction takes the same path
        // as a new purchase, so restored products reach onPurchased again.
        if (transactions != null && transactions.length > 0) {
            for (final Transaction transaction : transactions)
                processTransaction(transaction);
        }
    }

    @Override
    public void handleRestoreError(Throwable e) {

    }

    @Override
    public void handlePurchase(Transaction transaction) {
        processTransaction(transaction);
    }

    @Override
    public void handlePurchaseError(Throwable e) {
        Gdx.app.postRunnable(PurchaseHandler::onPurchaseCanceled);
    }

    @Override
    public void handlePurchaseCanceled() {
        Gdx.app.postRunnable(PurchaseHandler::onPurchaseCanceled);
    }
}
