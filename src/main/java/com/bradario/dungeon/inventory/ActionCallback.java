/*
 * Shows a grid of inventory cells as a scene2d group and places item icons (InventorySlot) on
 * rectangles of it. A CellGrid tracks which cells are filled, and its listener paints each changed
 * cell with the tint field, so updateTint must set the color before cells are filled. Every placed
 * icon is kept in the items array and its SlotModel in the InventoryModel. Registered
 * InventoryListeners hear of adds, removals, drops and count changes. Adding by stack first tops
 * up existing stacks, then places a new icon at the first free fit found by PlacementUtils, whose
 * static found position links placeIfFits to placeAtOrigin.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Item inventory to place items in it.
 * An item can be placed only if it fits.
 * Each item is placed on a rectangular grid and all empty cells are tracked.
 */
public class ActionCallback extends BaseGroup {
    /**
     * Icons currently on the grid, in registration order; findItem, hasAtLeast and consume act on
     * the first match in this order.
     */
    protected Array<InventorySlot> items = new Array<>();

    /**
     * Cell for placing images.
     */
    protected CellImage[][] cells;
    /**
     * Slot models mirroring the placed icons; registerItem adds to it and removeItem takes from
     * it.
     */
    protected InventoryModel model;
    /**
     * Pixel edge of one cell; the group is columns*cellSize wide and rows*cellSize tall.
     */
    protected int cellSize;
    protected int columns, rows;

    /**
     * Selected item.
     */
    protected InventorySlot selectedItem = null;
    /**
     * Current tint.
     */
    private Color tint = Color.WHITE;
    /**
     * Grid for tracking filled cells.
     */
    private CellGrid occupancy;

    /**
     * Tints cells when their state changes.
     */
    private final CellGrid.CellListener cellListener;

    /**
     * Observers, kept free of duplicates by identity in addChangeListener.
     */
    private Array<InventoryListener> listeners;

    public ActionCallback(int columns, int rows, int cellSize) {
        this(new InventoryModel(), columns, rows, cellSize);
    }

    /**
     * Builds the cells, corner styling and shadow first, so icons added later sit above them, and
     * hooks up the tinting listener before loading items so their cells get painted.
     */
    public ActionCallback(InventoryModel model, int columns, int rows, int cellSize) {
        listeners = new Array<>();
        this.model = model;
        this.cellSize = cellSize;
        this.columns = columns;
        this.rows = rows;
        occupancy = new CellGrid(columns, rows);
        // Indexed [column][row]; row 0 is the top row because createCells lays rows downward from
        // the top edge.
        cells = new CellImage[getColumns()][getRows()];

        setSize(getColumns() * cellSize, getRows() * cellSize);

        createCells();
        styleCorners();
        addShadow();

        cellListener = new CellGrid.CellListener() {
            @Override
            public void onCellChanged(int x, int y, boolean filled) {
                cells[x][y].setColor(tint);
            }
        };

        occupancy.setListener(cellListener);

        // add all items from the model
        Array<SlotModel> tempArray = new Array<>();
        tempArray.addAll(model.getSlots());
        model.clearSlots();
        for (SlotModel slotModel : tempArray) {
            // Slots without a stored position go to the first free fit and are left out if none is
            // found; placed slots are restored at their saved cell without a fit check.
            if (slotModel.isUnplaced()) {
                placeNew(slotModel);
            } else {
                createAndAdd(slotModel);
            }
        }
    }

    /**
     * Restores an icon at the position already stored in its SlotModel: registers it, moves it
     * there, paints its area and marks its cells filled.
     */
    private void createAndAdd(SlotModel slotModel) {
        InventorySlot icon = new InventorySlot(slotModel, this);
        registerItem(icon);
        attachItem(icon);
        updateTint(icon, true);
    }

    /**
     * Item UI color while placing, white while clearing.
     */
    private Color tintFor(InventorySlot item, boolean place) {
        return place ? item.getThingModel().getUiColor() : Color.WHITE;
    }

    /**
     * Reports the total across all stacks of the id, read from the model after the change.
     */
    private void notifyCountChanged(String id) {
        long count = model.countOf(id);
        for (InventoryListener all : listeners) {
            all.onCountChanged(id, count);
        }
    }

    private void notifyAdded(SlotModel slotModel) {
        for (InventoryListener all : listeners) {
            all.onAdded(slotModel);
        }
    }

    private void notifyRemoved(SlotModel slotModel) {
        for (InventoryListener all : listeners) {
            all.onRemoved(slotModel);
        }
    }

    private void notifyDropped(InventorySlot item) {
        for (InventoryListener all : listeners) {
            all.onDropped(item);
        }
    }

    /**
     * Returns the first icon of the id in items order, or null, so callers see only that one stack
     * and not the total.
     */
    private InventorySlot findItem(String id) {
        for (InventorySlot cell : items) {
            if (cell.getThingModel().getId().equals(id)) {
                return cell;
            }
        }
        return null;
    }

    /**
     * All icons of the id in items order; empty when there are none.
     */
    private Array<InventorySlot> findAllItems(String id) {
        Array<InventorySlot> result = new Array<>();
        for (InventorySlot cell : items) {
            if (cell.getThingModel().getId().equals(id)) {
                result.add(cell);
            }
        }
        return result;
    }

    private void refreshItem(InventorySlot item) {
        repaintItem(item, true);
    }

    /**
     * Paints the item's current rectangle directly, without touching occupancy.
     */
    private void repaintItem(InventorySlot item, boolean place) {
        tintArea(item.getColumn(), item.getRow(), item.getCols(), item.getRows(), tintFor(item, place));
    }

    /**
     * placeAtModel positions the icon from its slot model before the area is painted, since the
     * repaint reads the icon's column and row.
     */
    private void attachItem(InventorySlot item) {
        item.placeAtModel(this);

        refreshItem(item);
    }

    /**
     * Add a shadow to the inventory.
     */
    private void addShadow() {
        // Added after the cells, so it draws above them; disabling touch keeps it from catching
        // input meant for them.
        TextureImage shadow = new TextureImage("inv_shadow", 20, 20, 20, 20, getWidth() + 2, getHeight() + 2);
        shadow.setPosition(-2, -2);
        shadow.setTouchable(Touchable.disabled);
        addActor(shadow);
    }

    /**
     * A 1x1 grid gets one fully round cell; otherwise the four corners share one texture rotated
     * 0, 270, 180 and 90 degrees for top-left, top-right, bottom-right and bottom-left. With a
     * single column or row, shared corner cells keep the last style applied.
     */
    private void styleCorners() {
        if (getColumns() == 1 && getRows() == 1) {
            cells[0][0].setTextureRegion("cell_round");
            return;
        }

        cells[0][0].setTextureRegion("cell_round_corner");
        cells[getColumns() - 1][0].setCornerStyle("cell_round_corner", 270);
        cells[getColumns() - 1][getRows() - 1].setCornerStyle("cell_round_corner", 180);
        cells[0][getRows() - 1].setCornerStyle("cell_round_corner", 90);
    }


    /**
     * Each cell's top-left corner goes to x = cellSize*i, y = height - cellSize*j, so row 0 is at
     * the top; e.g. cellSize 50 and 4 rows give height 200 and row 1's top at y 150.
     */
    private void createCells() {
        for (int i = 0; i < getColumns(); i++) {
            for (int j = 0; j < getRows(); j++) {
                CellImage rect = new CellImage(cellSize);
                rect.setCornerStyle("inv_cell", 0);
                rect.setPosition(cellSize * i, getHeight() - cellSize * j, Align.topLeft);
                cells[i][j] = rect;
                addActor(rect);
            }
        }
    }

    /**
     * Drag listener for this slot.
     */
    public InputListener createDragListener(final InventorySlot slot) {
        InputListener l = new InputListener() {
            // Returning true claims the touch so touchUp is delivered to this listener.
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setSelected(slot);
                return true;
            }

            // A slot removed during the drag gets no drop event; the selection is cleared either
            // way.
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!slot.isRemoved()) {
                    notifyDropped(slot);
                }

                setSelected(null);
            }
        };
        return l;
    }

    public TextureImage getCell(int col, int row) {
        return cells[col][row];
    }

    public CellGrid getOccupancy() {
        return occupancy;
    }

    public int getCellSize() {
        return cellSize;
    }

    public int getColumns() {
        return columns;
    }

    /**
     * Total over all stacks of the key.
     */
    public long getCount(String key) {
        return model.countOf(key);
    }

    public InventorySlot getSelectedItem() {
        return selectedItem;
    }

    public Array<InventorySlot> getItems() {
        return items;
    }

    /**
     * Checks only the first stack of the id, so counts split over several stacks are not summed.
     */
    public boolean hasAtLeast(String id, int number) {
        InventorySlot v = findItem(id);
        return v != null && (v.getThingModel().getCount() >= number);
    }

    public boolean hasItems() {
        return items.size > 0;
    }

    public void removeChangeListener(InventoryListener listener) {
        listeners.removeValue(listener, true);
    }

    /**
     * Drops the slot from the model, frees its cells, notifies, then detaches the icon, which
     * repaints the area white; onRemoved listeners already see the model without the slot.
     */
    public void removeItem(InventorySlot cell) {
        model.removeSlot(cell.getSlotModel());
        fillCells(cell.getSlotModel(), false);
        notifyRemoved(cell.getSlotModel());
        removeFromGrid(cell);
    }

    /**
     * Detaches the icon and whitens its area but leaves occupancy and the model as they are;
     * callers that need the cells freed use removeItem or clear the grid themselves.
     */
    public void removeFromGrid(InventorySlot cell) {
        items.removeValue(cell, true);
        cell.remove();
        repaintItem(cell, false);
    }

    /**
     * Whitens every cell, then re-fills each item's cells so the grid listener repaints them in
     * that item's color.
     */
    public void refreshAll() {
        tintAll(Color.WHITE);
        for (InventorySlot cell : items) {
            updateTint(cell, true);
        }
    }

    /**
     * Returns how many items would remain after filling the existing stacks,
     * or 0 if a free cell is left for them.
     */
    public int computeRemainder(ThingModel model) {
        Array<InventorySlot> slots = findAllItems(model.getId());
        // model here is the parameter, the item being added, not the inventory's model field.
        int leftCount = model.getCount();
        for (InventorySlot slot : slots) {

            if (slot != null) {
                ThingModel other = slot.getThingModel();
                // Room left in this stack, clamped to 0..maxStackCount so an overfull stack offers
                // none; e.g. with a limit of 10 and a count of 7 the room is 3.
                int left = MathUtils.clamp(GameConfig.maxStackCount - other.getCount(), 0, GameConfig.maxStackCount);
                if (leftCount <= left) {
                    leftCount = 0;
                } else {
                    leftCount -= left;
                }

                if (leftCount <= 0) {
                    return 0;
                }
            }
        }
        // Any single free cell counts as room here, whatever rectangle the item would need; the
        // search also overwrites PlacementUtils' found position.
        if (leftCount > 0) {
            // try to find free slot
            boolean foundFreeSlot = PlacementUtils.findFreeSlot(occupancy);
            if (foundFreeSlot) {
                return 0;
            }
        }
        return leftCount;
    }

    /**
     * Fill cells with slot.
     */
    public void fillCells(SlotModel slotModel, boolean b) {
        // Each cell written fires the grid listener, which paints it with the current tint field.
        occupancy.fill(slotModel.col, slotModel.row, slotModel.cols, slotModel.rows, b);
    }

    /**
     * Cells outside the grid are skipped, so a drag preview hanging over an edge is clipped rather
     * than indexing past the array.
     */
    public void tintArea(int col, int row, int cols, int rows, Color color) {
        for (int j = row; j < row + rows; j++) {
            for (int i = col; i < col + cols; i++) {
                if (PlacementUtils.inBounds(i, j, getColumns(), getRows())) {
                    cells[i][j].setColor(color);
                }
            }
        }
    }

    public void tintAll(Color color) {
        tintArea(0, 0, getColumns(), getRows(), color);
    }

    public void setSelected(InventorySlot slot) {
        this.selectedItem = slot;
    }

    /**
     * The grid listener is detached so cells are not repainted one by one; items is copied because
     * removeFromGrid removes from it during the loop. refreshAll then whitens the empty grid once.
     */
    public void clearItems() {
        occupancy.setListener(null);
        occupancy.clear();
        Array<InventorySlot> copy = new Array<>();
        copy.addAll(items);
        for (InventorySlot v : copy) {
            removeFromGrid(v);
        }
        items.clear();
        model.clearSlots();
        occupancy.setListener(cellListener);
        refreshAll();
    }

    /**
     * Repacks everything: clears grid and icons, merges material stacks in the model, then places
     * each slot again by first fit from the top-left, merged stacks first since mergeStacks puts
     * them at the front. A slot that finds no fit is not re-added and so leaves the model.
     */
    public void rebuild() {
        occupancy.setListener(null);
        occupancy.clear();
        Array<InventorySlot> copy = new Array<>();
        copy.addAll(items);
        for (InventorySlot removeT : copy) {
            removeFromGrid(removeT);
        }
        items.clear();
        model.mergeStacks();
        // Copied before clearSlots, because addSlot registers each slot back into the model.
        Array<SlotModel> values = new Array<>(model.getSlots());
        model.clearSlots();


        for (SlotModel sm : values) {
            addSlot(sm);
        }

        occupancy.setListener(cellListener);
        refreshAll();
    }

    /**
     * tint must be set before fillCells, since the grid listener reads it while the cells change.
     */
    protected void updateTint(InventorySlot item, boolean placing) {
        tint = tintFor(item, placing);
        fillCells(item.getSlotModel(), placing);
    }

    /**
     * Resets all tints, recomputes the cell under the dragged icon, then paints the rectangle it
     * would cover green if free and red otherwise.
     */
    public void highlightDrop(InventorySlot item) {
        refreshAll();

        item.recalcPixelIndices(this);
        Color c = canPlaceAt(item) ? Color.GREEN : Color.RED;
        tintArea(item.getPixelColumnIndex(), item.getPixelRowIndex(), item.getCols(), item.getRows(), c);
    }

    public int getRows() {
        return rows;
    }

    /**
     * Takes number from the first stack of the id only. E.g. count 5, number 5 gives left 0 and
     * the stack is removed; number 6 gives left -1, nothing changes and false is returned.
     */
    public boolean consume(String id, int number) {
        InventorySlot s = findItem(id);
        if (s != null) {
            int left = s.getThingModel().getCount() - number;
            if (left >= 0) {
                s.getThingModel().removeCount(number);
                s.refreshRecursive();
                if (left == 0) {
                    removeItem(s);
                }

                notifyCountChanged(id);

                return true;
            }
        }

        return false;
    }

    public void addChangeListener(InventoryListener listener) {
        if (!listeners.contains(listener, true)) {
            listeners.add(listener);
        }
    }

    /**
     * Tops up existing stacks of the id in order, then puts the rest into one new stack at the
     * first fit, returning how many did not fit. E.g. limit 10, stacks of 7 and 9, adding 5: 3 go
     * to the first, 1 to the second, a new stack of 1 is placed, returning 0.
     */
    public int addItem(ThingModel model) {
        // search for not full stacks
        Array<InventorySlot> slots = findAllItems(model.getId());
        int leftCount = model.getCount();
        for (InventorySlot slot : slots) {

            if (slot != null) {
                ThingModel other = slot.getThingModel();
                int left = MathUtils.clamp(GameConfig.maxStackCount - other.getCount(), 0, GameConfig.maxStackCount);
                if (leftCount <= left) {
                    other.addCount(leftCount);
                    leftCount = 0;
                } else {
                    other.addCount(left);
                    leftCount -= left;
                }
                slot.refreshRecursive();

                if (leftCount <= 0) {
                    notifyCountChanged(model.getId());
                    return 0;
                }
            }
        }

        // add the rest to the first free place.
        if (leftCount > 0) {
            // The new stack carries only the id and the leftover count, which is placed as one
            // stack without being split by maxStackCount.
            ThingModel modelCopy = ThingModel.create(model.getId(), "");
            modelCopy.setCount(leftCount);
            SlotModel slotModel = new SlotModel(modelCopy);
            InventorySlot res = addSlot(slotModel);
            if (res != null) {
                notifyCountChanged(model.getId());
                return 0;
            }
        }
        // Count listeners are told even when nothing could be added.
        notifyCountChanged(model.getId());
        return leftCount;
    }

    /**
     * Create a model of the item and tries to add it to the inventory.
     *
     * @param itemType    - items type;
     * @param nItemsAdded - items count.
     * @return number of items that did not fit, 0 if all were added.
     */
    public int addItems(String itemType, int nItemsAdded) {
        // Zero or negative counts add nothing and report nothing left over.
        if (nItemsAdded <= 0) {
            return 0;
        }

        ThingModel model = ThingModel.create(itemType, "");
        model.setCount(nItemsAdded);
        return addItem(model);
    }

    /**
     * Creates an icon for the slot model and tries to place it in the inventory.
     * If succeeded, it adds the cell to the grid.
     */
    public InventorySlot placeNew(SlotModel slotModel) {
        InventorySlot icon = new InventorySlot(slotModel, this);
        return placeIfFits(icon);
    }

    /**
     * Places the icon at the cell under its current pixel position; returns null on success, and
     * the icon itself, unregistered, when those cells are taken or out of bounds.
     */
    public InventorySlot tryPlace(InventorySlot item) {
        // re-place it
        if (canPlaceAt(item)) {
            item.updatePlacement(this);
            registerItem(item);

            updateTint(item, true);

            return null;
        } else {
            return item;
        }
    }

    /**
     * Reads the position left in PlacementUtils by the preceding successful findFitFor, so it must
     * run right after that call with no other search in between.
     */
    protected void placeAtOrigin(InventorySlot item) {
        item.setCell(PlacementUtils.foundCol, PlacementUtils.foundRow, this);
        registerItem(item);
        updateTint(item, true);
    }

    /**
     * Strips every listener from the icon before adding a fresh drag listener, so each icon ends
     * up with exactly one. onAdded fires before the slot joins the model.
     */
    protected void registerItem(InventorySlot item) {
        addActor(item);
        items.add(item);
        item.clearListeners();
        item.addListener(createDragListener(item));

        notifyAdded(item.getSlotModel());
        model.addSlot(item.getSlotModel());
    }

    /**
     * Create an icon by the model.
     */
    public InventorySlot addStack(ThingModel model) {
        SlotModel e = new SlotModel(model);
        return addSlot(e);
    }

    /**
     * findFitFor scans rows top to bottom and columns left to right, storing the first fitting
     * cell for placeAtOrigin; null when nothing fits.
     */
    public InventorySlot placeIfFits(InventorySlot item) {
        if (PlacementUtils.findFitFor(occupancy, item.getSlotModel())) {
            placeAtOrigin(item);
            return item;
        } else {
            return null;
        }
    }

    public InventorySlot addSlot(SlotModel slot) {
        InventorySlot item = new InventorySlot(slot, this);
        return placeIfFits(item);
    }

    /**
     * Only a test, but it still overwrites PlacementUtils' found position.
     */
    public boolean canPlace(InventorySlot slot) {
        return PlacementUtils.findFitFor(occupancy, slot.getSlotModel());
    }

    /**
     * Builds a throwaway slot and icon just to test for a fit; nothing is registered.
     */
    public boolean canFitItem(ThingModel model) {
        SlotModel e = new SlotModel(model);
        InventorySlot item = new InventorySlot(e, this);
        return PlacementUtils.findFitFor(occupancy, item.getSlotModel());
    }


    /**
     * Tests at the icon's current pixel indices; any cell outside the grid makes it false.
     */
    public boolean canPlaceAt(InventorySlot slot) {
        return PlacementUtils.canFitRect(occupancy, slot.getPixelColumnIndex(), slot.getPixelRowIndex(), slot.getCols(), slot.getRows());
    }

    /**
     * Callback for actions with this inventory.
     */
    public static class InventoryListener {
        /**
         * Each method is an empty default, so a listener overrides only the events it needs.
         */
        public void onCountChanged(String itemType, long currentCount) {

        }

        public void onAdded(SlotModel slot) {
        }

        public void onRemoved(SlotModel slot) {
        }

        public void onDropped(InventorySlot item) {
        }
    }
}
