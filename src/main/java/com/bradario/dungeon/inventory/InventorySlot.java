/*
 * A scene2d group that draws one inventory item on a panel's cell grid: an icon plus two labels
 * fed by the item's signed level text and count text. The item's grid cell and its size in cells
 * live in the SlotModel, so setCell, setCellSize and resizeIcon write into that model as well as
 * moving or sizing the actor. Every method that takes an ActionCallback first stores it as the
 * current panel, and removeFromPanel and consume act on whichever panel was stored last.
 * recalcPixelIndices turns the slot's drawn position into a clamped cell, which updatePlacement
 * then commits.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

public class InventorySlot extends BaseGroup {
    /**
     * Scratch output of calcPixelIndex, shared by every instance; recalcPixelIndices reads these
     * right after calcPixelIndex writes them.
     */
    private static int pixelColumn;
    private static int pixelRow;
    private static Vector2 tmpVector = new Vector2();
    /**
     * Last panel passed to any method taking an ActionCallback; removeFromPanel and consume
     * delegate to it.
     */
    private ActionCallback panel;
    public TextureImage icon = new TextureImage();
    /**
     * Set by remove() and cleared again when the slot gets a non-null parent (see setParent).
     */
    private boolean removed = false;
    private SlotModel slotModel;
    /**
     * Captured right after the texture region is set; its minimum size is what the cell counts in
     * computeIconWidthCells and computeIconHeightCells come from.
     */
    private Drawable iconDrawable;
    /**
     * Cell under the slot's current drawn position, set by recalcPixelIndices; unlike
     * slotModel.col/row, this follows the actor while it is moved and is only written to the model
     * by updatePlacement.
     */
    private int pixelColumnIndex;
    private int pixelRowIndex;
    private Label topLabel;
    private Label bottomLabel;

    public InventorySlot(SlotModel slotModel, ActionCallback panel) {
        this.slotModel = slotModel;
        setPanel(panel);
        icon.setTouchable(Touchable.disabled);
        icon.setTextureRegion(slotModel.thingModel.getUiSprite());
        iconDrawable = icon.getDrawable();
        addActor(icon);

        topLabel = new Label("", GameStyles.outlineStyle);
        topLabel.setAlignment(Align.bottomRight);
        addActor(topLabel);

        bottomLabel = new Label("", GameStyles.outlineStyle);
        bottomLabel.setAlignment(Align.bottomRight);
        addActor(bottomLabel);


        // Runs after both labels exist, because setCellSize repositions them through
        // updateLabelPositions.
        resizeIcon(panel);
        // Fills the label texts from the thing model.
        refreshRecursive();
    }

    private void updateLabelPositions() {
        topLabel.setPosition(getWidth() - 4, 2, Align.bottomRight);
        bottomLabel.setPosition(getWidth() - 4, 2, Align.bottomRight);
    }

    /**
     * Converts a point local to the slot into stage coordinates, subtracts the panel's stage
     * origin and divides by cell size; rows count down from the panel top since scene2d y grows
     * upward. Example: cell size 50, panel height 400, point at (120, 330) relative to the panel
     * gives column 2 and row (400-330)/50 = 1. The int casts truncate toward zero, so a point up
     * to one cell left of the panel still yields column 0.
     */
    private static void calcPixelIndex(InventorySlot s, float localX, float localY, ActionCallback panel) {

        Vector2 world = s.localToStageCoordinates(new Vector2(localX, localY));
        Vector2 origin = panel.localToStageCoordinates(new Vector2(0, 0));
        tmpVector.set(world).sub(origin);
        pixelColumn = (int) (tmpVector.x / panel.getCellSize());
        pixelRow = (int) ((panel.getHeight() - tmpVector.y) / panel.getCellSize());
    }

    private int clampColumn(int column, ActionCallback panel) {
        setPanel(panel);
        // Upper bound keeps the whole item inside the grid: with 10 columns and a 2-wide item the
        // top-left column is limited to 0..8.
        return MathUtils.clamp(column, 0, panel.getColumns() - 1 - (getCols() - 1));
    }

    private int clampRow(int row, ActionCallback panel) {
        setPanel(panel);
        return MathUtils.clamp(row, 0, panel.getRows() - 1 - (getRows() - 1));
    }

    /**
     * Commits the indices from the last recalcPixelIndices call; before any such call both are 0,
     * so the slot would snap to the top-left cell.
     */
    public void updatePlacement(ActionCallback panel) {
        setPanel(panel);
        setCell(getPixelColumnIndex(), getPixelRowIndex(), panel);
    }

    public void setPanel(ActionCallback panel) {
        this.panel = panel;
    }

    /**
     * Restores the position already stored in the model rather than the one under the actor.
     */
    public void placeAtModel(ActionCallback panel) {
        setPanel(panel);
        setCell(slotModel.col, slotModel.row, panel);
    }

    public int getRows() {
        return slotModel.rows;
    }

    @Override
    public void refreshRecursive() {
        super.refreshRecursive();
        topLabel.setText(slotModel.thingModel.getSignedLevelText());
        bottomLabel.setText(slotModel.thingModel.getCountText());
    }

    public void recalcPixelIndices(ActionCallback panel) {
        setPanel(panel);
        // The probe point sits a quarter of the width in from the left edge; for a 2-cell item 100
        // px wide whose left edge is at x=110 in 50 px cells, it lands at 135 and gives column 2.
        calcPixelIndex(this, getWidth() * 0.25f, getHeight() / 2f, panel);
        pixelColumnIndex = clampColumn(pixelColumn, panel);
        pixelRowIndex = clampRow(pixelRow, panel);
    }

    public int getCols() {
        return slotModel.cols;
    }

    public int computeIconWidthCells(ActionCallback panel) {
        setPanel(panel);
        // Rounds up, so a 70 px icon in 50 px cells needs 2 cells; a zero-width drawable gives 0.
        return MathUtils.ceil(iconDrawable.getMinWidth() / panel.getCellSize());
    }

    public int getColumn() {
        return slotModel.col;
    }

    public int getPixelColumnIndex() {
        return pixelColumnIndex;
    }

    public int getPixelRowIndex() {
        return pixelRowIndex;
    }

    public int getRow() {
        return slotModel.row;
    }

    public int computeIconHeightCells(ActionCallback panel) {
        setPanel(panel);
        return MathUtils.ceil(iconDrawable.getMinHeight() / panel.getCellSize());
    }

    public SlotModel getSlotModel() {
        return this.slotModel;
    }

    public ThingModel getThingModel() {
        return slotModel.thingModel;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void removeFromPanel() {
        panel.removeFromGrid(this);
    }

    /**
     * Takes this item out of its panel and its model, as when it is sold.
     */
    public void consume() {
        panel.removeItem(this);
    }

    /**
     * Stores the cell in the model and places the top-left corner there, measuring y down from the
     * panel top. Example: cell size 50, panel height 400, cell (2, 1) puts the top-left at (100,
     * 350).
     */
    public void setCell(int column, int row, ActionCallback panel) {
        setPanel(panel);
        slotModel.col = column;
        slotModel.row = row;
        setPosition(column * panel.getCellSize(), panel.getHeight() - row * panel.getCellSize(), Align.topLeft);
    }

    /**
     * Derives the cell counts from the icon drawable's size, overwriting any cols/rows already in
     * the model, then shrinks the icon into 80% of that area only when it is larger; smaller icons
     * keep their size. Example: 2x1 cells of 50 px give an 80x40 box.
     */
    public void resizeIcon(ActionCallback panel) {
        setPanel(panel);
        slotModel.rows = computeIconHeightCells(panel);
        slotModel.cols = computeIconWidthCells(panel);
        float dstX = slotModel.cols * panel.getCellSize() * 0.8f;
        float dstY = slotModel.rows * panel.getCellSize() * 0.8f;
        if (icon.getWidth() > dstX || icon.getHeight() > dstY) {
            icon.fitInside(dstX, dstY);
        }

        setCellSize(slotModel.cols, slotModel.rows, panel);
    }

    public void setCellSize(int cellX, int cellY, ActionCallback panel) {
        setPanel(panel);
        slotModel.cols = cellX;
        slotModel.rows = cellY;
        setSize(cellX * panel.getCellSize(), cellY * panel.getCellSize());

        // Recentres the icon because the group size has just changed.
        icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        updateLabelPositions();
    }

    @Override
    public boolean remove() {
        // Marks the slot before detaching it from its parent.
        removed = true;
        return super.remove();
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        // The flag survives only while the slot has no parent; attaching it to any group clears
        // it.
        removed = removed && parent == null;
    }

    @Override
    public String toString() {
        return "Slot{" +
                "icon=" + icon +
                ", iconDrw=" + iconDrawable +
                ", slotModel=" + slotModel +
                ", pixelColumnIndex=" + pixelColumnIndex +
                ", pixelRowIndex=" + pixelRowIndex +

                '}';
    }

}
