/*
 * Keeps an on-screen inventory grid in step with the shared InventoryModel and carries out the
 * upgrade, sell and equip actions offered when a cell is clicked. Changes go through this
 * controller: it updates the model, then notifies the registered Listeners. Its own listener is
 * registered by create() and removed by dispose(), and it rebuilds every cell through display().
 * During that rebuild, newModels and unequippedModel decide which cells are marked new or
 * animated. baseView supplies the thing window, the equipment controller and the missions model
 * that these actions use.
 */
package com.bradario.dungeon.inventory;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.heroui.UpgradeThingWindow;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.newinventory.BaseViewNew;
import com.bradario.dungeon.test.newinventory.InventoryModel;
import com.bradario.dungeon.test.translation.Tr;

public class InventoryController {

    /**
     * Set by uneqipThing so that the next display() plays the scale animation on this thing's
     * cell.
     */
    public ThingModel unequippedModel;
    public GameManager manager = GameManager.getInstance();
    /**
     * Captured once when the controller is built, so the same model object is used for its whole
     * lifetime.
     */
    public InventoryModel inventoryModel = GameManager.getInstance().getInventoryModel();
    public InventoryView inventoryView;
    public BaseViewNew baseView;
    /**
     * check for showing new objects
     */
    public Array<ThingModel> newModels = new Array<>();
    /**
     * Rebuilt from empty on every display() call, in the same order as the model's things.
     */
    public Array<InventoryCell> cells = new Array<>();

    /**
     * Every callback ignores its arguments and redraws the whole grid.
     */
    private final Listener inventoryListener = new Listener() {
        @Override
        public void onMaterialChange(String id, long count) {
            display();
        }

        @Override
        public void onThingAdded(ThingModel thingModel) {
            display();
        }

        @Override
        public void onThingRemoved(ThingModel thingModel) {
            display();
        }
    };

    /**
     * Notified in insertion order. Adding the same listener twice makes it fire twice, and
     * removeListener drops only the first match.
     */
    private Array<Listener> listeners = new Array<>();

    public InventoryController(float w, float h, BaseViewNew parent) {
        inventoryView = new InventoryView(w, h);
        baseView = parent;
    }

    /**
     * Matches by identity, not equals, so an equal but distinct ThingModel is not marked.
     */
    private void checkIsNew(ThingModel thingModel, InventoryCell cell) {
        //check for showing new objects
        if (newModels.contains(thingModel, true)) {
            cell.setNew(true);
        }
    }

    /**
     * Clearing the field after the first match makes the animation play once, not on every later
     * redraw.
     */
    private void checkIsUnEquipped(ThingModel thingModel, InventoryCell cell) {
        //scale animation for unequipped model
        if (unequippedModel == thingModel) {
            cell.scaleAction();
            unequippedModel = null;
        }
    }

    /**
     * The count is read from the model after the change, so listeners receive the new total.
     */
    private void onMaterialChange(String id) {
        long count = inventoryModel.countItemsWithId(id);
        for (Listener listener : listeners) {
            listener.onMaterialChange(id, count);
        }
    }

    private void removeFromNew(ThingModel thingModel, InventoryCell cell) {
        if (newModels.contains(thingModel, true)) {
            newModels.removeValue(thingModel, true);
            cell.setNew(false);
        }
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Non-positive values are ignored. A missing material is created and appended to things
     * directly, so no onThingAdded fires and it is not marked new; listeners hear only
     * onMaterialChange.
     */
    public void addMaterial(String id, int value) {
        if (value <= 0) {
            return;
        }
        ThingModel thing = inventoryModel.getThing(id);
        if (thing == null) {
            thing = ThingModel.create(id, "");
            inventoryModel.things.add(thing);
        }
        thing.addCount(value);
        onMaterialChange(id);
    }

    /**
     * Flags the thing in newModels, so the rebuilt cell shows as new until it is clicked or
     * removed.
     */
    public void addThing(ThingModel thingModel) {
        inventoryModel.addThing(thingModel);
        newModels.add(thingModel);
        onThingAdded(thingModel);
    }

    /**
     * Sends no notification and leaves newModels as it is, so the grid keeps its old cells until
     * display() runs again.
     */
    public void clearItems() {
        inventoryModel.clear();
    }

    public void create() {
        addListener(inventoryListener);
        display();
    }

    /**
     * Discards every cell and creates a fresh one for each thing, so cell state lasts only until
     * the next rebuild. The unequip check runs before the new-mark check on each cell.
     */
    public void display() {
        inventoryView.clearTable();
        cells.clear();
        Array<ThingModel> things = inventoryModel.things;
        for (int i = 0; i < things.size; i++) {
            ThingModel thing = things.get(i);
            // thing and cell are new locals on each pass, so each click handler and each action
            // built from it refers to its own cell.
            InventoryCell cell = new InventoryCell(1, 1, 120);
            cell.setThing(thing);
            //Clicked listener
            cell.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    baseView.thingWindow.showFromInventory(thing, upgradeListener(cell, thing), sellListener(cell, thing), equipListener(thing), getCellVariables(thing));
                    removeFromNew(thing, cell);
                }
            });

            checkIsUnEquipped(thing, cell);
            checkIsNew(cell.thingModel, cell);

            cells.add(cell);
            inventoryView.addCell(cell);
        }
    }

    public void dispose() {
        removeListener(inventoryListener);
    }


    /**
     * Builds the equip action for the thing window. If the hero's level is below the requirement,
     * it only shows a message and plays a sound. Otherwise it equips into the window's
     * equipCellType slot.
     */
    public Runnable equipListener(ThingModel thingModel) {
        //Equip listener
        return () -> {
            //check needed level
            if (manager.getHero().getLevel() < thingModel.getRequiredLevel()) {
                CommonUI.getInstance().getMessage().show(Tr.get("hero_level_low"));
                SoundManager.ins().playSound(AssetPath.CANT_BUY);
            } else {
                //equip procedure
                EquipmentController controller = baseView.equipmentController;
                UpgradeThingWindow thingWindow = baseView.thingWindow;
                // The thing is removed before the displaced one is returned, so the last rebuild
                // shows the returned item with its animation.
                ThingModel unequippedThing = controller.equip(thingWindow.equipCellType, thingModel);
                //remove from inventory
                removeThing(thingModel);
                //uneqip procedure
                if (unequippedThing != null)
                    uneqipThing(unequippedThing);
                thingWindow.hide();
                baseView.updateView();
                SoundManager.ins().playSound(AssetPath.EQUIP);
            }
        };
    }

    /**
     * Linear search that returns the first thing whose id matches, or null if none does.
     */
    public ThingModel findMaterial(String materialId) {
        Array<ThingModel> things = inventoryModel.things;
        for (int i = 0; i < things.size; i++) {
            ThingModel t = things.get(i);
            if (t.getId().equals(materialId)) {
                return t;
            }
        }
        return null;
    }

    /**
     * Always returns the single shared instance and overwrites its fields, so a caller must read
     * the result before the next call. Rings and weapons offer two slots; any other type offers
     * its own type plus an empty second variant.
     */
    public EquipCellVariables getCellVariables(ThingModel item) {
        EquipCellVariables t;
        if (item.isRing()) {
            t = EquipCellVariables.create(Equipment.RING_LEFT, Equipment.RING_RIGHT);
        } else if (item.isWeapon()) {
            t = EquipCellVariables.create(Equipment.WEAPON, Equipment.SECOND_WEAPON);
        } else {
            t = EquipCellVariables.create(item.getType(), "");
        }
        return t;
    }

    public long getMaterialCount(String materialId) {
        return inventoryModel.countItemsWithId(materialId);
    }

    /**
     * A missing material counts as too few. For example, holding 3 and asking for 5 gives false.
     */
    public boolean hasMaterialCount(String id, int count) {
        ThingModel thing = findMaterial(id);
        return thing != null && thing.getCount() >= count;
    }

    /**
     * Null entries in the listener list are skipped.
     */
    public void onThingAdded(ThingModel thingModel) {
        for (int i = 0; i < listeners.size; i++) {
            Listener listener = listeners.get(i);
            if (listener != null)
                listener.onThingAdded(thingModel);
        }
    }

    public void onThingRemoved(ThingModel thingModel) {
        for (int i = 0; i < listeners.size; i++) {
            Listener listener = listeners.get(i);
            if (listener != null)
                listener.onThingRemoved(thingModel);
        }
    }

    public void removeListener(Listener listener) {
        listeners.removeValue(listener, true);
    }

    /**
     * Also drops any new mark, so a re-added thing starts fresh.
     */
    public void removeThing(ThingModel thingModel) {
        inventoryModel.removeThing(thingModel);
        newModels.removeValue(thingModel, true);
        onThingRemoved(thingModel);
    }

    /**
     * Sell flow. Selling is refused when the thing is a weapon and the hero has only one.
     * Otherwise the window's state check and the manager's sale must both succeed. The analytics
     * state is "one_weapon", "finish" or "start".
     */
    public ClickListener sellListener(InventoryCell cell, ThingModel thing) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                String state;
                if (thing.isWeapon() && manager.heroHasOnlyOneWeapon()) {
                    CommonUI.getInstance().getMessage().show(Tr.get("hero_one_weapon"));
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);
                    state = "one_weapon";
                } else if (baseView.thingWindow.checkCanSellState(thing.getSellPriceLabel())
                        && manager.sell(thing.getSellPrice())) {
                    baseView.thingWindow.hide();
                    baseView.updateView();
                    baseView.missionsModel.addSellThing();
                    removeThing(cell.thingModel);
                    state = "finish";
                } else {
                    state = "start";
                }
                Analytic.ins.SellItem(thing.getId(), state);
            }
        };
    }

    /**
     * Puts a thing that was taken off the hero back into the inventory and marks it for the scale
     * animation on the next rebuild.
     */
    public void uneqipThing(ThingModel thingModel) {
        inventoryModel.addThing(thingModel);
        unequippedModel = thingModel;
        onThingAdded(thingModel);
    }

    /**
     * Upgrade flow. The coin and hash checks are made first. If the window's state check fails,
     * only a "start" event is logged. If both payments are available, they are taken before the
     * upgrade runs, so a failed upgrade still costs them.
     */
    public ClickListener upgradeListener(InventoryCell cell, ThingModel thing) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                UpgradeThingWindow thingWindow = baseView.thingWindow;
                int requirHash = thing.getUpgradeHashPrice();
                GameManager manager = GameManager.getInstance();
                boolean hasCoins = manager.hasCoins(thing.getUpgradePrice());
                boolean hasMoney = hasMaterialCount(EMaterial.HASH, requirHash);
                if (!thingWindow.checkCanUpgradeState(thing.getUpgradePriceLabel(),
                        thing.getUpgradeHashPriceLabel(),
                        thing.getUpgradeChanceLabel())) {
                    Analytic.ins.UpgradeItem(thing.getId(), "start", thing.getUpgradeLevel());
                } else if (hasCoins && hasMoney) {
                    manager.buy(thing.getUpgradePrice());
                    useMaterial(EMaterial.HASH, requirHash);
                    thingWindow.startUpgrading(new Runnable() {
                        @Override
                        public void run() {
                            // The upgrade outcome comes from thing.upgrade(). The views refresh
                            // before endUpgrading so that they show the result.
                            boolean success = thing.upgrade();
                            thingWindow.resetView();
                            cell.updateCell();
                            baseView.updateView();
                            thingWindow.endUpgrading(success);
                            if (!success)
                                SoundManager.ins().playSound(AssetPath.CANT_BUY);
                            else
                                baseView.missionsModel.addUpgradeThing();
                        }
                    });
                } else {
                    // Builds the message from the missing parts. If both are missing, the result
                    // is the coin text, then ". ", then the hash text. If only hashes are missing,
                    // it is the hash text alone.
                    String message = "";
                    if (!hasCoins)
                        message += Tr.get("no_coins");
                    message += !message.isEmpty() && !hasMoney ? ". " : "";
                    message += !hasMoney ? Tr.get("no_hashes") : "";
                    CommonUI.getInstance().getMessage().show(message);
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);

                    // Reports coins as the failure whenever coins are missing, even if hashes are
                    // missing too; otherwise it reports hashes.
                    manager.onBuyFailure(hasCoins ? EMaterial.HASH : EMaterial.COIN);

                    Analytic.ins.UpgradeItem(thing.getId(), "no_money", thing.getUpgradeLevel());
                }
            }
        };
    }

    /**
     * Consumes only when enough is held. For example, holding 5 and using 5 leaves 0, so the thing
     * is removed, listeners are told the new count and true is returned. Using 6 returns false and
     * changes nothing.
     */
    public boolean useMaterial(String id, int count) {
        ThingModel thing = findMaterial(id);
        if (thing != null) {
            int resultCount = thing.getCount() - count;
            if (resultCount >= 0) {
                thing.useCount(count);
                if (resultCount == 0) {
                    removeThing(thing);
                }
                onMaterialChange(id);
                return true;
            }
        }
        return false;
    }

    /**
     * Default no-op callbacks, so a subclass overrides only the events it needs.
     */
    public static class Listener {
        public void onMaterialChange(String id, long count) {
        }

        public void onThingAdded(ThingModel thingModel) {
        }

        public void onThingRemoved(ThingModel thingModel) {
        }
    }

    /**
     * One static instance is reused by every create call, not a new object per call.
     */
    public static class EquipCellVariables {
        public static EquipCellVariables variables = new EquipCellVariables();
        public String variant1;
        public String variant2;

        public static EquipCellVariables create(String variant1, String variant2) {
            variables.variant1 = variant1;
            variables.variant2 = variant2;
            return variables;
        }
    }
}
