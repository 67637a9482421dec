/*
 * Serializes libGDX Queue values with Kryo. The format is a varint element count, an element class
 * entry, then each element. `read` must consume fields in the same order `write` produced them.
 * `setGenerics` stores a final element type that is used by the next `read` or `write` call and
 * then cleared.
 */
package com.tordevan.gdx.gdxtokryo.gdxserializers.utils;

import com.badlogic.gdx.utils.Queue;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Registration;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

import java.lang.reflect.Field;
import java.util.Iterator;

public class QueueSerializer extends Serializer<Queue> {
    /**
     * Set by `setGenerics` and consumed by exactly one `read` or `write`, so each generics hint
     * covers a single call.
     */
    private Class genericType;

    public QueueSerializer() {
    }

    public void setGenerics(Kryo kryo, Class[] generics) {
        this.genericType = null;
        // Keeps the hint only when the first generic type is final. Only then is a fixed
        // serializer known to match every element, so the element class can be left out of the
        // stream.
        if(generics != null && generics.length > 0 && kryo.isFinal(generics[0])) {
            this.genericType = generics[0];
        }

    }

    /**
     * Produces a shallow copy: the new queue holds the same element references, in the same
     * front-to-back order.
     */
    public Queue copy(Kryo kryo, Queue original) {
        Class clazz;
        try {
            Field valuesField = Queue.class.getField("values");
            clazz = valuesField.getClass().getComponentType();
        } catch (NoSuchFieldException e) {
            clazz = Object.class;
        }

        Queue copy = new Queue(original.size, clazz);
        // Registers the copy before filling it, so elements that refer back to the queue resolve
        // to the copy.
        kryo.reference(copy);
        Iterator iterator = original.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            copy.addLast(item);
        }

        return copy;
    }

    public Queue read(Kryo kryo, Input input, Class<Queue> type) {
        // Sizes the new queue to the stored count so that adding elements does not trigger growth.
        int elementCount = input.readVarInt(true);
        Registration elementClassRegistration = kryo.readClass(input);
        // A null class entry, written when no element class was found, is read back as Object.
        Class elementClass = elementClassRegistration == null ? Object.class : elementClassRegistration.getType();
        Queue result = new Queue(elementCount, elementClass);
        // Registers the queue before reading its elements, so references back to it inside
        // elements can be resolved.
        kryo.reference(result);
        Serializer valueSerializer = null;
        Class valueClass = null;
        if(this.genericType != null) {
            valueClass = this.genericType;
            valueSerializer = kryo.getSerializer(this.genericType);
            this.genericType = null;
        }

        int i;
        // Must take the same branch as `write`. With a hint, elements carry no class tag; without
        // one, every element is read with its class.
        if(valueSerializer != null) {
            for(i = 0; i < elementCount; ++i) {
                Object value = kryo.readObjectOrNull(input, valueClass, valueSerializer);
                result.addLast(value);
            }
        } else {
            for(i = 0; i < elementCount; ++i) {
                Object item = kryo.readClassAndObject(input);
                result.addLast(item);
            }
        }

        return result;
    }

    public void write(Kryo kryo, Output output, Queue object) {
        // The count goes first, so `read` can size the queue before reading its elements.
        output.writeVarInt(object.size, true);
        Serializer valueSerializer = null;
        Class valueClass = null;

        try {
            Field valuesField = Queue.class.getField("values");
            valueClass = valuesField.getClass().getComponentType();
        } catch (NoSuchFieldException e) {
        }

        // Writes null when the reflective lookup fails; `read` turns that null into Object.
        kryo.writeClass(output, valueClass);
        if(this.genericType != null) {
            valueSerializer = kryo.getSerializer(this.genericType);
            this.genericType = null;
        }

        Iterator iterator;
        Object value;
        if(valueSerializer != null) {
            iterator = object.iterator();

            while(iterator.hasNext()) {
                value = iterator.next();
                kryo.writeObjectOrNull(output, value, valueSerializer);
            }
        } else {
            iterator = object.iterator();

            while(iterator.hasNext()) {
                value = iterator.next();
                kryo.writeClassAndObject(output, value);
            }
        }

    }
}
