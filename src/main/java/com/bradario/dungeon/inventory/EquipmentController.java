/*
 * Connects the hero's equipment model to the equipment panel. It copies equipped things onto the
 * hero, fills the slot cells, and builds the click handlers for selling, upgrading and unequipping
 * a thing from the item window. create runs the setup in order: it pushes every equipment entry to
 * the hero, binds cells and listeners through display, then wires the weapon switch button. The
 * two weapon slots share one screen position, and showFirstWeapon decides which slot is visible
 * and which weapon's modifier is active. showFirstWeapon is seeded from the hero and changed only
 * by switchWeapon.
 */
package com.bradario.dungeon.inventory;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.heroui.UpgradeThingWindow;
import com.bradario.dungeon.test.model.Equipment;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.newinventory.BaseViewNew;
import com.bradario.dungeon.test.translation.Tr;

import java.util.Iterator;

public class EquipmentController {
    public GameManager manager;
    public Hero heroModel;
    public Equipment equipment;
    public EquipmentView view;

    public BaseViewNew baseView;

    /**
     * True while the first weapon slot is the one in hands. It mirrors the hero's state and drives
     * both the visible cell and the active stat modifier.
     */
    private boolean showFirstWeapon;

    private static String SWAP_BTN1 = "swap_btn1";
    private static String SWAP_BTN2 = "swap_btn2";

    public EquipmentController(float w, float h, BaseViewNew _baseView) {
        manager = GameManager.getInstance();
        heroModel = manager.getHero();

        equipment = heroModel.getEquipment();
        showFirstWeapon = heroModel.isFirstWeaponInHands();
        // The panel gets the full width but h divided by 1.6, so h of 800 gives a view 500 tall.
        view = new EquipmentView(w, h / 1.6f);
        baseView = _baseView;

    }

    private void addCurrentWeaponStats() {
        boolean firstWeapon = showFirstWeapon;
        addWeaponStat(firstWeapon);
        baseView.updateView();
    }

    private void addSwitchButtonListener() {
        view.switchButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                switchWeapon();
                SoundManager.ins().playSound(AssetPath.SWITCH);
            }
        });
    }

    /**
     * For firstWeapon true, the second slot's modifier is removed and the first slot's thing is
     * applied; false does the opposite. An empty slot is skipped, so no modifier is set for a
     * missing weapon.
     */
    private void addWeaponStat(boolean firstWeapon) {
        String toEquip, toUnequip;
        toEquip = firstWeapon ? Equipment.WEAPON : Equipment.SECOND_WEAPON;
        toUnequip = !firstWeapon ? Equipment.WEAPON : Equipment.SECOND_WEAPON;
        ThingModel weapon = equipment.getThing(toEquip);
        ThingModel hiddenWeapon = equipment.getThing(toUnequip);

        if (hiddenWeapon != null) {
            heroModel.removeThingModifier(toUnequip);
        }
        if (weapon != null) {
            heroModel.setThingModifier(toEquip, weapon);
        }
    }

    private void equipAndShowCurrentWeapon() {
        addCurrentWeaponStats();
        showCurrentWeaponView();
    }

    private void equipHero() {
        // Copies every equipped entry onto the hero by its slot key. It runs from create before
        // display, so the hero's things match the cells.
        Iterator<ObjectMap.Entry<String, ThingModel>> entries = equipment.getItems().iterator();

        while (entries.hasNext()) {
            ObjectMap.Entry<String, ThingModel> next = entries.next();

            heroModel.setThing(next.key, next.value);
        }
    }

    private void showCurrentWeaponView() {
        boolean firstWeapon = showFirstWeapon;
        showWeapon(firstWeapon);
    }

    /**
     * Both weapon cells sit at the same spot, so exactly one is made visible and the switch button
     * sprite follows the choice.
     */
    private void showWeapon(boolean firstWeapon) {
        view.equipWeapon.setVisible(firstWeapon);
        view.equipWeapon2.setVisible(!firstWeapon);
        view.switchButton.set(firstWeapon ? SWAP_BTN1 : SWAP_BTN2);
    }

    private void switchWeapon() {
        // The hero model flips the held weapon and returns the new state. It is cached here before
        // stats and cells are refreshed from it.
        boolean showFirstWeapon = heroModel.switchWeaponInHands();
        this.showFirstWeapon = showFirstWeapon;
        equipAndShowCurrentWeapon();

        // Short pulse: the button scales to 1.2 over 0.1 s, then back to 1 over 0.1 s.
        view.switchButton.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
    }

    /**
     * Makes a freshly equipped weapon the held one. Example: the first weapon is in hands and a
     * weapon goes into SECOND_WEAPON. The first test switches, so showFirstWeapon becomes false;
     * the second test then fails because cellType is not WEAPON. At most one switch happens.
     */
    private void switchWeaponWhenEquip(String cellType) {
        if (showFirstWeapon && cellType.equals(Equipment.SECOND_WEAPON)) {
            switchWeapon();
        }
        if (!showFirstWeapon && cellType.equals(Equipment.WEAPON)) {
            switchWeapon();
        }
    }

    public void create() {
        equipHero();
        display();
        addSwitchButtonListener();
    }


    /**
     * Binds each slot cell to the thing under the matching equipment key. It attaches a click
     * listener that opens the item window with upgrade, sell and unequip handlers for that cell;
     * clicks on empty cells do nothing. It ends by applying the held weapon's modifier and
     * visibility.
     */
    public void display() {
        for (ObjectMap.Entry<String, EquipmentCell> c : view.byCellType) {
            final EquipmentCell equipmentCell = c.value;

            equipmentCell.setThing(equipment.getThing(c.key));

            equipmentCell.addListener(new ClickListener() {

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    final ThingModel thingModel = equipmentCell.getThingModel();
                    if (thingModel == null) return;
                    // Покажем стастистику по вещи
                    baseView.thingWindow.showFromEquipment(equipmentCell.thingModel,
                            upgradeListener(equipmentCell, thingModel),
                            sellListener(equipmentCell, thingModel),
                            unequipListener(equipmentCell),
                            Tr.get("unequip"));
                }
            });
        }
        equipAndShowCurrentWeapon();
    }

    /**
     * On closing, if the held slot is empty while the other one holds a weapon, it switches so the
     * hero is left holding a weapon. If both slots or neither are filled, nothing changes.
     */
    public void dispose() {
        EquipmentCell weapon1 = view.getCellByType(Equipment.WEAPON);
        EquipmentCell weapon2 = view.getCellByType(Equipment.SECOND_WEAPON);

        ThingModel firstWeapon = weapon1.getThingModel();
        ThingModel secondWeapon = weapon2.getThingModel();

        if (showFirstWeapon) {
            if (firstWeapon == null && secondWeapon != null) {
                switchWeapon();
            }
        } else {
            if (secondWeapon == null && firstWeapon != null) {
                switchWeapon();
            }
        }
    }


    // Меняет местами вновь вещь с той, что надета
    // Возвращает ту вещь, что была надета
    public ThingModel equip(String cellType, ThingModel thing) {
        // cellType must be a key of the view's byCellType map. The old thing is removed from the
        // hero before the new one is set. thing is dereferenced by isWeapon, so it must not be
        // null. The returned previous thing is null when the slot was empty.
        EquipmentCell cell = view.getCellByType(cellType);

        ThingModel prevThing = cell.getThingModel();

        if (prevThing != null) {
            heroModel.removeThing(cellType);
        }

        cell.setThing(thing);
        heroModel.setThing(cellType, thing);

        // Equipping a weapon into the slot that is not in hands switches to that slot, so the cell
        // just filled becomes the visible, active one.
        if (thing.isWeapon()) {
            switchWeaponWhenEquip(cellType);
        }
        cell.scaleAction();

        return prevThing;
    }

    /**
     * Delegates to the equipment model to find which slot key a thing belongs in.
     */
    public String getCellType(ThingModel thing) {
        return equipment.getType(thing);
    }

    public ClickListener sellListener(final EquipmentCell cell,
                                      final ThingModel thingModel) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // sellState is reported to analytics in every case. It is "one_weapon" when
                // blocked because this is the only weapon, "finish" after a completed sale, and
                // stays "start" when the window check or manager.sell refuses.
                String sellState = "start";
                // проверим, хватает ли оружия у игрока
                boolean hasNoAnotherWeapon = (thingModel.isWeapon() && manager.heroHasOnlyOneWeapon());
                if (hasNoAnotherWeapon) {
                    CommonUI.getInstance().getMessage().show(Tr.get("hero_one_weapon"));
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);
                    sellState = "one_weapon";
                } else if (baseView.thingWindow.checkCanSellState(thingModel.getSellPriceLabel())) {
                    // Only a successful sale removes the thing: the window is hidden, the mission
                    // counter is bumped, and the hero and the cell are cleared.
                    if (manager.sell(thingModel.getSellPrice())) {
                        baseView.thingWindow.hide();
                        baseView.missionsModel.addSellThing();

                        heroModel.removeThing(cell.cellType);
                        baseView.updateView();
                        cell.removeThing();
                        sellState = "finish";
                    }
                }

                Analytic.ins.SellItem(thingModel.getId(), sellState);
            }
        };
    }

    /**
     * Switches only when the other slot holds a thing. With a single weapon, the call changes
     * nothing and plays no sound.
     */
    public void switchWeaponFromDungeon() {
        if (showFirstWeapon && equipment.hasThing(Equipment.SECOND_WEAPON)) {
            switchWeapon();
            SoundManager.ins().playSound(AssetPath.SWITCH);
        } else if (!showFirstWeapon && equipment.hasThing(Equipment.WEAPON)) {
            switchWeapon();
            SoundManager.ins().playSound(AssetPath.SWITCH);
        }
    }

    public ClickListener unequipListener(final EquipmentCell cell) {
        return new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                InventoryController inventoryController = baseView.inventoryController;
                DarkGroup tooltipWindow = baseView.thingWindow;

                // The thing is handed back to the inventory before the cell is cleared.
                // cell.thingModel is read here, and removeThing sets it to null.
                inventoryController.uneqipThing(cell.thingModel);

                heroModel.removeThing(cell.cellType);
                cell.removeThing();
                tooltipWindow.hide();
                baseView.updateView();

                SoundManager.ins().playSound(AssetPath.UNEQUIP);
            }
        };
    }

    public ClickListener upgradeListener(final EquipmentCell cell,
                                         final ThingModel thingModel) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                UpgradeThingWindow upgradeWindow = baseView.thingWindow;
                InventoryController inventoryController = baseView.inventoryController;

                // Both prices are read before any charge. Coins and hashes are checked separately
                // so the warning below can name each missing one.
                int priceInHashes = thingModel.getUpgradeHashPrice();
                GameManager gameManager = GameManager.getInstance();

                boolean enoughCoins = gameManager.hasCoins(thingModel.getUpgradePrice());
                boolean enoughHashes = inventoryController.hasMaterialCount(EMaterial.HASH, priceInHashes);

                boolean enabled = upgradeWindow.checkCanUpgradeState(thingModel.getUpgradePriceLabel(),
                        thingModel.getUpgradeHashPriceLabel(), thingModel.getUpgradeChanceLabel());

                // When the window reports the upgrade as unavailable, nothing is charged and only
                // a "start" event is logged.
                if (!enabled){
                    Analytic.ins.UpgradeItem(thingModel.getId(), "start", thingModel.getUpgradeLevel());
                    return;
                }

                // Payment is taken up front, before the upgrade roll runs inside the window's
                // callback. That callback then refreshes the cell, and EquipmentCell.updateCell
                // redraws icon, label and colour from the new level.
                if (enoughCoins && enoughHashes) {
                    gameManager.buy(thingModel.getUpgradePrice());
                    inventoryController.useMaterial(EMaterial.HASH, priceInHashes);

                    upgradeWindow.startUpgrading(new Runnable() {
                        @Override
                        public void run() {
                            // upgrade returns whether the roll succeeded. Only success counts
                            // toward missions, and failure plays the refusal sound; the cost
                            // already paid stays spent either way.
                            boolean upgraded = thingModel.upgrade();

                            upgradeWindow.resetView();
                            cell.updateCell();

                            baseView.updateView();
                            upgradeWindow.endUpgrading(upgraded);

                            if (!upgraded) {
                                SoundManager.ins().playSound(AssetPath.CANT_BUY);
                            } else {
                                baseView.missionsModel.addUpgradeThing();
                            }
                        }
                    });
                } else {
                    // Builds the warning from whichever resources are missing. Only coins missing
                    // gives the no_coins text and only hashes missing gives the no_hashes text.
                    // Both missing gives the two texts joined by ". ".
                    String noCoinsWarning = !enoughCoins ? Tr.get("no_coins") : "";
                    if (!noCoinsWarning.isEmpty() && !enoughHashes) noCoinsWarning += ". ";
                    noCoinsWarning += !enoughHashes ? Tr.get("no_hashes") : "";

                    CommonUI.getInstance().getMessage().show(noCoinsWarning);
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);

                    // Passes the resource that was short: HASH when coins were enough, otherwise
                    // COIN, which includes the case where both are short.
                    gameManager.onBuyFailure(enoughCoins ? EMaterial.HASH : EMaterial.COIN);

                    Analytic.ins.UpgradeItem(thingModel.getId(), "no_money", thingModel.getUpgradeLevel());
                }
            }
        };
    }
}
