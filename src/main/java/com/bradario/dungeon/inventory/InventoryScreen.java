/*
 * Builds an inventory screen from two side-by-side panels: an equipment panel with eight equip
 * slots and a hero stats table, and an inventory panel with a scrollable grid whose lower rows
 * stay locked until bought. One shared DragAndDrop moves item actors between the grid and the
 * slots. Each drag source takes the item out at drag start, and the target's drop or the source's
 * dragStop puts it somewhere again, while slot change listeners equip or unequip it on the hero.
 * When the grid or a slot reports onDropped for an item, the upgrade popup is bound to upgrade,
 * sell and equip or unequip actions built by the listener factories below. The constructor order
 * matters: the grid must exist before slots are bound to it, and slots must be laid out before the
 * swap button and stats table are placed from them.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragAndDrop;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Queue;
import com.bradario.dungeon.events.EventSink;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.hero.Equipment;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.mission.MissionManager;
import com.bradario.dungeon.p.skillui.StatsTable;
import com.bradario.dungeon.p.skillui.UpgradeWindow;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class InventoryScreen extends BaseGroup {
    /**
     * This is the total number of grid rows. Rows above playerProfile.getInventoryRows() start locked.
     */
    private static int maxSlots = 12;
    /**
     * Both panels and both background images share this size.
     */
    static float panelWidth = 600, panelHeight = 550;
    static float scrollbarWidth = 60;
    static float padding = 30;
    /**
     * Equal to padding, so the scroll pane is 600 - 30 - 30 = 540 wide.
     */
    static float rightPadding = padding;
    /**
     * Gap between equip slots and between a slot and the panel edge.
     */
    private static float inset = 25;
    private static String swapButtonOneTexture = "swap_btn1";
    private static String swapButtonTwoTexture = "swap_btn2";
    private static String backTexture = "gui_back";
    private static String roundCellTexture = "cell_round";
    private static String sortButtonTexture = "sort_btn";
    /**
     * With a 550 panel this is 137.5; the dragged item's centre must be at least this far above or
     * below the pane centre before auto-scroll starts.
     */
    static float dragThreshold = panelHeight / 4;
    public TextureImage sortButton;
    public TextureImage swapButton;
    /**
     * The weapon slot that findSlotForType returns for weapon types; only setActiveSlot assigns
     * it.
     */
    private EquipSlot activeSlot;
    public ActionCallback inventoryGrid;
    /**
     * Both weapon slots are placed at the same spot in layoutSlots; setActiveSlot brings the
     * active one to the front.
     */
    public EquipSlot weaponSlot = new EquipSlot(4, 2, 90, Equipment.weaponSlot);
    public EquipSlot altWeaponSlot = new EquipSlot(4, 2, 90, Equipment.weaponSlot);
    public EquipSlot petSlot = new EquipSlot(2, 2, 90, Equipment.petSlot);
    public EquipSlot helmetSlot = new EquipSlot(1, 1, 90, Equipment.helmetSlot);
    public EquipSlot amuletSlot = new EquipSlot(1, 1, 90, Equipment.amuletSlot);
    public EquipSlot ringLeftSlot = new EquipSlot(1, 1, 90, Equipment.ringSlot);
    public EquipSlot ringRightSlot = new EquipSlot(1, 1, 90, Equipment.ringSlot);
    public EquipSlot bootsSlot = new EquipSlot(1, 1, 90, Equipment.bootsSlot);

    public DragAndDrop dragAndDrop = new DragAndDrop();
    public BaseGroup inventoryPanel = new BaseGroup(panelWidth, panelHeight);
    public BaseGroup equipPanel = new BaseGroup(panelWidth, panelHeight);
    /**
     * Pixels added to the grid's scrollY on every act; a grid drag sets it to -25, 0 or 25 and the
     * grid target's reset puts it back to 0.
     */
    public float autoScrollSpeed = 0;
    /**
     * paneCenter and itemCenter are reused by computeScrollDelta on each drag frame instead of
     * allocating new vectors.
     */
    public Vector2 paneCenter = new Vector2();
    public Vector2 itemCenter = new Vector2();
    public TextureImage equipBackground = new TextureImage(backTexture, 20, 20, 20, 20, panelWidth, panelHeight);
    public TextureImage inventoryBackground = new TextureImage(backTexture, 20, 20, 20, 20, panelWidth, panelHeight);
    public Hero heroData = GameProfile.getInstance().getHero();
    public InventoryModel inventoryData = GameProfile.getInstance().getInventory();
    /**
     * Each flag is false while a drag from that source is under way; the slot target's reset reads
     * both.
     */
    boolean canDragGrid = true;
    boolean canDragEquip = true;
    private Array<EquipSlot> equipSlots = new Array<>();
    /**
     * Picks which weapon slot is active; show copies it from the hero and the swap button flips
     * it.
     */
    private boolean primaryActive = true;
    private MissionManager progressTracker = GameProfile.getInstance().getMissions();
    /**
     * Lock cards for the locked rows, highest row at the front.
     */
    private Queue<ItemCard> slotCards = new Queue<>();
    public GameProfile playerProfile;
    public ScrollPane gridScroll;
    public UpgradeWindow popup;
    public StatsTable heroPreview;
    private BuyDialog buyDialog;

    public InventoryScreen(GameProfile profile) {
        playerProfile = profile;
        // Must run first: layoutSlots binds every slot to inventoryGrid and the scroll pane wraps
        // it.
        initGrid();
        equipPanel.setPosition(0, 0);
        equipPanel.addActor(equipBackground);
        addActor(equipPanel);
        // Places the inventory panel to the right of the equip panel: x = 600 + 30 = 630.
        inventoryPanel.setPosition(equipPanel.getX(Align.right) + padding, 0);
        inventoryPanel.addActor(inventoryBackground);
        addActor(inventoryPanel);
        gridScroll = new ScrollPane(inventoryGrid);
        // 540 by 520, centred in the inventory panel on the next line.
        gridScroll.setSize(panelWidth - padding - rightPadding, inventoryPanel.getHeight() - padding);
        gridScroll.setPosition(inventoryPanel.getWidth() / 2, inventoryPanel.getHeight() / 2, Align.center);
        gridScroll.setOverscroll(false, false);
        // Together with overscroll and smooth scrolling turned off, this leaves scrolling to
        // direct input and the per-frame autoScrollSpeed step in act.
        gridScroll.setFlingTime(-1);
        gridScroll.setSmoothScrolling(false);
        gridScroll.setFadeScrollBars(false);
        // Knob and track are nine-patches built from the round-cell and back textures, sized by
        // scrollbarWidth.
        gridScroll.getStyle().vScrollKnob = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion(roundCellTexture), 20, 20, 20, 20, scrollbarWidth, scrollbarWidth));
        gridScroll.getStyle().vScroll = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion(backTexture), 20, 20, 20, 20, scrollbarWidth, scrollbarWidth));
        inventoryPanel.addActor(gridScroll);
        popup = new UpgradeWindow();
        addActor(popup);
        layoutSlots();
        // The swap button is sized from a weapon slot cell, so it needs layoutSlots done;
        // refreshSelection in turn needs swapButton set, as setActiveSlot changes its texture.
        initSwapButton();
        refreshSelection();
        // This must follow layoutSlots. The width runs from the weapon slot's left edge to the
        // boots slot's right edge, and the height reaches the boots slot's bottom less two paddings.
        heroPreview = new StatsTable(profile, bootsSlot.getX(Align.right) - weaponSlot.getX(), bootsSlot.getY() - padding * 2);
        equipPanel.addActor(heroPreview);
        // The group's size must be settled here, because popup and buyDialog are centred on
        // getWidth() and getHeight() below.
        fitSizeToChildren();
        initSortButton();
        heroPreview.setPosition(weaponSlot.getX(), padding, Align.bottomLeft);
        popup.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        buyDialog = new BuyDialog();
        addActor(buyDialog);
        buyDialog.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        // Drops whatever listeners the confirm button already has, so a click runs only the
        // row-unlock listener.
        buyDialog.confirmButton.clearListeners();
        buyDialog.confirmButton.addListener(createUnlockListener());
    }

    private void layoutSlots() {
        // The weapon slots sit in the equip panel's top-left corner, the pet slot in its top-right
        // corner.
        weaponSlot.setPosition(inset + 0, equipPanel.getHeight() - inset, Align.topLeft);
        altWeaponSlot.setPosition(inset + 0, equipPanel.getHeight() - inset, Align.topLeft);
        petSlot.setPosition(equipPanel.getWidth() - inset, equipPanel.getHeight() - inset, Align.topRight);
        // The helmet's top sits one inset below the weapon slot's bottom edge; amulet, two rings
        // and boots then follow left to right, each one inset after the previous slot's right
        // edge.
        helmetSlot.setPosition(inset + 0, weaponSlot.getY() - inset, Align.topLeft);
        amuletSlot.setPosition(helmetSlot.getX(Align.right) + inset, helmetSlot.getY(), Align.bottomLeft);
        ringLeftSlot.setPosition(amuletSlot.getX(Align.right) + inset, helmetSlot.getY(Align.top), Align.topLeft);
        ringRightSlot.setPosition(ringLeftSlot.getX(Align.right) + inset, helmetSlot.getY(), Align.bottomLeft);
        bootsSlot.setPosition(ringRightSlot.getX(Align.right) + inset, helmetSlot.getY(), Align.bottomLeft);
        // The alternate weapon slot is bound with secondWeaponSlot, so the hero stores its item
        // under that key even though the slot was built with weaponSlot.
        addEquipSlot(weaponSlot, inventoryGrid, Equipment.weaponSlot);
        addEquipSlot(altWeaponSlot, inventoryGrid, Equipment.secondWeaponSlot);
        addEquipSlot(petSlot, inventoryGrid, Equipment.petSlot);
        addEquipSlot(helmetSlot, inventoryGrid, Equipment.helmetSlot);
        addEquipSlot(amuletSlot, inventoryGrid, Equipment.amuletSlot);
        addEquipSlot(ringLeftSlot, inventoryGrid, Equipment.ringLeftSlot);
        addEquipSlot(ringRightSlot, inventoryGrid, Equipment.ringRightSlot);
        addEquipSlot(bootsSlot, inventoryGrid, Equipment.bootsSlot);
        // Slots are filled from the hero's current equipment only after binding.
        loadEquipItem(weaponSlot, Equipment.weaponSlot);
        loadEquipItem(altWeaponSlot, Equipment.secondWeaponSlot);
        loadEquipItem(petSlot, Equipment.petSlot);
        loadEquipItem(helmetSlot, Equipment.helmetSlot);
        loadEquipItem(amuletSlot, Equipment.amuletSlot);
        loadEquipItem(ringLeftSlot, Equipment.ringLeftSlot);
        loadEquipItem(ringRightSlot, Equipment.ringRightSlot);
        loadEquipItem(bootsSlot, Equipment.bootsSlot);
    }

    private void initGrid() {
        // Five columns, matching the col < 5 loops that lock and unlock rows.
        inventoryGrid = new ActionCallback(inventoryData, 5, maxSlots, 90);
        bindGridDragDrop(inventoryGrid);
        inventoryGrid.addChangeListener(new ActionCallback.InventoryListener() {
            @Override
            public void onDropped(InventorySlot slot) {
                // Grid items offer Equip as their fourth action; slot items offer Unequip instead.
                popup.bindActions(slot.getSlotModel().thingModel, createPurchaseListener(slot), createUseListener(slot), createEquipListener(slot),
                        Translator.translate("equip"));
            }
        });
        addInventoryRows();
        // The grid becomes the resource pool that createPurchaseListener reads through
        // GameHud.getCallback().
        GameHud.setCallback(inventoryGrid);
    }

    // Rows beyond the unlocked count are blocked by a card that offers to buy them.
    private void addInventoryRows() {
        // Rows from getInventoryRows() + 1 up to maxSlots are locked, using 0-based row i - 1. For
        // example, with 8 unlocked rows, rows 8 to 11 get a card, four in all.
        for (int i = playerProfile.getInventoryRows() + 1; i <= maxSlots; i++) {
            // Lock cards always start at column 0 and are centred on the row vertically.
            int offset = 0;
            // 450 wide is five 90-wide cells, so one card spans the whole row.
            ItemCard tile = new ItemCard(450, 90);
            Actor cell = inventoryGrid.getCell(offset, i - 1);
            tile.setPosition(cell.getX(Align.left), cell.getY(Align.center), Align.left);
            // addFirst puts the highest row at the front, so removeLast in the unlock listener
            // always returns the card of the lowest locked row. That is the row index
            // getInventoryRows() clears.
            slotCards.addFirst(tile);
            tile.addListener(createBuyInventoryListener());
            inventoryGrid.addActor(tile);

            // Each cell of the row is marked occupied and locked under the card, so no item can be
            // placed there; if getInventoryRows() is already maxSlots or more, the outer loop adds
            // nothing.
            for (int col = 0; col < 5; col++) {
                inventoryGrid.getOccupancy().setState(col, i - 1, true);
                tile.lockCell(inventoryGrid.getCell(col, i - 1));
            }
        }
    }

    /**
     * Runs after every drag end and drop to clear the tints set by highlightCompatibleSlots and by
     * the slot targets.
     */
    private void refreshEquipSlots() {
        for (EquipSlot slot : equipSlots) {
            slot.refreshAll();
        }
    }

    private ClickListener createUnlockListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The price is 100000 energy, the same number createBuyInventoryListener shows in
                // the dialog message.
                if (playerProfile.spendEnergy(100000L)) {
                    // Before the increment, getInventoryRows() is the 0-based index of the first locked
                    // row, so that row is the one freed.
                    int index = playerProfile.getInventoryRows();
                    // The row's cells are freed in the occupancy before the row count goes up,
                    // while index still names the freed row.
                    for (int col = 0; col < 5; col++) {
                        inventoryGrid.getOccupancy().setState(col, index, false);
                    }
                    index++;
                    playerProfile.setInventoryRows(index);
                    ItemCard card = slotCards.removeLast();
                    card.clearListeners();
                    card.remove();
                    // Sends the count of rows bought so far out of six; with 9 unlocked rows, 6 -
                    // (12 - 9) = 3.
                    EventSink.sendProgress(6 - (maxSlots - playerProfile.getInventoryRows()));
                } else {
                    GameHud.getInstance().getMessageWindow()
                            .showMessage(Translator.translate("no_coins"));
                }
                // The dialog closes whether or not the purchase went through.
                buyDialog.hide();
            }
        };
    }

    /**
     * Tints yellow every slot whose matchesKey accepts the item's type; refreshAll on the slots
     * clears it.
     */
    private void highlightCompatibleSlots(InventorySlot item) {
        String key = item.getSlotModel().thingModel.getType();
        for (EquipSlot slot : equipSlots) {
            if (slot.matchesKey(key)) {
                slot.tintAll(Color.YELLOW);
            }
        }
    }

    private void refreshSelection() {
        // Weapon bonuses for both weapon keys are cleared before the hero is switched to one slot,
        // and refreshRecursive then redraws the stats preview.
        heroData.clearStatBonuses(Equipment.weaponSlot, Equipment.secondWeaponSlot);
        if (primaryActive) {
            setActiveSlot(weaponSlot, Equipment.weaponSlot, swapButtonOneTexture);
        } else {
            setActiveSlot(altWeaponSlot, Equipment.secondWeaponSlot, swapButtonTwoTexture);
        }
        refreshRecursive();
        // The swap button overlaps the weapon slots, and setActiveSlot has just brought one of
        // them to the front, so the button is raised again above it.
        swapButton.toFront();
    }

    private void bindSlotDragDrop(final EquipSlot slot, final ActionCallback grid, final String slotKey) {
        // The same payload object is reused by every drag from this slot.
        dragAndDrop.addSource(new DragAndDrop.Source(slot) {
            final DragAndDrop.Payload dragPayload = new DragAndDrop.Payload();

            @Override
            public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
                InventorySlot item = slot.getSelectedItem();
                if (item == null) {
                    return null;
                }
                // The item leaves the slot as soon as the drag starts, firing onRemoved, so the
                // hero unequips it for the drag's duration.
                slot.removeItem(item);
                dragPayload.setObject(item);
                dragPayload.setDragActor(item);
                // These offsets centre the dragged item on the pointer.
                dragAndDrop.setDragActorPosition(item.getWidth() / 2, -item.getHeight() / 2);
                highlightCompatibleSlots(item);
                canDragEquip = false;
                return dragPayload;
            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target) {
                // In libGDX the target is null here both when the release hit no target and when
                // the target's drag returned false, so a rejected drop goes back into this slot.
                if (target == null) {
                    slot.tryPlace((InventorySlot) payload.getObject());
                }
                refreshEquipSlots();
                canDragEquip = true;
            }
        });

        dragAndDrop.addTarget(new DragAndDrop.Target(slot) {
            // Results of drag() are kept in fields so drop() can tell a swap from a plain
            // placement.
            boolean matchesSlot;
            boolean levelMet;
            boolean slotEmpty;
            boolean canPlaceItem;

            @Override
            public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                InventorySlot item = (InventorySlot) payload.getObject();
                if (item == null) {
                    slot.tintAll(Color.RED);
                    return false;
                }
                canPlaceItem = false;
                // slotKey here is the group key from Equipment.slotGroups, so both ring slots
                // accept the same item type.
                matchesSlot = slotKey.equals(item.getThingModel().getType());
                levelMet = item.getThingModel().getRequiredLevel() <= heroData.getLevel();
                if (!matchesSlot) {
                    slot.tintAll(Color.RED);
                    return false;
                }
                if (!levelMet) {
                    slot.tintAll(Color.RED);
                    GameHud.getInstance().getMessageWindow()
                            .showMessage(Translator.translate("hero_level_low"));
                    return false;
                }
                // An empty slot accepts the drop without a swap, canPlaceItem stays false, and drop()
                // falls through to tryPlace.
                slotEmpty = slot.isEmpty();
                if (slotEmpty) {
                    slot.tintAll(Color.GREEN);
                    return true;
                }
                // The slot is taken: accept only if its current item fits back into the grid.
                InventorySlot existing = slot.items.first();
                // The current item is unlinked only for the canPlace test and relinked right away,
                // so a refusal leaves the slot unchanged.
                slot.unlinkFrom(existing);
                canPlaceItem = grid.canPlace(existing);
                slot.linkTo(existing);
                slot.tintAll(canPlaceItem ? Color.GREEN : Color.RED);
                return canPlaceItem;
            }

            @Override
            public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                InventorySlot item = (InventorySlot) payload.getObject();
                if (item != null) {
                    // Swap: the old item goes into the grid first, then the dragged item takes the
                    // slot.
                    if (canPlaceItem) {
                        InventorySlot existing = slot.items.first();
                        slot.removeItem(existing);
                        grid.placeIfFits(existing);
                        slot.tryPlace(item);
                    } else {
                        slot.tryPlace(item);
                    }
                    // Clearing the payload lets reset, which runs after the drop, see that nothing
                    // is still being dragged.
                    payload.setObject(null);
                    payload.setDragActor(null);
                }
                refreshEquipSlots();
            }

            @Override
            public void reset(DragAndDrop.Source source, DragAndDrop.Payload payload) {
                slot.refreshAll();
                InventorySlot droppedItem = (InventorySlot) payload.getObject();
                refreshEquipSlots();
                // Since && binds tighter than ||, the yellow highlight is put back when a slot
                // drag still carries its item, or whenever a grid drag is under way.
                if (droppedItem != null && !canDragEquip || !canDragGrid) {
                    highlightCompatibleSlots(droppedItem);
                }
            }
        });
    }

    private void addEquipSlot(EquipSlot slot, ActionCallback grid, String slotKey) {
        // The group key drives the type check and the placeholder icon, while slotKey keeps left
        // and right rings apart when equipping on the hero.
        final String normalizedSlot = Equipment.slotGroups.get(slotKey);
        bindSlotDragDrop(slot, grid, normalizedSlot);
        equipPanel.addActor(slot);
        equipSlots.add(slot);
        TextureImage image = new TextureImage(normalizedSlot);
        // The placeholder icon ignores touches, so presses reach the slot and can start a drag.
        image.setTouchable(Touchable.disabled);
        image.setPosition(slot.getWidth() / 2, slot.getHeight() / 2, Align.center);
        slot.addActor(image);
        slot.addChangeListener(new ActionCallback.InventoryListener() {
            @Override
            public void onAdded(SlotModel item) {
                // Every add or removal in the slot updates the hero's equipment and redraws the
                // stats.
                heroData.equipItem(slotKey, item.thingModel);
                refreshRecursive();
            }

            @Override
            public void onRemoved(SlotModel item) {
                heroData.unequipItem(slotKey);
                refreshRecursive();
            }

            @Override
            public void onDropped(InventorySlot slot) {
                popup.bindActions(slot.getSlotModel().thingModel, createPurchaseListener(slot), createUseListener(slot),
                        createUnequipListener(slot), Translator.translate("unequip"));
            }
        });
    }

    private void loadEquipItem(EquipSlot slot, String slotKey) {
        // Nothing is added when the hero has no item under that key.
        if (heroData.getItem(slotKey) != null) {
            slot.addSlot(new SlotModel(heroData.getItem(slotKey)));
        }
    }

    private void bindGridDragDrop(final ActionCallback grid) {
        dragAndDrop.addSource(new DragAndDrop.Source(grid) {
            final DragAndDrop.Payload dragPayload = new DragAndDrop.Payload();

            @Override
            public DragAndDrop.Payload dragStart(InputEvent event, float x, float y, int pointer) {
                InventorySlot item = grid.getSelectedItem();
                if (item == null) {
                    return null;
                }
                // Like a slot source, the grid gives up the item at drag start; dragStop or a
                // target must place it again.
                grid.removeItem(item);
                dragPayload.setObject(item);
                dragPayload.setDragActor(item);
                dragAndDrop.setDragActorPosition(item.getWidth() / 2, -item.getHeight() / 2);
                highlightCompatibleSlots(item);
                canDragGrid = false;
                return dragPayload;
            }

            @Override
            public void dragStop(InputEvent event, float x, float y, int pointer, DragAndDrop.Payload payload, DragAndDrop.Target target) {
                // No accepting target: the item goes back into the grid wherever placeIfFits finds
                // room.
                if (target == null) {
                    InventorySlot item = (InventorySlot) payload.getObject();
                    grid.placeIfFits(item);
                    payload.setObject(null);
                    payload.setDragActor(null);
                }
                refreshEquipSlots();
                event.stop();
                canDragGrid = true;
            }
        });

        dragAndDrop.addTarget(new DragAndDrop.Target(grid) {
            @Override
            public boolean drag(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                InventorySlot item = (InventorySlot) payload.getObject();
                if (item == null) {
                    return false;
                }
                // Scroll direction times 25 pixels per frame; act applies it until reset sets it
                // to 0.
                autoScrollSpeed = computeScrollDelta(gridScroll, item) * 25f;
                grid.highlightDrop(item);
                // The grid is highlighted for every hover, but the drop is accepted only where the
                // item fits.
                return grid.canPlaceAt(item);
            }

            @Override
            public void drop(DragAndDrop.Source source, DragAndDrop.Payload payload, float x, float y, int pointer) {
                InventorySlot item = (InventorySlot) payload.getObject();
                if (item == null) {
                    return;
                }
                // A non-null result from tryPlace is passed to the drag source's actor, cast to
                // the grid type.
                InventorySlot leftover = grid.tryPlace(item);
                if (leftover != null) {
                    ((ActionCallback) source.getActor()).tryPlace(leftover);
                }
            }

            @Override
            public void reset(DragAndDrop.Source source, DragAndDrop.Payload payload) {
                // Runs when the pointer leaves the grid or the drag ends, which also stops
                // auto-scroll.
                grid.refreshAll();
                autoScrollSpeed = 0;
            }
        });
    }

    private void initSortButton() {
        sortButton = new TextureImage(sortButtonTexture);
        sortButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Rebuilding the grid is how the sort button reorders items.
                inventoryGrid.rebuild();
            }
        });
        sortButton.setPosition(inventoryPanel.getWidth() - sortButton.getWidth() - padding, inventoryPanel.getHeight() - 2, Align.bottomRight);
        inventoryPanel.addActor(sortButton);
    }

    private void initSwapButton() {
        swapButton = new TextureImage(swapButtonOneTexture);
        // The button sits half a weapon-slot cell in from the equip panel's top-left corner, over
        // the weapon slots.
        float half = weaponSlot.getCell(0, 0).getWidth() / 2;
        swapButton.setPosition(equipPanel.getX(Align.left) + half, equipPanel.getY(Align.top) - half, Align.center);
        equipPanel.addActor(swapButton);
        swapButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The local flag and the hero's weapon choice are flipped together, then
                // refreshSelection applies the new slot.
                primaryActive = !primaryActive;
                heroData.toggleWeapon();
                refreshSelection();
            }
        });
    }

    // Returns the direction to scroll when the dragged item is far enough from the pane's middle, else 0.
    private float computeScrollDelta(ScrollPane pane, InventorySlot item) {
        Vector2 paneSpot = pane.localToStageCoordinates(paneCenter.set(pane.getWidth() / 2, pane.getHeight() / 2));
        Vector2 itemSpot = item.localToStageCoordinates(itemCenter.set(item.getWidth() / 2, item.getHeight() / 2));
        // ScrollPane's scrollY grows downward, so an item above centre gives a negative delta and
        // scrolls up: pane centre at y 300 and item centre at y 450 give -150, past 137.5, so -1.
        float delta = paneSpot.y - itemSpot.y;
        if (Math.abs(delta) >= dragThreshold) {
            return Math.signum(delta);
        }
        return 0;
    }

    private ClickListener createBuyInventoryListener() {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Formats the localised prompt with the same 100000 price the unlock listener
                // charges.
                buyDialog.setMessage(String.format(Translator.translate("buy_inventory"), 100000L));
            }
        };
    }

    public ClickListener createEquipListener(final InventorySlot slot) {
        final SlotModel item = slot.getSlotModel();
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Level is checked before anything moves, so a refused equip leaves the grid as it
                // was.
                int level = slot.getThingModel().getRequiredLevel();
                boolean meetsLevel = level <= heroData.getLevel();
                if (!meetsLevel) {
                    GameHud.getInstance().getMessageWindow()
                            .showMessage(Translator.translate("hero_level_low"));
                    return;
                }
                String type = item.thingModel.getType();
                // Weapons go to the active weapon slot; other types go to the first matching slot.
                EquipSlot s = findSlotForType(type);
                boolean empty = s.items.size == 0;
                // The item leaves the grid first; if the swap is refused it is put back with
                // placeIfFits.
                inventoryGrid.removeItem(slot);
                if (empty) {
                    s.tryPlace(slot);
                } else {
                    InventorySlot existing = s.items.first();
                    // Same unlink, test, relink pattern as the slot target: the equipped item
                    // stays until the grid is known to take it.
                    s.unlinkFrom(existing);
                    boolean canPlaceItem = inventoryGrid.canPlace(existing);
                    s.linkTo(existing);
                    if (canPlaceItem) {
                        s.removeItem(existing);
                        inventoryGrid.placeIfFits(existing);
                        s.tryPlace(slot);
                    } else {
                        inventoryGrid.placeIfFits(slot);
                        GameHud.getInstance().getMessageWindow()
                                .showMessage(Translator.translate("inv_full"));
                        AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                    }
                }
                popup.hide();
            }
        };
    }

    public EquipSlot findSlotForType(String type) {
        // Any type containing the weapon key counts as a weapon. Rings match ringLeftSlot first,
        // since it was added to equipSlots before ringRightSlot.
        if (!type.contains(Equipment.weaponSlot)) {
            for (EquipSlot item : equipSlots) {
                if (item.matchesKey(type)) {
                    return item;
                }
            }
            return null;
        }
        return activeSlot;
    }

    public ClickListener createUseListener(final InventorySlot slot) {
        final SlotModel item = slot.getSlotModel();
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Selling a weapon is refused outright while hasOneWeapon() holds.
                if (item.thingModel.isWeapon() && playerProfile.hasOneWeapon()) {
                    GameHud.getInstance().getMessageWindow()
                            .showMessage(Translator.translate("hero_one_weapon"));
                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                    return;
                }
                // Short-circuit: energy is granted only if tryShowCoinCost returns true, and the
                // item is consumed only if both calls succeed.
                if (popup.tryShowCoinCost(item.thingModel.getTotalCostText())
                        && playerProfile.grantEnergy(item.thingModel.getTotalCost())) {
                    slot.consume();
                    popup.hide();
                    refreshRecursive();
                    progressTracker.recordSell();
                }
            }
        };
    }

    public void setActiveSlot(EquipSlot other, String key, String swapIconTexture) {
        // Called by refreshSelection with either weapon slot and the matching swap icon.
        heroData.switchWeaponSlot(key);
        activeSlot = other;
        // Both weapon slots share one position, so the active one is raised to be drawn and hit on
        // top.
        activeSlot.toFront();
        swapButton.setTextureRegion(swapIconTexture);
    }

    public ClickListener createUnequipListener(final InventorySlot slot) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The item's parent actor is taken to be its equip slot.
                EquipSlot owner = (EquipSlot) slot.getParent();
                owner.unlinkFrom(slot);
                // The item stays equipped unless the grid has room for it; otherwise the
                // inventory-full message plays.
                boolean canPlaceItem = inventoryGrid.canPlace(slot);
                owner.linkTo(slot);
                if (canPlaceItem) {
                    owner.removeItem(slot);
                    inventoryGrid.placeIfFits(slot);
                } else {
                    GameHud.getInstance().getMessageWindow()
                            .showMessage(Translator.translate("inv_full"));
                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                }
                popup.hide();
            }
        };
    }

    public ClickListener createPurchaseListener(final InventorySlot slot) {
        final ThingModel item = slot.getSlotModel().thingModel;
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The upgrade needs two resources: energy at getNextCost() and getBonus() hash
                // units from the grid pool.
                int crystalCost = item.getBonus();
                GameProfile profile = GameProfile.getInstance();
                ActionCallback pool = GameHud.getCallback();
                boolean canBuyCoins = profile.hasEnergy(item.getNextCost());
                boolean canBuyCrystal = pool.hasAtLeast(ResourceKeys.hashKey, crystalCost);
                // When tryShowCrystalCost returns false nothing is spent and no message is shown.
                boolean stopShow = !popup.tryShowCrystalCost(item.getNextCostText(),
                        item.getBonusText(), item.getChanceText());
                if (stopShow) {
                    return;
                }
                if (canBuyCoins && canBuyCrystal) {
                    // Both costs are taken before the animation, and item.upgrade() runs only in
                    // its callback, so a failed upgrade has still spent them.
                    profile.spendEnergy(item.getNextCost());
                    pool.consume(ResourceKeys.hashKey, crystalCost);
                    popup.playUpgradeAnimation(new Runnable() {
                        @Override
                        public void run() {
                            boolean success = item.upgrade();
                            popup.refresh();
                            // The item actor and the whole screen are refreshed so its card and
                            // the stats table show the new level.
                            slot.refreshRecursive();
                            InventoryScreen.this.refreshRecursive();
                            popup.flash(success);
                            if (!success) {
                                AudioManager.getInstance()
                                        .playSound(AssetPaths.cantBuySound);
                            } else {
                                progressTracker.recordUpgrade();
                            }
                        }
                    });
                } else {
                    // Lacking both gives "no_coins" + ". " + "no_hashes"; lacking only hashes
                    // gives "no_hashes" alone, since the separator is empty.
                    String messageText = "";
                    if (!canBuyCoins) {
                        messageText += Translator.translate("no_coins");
                    }
                    String separator = messageText.isEmpty() ? "" : ". ";
                    messageText += separator;
                    if (!canBuyCrystal) {
                        messageText += Translator.translate("no_hashes");
                    }
                    GameHud.getInstance().getMessageWindow().showMessage(messageText);
                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                    // Reports the hash key when only hashes were short, otherwise the coin key,
                    // including when both were short.
                    profile.notifyEvent(canBuyCoins ? ResourceKeys.hashKey : ResourceKeys.coinKey);
                }
            }
        };
    }

    // Keeps scrolling the grid while a dragged item is held near its edge.
    @Override
    public void act(float delta) {
        super.act(delta);
        // setScrollY clamps the value to the pane's range, so a held drag stops at either end;
        // with speed 0 nothing moves.
        gridScroll.setScrollY(gridScroll.getScrollY() + autoScrollSpeed);
    }

    @Override
    public void show() {
        // Synced from the hero before refreshSelection so the front weapon slot and swap icon
        // match the hero.
        primaryActive = heroData.isFirstWeaponSlot();
        refreshSelection();
        super.show();
    }

    @Override
    public void refreshRecursive() {
        super.refreshRecursive();
        // The guard is needed because refreshSelection runs in the constructor before heroPreview
        // is created.
        if (heroPreview != null) {
            heroPreview.refreshValues();
        }
    }

    @Override
    public void hide() {
        // The hero's swapWeapon runs before the group hides.
        heroData.swapWeapon();
        super.hide();
    }
}
