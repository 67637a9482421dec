/*
 * A static, ordered catalogue of seven weapon offers whose positions are the offer sequence
 * OfferController steps through. getPack builds a new OfferPack on every call: one generated
 * weapon and a second generated copy with count 15, both with the fallback price "0.99$".
 * indexOfPack maps a pack name back to its position.
 */
package com.bradario.dungeon.p.shop;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.quality.ThingGenerator;
import com.bradario.dungeon.p.shop.OfferPack.WeaponPackIds;
import com.bradario.dungeon.p.shop.OfferPack.ZonePackIds;
import com.bradario.dungeon.storage.KeeperStore;

public class WeaponOffers {

    public static Array<WeaponOffer> weaponOffers = new Array<>();
    public static Array<OfferTier> tiers;

    static {
        tiers = new Array<>();
        tiers.add(new OfferTier(0, 0, 750));
        tiers.add(new OfferTier(1, 750, 6700));
        tiers.add(new OfferTier(2, 6700, 16000));
        tiers.add(new OfferTier(3, 16000, 35000));
        tiers.add(new OfferTier(4, 35000, 67000));
        tiers.add(new OfferTier(5, 67000, 97000));

        tiers.add(new OfferTier(6, 97000, 100000));

        weaponOffers.add(new WeaponOffer(WeaponPackIds.startPack, "elf_bow", ZonePackIds.startPack0, ZonePackIds.startPack1));
        weaponOffers.add(new WeaponOffer(WeaponPackIds.minebunchPack, "minebunch_gun", ZonePackIds.zone1Pack0, ZonePackIds.zone1Pack1));
        weaponOffers.add(new WeaponOffer(WeaponPackIds.lotofshotPack, "lotofshot", ZonePackIds.zone2Pack0, ZonePackIds.zone2Pack1));
        weaponOffers.add(new WeaponOffer(WeaponPackIds.freezerPack, "freezer_gun", ZonePackIds.zone3Pack0, ZonePackIds.zone3Pack1));
        weaponOffers.add(new WeaponOffer(WeaponPackIds.airstrikePack, "airstrike_gun", ZonePackIds.zone4Pack0, ZonePackIds.zone4Pack1));
        weaponOffers.add(new WeaponOffer(WeaponPackIds.parasitePack, "parasite_gun", ZonePackIds.zone5Pack0, ZonePackIds.zone5Pack1));
        weaponOffers.add(new WeaponOffer(WeaponPackIds.vampirePack, "vampire_gun", ZonePackIds.zone6Pack0, ZonePackIds.zone6Pack1));
    }

    public WeaponOffers(KeeperStore store) {
    }


    public boolean hasOffer(int index) {
        return weaponOffers.size > index;
    }

    public OfferPack buildPack(WeaponOffer offer) {
        OfferPack pack = new OfferPack(offer.weaponPack);
        ThingModel gun = ThingGenerator.generateWith(offer.weaponName, "R");
        ThingModel ammo = ThingGenerator.generateWith(offer.weaponName, "R");
        // The second entry is a stack of 15.
        ammo.setCount(15);

        // zonePack0 and zonePack1 become the entries' store product ids; addItem then sets each
        // entry's packId to the pack name.
        pack.addItem(new OfferEntry(gun.getNameWithQuality(), offer.zonePack0, gun, "0.99$"));
        pack.addItem(new OfferEntry(ammo.getFullName(), offer.zonePack1, ammo, "0.99$"));
        return pack;
    }

    /**
     * Returns null past the last offer, which OfferController.showOffer treats as no offer.
     */
    public OfferPack getPack(int index) {
        OfferPack offerPack = null;
        if (hasOffer(index)) {
            WeaponOffer offer = weaponOffers.get(index);
            offerPack = buildPack(offer);
        }
        return offerPack;
    }

    /**
     * Substring match: returns the position of the first offer whose pack name contains the
     * argument, for example "start_pack" gives 0, and -1 when none does.
     */
    public int indexOfPack(String packName) {
        for (WeaponOffer pack : weaponOffers) {
            if (pack.weaponPack.contains(packName)) {
                return weaponOffers.indexOf(pack, true);
            }
        }
        return -1;
    }

    public int count() {
        return weaponOffers.size;
    }

    public static class WeaponOffer {
        public String weaponPack, weaponName, zonePack0, zonePack1;

        public WeaponOffer(String weaponPack, String weaponName, String zonePack0, String zonePack1) {
            this.weaponPack = weaponPack;
            this.weaponName = weaponName;
            this.zonePack0 = zonePack0;
            this.zonePack1 = zonePack1;
        }
    }

    public static class OfferTier {
        public OfferTier(int index, int minS, int maxS) {

        }
    }
}
