/*
 * Reads and writes libGDX Color values with Kryo in one of two layouts: a single packed RGBA8888
 * int, or four floats in r, g, b, a order. Both read and write pick the layout the same way, so
 * data reads back correctly only when that choice matches the one used for writing.
 */
package com.tordevan.gdx.gdxtokryo.gdxserializers.graphics;

import com.badlogic.gdx.graphics.Color;
import com.tordevan.gdx.gdxtokryo.GraphHeader;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.Serializer;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;

public class ColorSerializer extends Serializer<Color> {

    /**
     * Compact is used unless changed here or overridden through GraphHeader.
     */
    private boolean isCompactDefault = true;

    /**
     * Set how the serializer reads and writes colors if not overridden by {@link GraphHeader#isUseCompactColor(Kryo)}.
     *
     * @param isCompactDefault True to store color as a single RGBA8888 int, false to store four separate floats.
     */
    public void setCompactDefault(boolean isCompactDefault) {
        this.isCompactDefault = isCompactDefault;
    }

    @Override
    public Color copy(Kryo kryo, Color original) {
        // Returns a new Color with the same four components.
        return new Color(original);
    }

    @Override
    public Color read(Kryo kryo, Input input, Class<Color> type) {
        Boolean isCompactOverride = GraphHeader.isUseCompactColor(kryo);
        // A non-null override wins, e.g. override false with default true gives four floats.
        boolean isCompact = isCompactOverride == null ? isCompactDefault : isCompactOverride;

        if (isCompact) {
            Color color = new Color();
            // Each channel was packed into 8 bits, so the result can differ slightly from the
            // written floats.
            Color.rgba8888ToColor(color, input.readInt());
            return color;
        } else {
            // Order must match the four writes below.
            float r = input.readFloat(), g = input.readFloat(), b = input.readFloat(), a = input.readFloat();
            return new Color(r, g, b, a);
        }
    }

    @Override
    public void write(Kryo kryo, Output output, Color object) {
        Boolean isCompactOverride = GraphHeader.isUseCompactColor(kryo);
        boolean isCompact = isCompactOverride == null ? isCompactDefault : isCompactOverride;

        if (isCompact) {
            output.writeInt(Color.rgba8888(object));
        } else {
            output.writeFloat(object.r);
            output.writeFloat(object.g);
            output.writeFloat(object.b);
            output.writeFloat(object.a);
        }
    }
}
