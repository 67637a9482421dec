/*
 * Single-slot equipment holder: an accepted slot is stretched to cover the whole grid and placed
 * at cell (0, 0), and removing it restores the slot's default size.
 */
package com.bradario.dungeon.test.newinventory;

/**
 * Данный класс используется для описания поведения <b>экипировки</b>.
 * <b>EquipInventoryActor</b> может содержать лишь один слот, занимающий всю сетку клеток.
 */

public class EquipInventoryActor extends InventoryBasicActor {
    private String equipType;

    public EquipInventoryActor(int cols, int rows, int cellSize, String equipType) {
        super(cols, rows, cellSize);
        this.equipType = equipType;
    }

    private void addSlotToEquip(Slot slot) {
        slot.setOnlySlotSizeFrom(getCols(), getRows(), this);
        slot.setCellPosition(0, 0, this);
        addSlotDirect(slot);
        updateCellStateFromSlot(slot, true);
    }



    /**
     * Returns null when the drop fits; otherwise it tries a search placement and hands back the
     * slot.
     */
    @Override
    public Slot addSlotAfterDrag(Slot slot) {
        if (canPutSlotToCells(slot)) {
            addSlotToEquip(slot);
            return null;
        } else {
            addSlotWithSearch(slot);
            return slot;
        }
    }

    /**
     * Ignores the searched position and always equips at (0, 0) with the full-grid size.
     */
    @Override
    protected void addSlotAfterSearch(Slot slot) {
        addSlotToEquip(slot);
    }

    public String getEquipType() {
        return equipType;
    }

    public boolean isEmpty() {
        return slots.size == 0;
    }

    public boolean isTypeOf(String type) {
        return type.equals(equipType);
    }

    @Override
    public void removeSlot(Slot slot) {
        // Base removal frees cells using the stretched size, so the default size is restored only
        // afterwards.
        super.removeSlot(slot);
        slot.setDefaultSize(this);
    }

    public void setDefaultSlotSize(Slot slot) {
        slot.setDefaultSize(this);
    }

    public void setEquipSlotSize(Slot slot) {
        slot.setOnlySlotSizeFrom(getCols(), getRows(), this);
    }


}
