/*
 * Shows one slot of the hero's equipment: a grid cell that holds at most one thing, or shows the
 * sprite of its base type when empty. The constructor builds the frame through InventoryCell, then
 * adds a corner number for ring slots. setThing stores the model and then calls updateCell, which
 * replaces the parent version so that a null thing resets the cell instead of reading the model.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkColors;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.uihelper.UiBuilder;

public class EquipmentCell extends InventoryCell {

    public DarkLabel nameLabel = UiBuilder.createOutlineLabel25("", 8);

    // с каким типом вещей работает
    // например Equipment.WEAPON
    public String baseType;
    // в какую ячейку относится. Может отличаться от baseType, например кольца
    // например Equipment.RING_RIGHT
    public String cellType;

    public EquipmentCell(int w, int h, String baseType, String cellType) {
        super(w, h, 90);

        this.baseType = baseType;
        this.cellType = cellType;
        checkCellsSprites();

        // With no thing yet, the cell shows the sprite named by its base type.
        setItemIcon(baseType);
        addShadow();
        setUpgradeLabel(0);

        // Кольцу слева в правом верхнем углу - пишем цифру 1, а кольцу справа - 2.
        nameLabel.setPosition(getWidth(), getHeight(), Align.topRight);
        nameLabel.setTouchable(Touchable.disabled);
        nameLabel.setColor(DarkColors.enabledColor);
        addActor(nameLabel);

        String labelText = "";
        // Only cell types whose string contains "ring" get a number: "left" gives 1 and anything
        // else gives 2. All other slots keep an empty label.
        if (cellType.contains("ring")) {
            labelText = cellType.contains("left") ? "1" : "2";
        }
        nameLabel.setText(labelText);
    }


    public void removeThing() {
        setThing(null);
    }


    // Если иконки нет, то как минимум поставим иконку базового типа
    @Override
    public void setItemIcon(String sprite) {
        // An empty sprite name falls back to baseType, so the empty-slot branch of updateCell,
        // which passes "", ends up showing the base type sprite.
        if(sprite.isEmpty()) sprite = baseType;
        super.setItemIcon(sprite);
    }

    @Override
    public void setThing(ThingModel thingModel) {
        this.thingModel = thingModel;
        updateCell();
    }

    @Override
    public void updateCell() {
        // Unlike the parent, a null thing is accepted here: it clears the upgrade label, tints the
        // grid white and restores the base icon.
        if (thingModel != null) {
            setItemIcon(thingModel.getUiSprite());
            setUpgradeLabel(thingModel.getUpgradeLevel());
            setCellsColor(thingModel.getQualityColor());
        } else {
            setUpgradeLabel(0);
            setCellsColor(Color.WHITE);
            setItemIcon("");
        }
    }
}
