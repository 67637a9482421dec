/*
 * Serializes the libGDX StringBuilder with Kryo as a varint length followed by each char in two
 * bytes. For example, "ab" takes 1 + 4 = 5 bytes.
 */
package com.tordevan.gdx.gdxtokryo.gdxserializers.utils;

import com.badlogic.gdx.utils.StringBuilder;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

public class StringBuilderSerializer extends Serializer<StringBuilder> {
    public StringBuilderSerializer() {
    }

    public StringBuilder copy(Kryo kryo, StringBuilder original) {
        // Builds a new builder from the original's characters.
        return new StringBuilder(original);
    }

    public StringBuilder read(Kryo kryo, Input input, Class<StringBuilder> type) {
        int length = input.readVarInt(true);
        // Uses the stored length as the initial capacity, so appending the chars does not trigger
        // growth.
        StringBuilder copy = new StringBuilder(length);

        for(int i = 0; i < length; ++i) {
            // Reads chars one at a time, in the same order `write` emitted them.
            copy.append(input.readChar());
        }

        return copy;
    }

    public void write(Kryo kryo, Output output, StringBuilder object) {
        output.writeVarInt(object.length, true);

        // Writes one two-byte char per position, with no string encoding.
        for(int i = 0; i < object.length(); ++i) {
            output.writeChar(object.charAt(i));
        }

    }
}
