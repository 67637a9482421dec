/*
 * Serializes libGDX ShortArray with Kryo. The format is a varint length, the ordered flag, then
 * each short in two bytes. An ordered array [1, 2, 3] takes 1 + 1 + 6 = 8 bytes.
 */
package com.tordevan.gdx.gdxtokryo.gdxserializers.utils;

import com.badlogic.gdx.utils.ShortArray;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

public class ShortArraySerializer extends Serializer<ShortArray> {
    public ShortArraySerializer() {
    }

    public ShortArray copy(Kryo kryo, ShortArray original) {
        // Keeps the original's ordered flag and uses its size as the initial capacity.
        ShortArray copy = new ShortArray(original.ordered, original.size);
        kryo.reference(copy);
        copy.addAll(original);
        return copy;
    }

    public ShortArray read(Kryo kryo, Input input, Class<ShortArray> type) {
        int length = input.readVarInt(true);
        boolean ordered = input.readBoolean();
        // The length read from the stream only presizes the array; `add` fills it in stream order.
        ShortArray result = new ShortArray(ordered, length);

        for(int i = 0; i < length; ++i) {
            result.add(input.readShort());
        }

        return result;
    }

    public void write(Kryo kryo, Output output, ShortArray object) {
        output.writeVarInt(object.size, true);
        output.writeBoolean(object.ordered);

        // Loops up to `size`, not the backing capacity, so unused slots are never written.
        for(int i = 0; i < object.size; ++i) {
            output.writeShort(object.get(i));
        }

    }
}
