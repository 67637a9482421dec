/*
 * Keeps a filled flag per cell, indexed [column][row], and reports each write to one optional
 * listener; fill and clear go through setState, so every touched cell fires it.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.math.MathUtils;

import java.util.Arrays;

/**
 * Grid for item slots.
 */
public class CellGrid {
    public boolean[][] states;
    /**
     * transient keeps the listener out of serialization.
     */
    private transient CellListener listener;

    public CellGrid(int cols, int rows) {
        states = new boolean[cols][rows];
    }

    public void clear() {
        fill(0, 0, getColumns(), getRows(), false);
    }

    public boolean isFilled(int col, int row) {
        return states[col][row];
    }

    public int getColumns() {
        return states.length;
    }

    public int getRows() {
        // Reads the first column, so the grid needs at least one column.
        return states[0].length;
    }

    public void notifyChanged(int col, int row, boolean value) {
        if (listener != null) {
            listener.onCellChanged(col, row, value);
        }
    }

    /**
     * Notifies even when the value does not change.
     */
    public void setState(int col, int row, boolean value) {
        states[col][row] = value;
        notifyChanged(col, row, value);
    }

    public void setListener(CellListener listener) {
        this.listener = listener;
    }

    /**
     * Counts are clamped to the grid size but start indices are not, so start plus count must stay
     * inside the grid; e.g. with 4 columns, fill(2, 0, 3, 1) reaches column index 4.
     */
    public void fill(int startCol, int startRow, int cols, int rows, boolean value) {
        rows = MathUtils.clamp(rows, 0, getRows());
        cols = MathUtils.clamp(cols, 0, getColumns());

        for (int r = startRow; r < startRow + rows; r++) {
            for (int c = startCol; c < startCol + cols; c++) {
                setState(c, r, value);
            }
        }
    }

    @Override
    public String toString() {
        return "CellGrid{" +
                "states=" + Arrays.deepToString(states) +
                '}';
    }

    public interface CellListener {
        void onCellChanged(int col, int row, boolean value);
    }
}
