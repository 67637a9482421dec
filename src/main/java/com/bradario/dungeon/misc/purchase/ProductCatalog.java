/*
 * Defines the store's product ids by group, their fallback prices and reward amounts, and the
 * three purchase models that decide what a purchase does. getOffers turns the id arrays into
 * Product objects for the store once, and getPurchaseModel maps an id to its model. The models are
 * shared singletons, one per group, so each one carries only the data of its last init call. All
 * tables are filled in the static block when the class loads.
 */
package com.bradario.dungeon.misc.purchase;

import com.badlogic.gdx.pay.OfferType;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.p.shop.OfferPack.ZonePackIds;
import com.bradario.dungeon.util.GameUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ProductCatalog {

    /**
     * Keys of PURCHASE_MODELS; they name models, not products.
     */
    private static final String COINS_PURCHASE_MODEL = "coins_purchase_model";
    private static final String HASH_PURCHASE_MODEL = "hash_purchase_model";
    private static final String COMMON_PURCHASE_MODEL = "common_purchase_model";

    /**
     * Stays empty until the first getOffers call fills it.
     */
    public static List<Product> ALL_PURCHASES = new ArrayList<>();

    public static HashMap<String, PurchaseModel> PURCHASE_MODELS = new HashMap<>();
    /**
     * Reward amounts exist only for the coin and hash ids, the same ids that PURCHASE_IDS lists.
     */
    public static HashMap<String, Long> amounts = new HashMap<>();
    /**
     * Fallback display prices; boosters, offers and skins 4 to 10 have none, so getPrice gives the
     * text price for them.
     */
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
            ZonePackIds.startPack0,
            ZonePackIds.startPack1,
            ZonePackIds.zone1Pack0,
            ZonePackIds.zone1Pack1,
            ZonePackIds.zone2Pack0,
            ZonePackIds.zone2Pack1,
            ZonePackIds.zone3Pack0,
            ZonePackIds.zone3Pack1,
            ZonePackIds.zone4Pack0,
            ZonePackIds.zone4Pack1,
            ZonePackIds.zone5Pack0,
            ZonePackIds.zone5Pack1,
            ZonePackIds.zone6Pack0,
            ZonePackIds.zone6Pack1,
    };
    /**
     * Only these ids get a PriceInfo from PurchaseManager.loadInfos.
     */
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
        // The maps above are declared before this block, and static initializers run in source
        // order, so they already exist here.
        PURCHASE_MODELS.put(COINS_PURCHASE_MODEL, createCoinPurchaseModel(COINS_PURCHASE_MODEL));
        PURCHASE_MODELS.put(HASH_PURCHASE_MODEL, createHashPurchaseModel(HASH_PURCHASE_MODEL));
        PURCHASE_MODELS.put(COMMON_PURCHASE_MODEL, createCommonPurchaseModel(COMMON_PURCHASE_MODEL));

        //coins rewards
        amounts.put("bitcoin5k", 5000L);
        amounts.put("bitcoin30k", 30000L);
        amounts.put("bitcoin100k", 100000L);
        amounts.put("bitcoin1kk", 1000000L);

        amounts.put("hash_purchase0", 10L);
        amounts.put("hash_purchase1", 50L);
        amounts.put("hash_purchase2", 100L);
        amounts.put("hash_purchase3", 1000L);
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
                long courentCoins = GameProfile.getInstance().getEnergy();
                long maxCoins = GameConfig.energyCap;

                // Room left under the cap. Example: a cap of 1,000,000 with 980,000 held leaves
                // 20,000, so bitcoin30k with a value of 30,000 shows the max_coins message and is
                // refused, while bitcoin5k passes.
                long residuesSpace = maxCoins - courentCoins;
                if (purchaseData.value > residuesSpace) {
                    String text = MessageFormat.format(Translator.translate("max_coins"), GameUtils.formatCompactNumber(maxCoins));
                    GameHud.getInstance().getMessageWindow().show(text);
                    return false;
                }
                return true;
            }

            @Override
            public void run() {
                // purchaseData is whatever the last init put on this shared model.
                GameProfile.getInstance().addEnergy(purchaseData.value);
                GameHud.getInstance().getMessageWindow().show(Translator.translate("coins_added"));
            }
        };
    }

    private static PurchaseModel createCommonPurchaseModel(String id) {
        return new PurchaseModel(id) {
            @Override
            boolean check() {
                // Common purchases are never refused.
                return true;
            }

            @Override
            public void run() {
                // Runs the model's runnable; PurchaseManager passes one in through init(Runnable)
                // on its callback paths just before this model is completed or checked.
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
                // The long amount is narrowed to int for addItems.
                GameHud.getCallback().addItems(ResourceKeys.hashKey, (int) purchaseData.value);
                GameHud.getInstance().getMessageWindow().show(Translator.translate("hash_added"));
            }
        };
    }

    public static List<Product> getOffers() {
        // Filled once: 4 coin, 4 hash, 2 lootbox, 2 gym, 3 booster, 11 skin and 14 offer ids, 40
        // products in all, every one consumable and in that order.
        if (ALL_PURCHASES.isEmpty()) {
            putPurchases(COINS, OfferType.CONSUMABLE);
            putPurchases(HASHES, OfferType.CONSUMABLE);
            putPurchases(LOOTBOXES, OfferType.CONSUMABLE);
            putPurchases(GYM, OfferType.CONSUMABLE);
            putPurchases(BOOSTERS, OfferType.CONSUMABLE);
            putPurchases(SKINS, OfferType.CONSUMABLE);
            putPurchases(OFFERS, OfferType.CONSUMABLE);
        }

        // The live list is returned, so a caller's changes change the catalog.
        return ALL_PURCHASES;
    }

    public static String getPrice(String productId) {
        // Ids without a fallback price get the literal text price.
        return PRICE_DEFAULT.containsKey(productId)?PRICE_DEFAULT.get(productId):"price";
    }

    public static PurchaseModel getPurchaseModel(String purchaseId) {
        // Coin ids are tested first, then hash ids; every other id, null included, gets the common
        // model.
        if (Arrays.asList(COINS).contains(purchaseId)) {
            return PURCHASE_MODELS.get(COINS_PURCHASE_MODEL);
        }else if(Arrays.asList(HASHES).contains(purchaseId)){
            return PURCHASE_MODELS.get(HASH_PURCHASE_MODEL);
        }

        return PURCHASE_MODELS.get(COMMON_PURCHASE_MODEL);
    }

    /**
     * Appends without checking for duplicates. Called before getOffers, it makes the list
     * non-empty, so getOffers skips its own fill; called after, it adds to the same list.
     */
    public static void putPurchases(String[] ids, OfferType type) {
        for (String id : ids) {
            ALL_PURCHASES.add(new Product(id, type));
        }
    }
}
