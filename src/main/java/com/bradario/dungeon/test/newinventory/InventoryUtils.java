/*
 * Finds where a block of cells fits in a CellGrid; a cell that reports true blocks placement. Both
 * search methods scan rows top to bottom and columns left to right, and stop at the first fit.
 * They report that fit through the static searchCol and searchRow, which keep their previous
 * values when nothing fits, so callers must check the returned boolean before reading them.
 */
package com.bradario.dungeon.test.newinventory;

/**
 * Static class.
 */
public class InventoryUtils {

    /**
     * Written only by a successful search and start at -1.
     */
    public static int searchCol = -1, searchRow = -1;

    /**
     * Return false if can't put
     */
    public static boolean canPutToCells(CellGrid grid, int curCol, int curRow,
                                        int colSize, int rowSize) {
        // Checks every cell of the block whose top-left cell is curCol, curRow. For example, a 2x1
        // block at column 3 of a 4-column grid fails because column 4 is out of range.
        for (int j = curRow; j < curRow + rowSize; j++) {
            for (int k = curCol; k < curCol + colSize; k++) {
                if (!inRect(k, j, grid.getCols(), grid.getRows()) ||
                        grid.get(k, j)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean inRect(int col, int row, int cols, int rows) {
        boolean inCol = col >= 0 && col < cols;
        boolean inRow = row >= 0 && row < rows;
        return inCol && inRow;
    }

    public static boolean searchFreeCellsForSlot(CellGrid grid, SlotModel slot) {
        for (int i = 0; i < grid.getRows(); i++) {
            for (int j = 0; j < grid.getCols(); j++) {
                // Blocked starting cells are skipped before the full rectangle check.
                if (!grid.get(j, i)) {
                    if (canPutToCells(grid, j, i, slot.colSize, slot.rowSize)) {
                        searchRow = i;
                        searchCol = j;
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean searchOneCellWithOneSize(CellGrid grid) {
        for (int i = 0; i < grid.getRows(); i++) {
            for (int j = 0; j < grid.getCols(); j++) {
                if (!grid.get(j, i)) {
                    // Same scan with a 1x1 block, so it finds the first free cell in range.
                    if (canPutToCells(grid, j, i, 1, 1)) {
                        searchRow = i;
                        searchCol = j;
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
