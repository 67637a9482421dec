/*
 * Lays out a cols×rows grid of Cell actors and keeps Slot actors on it, with a CellGrid recording
 * which cells are occupied. Placement goes either through a free-cell search in InventoryUtils or
 * through a drop check at the slot's pixel position. Every occupancy change in CellGrid calls back
 * here to recolour the matching Cell with processedCellColor, which updateCellStateFromSlot sets
 * just before marking cells. Material stacks with the same id are topped up to
 * Balance.MATERIAL_MAX_COUNT before a new slot is searched for, and registered InventoryListeners
 * hear about added and removed slots, material totals and taps.
 */
package com.bradario.dungeon.test.newinventory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.model.ThingModel;

/**
 * <br>Данный класс является <b>основным</b> в логике самого инвентаря.
 * Здесь сосредоточены алгоритмы, связанные с расположением, проверками и добавлением предметов.
 *
 */

public class InventoryBasicActor extends DarkGroup {

    private InventoryListener listener;
    protected Array<Slot> slots = new Array<>();
    protected Slot selected = null;
    /**
     * Colour the grid listener paints changed cells with; it is shared state, set by
     * updateCellStateFromSlot immediately before each occupancy write.
     */
    private Color processedCellColor = Color.WHITE;

    /**
     * Detached during clearItems and sort so bulk clearing does not repaint cells.
     */
    private final CellGrid.Listener cellGridListener = new CellGrid.Listener() {
        @Override
        public void onCellChanged(int col, int row, boolean state) {
            cells[col][row].setColor(processedCellColor);
        }
    };
    private Array<InventoryListener> listeners = new Array<>();

    // Фактическое содержание инвентаря
    protected InventoryModel inventoryModel;
    //основной размер клетки инвентаря
    protected int cellSize;
    // количество клеток по ширине
    protected int cols;

    // количество клеток по высоте
    protected int rows;


    // сетка занятости клеток инвентаря
    private CellGrid cellGrid;
    /**
     * Indexed [col][row]; row 0 is the top row, because cells are placed downward from the group's
     * height.
     */
    protected Cell[][] cells;


    public InventoryBasicActor(int cols, int rows, int cellSize) {
        this(new InventoryModel(), cols, rows, cellSize);
    }

    /**
     * Size is set before createCellActors because cell positions use getHeight. The grid listener
     * is attached only after the cells exist and before any slot is placed, so loading slots
     * paints their cells.
     */
    public InventoryBasicActor(InventoryModel inventoryModel, int cols, int rows, int cellSize) {
        this.inventoryModel = inventoryModel;
        this.cellSize = cellSize;
        this.cols = cols;
        this.rows = rows;
        cellGrid = new CellGrid(cols, rows);
        cells = new Cell[getCols()][getRows()];
        setSize(getCols() * cellSize, getRows() * cellSize);
        createCellActors();
        checkCellsSprites();
        addShadow();

        cellGrid.setListener(cellGridListener);


        Array<SlotModel> values = new Array<>();
        for (ThingModel thingModel : inventoryModel.things) {
            values.add(new SlotModel(thingModel));
        }

        // создание слотов с учетом позиций расположения.
        for (SlotModel value : values) {
            // Models that report needSearch go through the free-cell search; the rest are restored
            // at their stored col and row.
            if (value.needSearch()) {
                addNewSlotWithSearch(value);
            } else {
                createSlotWithSavedPosition(value);
            }
        }
    }

    private void addShadow() {
        Actor shadow = new DarkImage("inv_shadow", 20, 20, 20, 20, getWidth() + 4, getHeight() + 4);
        shadow.setPosition(-2, -2);
        // Added after the cells so it draws over them, and ignores touches so input reaches the
        // cells beneath.
        shadow.setTouchable(Touchable.disabled);
        addActor(shadow);
    }

    /**
     * A 1×1 grid gets one round sprite; otherwise the four corners get a corner sprite rotated 0,
     * 270, 180 and 90 for top-left, top-right, bottom-right and bottom-left. In a single row or
     * column two of these calls hit the same cell, and the later rotation wins.
     */
    private void checkCellsSprites() {
        if (getCols() == 1 && getRows() == 1) {
            cells[0][0].set("cell_round");
        } else {
            cells[0][0].set("cell_round_corner");
            cells[getCols() - 1][0].set("cell_round_corner", 270);
            cells[getCols() - 1][getRows() - 1].set("cell_round_corner", 180);
            cells[0][getRows() - 1].set("cell_round_corner", 90);
        }
    }

    private void createCellActors() {
        for (int colIndex = 0; colIndex < getCols(); colIndex++) {
            for (int rowIndex = 0; rowIndex < getRows(); rowIndex++) {
                Cell cell = new Cell(cellSize);
                cell.set("inv_cell", 0);
                // Example: cellSize 50 and 4 rows give height 200, so cell (1, 2) has its top-left
                // at (50, 100).
                cell.setPosition(cellSize * colIndex, getHeight() - cellSize * rowIndex, Align.topLeft);
                cells[colIndex][rowIndex] = cell;
                addActor(cell);
            }
        }
    }

    private void createSlotWithSavedPosition(SlotModel slotModel) {
        Slot slot = new Slot(slotModel, this);
        addSlotDirect(slot);
        // updateSlot positions the actor and paints its cells before the occupancy is marked.
        updateSlot(slot);
        updateCellStateFromSlot(slot, true);
    }

    private Color getColorFromState(Slot slot, boolean state) {
        return (state) ? slot.getThingModel().getQualityColor() : Color.WHITE;
    }

    private void onMaterialChange(String materialId) {
        // Reports the total across the whole inventory model, not a single stack.
        long materialCount = inventoryModel.countItemsWithId(materialId);
        for (InventoryListener listener : listeners) {
            listener.onMaterialChange(materialId, materialCount);
        }
    }

    private void onSlotAdd(SlotModel slotModel) {
        for (InventoryListener listener : listeners) {
            listener.onSlotAdd(slotModel);
        }
    }

    private void onSlotRemove(SlotModel slotModel) {
        for (InventoryListener listener : listeners) {
            listener.onSlotRemove(slotModel);
        }
    }

    private void onSlotTouchUp(Slot slot) {
        for (InventoryListener listener : listeners) {
            listener.onSlotTouchUpWithoutDrag(slot);
        }
    }

    private Slot searchSlotWithThingId(String id) {
        for (Slot slot : slots) {
            if (slot.getThingModel().getId().equals(id)) {
                return slot;
            }
        }
        return null;
    }

    private Array<Slot> searchSlotWithThingIdAll(String id) {
        Array<Slot> searchSlots = new Array<>();
        for (Slot slot : slots) {
            if (slot.getThingModel().getId().equals(id)) {
                searchSlots.add(slot);
            }
        }
        return searchSlots;
    }

    private void updateSlot(Slot slot) {
        slot.updatePositionFromModel(this);
        setCellsColor(slot);
    }

    public void addListener(InventoryListener inventoryListener) {
        if (!listeners.contains(inventoryListener, true)) {
            listeners.add(inventoryListener);
        }
    }

    /**
     * A non-positive count adds nothing and reports 0 left over.
     */
    public int addMaterial(String modelId, int countToAdd) {
        if (countToAdd <= 0) {
            return 0;
        }
        ThingModel awardModel = ThingModel.create(modelId, "");
        awardModel.setCount(countToAdd);

        return addMaterial(awardModel);
    }

    /**
     * Tops up every existing stack with the same id to Balance.MATERIAL_MAX_COUNT in array order,
     * then searches for a new slot for any remainder, and returns how many units could not be
     * placed. For example, a stack holding the cap minus 3 takes 3 of a 5-unit award, and the
     * other 2 move on to the next stack.
     */
    public int addMaterial(ThingModel award) {
        Array<Slot> materialSlots = searchSlotWithThingIdAll(award.getId());
        int countToAdd = award.getCount();
        for (Slot slot : materialSlots) {
            if (slot != null) {
                ThingModel model = slot.getThingModel();
                // Clamped so a stack already at or above the cap takes nothing instead of a
                // negative amount.
                int remainMax = MathUtils.clamp(Balance.MATERIAL_MAX_COUNT - model.getCount(), 0, Balance.MATERIAL_MAX_COUNT);
                if (countToAdd <= remainMax) {
                    model.addCount(countToAdd);
                    countToAdd = 0;
                } else {
                    model.addCount(remainMax);
                    countToAdd -= remainMax;
                }
                slot.updateView();
                if (countToAdd <= 0) {
                    onMaterialChange(award.getId());
                    return 0;
                }
            }
        }

        // остаток помещается в новый слот
        if (countToAdd > 0) {
            // The remainder goes into a single new slot; if no free cells are found, the whole
            // remainder is returned.
            ThingModel restModel = ThingModel.create(award.getId(), "");
            restModel.setCount(countToAdd);
            if (addSlotWithSearch(new SlotModel(restModel)) != null) {
                onMaterialChange(award.getId());
                return 0;
            }
        }
        onMaterialChange(award.getId());
        return countToAdd;
    }

    public Slot addNewSlotWithSearch(SlotModel slotModel) {
        Slot slot = new Slot(slotModel, this);
        return addSlotWithSearch(slot);
    }

    public SlotModel addSlot(ThingModel model) {
        return new SlotModel(model);
    }

    /**
     * Returns null when the slot was accepted at its dropped position and the same slot when it
     * was not, the opposite of addSlotWithSearch.
     */
    public Slot addSlotAfterDrag(Slot slot) {
        if (canPutSlotToCells(slot)) {
            slot.updateCellPosition(this);
            addSlotDirect(slot);
            updateCellStateFromSlot(slot, true);
            slot = null;
        }
        return slot;
    }

    protected void addSlotAfterSearch(Slot slot) {
        // Only reached from addSlotWithSearch right after a successful search, reading the found
        // position from InventoryUtils' static searchCol and searchRow.
        slot.setCellPosition(InventoryUtils.searchCol, InventoryUtils.searchRow, this);
        addSlotDirect(slot);
        updateCellStateFromSlot(slot, true);
    }

    /**
     * Registers the actor and replaces its listeners with one touch listener; marking occupancy is
     * left to the caller.
     */
    protected void addSlotDirect(Slot slot) {
        addActor(slot);
        slots.add(slot);
        slot.clearListeners();
        slot.addListener(createSlotListener(slot));
        onSlotAdd(slot.getSlotModel());
    }

    /**
     * Returns the placed slot, or null when no free cells fit its model.
     */
    public Slot addSlotWithSearch(Slot slot) {
        if (InventoryUtils.searchFreeCellsForSlot(cellGrid, slot.getSlotModel())) {
            addSlotAfterSearch(slot);
            return slot;
        }
        return null;
    }

    public Slot addSlotWithSearch(SlotModel slotModel) {
        return addSlotWithSearch(new Slot(slotModel, this));
    }

    public Slot addSlotWithSearch(ThingModel thingModel) {
        return addSlotWithSearch(new SlotModel(thingModel));
    }

    public boolean canAddSlot(Slot slot) {
        return InventoryUtils.searchFreeCellsForSlot(cellGrid, slot.getSlotModel());
    }

    public boolean canAddThing(ThingModel thingModel) {
        SlotModel slotModel = new SlotModel(thingModel);
        Slot slot = new Slot(slotModel, this);
        return InventoryUtils.searchFreeCellsForSlot(cellGrid, slot.getSlotModel());
    }

    /**
     * Tests the cells under the slot's pixel indexes, i.e. where it is being dragged or dropped,
     * not its stored cell position.
     */
    public boolean canPutSlotToCells(Slot slot) {
        return InventoryUtils.canPutToCells(cellGrid,
                slot.getPixelColumnIndex(),
                slot.getPixelRowIndex(),
                slot.getCols(),
                slot.getRows());
    }

    /**
     * The grid listener is removed while cells are cleared, and a copy is iterated because
     * removeSlotView edits slots. InventoryListeners are not sent onSlotRemove here; afterwards
     * the listener is reattached and all cells are painted white again.
     */
    public void clearItems() {
        cellGrid.setListener(null);
        cellGrid.clear();

        Array<Slot> slotCopy = new Array<>();
        slotCopy.addAll(slots);

        for (Slot s : slotCopy) {
            removeSlotView(s);
        }
        slots.clear();
        cellGrid.setListener(cellGridListener);
        resetCellsColor();
    }

    public InputListener createSlotListener(final Slot slot) {
        return new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setSelected(slot);
                // Returning true claims the touch, so scene2d delivers the matching touchUp to
                // this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A slot removed while touched is not reported, but the selection is still
                // cleared.
                if (!slot.isRemoved()) {
                    onSlotTouchUp(slot);
                }
                setSelected(null);
            }
        };
    }

    public DarkImage getCell(int col, int row) {
        return cells[col][row];
    }

    public CellGrid getCellGrid() {
        return cellGrid;
    }

    public int getCellSize() {
        return cellSize;
    }

    public Cell[][] getCells() {
        return cells;
    }

    public int getCols() {
        return cols;
    }

    public InventoryModel getInventoryModel() {
        return inventoryModel;
    }

    public long getMaterialCount(String materialId) {
        return inventoryModel.countItemsWithId(materialId);
    }

    public int getRows() {
        return rows;
    }

    public Slot getSelected() {
        return selected;
    }

    public Array<Slot> getSlots() {
        return slots;
    }

    /**
     * Checks only the first stack with the id, whereas getMaterialCount totals the whole model.
     */
    public boolean hasMaterialCount(String id, int count) {
        Slot slot = searchSlotWithThingId(id);
        return slot != null && slot.getThingModel().getCount() >= count;
    }

    public boolean hasSlots() {
        return slots.size > 0;
    }

    public void removeListener(InventoryListener listener) {
        listeners.removeValue(listener, true);
    }

    public void removeSlot(Slot slot) {
        // Freeing cells paints them with the current processedCellColor, so the white repaint in
        // removeSlotView afterwards is what leaves them white.
        setCellStatesForSlotModel(slot.getSlotModel(), false);
        onSlotRemove(slot.getSlotModel());
        removeSlotView(slot);
    }

    public void removeSlotView(Slot slot) {
        slots.removeValue(slot, true);
        slot.remove();
        setCellsColor(slot, false);
    }

    /**
     * Paints every cell white, then re-marks each slot as occupied, which repaints its cells in
     * its quality colour through the grid listener.
     */
    public void resetCellsColor() {
        setCellsColor(Color.WHITE);

        for (Slot slot : slots) {
            updateCellStateFromSlot(slot, true);
        }
    }


    /**
     * Dry run of addMaterial: the same stack arithmetic without changing any count. Then, if units
     * remain, one free single cell found by searchOneCellWithOneSize counts as room for all of
     * them.
     */
    public int restAfterAddMaterial(ThingModel award) {
        Array<Slot> materialSlots = searchSlotWithThingIdAll(award.getId());
        int countToAdd = award.getCount();
        for (Slot slot : materialSlots) {
            if (slot != null) {
                ThingModel model = slot.getThingModel();
                int remainMax = MathUtils.clamp(Balance.MATERIAL_MAX_COUNT - model.getCount(), 0, Balance.MATERIAL_MAX_COUNT);
                if (countToAdd <= remainMax) {
                    countToAdd = 0;
                } else {
                    countToAdd -= remainMax;
                }
                if (countToAdd <= 0) {
                    return 0;
                }
            }
        }

        if (countToAdd > 0) {
            boolean canAddNewSlot = InventoryUtils.searchOneCellWithOneSize(cellGrid);
            if (canAddNewSlot) {
                return 0;
            }
        }
        return countToAdd;
    }

    public void setCellStatesForSlotModel(SlotModel slotModel, boolean state) {
        cellGrid.setMany(
                slotModel.col,
                slotModel.row,
                slotModel.colSize,
                slotModel.rowSize,
                state);
    }

    public void setCellsColor(int cellX, int cellY, int sizeX, int sizeY, Color color) {
        for (int rowTestIndex = cellY; rowTestIndex < cellY + sizeY; rowTestIndex++) {
            for (int colTestIndex = cellX; colTestIndex < cellX + sizeX; colTestIndex++) {
                // Cells outside the grid are skipped, so a preview hanging past the edge paints
                // only its inside part; a 2×2 slot at column 3 of a 4-column grid colours column 3
                // only.
                if (InventoryUtils.inRect(colTestIndex, rowTestIndex, getCols(), getRows())) {
                    cells[colTestIndex][rowTestIndex].setColor(color);
                }
            }
        }
    }

    private void setCellsColor(Slot slot) {
        setCellsColor(slot, true);
    }

    private void setCellsColor(Slot slot, boolean state) {
        setCellsColor(slot.getColumnIndex(), slot.getRowIndex(), slot.getCols(), slot.getRows(),
                getColorFromState(slot, state));
    }

    public void setCellsColor(Color color) {
        setCellsColor(0, 0, getCols(), getRows(), color);
    }

    public void setSelected(Slot selected) {
        this.selected = selected;
    }

    /**
     * Same teardown as clearItems, then each former slot's model is placed again by free-cell
     * search in the old array order, making new Slot actors that fire onSlotAdd.
     */
    public void sort() {
        cellGrid.setListener(null);
        cellGrid.clear();

        Array<Slot> slotCopy = new Array<>();
        slotCopy.addAll(slots);

        for (Slot s : slotCopy) {
            removeSlotView(s);
        }
        slots.clear();
        cellGrid.setListener(cellGridListener);
        for (Slot s : slotCopy) {
            addNewSlotWithSearch(s.getSlotModel());
        }
        resetCellsColor();
    }

    protected void updateCellStateFromSlot(Slot slot, boolean state) {
        // The colour must be set before the occupancy write because the grid listener reads it
        // when each cell changes.
        processedCellColor = getColorFromState(slot, state);
        setCellStatesForSlotModel(slot.getSlotModel(), state);
    }

    public void updateCellsForSlotPreview(Slot slot) {
        resetCellsColor();
        slot.calcPixelIndexes(this);

        // Green when the footprint under the pointer is free, red otherwise, drawn over the
        // freshly reset grid.
        Color colorToSet = (canPutSlotToCells(slot)) ? Color.GREEN : Color.RED;

        setCellsColor(
                slot.getPixelColumnIndex(),
                slot.getPixelRowIndex(),
                slot.getCols(),
                slot.getRows(),
                colorToSet);
    }

    /**
     * Takes only from the first stack with the id; if it holds fewer than countToUse, nothing
     * changes and false is returned. A stack of 5 asked for 5 drops to 0, and its slot is removed.
     */
    public boolean useMaterial(String id, int countToUse) {
        Slot slot = searchSlotWithThingId(id);
        if (slot != null) {
            int rest = slot.getThingModel().getCount() - countToUse;
            if (rest >= 0) {
                slot.getThingModel().useCount(countToUse);
                slot.updateView();

                if (rest == 0) {
                    removeSlot(slot);
                }
                onMaterialChange(id);
                return true;
            }
        }
        return false;
    }

    /**
     * Plain class with empty methods, so listeners override only the events they need.
     */
    public static class InventoryListener {


        public void onMaterialChange(String id, long count) {
        }

        public void onSlotAdd(SlotModel slot) {
        }


        public void onSlotRemove(SlotModel slot) {
        }


        public void onSlotTouchUpWithoutDrag(Slot slot) {
        }

    }



}
