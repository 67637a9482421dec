/*
 * Tests the real-money shop, the weapon offers, the offer popups and equipping from the hero's
 * window. Shop tests open the ShopStage from the hub and tap each cell's first dark button.
 * Purchases first run with no bridge, then with a recording bridge that posts a cancellation or,
 * once paid is set, a purchase answer. Equipment tests add items to the inventory and fire a touch
 * down and up on them, so the item popup's equip button can be tapped. The popup test ticks the
 * offer timer past its end and checks that the weapon offer and the skin shop take turns.
 */
package com.bradario.dungeon.hub;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.bradario.dungeon.data.DefaultNames;
import com.bradario.dungeon.donate.DonateMenu;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.InventoryScreen;
import com.bradario.dungeon.inventory.InventorySlot;
import com.bradario.dungeon.inventory.SlotModel;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.OfferTimer;
import com.bradario.dungeon.misc.purchase.PurchaseHandler;
import com.bradario.dungeon.misc.purchase.PurchaseManager;
import com.bradario.dungeon.p.shop.OfferController;
import com.bradario.dungeon.p.shop.OfferPanel;
import com.bradario.dungeon.p.shop.WeaponOffers;
import com.bradario.dungeon.p.skillui.SkillMenu;
import com.bradario.dungeon.quality.ThingGenerator;
import com.bradario.dungeon.shop.DonateCell;
import com.bradario.dungeon.shop.ShopStage;
import com.bradario.dungeon.ui.DarkButton;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The real-money shop: skins and resources with their prices, skins bought only when paid and
 * then equipped and unequipped, weapon offers one after another, the offer popups, and what is bought
 * put on and taken off in the hero's window.
 */
public class ShopTest extends HubGame {

    private static ShopStage openShop() {
        click(hub().donateButton);
        // The shop is the first ShopStage under the hub.
        ShopStage shop = find(hub(), ShopStage.class).get(0);
        assertTrue(shop.isVisible());
        return shop;
    }

    private static DarkButton button(DonateCell cell) {
        // A cell's first dark button is its buy or equip button.
        return find(cell, DarkButton.class).get(0);
    }

    @Test
    public void theShopHasElevenSkinsAndTheResourcePacksWithPrices() {
        ShopStage shop = openShop();
        List<DonateMenu.SkinCell> skins = find(shop, DonateMenu.SkinCell.class);
        assertEquals(11, skins.size());
        List<DonateCell> resources = new ArrayList<>();
        for (DonateCell c : find(shop, DonateCell.class)) if (!(c instanceof DonateMenu.SkinCell)) resources.add(c);
        // Each purchase info has one resource cell, so any cell that is not a skin counts as a
        // resource.
        assertEquals(PurchaseManager.infos.size, resources.size());
        // No store on the desktop: the price is the placeholder.
        assertEquals("price", text(button(resources.get(0)).label));
        assertEquals("price", text(button(skins.get(0)).label));
    }

    @Test
    public void aSkinIsOwnedOnlyWhenPaidAndThenEquippedAndUnequipped() {
        ShopStage shop = openShop();
        DonateMenu.SkinCell cell = find(shop, DonateMenu.SkinCell.class).get(0);
        String skin = GameProfile.getInstance().getHero().getHeroSkin();
        click(button(cell));
        frames(2);
        // Without a bridge nothing is bought, and the pending purchase is cancelled on the next
        // line so it cannot be answered later.
        assertEquals(skin, GameProfile.getInstance().getHero().getHeroSkin());
        onGl(PurchaseHandler::onPurchaseCanceled);

        HubGame.Bridge bridge = new HubGame.Bridge().install();
        click(button(cell));
        frames(2);
        // The bridge is not paid yet, so it answers with a cancellation and the skin stays the
        // same.
        assertEquals(skin, GameProfile.getInstance().getHero().getHeroSkin());

        bridge.paid = true;
        click(button(cell));
        frames(2);
        String bought = GameProfile.getInstance().getHero().getHeroSkin();
        assertFalse(bought.equals(skin));
        assertEquals(Translator.translate("unequip"), text(button(cell).label));
        // The button for a skin the hero wears unequips it back to the default skin, and the next
        // tap puts the bought skin on again.
        click(button(cell));
        assertEquals(DefaultNames.DEFAULT, GameProfile.getInstance().getHero().getHeroSkin());
        assertEquals(Translator.translate("equip"), text(button(cell).label));
        click(button(cell));
        assertEquals(bought, GameProfile.getInstance().getHero().getHeroSkin());
    }

    @Test
    public void coinPacksAreGrantedOnlyWhenPaid() {
        ShopStage shop = openShop();
        DonateCell coins = null;
        // The first cell that is not a skin is taken, and the check below assumes it is the
        // bitcoin5k pack.
        for (DonateCell c : find(shop, DonateCell.class)) if (!(c instanceof DonateMenu.SkinCell) && coins == null) coins = c;
        long before = GameProfile.getInstance().getEnergy();
        HubGame.Bridge bridge = new HubGame.Bridge().install();
        click(button(coins));
        frames(2);
        assertEquals(before, GameProfile.getInstance().getEnergy());
        bridge.paid = true;
        click(button(coins));
        frames(2);
        assertEquals(before + PurchaseManager.infos.get("bitcoin5k").value, GameProfile.getInstance().getEnergy());
    }

    @Test
    public void weaponOffersComeOneAfterAnother() {
        OfferController offers = hub().getOfferController();
        click(offers.offerButton);
        assertTrue(offers.window.isVisible());
        // The counter shows the offer's place out of all weapon offers, so 1/N moves to 2/N after
        // a buy.
        assertEquals("1/" + WeaponOffers.weaponOffers.size, text(offers.window.counterLabel));
        String weapon = WeaponOffers.weaponOffers.get(0).weaponName;
        HubGame.Bridge bridge = new HubGame.Bridge().install();
        bridge.paid = true;
        OfferPanel first = find(offers.window, OfferPanel.class).get(0);
        click(find(first, DarkButton.class).get(0));
        frames(2);
        // The bought weapon goes to the inventory and is equipped when it is better.
        boolean owned = GameProfile.getInstance().getHero().getEquippedWeapon().getId().equals(weapon);
        for (InventorySlot slot : GameHud.getCallback().getItems()) {
            owned |= slot.getThingModel() != null && slot.getThingModel().getId().equals(weapon);
        }
        assertTrue(owned);
        assertEquals("2/" + WeaponOffers.weaponOffers.size, text(offers.window.counterLabel));
    }

    /** A tap on an item of the hero's window: its popup opens with the item's actions. */
    private static void tap(InventorySlot item) {
        // Fires a touch down and then a touch up on the item itself, so its own listeners see a
        // full tap, unlike click, which calls clicked directly.
        onGl(() -> {
            for (InputEvent.Type type : new InputEvent.Type[]{InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
                InputEvent event = new InputEvent();
                event.setType(type);
                item.fire(event);
            }
        });
    }

    @Test
    public void aHelmetFromTheShopIsEquippedAndUnequippedFromItsPopup() {
        // The base tab of the skill menu is the hero's inventory window.
        InventoryScreen screen = (InventoryScreen) GameHud.getInstance().getSkillMenu().getPanel(SkillMenu.TAB_BASE);
        Hero hero = GameProfile.getInstance().getHero();
        InventorySlot[] helmet = new InventorySlot[1];
        // What the shop's buy button puts in the inventory.
        onGl(() -> helmet[0] = GameHud.getCallback().addStack(ThingGenerator.generateWith("simple_helmet", "B")));
        tap(helmet[0]);
        click(screen.popup.equipButton);
        assertEquals("simple_helmet", hero.getItem(Equipment.helmetSlot).getId());
        assertTrue(screen.helmetSlot.getItems().contains(helmet[0], true));
        // The same equip button on an equipped item takes it off and returns it to the inventory.
        tap(helmet[0]);
        click(screen.popup.equipButton);
        assertEquals(null, hero.getItem(Equipment.helmetSlot));
        assertTrue(GameHud.getCallback().getItems().contains(helmet[0], true));
    }

    @Test
    public void theRightRingIsUnequippedFromItsPopupAndTheLeftOneStaysOn() {
        InventoryScreen screen = (InventoryScreen) GameHud.getInstance().getSkillMenu().getPanel(SkillMenu.TAB_BASE);
        Hero hero = GameProfile.getInstance().getHero();
        InventorySlot[] rings = new InventorySlot[2];
        onGl(() -> {
            // A ring on the right hand, as the window loads one from the save.
            screen.ringRightSlot.addSlot(new SlotModel(ThingGenerator.generateWith("stone_ring", "B")));
            rings[0] = screen.ringRightSlot.getItems().first();
            rings[1] = GameHud.getCallback().addStack(ThingGenerator.generateWith("step_ring", "B"));
        });
        // Equipping from the popup puts a ring on the left hand.
        tap(rings[1]);
        // This ring goes on the left hand; then the right ring's popup takes it off, back to the
        // inventory.
        click(screen.popup.equipButton);
        tap(rings[0]);
        click(screen.popup.equipButton);
        assertEquals(null, hero.getItem(Equipment.ringRightSlot));
        assertEquals("step_ring", hero.getItem(Equipment.ringLeftSlot).getId());
        assertTrue(GameHud.getCallback().getItems().contains(rings[0], true));
    }

    @Test
    public void afterTheDelayTheOfferAndTheSkinShopPopUpInTurn() {
        OfferController offers = hub().getOfferController();
        ShopStage shop = find(hub(), ShopStage.class).get(0);
        onGl(() -> {
            // The offer window is hidden first, so only the timer's popup can show it.
            offers.window.hide();
            // The timer notices its end on the tick after it runs out.
            OfferTimer.getInstance().tick(1000);
            OfferTimer.getInstance().tick(0);
            OfferTimer.getInstance().tryShowAd();
        });
        // Records which popup came first, since the order is not fixed.
        boolean offerFirst = offers.window.isVisible();
        onGl(() -> {
            offers.window.hide();
            shop.hide();
            OfferTimer.getInstance().tryShowAd();
            OfferTimer.getInstance().tick(1000);
            OfferTimer.getInstance().tick(0);
            OfferTimer.getInstance().tryShowAd();
        });
        // The other one comes next.
        assertEquals(offerFirst, shop.isVisible());
        assertEquals(!offerFirst, offers.window.isVisible());
    }
}
