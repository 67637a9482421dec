/*
 * Drives a purchase from request to reward. loadInfos builds one PriceInfo per PURCHASE_IDS entry.
 * restore and restoreWithCallback load the id's model and pass it to executePurchase, which asks
 * the billing side through buyItem; PurchaseHandler later calls completePurchase or
 * completePurchaseFailed. The purchaseInProcessing flag lets only one request reach buyItem until
 * either of those calls clears it.
 */
package com.bradario.dungeon.misc.purchase;

import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ValueSource;
import com.bradario.dungeon.util.PlatformServices;

public class PurchaseManager {

    public static Listener shopListener;
    public static OrderedMap<String, PriceInfo> infos = new OrderedMap<>();
    private static boolean isInit = false;
    /**
     * While true, further executePurchase calls are dropped without notice.
     */
    private static boolean purchaseInProcessing = false;

    public static void setListener(Listener shopListener) {
        PurchaseManager.shopListener = shopListener;
    }

    public static void completePurchase(String purchaseId, Runnable runnable) {
        initModelWithRunnable(purchaseId, runnable);
        completePurchase(purchaseId);
    }

    public static void completePurchaseFailed() {
        PurchaseManager.purchaseInProcessing = false;
    }

    private static PriceInfo createPurchase(String purchaseId) {
        PurchaseModel model = getPurchaseModel(purchaseId);
        PriceInfo data = new PriceInfo();
        data.productId = purchaseId;
        // Uses the store price if the platform has one, else the catalog fallback.
        data.price = PlatformServices.getPriceOrDefault(purchaseId, ProductCatalog.PRICE_DEFAULT.get(purchaseId));
        ValueSource rc = PlatformServices.getRemoteConfig();
        // Remote config amounts win over the catalog amounts.
        if(rc!=null){
            data.value =  rc.getLong(purchaseId);
        }else{
            data.value = ProductCatalog.amounts.get(purchaseId);
        }
        // Models are shared per group, so this init is overwritten by the next id of the same
        // group.
        model.init(data);
        return data;
    }

    public static void restore(String purchaseId) {
        initModelWithData(purchaseId);
        executePurchase(purchaseId);
    }

    private static void executeNoAds() {
        // No-ads is switched on by the first completed purchase of any id; later completions skip
        // the listener.
        if (GameProfile.getInstance().hasNoAds()) {
            return;
        }
        GameProfile.getInstance().setNoAds(true);
        onExecuteNoAds();
    }

    public static void restoreWithCallback(String purchaseId, Runnable runnable) {
        initModelWithRunnable(purchaseId, runnable);
        executePurchase(purchaseId);
    }

    private static PriceInfo getPurchaseData(String purchaseId) {
        return infos.get(purchaseId);
    }

    private static PurchaseModel getPurchaseModel(String purchaseId) {
        return ProductCatalog.getPurchaseModel(purchaseId);
    }

    public static void loadInfos() {
        // Builds once per run; later calls keep the first prices and amounts.
        if (isInit) {
            return;
        }
        infos.clear();
        for (String purchaseId : ProductCatalog.PURCHASE_IDS) {
            putPurchase(purchaseId);
        }
        isInit = true;
    }

    private static void initModelWithData(String purchaseId) {
        PurchaseModel model = getPurchaseModel(purchaseId);
        PriceInfo data = getPurchaseData(purchaseId);
        model.setPurchaseId(purchaseId);
            // Uses the PriceInfo cached by loadInfos, so loadInfos must run first for this id.
            model.init(data);

    }

    private static void initModelWithRunnable(String purchaseId, Runnable runnable) {
        PurchaseModel model = getPurchaseModel(purchaseId);
        model.setPurchaseId(purchaseId);
        model.init(runnable);
    }

    public static void onExecuteNoAds() {
        if (shopListener != null) {
            shopListener.onUpdate();
        }
    }

    private static void putPurchase(String purchaseId) {
        infos.put(purchaseId, createPurchase(purchaseId));
    }

    public static void clearListener() {
        shopListener = null;
    }

    public static class Listener {
        public void onUpdate() {
        }
    }

    public static void completePurchase(String purchaseId) {
        // Completes whatever data or runnable the shared model holds from its last init; the
        // in-progress flag is not checked here.
        getPurchaseModel(purchaseId).complete();

        executeNoAds();
        PlatformServices.logEvent("donate_finish_" + purchaseId);
        purchaseInProcessing = false;
    }

    private static void executePurchase(String purchaseId) {
        // Logged before the check and the in-progress test, so a start is logged even when nothing
        // is bought.
        PlatformServices.logEvent("donate_start_" + purchaseId);

        if (getPurchaseModel(purchaseId).check()) {
            if(!purchaseInProcessing) {
                purchaseInProcessing = true;
                PlatformServices.buyItem(purchaseId);
            }
        }
    }
}
