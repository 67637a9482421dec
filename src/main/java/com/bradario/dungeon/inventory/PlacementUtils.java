package com.bradario.dungeon.inventory;

/**
 * Utils for inventory item placement calculations.
 */
public class PlacementUtils {
    /**
     * Overwritten by every successful search and never reset on failure. Read them right after the
     * search that set them.
     */
    public static int foundRow = -1, foundCol = -1;

    /**
     * Check that all cells are free.
     */
    public static boolean canFitRect(CellGrid grid, int col, int row, int cols, int rows) {
        for (int j = row; j < row + rows; j++)
            for (int i = col; i < col + cols; i++) {
                // out of bounds
                if (!inBounds(i, j, grid.getColumns(), grid.getRows())) {
                    return false;
                }

                // the cell is not free
                if (grid.isFilled(i, j)) {
                    return false;
                }
            }
        return true;
    }

    /**
     * Finds the first position where the slot fits.
     */
    public static boolean findFitFor(CellGrid grid, SlotModel slot) {
        // Scans row by row from row 0 (the top), left to right, so the first fit is the
        // top-left-most.
        for (int y = 0; y < grid.getRows(); y++)
            for (int x = 0; x < grid.getColumns(); x++) {
                if (grid.isFilled(x, y)) {
                    continue;
                }
                if (PlacementUtils.canFitRect(grid, x, y, slot.cols, slot.rows)) {
                    foundRow = y;
                    foundCol = x;
                    return true;
                }
            }
        return false;
    }

    /**
     * Check that inventory has a free slot.
     */
    public static boolean findFreeSlot(CellGrid grid) {
        // Any single empty cell counts, whatever the size of the item to place.
        for (int y = 0; y < grid.getRows(); y++)
            for (int x = 0; x < grid.getColumns(); x++) {
                if (grid.isFilled(x, y)) {
                    continue;
                }
                if (PlacementUtils.canFitRect(grid, x, y, 1, 1)) {
                    foundRow = y;
                    foundCol = x;
                    return true;
                }
            }
        return false;
    }

    /**
     * Check that cell number in bounds.
     */
    public static boolean inBounds(int col, int row, int cols, int rows) {
        // Upper bounds are exclusive.
        return col >= 0 && col < cols && row >= 0 && row < rows;
    }
}
