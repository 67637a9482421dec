/*
 * Draws one inventory slot spanning w by h grid cells of cellSize units each. It has a background
 * grid, a shadow, a centred thing icon, a bottom-right label for upgrade level or count, and a
 * hidden top-right marker for new things. The constructor builds all these actors through create,
 * so subclasses can adjust the grid afterwards with checkCellsSprites. setThing needs a non-null
 * model and sets icon, label, grid tint, scale and rotation from it.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.newinventory.Cell;
import com.bradario.dungeon.test.uihelper.UiBuilder;

// Ячейка инвентаря размером w x h клеток с иконкой вещи.
public class InventoryCell extends DarkGroup {
    public ThingModel thingModel;
    protected Cell[][] cells;
    public DarkImage thingIcon = new DarkImage();
    public DarkImage alarm = new DarkImage("imp_hand_l");

    public float cellSize = 90;
    public DarkLabel upgradeLabel = UiBuilder.createOutlineLabel25("+1", 16);
    /**
     * Size in grid cells, not pixels. cells is indexed [column][row], with row 0 at the top.
     */
    public int w;
    public int h;

    public InventoryCell(int w, int h, float cellSize) {
        this.w = w;
        this.h = h;
        this.cellSize = cellSize;
        create();
    }

    /**
     * Children are added in draw order: grid, shadow, icon, label, marker. The shadow therefore
     * sits over the grid but under the icon.
     */
    private void create() {
        setSize(w * cellSize, h * cellSize);
        cells = new Cell[w][h];
        upgradeLabel.setTouchable(Touchable.disabled);
        thingIcon.setTouchable(Touchable.disabled);
        thingIcon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        thingIcon.setOrigin(Align.center);

        createCellActors();
        addShadow();
        addActor(thingIcon);
        upgradeLabel.setPosition(getWidth() - 10, 0, Align.bottomRight);
        addActor(upgradeLabel);

        alarm.setOrigin(Align.center);
        alarm.setPosition(getWidth(), getHeight() - 5, Align.topRight);
        addActor(alarm);
        alarm.setVisible(false);
    }

    private void createCellActors() {
        // A 1x1 slot gets a single rounded cell at the origin. Larger slots get one cell per grid
        // position, with column i and row j counted from the top. Example with cellSize 90 and a
        // 4x2 slot: the height is 180, so cell [1][1] has its top-left corner at (90, 90).
        if (w == 1 && h == 1) {
            Cell cell = new Cell("cell_round", cellSize);
            cells[0][0] = cell;
            addActor(cell);
        } else {
            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    Cell cell = new Cell(cellSize);
                    cell.set("inv_cell", 0);
                    cell.setPosition(i * cellSize, getHeight() - j * cellSize, Align.topLeft);
                    cells[i][j] = cell;
                    addActor(cell);
                }
            }
        }
    }

    protected void addShadow() {
        Actor shadow = new DarkImage("inv_shadow", 20, 20, 20, 20, getWidth() + 2,
                getHeight() + 2);
        shadow.setPosition(-2, -2);
        shadow.setTouchable(Touchable.disabled);
        addActor(shadow);
    }

    // Если ячейка размазана для нескольких элементов, то покажем скругленные углы
    // у крайней ячейки. Например 2х1
    protected void checkCellsSprites() {
        if (w == 1 && h == 1) {
            cells[0][0].set("cell_round", 0);
        } else {
            cells[0][0].set("cell_round_corner", 0);
            cells[w - 1][0].set("cell_round_corner", 270);
            cells[w - 1][h - 1].set("cell_round_corner", 180);
            cells[0][h - 1].set("cell_round_corner", 90);
        }
    }

    public ThingModel getThingModel() {
        return thingModel;
    }

    public boolean hasThing() {
        return thingModel != null;
    }

    /**
     * Pulses relative to the current scale. An icon shrunk to 0.5 by updateSize grows to 0.7 and
     * returns to 0.5, taking 0.1 s each way.
     */
    public void scaleAction() {
        float s = thingIcon.getScaleX();
        float scale = 0.2f;
        thingIcon.addAction(Actions.sequence(Actions.scaleTo(s + scale, s + scale, 0.1f),
                Actions.scaleTo(s, s, 0.1f)));

    }

    public void setCellsColor(Color c) {
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                cells[i][j].setColor(c);
            }
        }
    }

    /**
     * Shares upgradeLabel with the upgrade level. Counts of 0 or below show nothing.
     */
    protected void setCountLabel(int count) {
        String s = count > 0 ? count + "" : "";
        upgradeLabel.setText(s);
    }

    public void setItemIcon(String sprite) {
        thingIcon.set(sprite);
        thingIcon.setOrigin(Align.center);
    }

    public void setNew(boolean newThing) {
        alarm.setVisible(newThing);
    }

    public void setThing(ThingModel thingModel) {
        this.thingModel = thingModel;
        // thingModel must not be null here.
        setItemIcon(thingModel.getUiSprite());
        setUpgradeLabel(thingModel.getUpgradeLevel());
        setCellsColor(thingModel.getQualityColor());
        updateSize(thingIcon);

        // The rotation is reset first so a reused cell drops an earlier tilt. Weapons whose id
        // lacks "elf" are then tilted -45 degrees.
        thingIcon.setRotation(0);
        if (this.thingModel.isWeapon() && !thingModel.getId().contains("elf")) {
            thingIcon.setRotation(-45);
        }

        // For materials, the count overwrites the upgrade text that was just set in the shared
        // label.
        if (this.thingModel.isMaterial()) {
            setCountLabel(thingModel.getCount());
        }
        // Re-centred after the sprite and scale change.
        thingIcon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
    }

    protected void setUpgradeLabel(int upgradeLevel) {
        String s = upgradeLevel > 0 ? "+" + upgradeLevel : "";
        upgradeLabel.setText(s);
    }

    /**
     * Refreshes only the upgrade label, and needs a non-null thingModel.
     */
    public void updateCell() {
        setUpgradeLabel(thingModel.getUpgradeLevel());
    }

    /**
     * Fits the icon inside a box of one grid cell minus 15 units, whatever w and h are, and never
     * enlarges it. Example with cellSize 90: the box is 75x75, so a 150x100 icon gets scale
     * min(0.5, 0.75) = 0.5 and draws at 75x50.
     */
    public void updateSize(DarkImage thingIcon) {
        float sizeW = cellSize - 15;
        float sizeH = cellSize - 15;
        float w = thingIcon.getWidth();
        float h = thingIcon.getHeight();

        // Resetting to 1 first keeps the scale from compounding across calls.
        thingIcon.setScale(1);
        if (h > sizeH || w > sizeW) {
            float square = Math.min(sizeW / w, sizeH / h);
            thingIcon.setScale(square);
        }
    }
}
