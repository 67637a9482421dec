/*
 * A point whose wrapper is OpenPointWrapper and whose title is the key of the stat or upgrade it
 * opens.
 */
package com.bradario.dungeon.map;

import com.bradario.dungeon.data.OpenPointWrapper;

/**
 * Point that opens a stat or an upgrade.
 */
public class ResourcePoint extends PointModel {

    public ResourcePoint() {
    }

    @Override
    protected Class getDataClass() {
        return OpenPointWrapper.class;
    }

    public String getTitle() {
        // whatOpen holds the key that OpenWindow translates and looks up.
        return getModel().whatOpen;
    }

    public OpenPointWrapper getModel() {
        return (OpenPointWrapper) super.getData();
    }

    public ResourcePoint(String id) {
        super(OpenPointWrapper.class, id);
    }
}
