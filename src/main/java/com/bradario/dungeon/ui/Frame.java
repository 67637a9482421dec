package com.bradario.dungeon.ui;

/**
 * A nine-patch frame: the four border widths of the region and the size it is stretched to.
 */
public class Frame {
    public int left, right, top, bottom;
    public float width, height;

    public Frame(int left, int right, int top, int bottom, float width, float height) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.width = width;
        this.height = height;
    }
}
