/*
 * Keeps static per-key stacks of reusable objects. free pushes an object onto the stack for a key,
 * and obtain pops the most recently freed one, or returns null when that stack is empty and leaves
 * creation to the caller. Stacks are created lazily by poolOf and live in the shared static map
 * until freeAll calls reset on every stored object and drops all stacks.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class ObjectPools {
    public static final ObjectMap<Integer, Array<Poolable>> pools = new ObjectMap<>();
    private static StringBuilder debugBuilder = new StringBuilder(1000);

    private static String hashPoolsHeader = "\nHashPools: ";
    private static String keyLabel = "\n*key: ";
    private static String sizeLabel = " size: ";
    private static String classLabel = " class: ";

    public static void freeAll() {
        for (ObjectMap.Entry<Integer, Array<Poolable>> e : pools) {
            for (Poolable not : e.value) not.reset();
        }
        pools.clear();
    }

    public static void free(Object poolKey, Poolable o) {
        poolOf(poolKey).add(o);
    }

    /**
     * Reuses one static builder, so the returned text is overwritten by the next call.
     */
    public static StringBuilder describePools() {
        debugBuilder.setLength(0);
        debugBuilder.append(hashPoolsHeader).append(pools.size);
        for (ObjectMap.Entry<Integer, Array<Poolable>> e : pools) {
            debugBuilder.append(keyLabel).append(e.key)
                    .append(sizeLabel).append(e.value.size);
            if (e.value.size != 0)
                debugBuilder.append(classLabel).append(e.value.first().getClass().getSimpleName());
        }
        return debugBuilder;
    }

    private static Array<Poolable> poolOf(Object key) {
        // Stacks are indexed by the key's hashCode, so equal keys such as equal strings reach the
        // same stack.
        int k = key.hashCode();
        Array<Poolable> res = pools.get(k);
        if (res == null) {
            res = new Array<>();
            pools.put(k, res);
        }
        return res;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Poolable> T obtain(Object poolKey) {
        Array<Poolable> pool = poolOf(poolKey);
        return pool.size == 0 ? null : (T) pool.pop();
    }

    public interface Poolable {
        void reset();
    }
}
