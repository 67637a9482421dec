/*
 * Narrows the inventory grid to a slot holding an icon stretched to cover the whole slot at cell
 * 0,0, identified by a key. Placing by fit and by drop both end in placeItem, and removing an icon
 * restores its size through resizeIcon.
 */
package com.bradario.dungeon.inventory;

/**
 * Slot for a particular item.
 */
public class EquipSlot extends ActionCallback {
    private String key;

    public EquipSlot(int cols, int rows, int squareSize, String key) {
        super(cols, rows, squareSize);
        this.key = key;
    }

    /**
     * Sizes the icon to the slot's full width and height in cells before anchoring it at the
     * top-left.
     */
    private void placeItem(InventorySlot item) {
        item.setCellSize(getColumns(), getRows(), this);
        item.setCell(0, 0, this);
        registerItem(item);
        updateTint(item, true);
    }

    @Override
    public void removeItem(InventorySlot item) {
        super.removeItem(item);
        item.resizeIcon(this);
    }

    public boolean isEmpty() {
        return items.size == 0;
    }

    /**
     * The argument must not be null, since equals is called on it.
     */
    public boolean matchesKey(String key) {
        return key.equals(this.key);
    }

    public void unlinkFrom(InventorySlot item) {
        item.resizeIcon(this);
    }

    public void linkTo(InventorySlot item) {
        item.setCellSize(getColumns(), getRows(), this);
    }

    @Override
    public InventorySlot tryPlace(InventorySlot item) {
        if (canPlaceAt(item)) {
            placeItem(item);
            return null;
        } else {
            // placeIfFits routes through the overridden placeAtOrigin, so a fit found here also
            // ends in placeItem.
            placeIfFits(item);
            return item;
        }
    }

    @Override
    protected void placeAtOrigin(InventorySlot item) {
        placeItem(item);
    }
}
