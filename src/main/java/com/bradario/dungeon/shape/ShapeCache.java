/*
 * Loads cached shape data by id from the data registry, appending "_cache" to the id, so "rock" is
 * read as "rock_cache".
 */
package com.bradario.dungeon.shape;

import com.bradario.dungeon.localization.DataRegistry;
import com.esotericsoftware.kryo.io.ByteBufferInput;
import com.esotericsoftware.kryo.io.ByteBufferOutput;

public class ShapeCache {
    private static String cacheSuffix = "_cache";

    static {
        new ByteBufferOutput(1000000, 1000000);
        new ByteBufferInput(1000000);
    }

    public static ShapeData load(String id) {
        return DataRegistry.getAs(ShapeData.class, id + cacheSuffix);
    }
}
