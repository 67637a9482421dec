/*
 * Displays one inventory thing as an actor covering a block of grid cells, backed by a SlotModel
 * that stores its cell position and size. The size in cells comes from the icon drawable's minimum
 * size divided by the inventory's cell size. Positions convert between cell indexes and pixels,
 * with row 0 at the top of the inventory. calcPixelIndexes and updateCellPosition snap the actor
 * to the cell under a point in its left quarter, clamped so the whole block stays inside the grid.
 * Every method taking an InventoryBasicActor also stores it as the inventory that
 * removeFromInventory uses.
 */
package com.bradario.dungeon.test.newinventory;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.model.ThingModel;

/**
 * Actor for inventory table
 */

public class Slot extends DarkGroup {
    //Temp variables
    private static Vector2 tmp = new Vector2();
    /**
     * Outputs of the static calcPixelIndexes, read by the instance method straight after that
     * call.
     */
    private static int tmpColumnIndex, tmpRowIndex;
    private InventoryBasicActor inventoryRef;
    /**
     * Last snapped cell from calcPixelIndexes, kept apart from the model's saved col and row until
     * setCellPosition copies it.
     */
    private int pixelColumnIndex, pixelRowIndex;
    public DarkImage icon=new DarkImage();
    /**
     * Set by remove and cleared when the slot is given a parent again.
     */
    private boolean removed = false;
    private SlotModel slotModel;
    /**
     * Captured once in the constructor; the default sizes are always measured from this drawable.
     */
    private Drawable iconDrw;
    private Label upgradeLabel, countLabel;

    public Slot(SlotModel slot, InventoryBasicActor inventoryRef) {
        this.slotModel = slot;
        updateInventoryRef(inventoryRef);


        // Disabled so hits pass to the slot group instead of the icon.
        icon.setTouchable(Touchable.disabled);
        icon.set(slot.thingModel.getUiSprite());
        iconDrw = icon.getDrawable();
        addActor(icon);

        upgradeLabel=new Label("",LabelStyles.showcard_gothicoutline25);
        upgradeLabel.setAlignment(Align.bottomRight);
        addActor(upgradeLabel);

        countLabel=new Label("",LabelStyles.showcard_gothicoutline25);
        countLabel.setAlignment(Align.bottomRight);
        addActor(countLabel);

        // Must come after icon.set, since the default size is measured from the icon's drawable.
        setDefaultSize(inventoryRef);
        updateView();
    }

    private int clampColumn(int column, InventoryBasicActor actor) {
        updateInventoryRef(actor);
        // The largest starting column is the inventory's column count minus this slot's width in
        // cells; with 6 columns and a 2-column slot, the range is 0 to 4.
        return MathUtils.clamp(column, 0, actor.getCols() - 1 - (getCols() - 1));
    }

    private int clampRow(int row, InventoryBasicActor actor) {
        updateInventoryRef(actor);
        return MathUtils.clamp(row, 0, actor.getRows() - 1 - (getRows() - 1));
    }

    private void updateLabelsPosition() {
        // Both labels share the bottom-right corner, 4 px in from the right and 2 px up.
        upgradeLabel.setPosition(getWidth()-4, 2,Align.bottomRight);
        countLabel.setPosition(getWidth()-4, 2,Align.bottomRight);
    }

    public void calcPixelIndexes(InventoryBasicActor curInventory) {
        updateInventoryRef(curInventory);
        // Probes a point a quarter of the way across the slot and half-way up.
        calcPixelIndexes(this, getWidth() * 0.25f, getHeight() / 2, curInventory);
        pixelColumnIndex = clampColumn(tmpColumnIndex, curInventory);
        pixelRowIndex = clampRow(tmpRowIndex, curInventory);
    }

    public int getCols() {
        return slotModel.colSize;
    }

    public int getColsDefault(InventoryBasicActor curInventory) {
        updateInventoryRef(curInventory);
        // Rounds up, so a 70 px wide drawable with 50 px cells takes 2 columns.
        return MathUtils.ceil(iconDrw.getMinWidth() / curInventory.getCellSize());
    }

    public int getColumnIndex() {
        return slotModel.col;
    }

    public int getPixelColumnIndex() {
        return pixelColumnIndex;
    }

    public int getPixelRowIndex() {
        return pixelRowIndex;
    }

    public int getRowIndex() {
        return slotModel.row;
    }

    public int getRows() {
        return slotModel.rowSize;
    }

    public int getRowsDefault(InventoryBasicActor curInventory) {
        updateInventoryRef(curInventory);
        return MathUtils.ceil(iconDrw.getMinHeight() / curInventory.getCellSize());
    }

    public SlotModel getSlotModel() {
        return slotModel;
    }

    public ThingModel getThingModel() {
        return slotModel.thingModel;
    }

    public boolean isRemoved() {
        return removed;
    }

    @Override
    public boolean remove() {
        // From here, isRemoved reports true until setParent attaches the slot to another group.
        removed = true;
        return super.remove();
    }

    public void removeFromInventory() {
        // Uses whichever inventory was last passed to any method of this slot.
        inventoryRef.removeSlot(this);
    }

    public void setCellPosition(int col, int row, InventoryBasicActor curInventory) {
        updateInventoryRef(curInventory);
        slotModel.col = col;
        slotModel.row = row;
        // Pixel y grows upward, so row r's top edge sits at the inventory height minus r cells.
        // With 50 px cells in a 300 px tall inventory, cell (2, 1) puts the slot's top-left corner
        // at (100, 250).
        setPosition(col * curInventory.getCellSize(), curInventory.getHeight() - row * curInventory.getCellSize(), Align.topLeft);
    }

    public void setDefaultSize(InventoryBasicActor curInventory) {
        updateInventoryRef(curInventory);
        slotModel.rowSize = getRowsDefault(curInventory);
        slotModel.colSize = getColsDefault(curInventory);

        float iconW = slotModel.colSize * curInventory.getCellSize() * 0.8f;
        float iconH = slotModel.rowSize * curInventory.getCellSize() * 0.8f;

        // Shrinks the icon to fit 80% of the block only when it is larger; a smaller icon keeps
        // its size.
        if (icon.getWidth() > iconW || icon.getHeight() > iconH) {
            icon.setSizeIn(iconW, iconH);
        }
        // Resizes the actor to the block, then recentres the icon and moves the labels.
        setOnlySlotSizeFrom(slotModel.colSize, slotModel.rowSize, curInventory);
    }

    public void setOnlySlotSizeFrom(int cols, int rows, InventoryBasicActor curInventory) {
        updateInventoryRef(curInventory);
        this.slotModel.colSize = cols;
        this.slotModel.rowSize = rows;

        setSize(cols * curInventory.getCellSize(), rows * curInventory.getCellSize());
        icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        updateLabelsPosition();
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        // Adding the slot to any group clears the flag; detaching passes null and leaves it set.
        if (parent != null) removed = false;
    }

    @Override
    public String toString() {
        return "Slot{" +
                "icon=" + icon +
                ", iconDrw=" + iconDrw +
                ", slotModel=" + slotModel +
                ", pixelColumnIndex=" + pixelColumnIndex +
                ", pixelRowIndex=" + pixelRowIndex +
                '}';
    }

    public void updateCellPosition(InventoryBasicActor curInventory) {
        updateInventoryRef(curInventory);
        calcPixelIndexes(curInventory);
        // Stores the clamped cell under the probe point in the model and moves the actor onto it.
        setCellPosition(getPixelColumnIndex(), getPixelRowIndex(), curInventory);
    }

    public void updateInventoryRef(InventoryBasicActor inventoryRef) {
        this.inventoryRef = inventoryRef;
    }

    public void updatePositionFromModel(InventoryBasicActor curInventory) {
        updateInventoryRef(curInventory);
        // Rebuilds the pixel position from the model's saved col and row.
        setCellPosition(slotModel.col, slotModel.row, curInventory);
    }

    @Override
    public void updateView() {
        super.updateView();

        upgradeLabel.setText(slotModel.thingModel.getUpgradeLabel());
        countLabel.setText(slotModel.thingModel.getCountLabel());
    }

    private static void calcPixelIndexes(Slot slot, float mouseX, float mouseY, InventoryBasicActor curInventory) {
        // Both points are converted to stage coordinates, so the slot and the inventory need not
        // share a parent.
        Vector2 pos = slot.localToStageCoordinates(new Vector2(mouseX, mouseY));
        Vector2 invPos = curInventory.localToStageCoordinates(new Vector2(0, 0));
        tmp.set(pos).sub(invPos);
        // The cast truncates toward zero, so small negative offsets still give index 0, and the
        // caller's clamp handles the rest. Rows count down from the inventory's top edge: with 50
        // px cells, a 300 px height and an offset of (120, 220), this gives column 2 and row 1.
        tmpColumnIndex = (int) (tmp.x / curInventory.getCellSize());
        tmpRowIndex = (int) ((curInventory.getHeight() - tmp.y) / curInventory.getCellSize());

    }
}
