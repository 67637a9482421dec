/*
 * Kryo serializer for libGDX SnapshotArray that overrides the `create` method from
 * `ArraySerializer`.
 */
package com.tordevan.gdx.gdxtokryo.gdxserializers.utils;

import com.badlogic.gdx.utils.SnapshotArray;

public class SnapshotArraySerializer extends ArraySerializer<SnapshotArray> {
    public SnapshotArraySerializer() {
    }

    protected SnapshotArray create(boolean ordered, int length, Class valueClass) {
        // Passes the element class through, so the backing array is typed rather than Object.
        return new SnapshotArray(ordered, length, valueClass);
    }
}
