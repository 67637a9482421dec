/*
 * Serializes libGDX SortedIntList with Kryo. The format is a varint node count, then for each node
 * a 4-byte index followed by its value. Values go out with a fixed serializer when `setGenerics`
 * supplied a final type, and with a class tag otherwise. That hint is cleared after one `read` or
 * `write`.
 */
package com.tordevan.gdx.gdxtokryo.gdxserializers.utils;

import com.badlogic.gdx.utils.SortedIntList;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.util.Iterator;

public class SortedIntListSerializer extends Serializer<SortedIntList> {
    /**
     * Set by `setGenerics` and consumed by exactly one `read` or `write`.
     */
    private Class genericType;

    public SortedIntListSerializer() {
    }

    public void setGenerics(Kryo kryo, Class[] generics) {
        this.genericType = null;
        if(generics != null && generics.length > 0 && kryo.isFinal(generics[0])) {
            this.genericType = generics[0];
        }

    }

    /**
     * Rebuilds the list by inserting each node's index and value, giving a shallow copy that
     * shares the value objects.
     */
    public SortedIntList copy(Kryo kryo, SortedIntList original) {
        SortedIntList copy = new SortedIntList();
        Iterator iterator = original.iterator();

        while(iterator.hasNext()) {
            SortedIntList.Node node = (SortedIntList.Node)iterator.next();
            copy.insert(node.index, node.value);
        }

        return copy;
    }

    public SortedIntList read(Kryo kryo, Input input, Class<SortedIntList> type) {
        int elementCount = input.readVarInt(true);
        SortedIntList result = new SortedIntList();
        // Registers the list before reading any values, so values that refer back to it resolve to
        // this instance.
        kryo.reference(result);
        Serializer valueSerializer = null;
        Class genericType = null;
        if(this.genericType != null) {
            genericType = this.genericType;
            valueSerializer = kryo.getSerializer(this.genericType);
            this.genericType = null;
        }

        for(int i = 0; i < elementCount; ++i) {
            // Reads a fixed 4-byte index, matching the `writeInt` in `write`.
            int index = input.readInt();
            // Must make the same serializer choice as `write`; otherwise the class tags in the
            // stream are misread.
            Object value = valueSerializer != null?kryo.readObjectOrNull(input, genericType,
                    valueSerializer):kryo.readClassAndObject(input);
            result.insert(index, value);
        }

        return result;
    }

    public void write(Kryo kryo, Output output, SortedIntList object) {
        // Writes `size()` first so `read` knows how many index/value pairs follow.
        output.writeVarInt(object.size(), true);
        Serializer valueSerializer = null;
        if(this.genericType != null) {
            valueSerializer = kryo.getSerializer(this.genericType);
            this.genericType = null;
        }

        Iterator iterator = object.iterator();

        while(iterator.hasNext()) {
            // Writes nodes in iterator order; `read` re-inserts each one by its stored index.
            SortedIntList.Node node = (SortedIntList.Node)iterator.next();
            output.writeInt(node.index);
            if(valueSerializer != null) {
                kryo.writeObjectOrNull(output, node.value, valueSerializer);
            } else {
                kryo.writeClassAndObject(output, node.value);
            }
        }

    }
}
