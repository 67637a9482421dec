package com.bradario.dungeon.test.realshop;

import com.talmetec.Analytic;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.IRemoteConfig;

public class RealShopLogic {

    public static ShopListener shopListener;
    public static OrderedMap<String, PurchaseData> purchases = new OrderedMap<>();
    private static boolean isInit = false;
    private static boolean purchaseInProcessing = false;

    public static void addShopListener(ShopListener shopListener) {
        RealShopLogic.shopListener = shopListener;
    }

    public static void completePurchase(String purchaseId, Runnable runnable) {
        initModelWithRunnable(purchaseId, runnable);
        completePurchase(purchaseId);
    }

    public static void completePurchaseFailed() {
        RealShopLogic.purchaseInProcessing = false;
    }

    private static PurchaseData createPurchase(String purchaseId) {
        PurchaseModel model = getPurchaseModel(purchaseId);
        PurchaseData data = new PurchaseData();
        data.purchaseId = purchaseId;
        data.price = ActionResolver.getPriceSave(purchaseId, RealStoreDatabase.PRICE_DEFAULT.get(purchaseId));
        IRemoteConfig rc = ActionResolver.getRemoteConfig();
        if(rc!=null){
            data.reward =  rc.getLong(purchaseId);
        }else{
            data.reward = RealStoreDatabase.REWARD_DEFAULT.get(purchaseId);
        }
        model.init(data);
        return data;
    }

    public static void executeCurrencyPurchase(String purchaseId) {
        initModelWithData(purchaseId);
        executePurchase(purchaseId);
    }

    private static void executeNoAds() {
        if (GameManager.getInstance().isNoAds()) {
            return;
        }
        GameManager.getInstance().setNoAds(true);
        onExecuteNoAds();
    }

    public static void executePurchase(String purchaseId, Runnable runnable) {
        initModelWithRunnable(purchaseId, runnable);
        executePurchase(purchaseId);
    }

    private static PurchaseData getPurchaseData(String purchaseId) {
        return purchases.get(purchaseId);
    }

    private static PurchaseModel getPurchaseModel(String purchaseId) {
        return RealStoreDatabase.getPurchaseModel(purchaseId);
    }

    public static void init() {
        if (isInit) {
            return;
        }
        purchases.clear();
        for (String purchaseId : RealStoreDatabase.PURCHASE_IDS) {
            putPurchase(purchaseId);
        }
        isInit = true;
    }

    private static void initModelWithData(String purchaseId) {
        PurchaseModel model = getPurchaseModel(purchaseId);
        PurchaseData data = getPurchaseData(purchaseId);
        model.setPurchaseId(purchaseId);
            model.init(data);

    }

    private static void initModelWithRunnable(String purchaseId, Runnable runnable) {
        PurchaseModel model = getPurchaseModel(purchaseId);
        model.setPurchaseId(purchaseId);
        model.init(runnable);
    }

    public static void onExecuteNoAds() {
        if (shopListener != null) {
            shopListener.onExecuteNoAds();
        }
    }

    private static void putPurchase(String purchaseId) {
        purchases.put(purchaseId, createPurchase(purchaseId));
    }

    public static void removeShopListener() {
        shopListener = null;
    }

    public static class ShopListener {
        public void onExecuteNoAds() {
        }
    }

    public static void completePurchase(String purchaseId) {
        getPurchaseModel(purchaseId).complete();

        executeNoAds();
        Analytic.ins.DonateFinish(purchaseId);
        purchaseInProcessing = false;
    }

    private static void executePurchase(String purchaseId) {
        Analytic.ins.DonateStart(purchaseId);

        if (getPurchaseModel(purchaseId).check()) {
            if(!purchaseInProcessing) {
                purchaseInProcessing = true;
                ActionResolver.purchase(purchaseId);
            }
        }
    }
}
