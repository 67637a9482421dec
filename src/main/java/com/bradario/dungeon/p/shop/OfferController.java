/*
 * Drives the sequence of paid weapon offers. A persistent index picks the current pack from
 * WeaponOffers; showOffer fills OfferWindow with an OfferPanel per entry and points a spinning
 * button at it, and start() wires that button to open the window. A buy click checks for inventory
 * room, runs PurchaseManager.restoreWithCallback, and its callback completeBuy adds the item,
 * hides the window, advances the index, stores a purchase flag and tries to auto-equip the weapon.
 * Progress is kept in the KeeperStore under "offer_index" and one boolean per item id.
 */
package com.bradario.dungeon.p.shop;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.purchase.PurchaseManager;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.ActionCallback;
import com.bradario.dungeon.inventory.EquipSlot;
import com.bradario.dungeon.inventory.InventoryScreen;
import com.bradario.dungeon.inventory.InventorySlot;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.p.skillui.SkillMenu;
import com.bradario.dungeon.storage.KeeperStore;
import com.bradario.dungeon.ui.TextureImage;

public class OfferController {
    public OfferWindow window = new OfferWindow(1050, 700);
    private final KeeperStore profile = GameProfile.getInstance().getPrefs();
    private final WeaponOffers offers = new WeaponOffers(profile);
    public TextureImage offerButton = new TextureImage("a_bone");
    private Vector2 tmpVector = new Vector2();
    /**
     * Position in WeaponOffers.weaponOffers of the pack on show; saved under "offer_index".
     */
    private int offerIndex = 0;

    /**
     * Refuses when the equipped weapon scores strictly higher; equal scores allow the swap.
     * Returns true only when the bought thing ends up in the equip slot.
     */
    private boolean tryEquip(ThingModel weapon) {
        InventoryScreen inventory = (InventoryScreen) GameHud.getInstance().getSkillMenu().getPanel(SkillMenu.TAB_BASE);
        ThingModel weaponEquipped = GameProfile.getInstance().getHero().getEquippedWeapon();
        boolean equipped = false;
        if (weaponEquipped != null && weaponEquipped.getScore() > weapon.getScore()) {
            return false;
        }
        EquipSlot weaponSlot = inventory.findSlotForType(weapon.getType());
        InventorySlot weaponSlotToEquip = null;
        // Matches by identity, so only the exact instance just added is found; if several slots
        // match, the last one wins.
        for (InventorySlot slot : inventory.inventoryGrid.getItems()) {
            if (slot.getThingModel() != null && slot.getThingModel() == weapon) {
                weaponSlotToEquip = slot;
            }
        }
        if (weaponSlotToEquip == null) {
            return false;
        }

        // Empty equip slot: move the item straight out of the grid into it.
        if (weaponSlot.getItems().size == 0) {
            //force equip
            inventory.inventoryGrid.removeFromGrid(weaponSlotToEquip);
            weaponSlot.tryPlace(weaponSlotToEquip);
            equipped = true;

        } else {
            InventorySlot slotFromSlot = weaponSlot.getItems().first();
            //un equip old item
            weaponSlot.unlinkFrom(slotFromSlot);
            inventory.inventoryGrid.removeFromGrid(weaponSlotToEquip);
            boolean havePlace = inventory.inventoryGrid.canPlace(slotFromSlot);
            weaponSlot.linkTo(slotFromSlot);
            // No room for the old item: the new one goes back into the grid and the equipped
            // weapon stays.
            if (!havePlace) {
                //return to inventory
                inventory.inventoryGrid.placeIfFits(weaponSlotToEquip);
            } else {
                weaponSlot.removeItem(slotFromSlot);
                inventory.inventoryGrid.placeIfFits(slotFromSlot);
                weaponSlot.tryPlace(weaponSlotToEquip);
                equipped = true;
            }
        }
        return equipped;
    }

    /**
     * The purchase flow starts only when the item fits; otherwise the "inv_full" message is shown.
     */
    private void onBuy(OfferEntry entry) {
        ActionCallback inventory = GameHud.getInstance().getCallback();
        if (inventory.canFitItem(entry.thing)) {
            PurchaseManager.restoreWithCallback(entry.itemId, () -> completeBuy(inventory, entry));
        } else {
            GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("inv_full"));
        }
    }

    private ClickListener buyListener(OfferEntry entry) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onBuy(entry);
            }
        };
    }

    private void refreshIfNeeded() {
        // Re-shows the window only when there is another pack at the current index.
        boolean show = showOffer(offerIndex);
        if (show) {
            window.show();
        }
    }

    private void completeBuy(ActionCallback inventory, OfferEntry offerEntry) {

        // The item goes in before tryEquip, because tryEquip looks for it in the inventory grid.
        inventory.addStack(offerEntry.thing);
        window.hide();
        // Runs after hide, so when a next pack exists refreshIfNeeded shows the window again with
        // it.
        markPackSeen(offerEntry.packId);
        recordPurchase(offerEntry.itemId);
        boolean equipped = tryEquip(offerEntry.thing);
        if (equipped) {
            GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("equip_item"));
        } else {
            GameHud.getInstance().getMessageWindow().showMessage(Translator.translate("inv_sent"));
        }
    }

    /**
     * A saved "offer_index" wins; without one the index starts at 1 if the start_pack0 flag is set
     * (recordPurchase sets it when that item is bought), else 0.
     */
    private int loadOfferIndex() {
        int base = 0;
        int primary0 = profile.getBoolean(OfferPack.ZonePackIds.startPack0, false) ? 1 : 0;
        base += primary0;
        return profile.getInt("offer_index", base);
    }

    /**
     * Both entries of a pack share the pack name as packId, so buying either one advances the
     * index, but only when that pack is the current one or later; a later purchase from an earlier
     * pack, or an unknown id giving -1, leaves it unchanged. Each call advances by exactly one.
     */
    private void markPackSeen(String packId) {
        int packIndex = offers.indexOfPack(packId);
        if (packIndex >= offerIndex) {
            offerIndex++;
            profile.putInt("offer_index", offerIndex);
            refreshIfNeeded();
        }
    }

    private void recordPurchase(String itemId) {
        profile.putBoolean(itemId, true);

    }

    private Action spinAction() {
        // Repeats forever: tilt to 45 degrees in 0.1 s, rotate back by 45 in 0.1 s, then wait 5 s.
        RepeatAction action = Actions.forever(Actions.sequence(Actions.rotateTo(45f, 0.1f), Actions.rotateBy(-45f, 0.1f), Actions.delay(5)));
        return action;
    }

    public void clearWindow() {
        window.clear();
    }

    /**
     * Hides the button and returns false when the index is past the last pack. Otherwise rebuilds
     * the window content from a freshly built pack; the counter shows index 2 of 7 packs as "3/7".
     */
    public boolean showOffer(int offerIndex) {
        OfferPack pack = offers.getPack(offerIndex);
        boolean show = pack != null;
        if (show) {
            window.clearContent();
            window.titleLabel.setText(Translator.translate(pack.getName()));
            window.counterLabel.setText((offerIndex + 1) + "/" + offers.count());
            for (OfferEntry olEntry : pack.items) {
                window.addContent(new OfferPanel(olEntry, buyListener(olEntry)));
            }
            // Saves the button's top-right corner before the texture changes size and reapplies
            // it, so the corner stays fixed; the bottom-right origin sets the pivot for
            // spinAction.
            tmpVector = offerButton.getAlignedPoint(Align.topRight);
            offerButton.setTextureRegion(pack.items.get(0).thing.getUiSprite());
            offerButton.setPositionAligned(tmpVector, Align.topRight);
            offerButton.setOrigin(Align.bottomRight);
        }
        offerButton.setVisible(show);
        return show;
    }

    public boolean hasOffer() {
        return offers.hasOffer(offerIndex);
    }

    /**
     * Needs to run before the window is shown for show and hide to pause and resume in pairs.
     */
    public void pauseGameWhileShown() {
        window.setPauseGame(true);
    }

    /**
     * Meant to run once: every call adds another click listener to the button.
     */
    public void start() {
        offerIndex = loadOfferIndex();
        showOffer(offerIndex);
        offerButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                window.show();
            }
        });
        // Clearing first keeps repeated calls from stacking spin actions.
        offerButton.clearActions();
        offerButton.addAction(spinAction());
    }

    public void showWindow() {
        window.show();
    }
}
