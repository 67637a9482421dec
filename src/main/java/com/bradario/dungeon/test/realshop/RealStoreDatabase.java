package com.bradario.dungeon.test.realshop;

import com.badlogic.gdx.pay.OfferType;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.offers.Offer;
import com.bradario.dungeon.test.translation.Tr;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RealStoreDatabase {

    private static final String COINS_PURCHASE_MODEL = "coins_purchase_model";
    private static final String HASH_PURCHASE_MODEL = "hash_purchase_model";
    private static final String COMMON_PURCHASE_MODEL = "common_purchase_model";

    public static List<InAppProduct> ALL_PURCHASES = new ArrayList<>();

    public static HashMap<String, PurchaseModel> PURCHASE_MODELS = new HashMap<>();
    public static HashMap<String, Long> REWARD_DEFAULT = new HashMap<>();
    public static HashMap<String, String> PRICE_DEFAULT = new HashMap<>();


    public static String[] COINS = {
            "bitcoin5k",
            "bitcoin30k",
            "bitcoin100k",
            "bitcoin1kk"
    };
    public static String[] HASHES = {
            "hash_purchase0",
            "hash_purchase1",
            "hash_purchase2",
            "hash_purchase3",

    };
    public static String[] LOOTBOXES = {
            "lootbox",
            "lootbox10",
    };
    public static String[] GYM = {
            "gym_purchase0",
            "lvl_purchase0",
    };

    public static String[] BOOSTERS = {
            "booster_coin",
            "booster_exp",
            "booster_time",
    };
    public static String[] SKINS = {
            "skin_purchase0",
            "skin_purchase1",
            "skin_purchase2",
            "skin_purchase3",
            "skin_purchase4",
            "skin_purchase5",
            "skin_purchase6",
            "skin_purchase7",
            "skin_purchase8",
            "skin_purchase9",
            "skin_purchase10",
    };
    public static String[] OFFERS = {
            Offer.PurchaseId.STARTER_PACK_PURCHASE0,
            Offer.PurchaseId.STARTER_PACK_PURCHASE1,
            Offer.PurchaseId.MINEBUNCH_PACK_PURCHASE0,
            Offer.PurchaseId.MINEBUNCH_PACK_PURCHASE1,
            Offer.PurchaseId.LOTOFSHOT_PACK_PURCHASE0,
            Offer.PurchaseId.LOTOFSHOT_PACK_PURCHASE1,
            Offer.PurchaseId.FREEZER_PACK_PURCHASE0,
            Offer.PurchaseId.FREEZER_PACK_PURCHASE1,
            Offer.PurchaseId.AIRSTRIKE_PACK_PURCHASE0,
            Offer.PurchaseId.AIRSTRIKE_PACK_PURCHASE1,
            Offer.PurchaseId.PARASITE_PACK_PURCHASE0,
            Offer.PurchaseId.PARASITE_PACK_PURCHASE1,
            Offer.PurchaseId.VAMPIRE_PACK_PURCHASE0,
            Offer.PurchaseId.VAMPIRE_PACK_PURCHASE1,
    };
    public static String[] PURCHASE_IDS = {
            "bitcoin5k",
            "bitcoin30k",
            "bitcoin100k",
            "bitcoin1kk",

            "hash_purchase0",
            "hash_purchase1",
            "hash_purchase2",
            "hash_purchase3",
    };

    static {
        PURCHASE_MODELS.put(COINS_PURCHASE_MODEL, createCoinPurchaseModel(COINS_PURCHASE_MODEL));
        PURCHASE_MODELS.put(HASH_PURCHASE_MODEL, createHashPurchaseModel(HASH_PURCHASE_MODEL));
        PURCHASE_MODELS.put(COMMON_PURCHASE_MODEL, createCommonPurchaseModel(COMMON_PURCHASE_MODEL));

        //coins rewards
        REWARD_DEFAULT.put("bitcoin5k", 5000L);
        REWARD_DEFAULT.put("bitcoin30k", 30000L);
        REWARD_DEFAULT.put("bitcoin100k", 100000L);
        REWARD_DEFAULT.put("bitcoin1kk", 1000000L);

        REWARD_DEFAULT.put("hash_purchase0", 10L);
        REWARD_DEFAULT.put("hash_purchase1", 50L);
        REWARD_DEFAULT.put("hash_purchase2", 100L);
        REWARD_DEFAULT.put("hash_purchase3", 1000L);
        //prices
        PRICE_DEFAULT.put("bitcoin5k","1$");
        PRICE_DEFAULT.put("bitcoin30k","5$");
        PRICE_DEFAULT.put("bitcoin100k","10$");
        PRICE_DEFAULT.put("bitcoin1kk","50$");

        PRICE_DEFAULT.put("hash_purchase0","1$");
        PRICE_DEFAULT.put("hash_purchase1","5$");
        PRICE_DEFAULT.put("hash_purchase2","10$");
        PRICE_DEFAULT.put("hash_purchase3","50$");
        PRICE_DEFAULT.put("lootbox","1$");
        PRICE_DEFAULT.put("lootbox10","9$");
        PRICE_DEFAULT.put("skin_purchase0","0.99$");
        PRICE_DEFAULT.put("skin_purchase1","0.99$");
        PRICE_DEFAULT.put("skin_purchase2","0.99$");
        PRICE_DEFAULT.put("skin_purchase3","0.99$");
        PRICE_DEFAULT.put("lvl_purchase0","9.99$");
        PRICE_DEFAULT.put("gym_purchase0","9.99$");

    }

    private static PurchaseModel createCoinPurchaseModel(String id) {
        return new PurchaseModel(id) {
            @Override
            boolean check() {
                long courentCoins = GameManager.getInstance().getCoins();
                long maxCoins = Balance.COINS_MAX;

                long residuesSpace = maxCoins - courentCoins;
                if (purchaseData.reward > residuesSpace) {
                    String text = MessageFormat.format(Tr.get("max_coins"), DarkUtils.priceKFromLong(maxCoins));
                    CommonUI.getInstance().getMessage().show(text);
                    return false;
                }
                return true;
            }

            @Override
            public void run() {
                GameManager.getInstance().addCoinsWithLimit(purchaseData.reward);
                CommonUI.getInstance().getMessage().show(Tr.get("coins_added"));
            }
        };
    }

    private static PurchaseModel createCommonPurchaseModel(String id) {
        return new PurchaseModel(id) {
            @Override
            boolean check() {
                return true;
            }

            @Override
            public void run() {
                runnable.run();
            }
        };
    }

    private static PurchaseModel createHashPurchaseModel(String id) {
        return new PurchaseModel(id) {
            @Override
            boolean check() {
                return true;
            }

            @Override
            public void run() {
                CommonUI.getInventoryController().addMaterial(EMaterial.HASH, (int) purchaseData.reward);
                CommonUI.getInstance().getMessage().show(Tr.get("hash_added"));
            }
        };
    }

    public static List<InAppProduct> getAllPurchasesIds() {
        if (ALL_PURCHASES.isEmpty()) {
            putPurchases(COINS, OfferType.CONSUMABLE);
            putPurchases(HASHES, OfferType.CONSUMABLE);
            putPurchases(LOOTBOXES, OfferType.CONSUMABLE);
            putPurchases(GYM, OfferType.CONSUMABLE);
            putPurchases(BOOSTERS, OfferType.CONSUMABLE);
            putPurchases(SKINS, OfferType.CONSUMABLE);
            putPurchases(OFFERS, OfferType.CONSUMABLE);
        }

        return ALL_PURCHASES;
    }

    public static String getDefaultPrice(String productId) {
        return PRICE_DEFAULT.containsKey(productId)?PRICE_DEFAULT.get(productId):"price";
    }

    public static PurchaseModel getPurchaseModel(String purchaseId) {
        if (DarkUtils.contains(COINS, purchaseId)) {
            return PURCHASE_MODELS.get(COINS_PURCHASE_MODEL);
        }else if(DarkUtils.contains(HASHES, purchaseId)){
            return PURCHASE_MODELS.get(HASH_PURCHASE_MODEL);
        }

        return PURCHASE_MODELS.get(COMMON_PURCHASE_MODEL);
    }

    public static void putPurchases(String[] ids, OfferType type) {
        for (String id : ids) {
            ALL_PURCHASES.add(new InAppProduct(id, type));
        }
    }
}
