package com.tordevan.gdx.gdxtokryo;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

/**
 * A Kryo {@link Serializer} that automatically writes null flags and can skip the bytes of objects that lie in an
 * obsolete branch.
 *
 * @param <T> The class that the serializer will write.
 */
public abstract class SkippableSerializer<T> extends Serializer<T> {

    public SkippableSerializer() {
        // Kryo then hands nulls to read/write instead of writing its own null marker, so the
        // boolean written below is the only null marker in the stream.
        setAcceptsNull(true);
    }

    @Override
    public final T read(Kryo kryo, Input input, Class<T> type) {
        // The flag always comes before the object's bytes. When it is true, no object bytes
        // follow.
        if (input.readBoolean()) { // check for null flag
            return null;
        } else {
            // Subclasses must consume exactly the bytes writeNonNull wrote, even when skipping, so
            // that later reads stay aligned.
            return readOrSkip(kryo, input, type, GdxToKryo.isInObsoleteBranch(kryo));
        }
    }

    @Override
    public final void write(Kryo kryo, Output output, T object) {
        // final, so every subclass writes the null flag.
        boolean isNull = object == null;

        output.writeBoolean(isNull); // also used for Kryo's setAcceptsNull()

        if (!isNull) writeNonNull(kryo, output, object);
    }

    /**
     * Read bytes and return a new object, or skip the bytes if the isObsoleteBranch flag is true. Implement reading of
     * the object the same way that {@link Serializer#read(Kryo, Input, Class)} would be implemented. If the
     * isObsoleteBranch parameter is true, skip the bytes and return null.
     *
     * @param kryo           The {@link Kryo} instance.
     * @param input          The {@link Input} to read bytes from.
     * @param type           The class that is being read.
     * @param isObsoleteBranch Flag set to true if this object is contained in an obsolete branch.
     * @return The object to be read or null.
     */
    abstract public T readOrSkip(Kryo kryo, Input input, Class<T> type, boolean isObsoleteBranch);

    /**
     * Write the bytes for a non-null object. Implement this method the same way that
     * {@link Serializer#write(Kryo, Output, Object)} would be implemented for a serializer that does not accept null.
     *
     * @param kryo   The {@link Kryo} instance.
     * @param output The {@link Output} to write bytes to.
     * @param object The non-null object to be written.
     */
    abstract public void writeNonNull(Kryo kryo, Output output, T object);
}
