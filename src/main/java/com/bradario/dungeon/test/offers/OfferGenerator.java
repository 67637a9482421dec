/*
 * Maps the player's highest captured power to one of seven offers and builds that offer's two
 * products. The static tables run in parallel: offerPowers entry i gives the half-open range
 * [minPower, maxPower) for offerDatas entry i, and both lists hold indices 0 to 6. An offer counts
 * as purchased when the FlatKeeper holds true under its offer id. Each create call overwrites the
 * public offer field, which callers read as the latest offer built.
 */
package com.bradario.dungeon.test.offers;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.saving.FlatKeeper;
import com.bradario.dungeon.test.thinggenerator.ThingGenerator;

public class OfferGenerator {
    public static Array<OfferPower> offerPowers = new Array<OfferPower>();
    public static Array<OfferData> offerDatas = new Array<OfferData>();

    public Offer offer;
    private final FlatKeeper keeper;

    public OfferGenerator(FlatKeeper keeper) {
        this.keeper = keeper;
    }

    static {
        //power ranges
        offerPowers.add(new OfferPower(0, 0, 750));
        offerPowers.add(new OfferPower(1, 750, 6700));
        offerPowers.add(new OfferPower(2, 6700, 16000));
        offerPowers.add(new OfferPower(3, 16000, 35000));
        offerPowers.add(new OfferPower(4, 35000, 67000));
        offerPowers.add(new OfferPower(5, 67000, 97000));
        offerPowers.add(new OfferPower(6, 97000, 100000));

        //offers;
        offerDatas.add(new OfferData(Offer.Id.STARTER_PACK, "elf_bow", Offer.PurchaseId.STARTER_PACK_PURCHASE0, Offer.PurchaseId.STARTER_PACK_PURCHASE1));
        offerDatas.add(new OfferData(Offer.Id.MINEBUNCH_PACK, "minebunch_gun", Offer.PurchaseId.MINEBUNCH_PACK_PURCHASE0, Offer.PurchaseId.MINEBUNCH_PACK_PURCHASE1));
        offerDatas.add(new OfferData(Offer.Id.LOTOFSHOT_PACK, "lotofshot", Offer.PurchaseId.LOTOFSHOT_PACK_PURCHASE0, Offer.PurchaseId.LOTOFSHOT_PACK_PURCHASE1));

        offerDatas.add(new OfferData(Offer.Id.FREEZER_PACK, "freezer_gun", Offer.PurchaseId.FREEZER_PACK_PURCHASE0, Offer.PurchaseId.FREEZER_PACK_PURCHASE1));
        offerDatas.add(new OfferData(Offer.Id.AIRSTRIKE_PACK, "airstrike_gun", Offer.PurchaseId.AIRSTRIKE_PACK_PURCHASE0, Offer.PurchaseId.AIRSTRIKE_PACK_PURCHASE1));
        offerDatas.add(new OfferData(Offer.Id.PARASITE_PACK, "parasite_gun", Offer.PurchaseId.PARASITE_PACK_PURCHASE0, Offer.PurchaseId.PARASITE_PACK_PURCHASE1));
        offerDatas.add(new OfferData(Offer.Id.VAMPIRE_PACK, "vampire_gun", Offer.PurchaseId.VAMPIRE_PACK_PURCHASE0, Offer.PurchaseId.VAMPIRE_PACK_PURCHASE1));
    }

    /**
     * Checks every range and keeps the last match. A power that fits no range, such as a negative
     * value or 100000 and above, falls back to 0. Example: 6700 is not below 6700, so it fails
     * index 1 and matches index 2.
     */
    private int getOfferIndex(int maxPower) {
        int result = 0;
        for (OfferPower offerPower : offerPowers) {
            if (maxPower >= offerPower.minPower && maxPower < offerPower.maxPower) {
                result = offerPower.index;
            }
        }
        return result;
    }

    private boolean isOfferPurchased(String offerId) {
        return keeper.loadBool(offerId, false);
    }

    public boolean canCreateNextOffer(int offerIndex){
        // True only for indices below the table size. With seven entries, index 7 returns false,
        // and that is how the sequence ends after the last offer.
        return offerDatas.size > offerIndex;
    }

    public boolean canCreateOffer(){
        int maxPower = GameManager.getInstance().getMapModel().getMaxCapturedPower();
        int offerIndex = getOfferIndex(maxPower);

        // getOfferIndex only yields 0 to 6, so this get stays inside the seven-entry offerDatas
        // list.
        return !isOfferPurchased(offerDatas.get(offerIndex).offerId);
    }

    public Offer createOffer(OfferData data) {
        offer = new Offer(data.offerId);
        // Both products come from the same thing id with the "R" argument. The second is raised to
        // upgrade level 15 and is named with that level. Product 0 is added first, and both carry
        // the fixed fallback price "0.99$".
        ThingModel thingModel0 = ThingGenerator.generateStatic(data.thingId, "R");
        ThingModel thingModel1 = ThingGenerator.generateStatic(data.thingId, "R");
        thingModel1.setUpgradeLevel(15);

        OfferProduct offerProduct0 = new OfferProduct(thingModel0.getName(), data.purchaseId0, thingModel0,"0.99$");
        OfferProduct offerProduct1 = new OfferProduct(thingModel1.getNameWithUpgradeLevel(), data.purchaseId1, thingModel1,"0.99$");
        offer.addProduct(offerProduct0);
        offer.addProduct(offerProduct1);

        return offer;
    }

    public Offer createOfferByIndex(int index) {
        Offer result = null;
        if (canCreateNextOffer(index)) {
            result = createOffer(offerDatas.get(index));
        }
        return result;
    }

    /**
     * Matches by substring, testing each entry's purchaseId0 before its purchaseId1 and stopping
     * at the first hit. Returns null when nothing matches. Example: "zone3_pack1" matches the
     * freezer entry's purchaseId1, while "zone3_pack" already matches its purchaseId0.
     */
    public Offer createOfferByProductId(String purchaseId) {
        Offer result= null;
        for (OfferData data : offerDatas) {
            if (data.purchaseId0.contains(purchaseId)) {
                result = createOffer(data);
                break;
            } else {
                if (data.purchaseId1.contains(purchaseId)) {
                    result = createOffer(data);
                    break;
                }
            }
        }
        return result;
    }

    public Offer getCurrentOffer() {
        int maxPower = GameManager.getInstance().getMapModel().getMaxCapturedPower();
        return getOfferBuyPower(maxPower);
    }

    public Offer getOfferBuyPower(int power) {
        // A power outside every range gives index 0, so the starter pack is the fallback offer.
        int offerIndex = getOfferIndex(power);
        OfferData offerData = offerDatas.get(offerIndex);

        //если предложение приобретено - возвращаем null
        if (isOfferPurchased(offerData.offerId)) {
            return null;
        } else {
            //либо создаём предложение
            return createOffer(offerData);
        }
    }

    /**
     * Substring match on the offer id, first hit wins, and -1 when no entry contains the argument.
     * indexOf with identity comparison returns the position of that same entry, so "freezer_pack"
     * gives 3.
     */
    public int getOfferIndexByOfferId(String offerId){
        int index = -1;
        for(OfferData offer:offerDatas){
            if (offer.offerId.contains(offerId)) {
                index= offerDatas.indexOf(offer,true);
                break;
            }
        }
        return index;
    }

    public int getOffersCount(){
        return offerDatas.size;
    }

    public static class OfferPower {
        public int index;
        public int minPower;
        public int maxPower;

        public OfferPower(int index, int minPower, int maxPower) {
            this.index = index;
            this.minPower = minPower;
            this.maxPower = maxPower;
        }
    }

    public static class OfferData {
        public String offerId;
        public String thingId;
        public String purchaseId0;
        public String purchaseId1;

        public OfferData(String offerId, String thingId, String purchaseId0, String purchaseId1) {
            this.offerId = offerId;
            this.thingId = thingId;
            this.purchaseId0 = purchaseId0;
            this.purchaseId1 = purchaseId1;
        }
    }
}
