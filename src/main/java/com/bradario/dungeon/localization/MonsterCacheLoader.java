/*
 * Loads the monster shape cache. It reads a compressed internal asset, inflates it, and
 * deserializes one Array of ShapeData with a Kryo set up only for this file. It then puts each
 * element into the shared map under its own id. An IOException or DataFormatException is printed
 * and no entries are added, so loading goes on without shapes.
 */
package com.bradario.dungeon.localization;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.shape.PolyVerts;
import com.bradario.dungeon.shape.ShapeData;
import com.bradario.dungeon.util.Decompressor;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.ByteBufferInput;

import java.io.IOException;
import java.util.zip.DataFormatException;

public class MonsterCacheLoader {

    private static String cachePath = "kryo/monster_poly_cache.kryo";
    /**
     * Static and reused: setBuffer below swaps in each decompressed array, so the starting
     * capacity does not cap the data size.
     */
    private static ByteBufferInput buffer = new ByteBufferInput(1_000_000);

    /**
     * Kryo gives registered classes ids in call order, so the file must be read with the same
     * registrations it was written with.
     */
    public static void registerClasses(Kryo kryo) {
        kryo.register(Array.class);
        kryo.register(ShapeData.class);
        kryo.register(String.class);
        kryo.register(PolyVerts.class);
        kryo.register(Object.class);
        kryo.register(Object.class);
    }


    public void load(ObjectMap<String, Object> data) {
        Kryo kryo = new Kryo();
        registerClasses(kryo);
        FileHandle polyCache = Gdx.files.internal(cachePath);
        byte[] compressData = polyCache.readBytes();
        try {
            byte[] arr = Decompressor.inflate(compressData);
            buffer.setBuffer(arr);
            // Unchecked cast; if the file holds anything other than an Array, a ClassCastException
            // is thrown here and not caught below.
            Array<ShapeData>entity = (Array<ShapeData>) kryo.readClassAndObject(buffer);
            for (int i = 0; i < entity.size; i++) {
                // Entries are keyed by ShapeData.id; two shapes with the same id keep only the
                // later one, and any earlier map entry with that id is replaced.
                data.put(entity.get(i).id, entity.get(i));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (DataFormatException e) {
            e.printStackTrace();
        }
    }
}
