/*
 * Single inventory cell image that pivots on its centre and is sized 2 pixels larger than the cell
 * spacing, e.g. 66×66 for a cell size of 64, so neighbouring cells overlap slightly.
 */
package com.bradario.dungeon.test.newinventory;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkImage;

public class Cell extends DarkImage {
    private float cellSize;

    public Cell(float cellSize) {
        this.cellSize = cellSize;
        setOrigin(Align.center);
        setSize(this.cellSize + 2, this.cellSize + 2);
    }

    public void set(String drawable, float rotation) {
        set(drawable);
        setOrigin(Align.center);
        setRotation(rotation);
    }

    public Cell(String drawable, float cellSize) {
        super(drawable, 5, 5, 5, 5, cellSize, cellSize);
        this.cellSize = cellSize;
        setOrigin(Align.center);
        setSize(this.cellSize + 2, this.cellSize + 2);
    }
}
