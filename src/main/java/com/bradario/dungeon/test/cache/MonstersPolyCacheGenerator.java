/*
 * Builds a per-slot polygon cache for monster skeletons and writes it to a local file, serialized
 * with Kryo and compressed. makeCache drives the flow: it registers classes on a fresh Kryo, then
 * walks every MonsterWrapper in the Database and then the extra skeleton names. For each skeleton
 * it builds one MonsterPolyCache from the slots that hold a region attachment, and saveToFile
 * serializes the whole list at once. getPolyCache looks entries up in the Database by name plus
 * suffix. The byte buffers are static and shared by every call.
 */
package com.bradario.dungeon.test.cache;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.CompressionUtils;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.db.PolyCacheDatabase;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.jsonwrappers.MonsterWrapper;
import com.bradario.dungeon.tests.ImageToPolygon;
import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.ByteBufferInput;
import com.esotericsoftware.kryo.io.ByteBufferOutput;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

public class MonstersPolyCacheGenerator {
    private static String ID_PREFIX = "_cache";
    private static String RESULT_FILE_NAME = "kryo/monster_poly_cache.kryo";
    /**
     * These skeletons get cached even though no MonsterWrapper names them, and they are processed
     * after the Database pass.
     */
    private static String[] OTHER_SKELETONS = {"worm_body", "worm_tail"};

    /**
     * Both the start size and the maximum size are one million bytes. A larger serialized list
     * makes writeClassAndObject throw, and saveToFile catches and prints that.
     */
    private static int BOUFFER_SIZE = 1000 * 1000;
    private static ByteBufferOutput writeKryo = new ByteBufferOutput(BOUFFER_SIZE, BOUFFER_SIZE);
    private static ByteBufferInput readKryo = new ByteBufferInput(BOUFFER_SIZE);

    public static MonsterPolyCache getPolyCache(String monsterName) {
        // Ids built in processSkeletonName start with AssetPath.MONSTER, so a match needs
        // monsterName to include that path.
        return Database.get(MonsterPolyCache.class, monsterName + ID_PREFIX);
    }

    public static void makeCache() {
        // Initialize the Kryo object
        Kryo kryo = new Kryo();
        PolyCacheDatabase.registerClass(kryo);

        Array<MonsterPolyCache> cacheList = new Array<>();

        // Process each skeleton name
        processCacheList(cacheList);
        for (String skeletonName : OTHER_SKELETONS) {
            processSkeletonName(cacheList, skeletonName);
        }

        // Serialize and compress the cache list to a file
        saveToFile(kryo, cacheList);
    }

    private static void processCacheList(Array<MonsterPolyCache> cacheList) {
        // A skeleton shared by several monsters is processed once per wrapper, so the list can
        // hold duplicate ids.
        for (Object value : Database.getValues().values()) {
            if (value instanceof MonsterWrapper) {
                String skeletonName = ((MonsterWrapper) value).getSkeleton();
                processSkeletonName(cacheList, skeletonName);
            }
        }
    }

    private static void processSkeletonName(Array<MonsterPolyCache> cacheList, String skeletonName) {
        // For example, skeleton "worm_body" gives AssetPath.MONSTER + "worm_body_cache".
        String id = AssetPath.MONSTER + skeletonName + ID_PREFIX;
        SpineSkeletonActor skeletonActor = SpineSkeletonActor.create(AssetPath.MONSTER + skeletonName);
        Skeleton skeleton = skeletonActor.getSkeleton();
        Array<Slot> slots = skeleton.getSlots();
        // Poly indexes line up with slot indexes. A slot without a RegionAttachment, or whose
        // conversion fails, keeps a null entry.
        MonsterPolyCache monsterPolyCache = new MonsterPolyCache(id, slots.size);
        for (int i = 0; i < slots.size; i++) {
            Slot slot = slots.get(i);
            if (slot.getAttachment() instanceof RegionAttachment) {
                try {
                    Polygon slotPolygon = ImageToPolygon.convertToPolygon(slot);
                    monsterPolyCache.addPoly(i, slotPolygon.getVertices());
                } catch (Exception ignored) {
                    DarkUtils.log("[Error] CacheGenerator skeleton name: " + skeletonName + ", slotIndex: " + i);
                }
            }
        }
        // The cache is added even when no slot produced a polygon.
        cacheList.add(monsterPolyCache);
    }

    private static void saveToFile(Kryo kryo, Array<MonsterPolyCache> cacheList) {
        try {
            // Clearing the shared buffer keeps bytes from an earlier call out of this output.
            writeKryo.clear();
            kryo.writeClassAndObject(writeKryo, cacheList);
            writeKryo.flush();

            // Compress the serialized data
            byte[] compressedData = CompressionUtils.compress(writeKryo.toBytes());

            // Write the compressed data to the file
            FileHandle file = Gdx.files.local(RESULT_FILE_NAME);
            // Passing false overwrites any existing file instead of appending to it.
            file.writeBytes(compressedData, false);

        } catch (Exception e) {
            // Handle any exceptions that occur during file writing
            e.printStackTrace();
        }
    }
}
