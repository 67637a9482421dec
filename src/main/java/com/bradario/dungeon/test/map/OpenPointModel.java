/*
 * Point model whose Database entry names the thing that capturing the point unlocks; getWhatOpen
 * returns that id.
 */
package com.bradario.dungeon.test.map;

import com.bradario.dungeon.test.jsonwrappers.OpenPointWrapper;

public class OpenPointModel extends PointModel {
    public static final String TAG = "OpenPointModel";

    public OpenPointModel(String id) {
        super(OpenPointWrapper.class, id);
    }

    @Override
    public OpenPointWrapper getWrapper() {
        return (OpenPointWrapper) super.getWrapper();
    }

    /**
     * No-argument constructor, used when the model is rebuilt from JSON.
     */
    public OpenPointModel() {
    }

    public String getWhatOpen() {
        return getWrapper().whatOpen;
    }

    @Override
    protected Class getWrapperClassType() {
        return OpenPointWrapper.class;
    }
}
