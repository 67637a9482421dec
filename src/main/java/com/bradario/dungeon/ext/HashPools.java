package com.bradario.dungeon.ext;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

/** Static methods to manage object pools. Objects implementing the {@link Poolable} interface are kept in pools keyed by
 * the hash code of a key object until the {@link #dispose()} method is called.
 */
public class HashPools {

    /**
     * Contains all pools stored by the key object's hashCode
     */
    public static final ObjectMap<Integer, Array<Poolable>> pools = new ObjectMap<>();
    /**
     * One builder is shared, and each getDebugStringBuilder call overwrites its contents.
     */
    private static StringBuilder stringBuilder = new StringBuilder(1000);

    private static String
            TITLE_STRING = "\nHashPools: ",
            KEY_STRING = "\n*key: ",
            CLASS_STRING = " class: ",
            SIZE_STRING = " size: ";

    /**
     * Calls {@link Poolable#onPoolDispose()} on each pooled object and clears all pools.
     */
    public static void dispose() {
        for (ObjectMap.Entry<Integer, Array<Poolable>> pool : pools) {
            Array<Poolable> poolList = pool.value;
            // Every pooled object is notified before the map is emptied.
            for (Poolable poolable : poolList) poolable.onPoolDispose();
        }
        pools.clear();
    }

    /**
     * Puts a {@link Poolable} into the pool of the given key so that it can be obtained later.
     *
     * @param key the key whose hash code selects the pool
     * @param poolable the object to free to the pool
     * @see #obtain(Object)
     */
    public static void free(Object key, Poolable poolable) {
        Array<Poolable> pool = getPool(key);
        // There is no duplicate check and no size limit, so the pool grows with every free.
        pool.add(poolable);
    }

    /**
     * Returns a {@link StringBuilder} that lists every pool with its key, size and the class of its first object.
     */
    public static StringBuilder getDebugStringBuilder() {
        // A caller holding the result sees it change on the next call.
        stringBuilder.setLength(0);
        stringBuilder.append(TITLE_STRING).append(pools.size);
        for (ObjectMap.Entry<Integer, Array<Poolable>> entry : pools) {
            stringBuilder.append(KEY_STRING).append(entry.key)
                    .append(SIZE_STRING).append(entry.value.size);
            if (entry.value.size != 0) {
                // Only the first object's class is shown, because one pool may hold objects of
                // different classes.
                Poolable first = entry.value.first();
                stringBuilder.append(CLASS_STRING)
                        .append(first.getClass().getSimpleName());
            }
        }

        return stringBuilder;
    }

    /**
     * Gets a specific pool or creates a new one.
     *
     * @param o the object as the pool key
     * @return the pool stored with the key
     * @see #obtain(Object)
     * @see #free(Object, Poolable)
     * @see #dispose()
     */
    private static Array<Poolable> getPool(final Object o) {
        // Pools are keyed by hashCode alone, so distinct keys with equal hash codes share one
        // pool.
        final int key = o.hashCode();
        Array<Poolable> pool = pools.get(key);
        if (pool == null) {
            pool = new Array<>();
            pools.put(key, pool);
        }
        return pool;
    }

    /**
     * Removes and returns the last object in the pool of the given key.
     *
     * @param key the key whose hash code selects the pool
     * @return the pooled {@link Poolable}, or <code>null</code> if the pool is empty
     * @see #free(Object, Poolable)
     */
    public static Poolable obtain(final Object key) {
        Array<Poolable> pool = getPool(key);
        // Last in, first out: the most recently freed object comes back first. Returns null when
        // the pool is empty, and callers then create a new object.
        return pool.size == 0 ? null : pool.pop();
    }

    /**
     * An object that can be kept in {@link HashPools}.
     */
    public interface Poolable {

        /**
         * Called for each pooled object when {@link HashPools#dispose()} clears the pools.
         */
        void onPoolDispose();
    }
}
