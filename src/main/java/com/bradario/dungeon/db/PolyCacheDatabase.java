/*
 * Loads monster polygon caches from a compressed Kryo asset. It decompresses the bytes, reads an
 * Array of MonsterPolyCache and stores each element in the shared map under its id. It uses its
 * own Kryo instance set up by registerClass, not Database.kryo.
 */
package com.bradario.dungeon.db;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.CompressionUtils;
import com.bradario.dungeon.test.cache.MonsterPolyCache;
import com.bradario.dungeon.test.cache.Poly;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.ByteBufferInput;

import java.io.IOException;
import java.util.zip.DataFormatException;

public class PolyCacheDatabase {
    private static String RESULT_FILE_NAME = "kryo/monster_poly_cache.kryo";

    /**
     * One static buffer is reused across calls; setBuffer later points it at the decompressed
     * bytes, so the initial capacity is not a limit.
     */
    private static ByteBufferInput readKryo = new ByteBufferInput(1000000);

    /**
     * Kryo assigns registration ids in call order, so reordering these calls changes the ids and
     * breaks reading files written with the current order.
     */
    public static void registerClass(Kryo k) {
        k.register(Array.class);
        k.register(MonsterPolyCache.class);
        k.register(String.class);
        k.register(Poly.class);
        k.register(Object.class);
        k.register(Object.class);
    }

    public void init(ObjectMap<String, Object> db) {
        Kryo kryo = new Kryo();
        registerClass(kryo);
        FileHandle internalCache = Gdx.files.internal(RESULT_FILE_NAME);
        // A missing asset throws here, outside the try, so the error propagates out of
        // Database.load.
        byte[] compressedFile = internalCache.readBytes();
        byte[] decompressed = null;
        try {
            decompressed = CompressionUtils.decompress(compressedFile);
            readKryo.setBuffer(decompressed);
            //noinspection unchecked
            Array<MonsterPolyCache> monsterPolyCaches = (Array<MonsterPolyCache>) kryo.readClassAndObject(readKryo);
            for (MonsterPolyCache monsterPolyCache : monsterPolyCaches)
                db.put(monsterPolyCache.id, monsterPolyCache);
        } catch (IOException | DataFormatException e) {
            // Decompression or read failures are only printed; no cache entries are added and
            // loading of the other databases goes on.
            e.printStackTrace();
        }
    }
}
