/*
 * Occupancy grid for inventory cells, stored as states[col][row], with an optional listener called
 * after every single-cell write. Bulk writes go through setMany, which clamps the sizes to the
 * grid and then calls set per cell, so each cell in the rectangle produces its own callback.
 */
package com.bradario.dungeon.test.newinventory;

import com.badlogic.gdx.math.MathUtils;

import java.util.Arrays;

public class CellGrid {

    /**
     * Данный класс хранит состояние клеток инвентаря.
     */

    public boolean[][] states;

    /**
     * Marked transient so serialisers honouring the modifier skip the listener and keep only
     * states.
     */
    private transient Listener listener;

    public CellGrid(int cols, int rows) {
        states = new boolean[cols][rows];
    }

    public void clear() {
        setMany(0, 0, getCols(), getRows(), false);
    }

    public boolean get(int x, int y) {
        return states[x][y];
    }

    public int getCols() {
        return states.length;
    }

    public int getRows() {
        return states[0].length;
    }

    public void onCellChanged(int col, int row, boolean state) {
        if (listener != null) {
            listener.onCellChanged(col, row, state);
        }
    }

    public void set(int col, int row, boolean value) {
        states[col][row] = value;
        onCellChanged(col, row, value);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * For example setMany(1, 2, 2, 1, true) marks (1, 2) and (2, 2) and fires two callbacks.
     */
    public void setMany(int cellX, int cellY, int sizeX, int sizeY, boolean value) {
        sizeY = MathUtils.clamp(sizeY, 0, getRows());
        sizeX = MathUtils.clamp(sizeX, 0, getCols());
        for (int rowTestIndex = cellY; rowTestIndex < cellY + sizeY; rowTestIndex++) {
            for (int colTestIndex = cellX; colTestIndex < cellX + sizeX; colTestIndex++) {
                set(colTestIndex, rowTestIndex, value);
            }
        }
    }

    @Override
    public String toString() {
        return "CellGrid{" +
                "states=" + Arrays.deepToString(states) +
                '}';
    }

    public interface Listener {
        void onCellChanged(int col, int row, boolean state);
    }
}
