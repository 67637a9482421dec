/*
 * Collects body parts keyed by a float depth. queue stores them in a pending map, and sort appends
 * them in ascending key order, while add also files each entry into a head list or a body list.
 * Queuing the same depth twice keeps only the later part, and clear empties the array, both lists
 * and the pending map.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.physics.BodyPart;

/**
 * Each added entry also goes into headEntries when item.value.slot.getData().getName() contains "head",
 * otherwise into bodyEntries.
 */
public class SortedEntryArray extends Array<ObjectMap.Entry<Float, BodyPart>> {

    private OrderedMap<Float, BodyPart> pending;

    Array<ObjectMap.Entry<Float, BodyPart>> headEntries = new Array<>();
    Array<ObjectMap.Entry<Float, BodyPart>> bodyEntries = new Array<>();

    public SortedEntryArray() {
        pending = new OrderedMap<>();
    }

    @Override
    public void add(ObjectMap.Entry<Float, BodyPart> item) {
        super.add(item);
        if (item.value.slot.getData().getName().contains("head")) {
            headEntries.add(item);
        } else {
            bodyEntries.add(item);
        }
    }

    public void queue(float z, BodyPart bp) {
        pending.put(z, bp);
    }

    @Override
    public void clear() {
        super.clear();
        headEntries.clear();
        bodyEntries.clear();
        pending.clear();
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    @Override
    public void sort() {
        // Sorting the ordered key list reorders the map's iteration, so the entries below come out
        // by increasing depth; the array's existing contents are not reordered.
        pending.orderedKeys().sort();
        for (ObjectMap.Entry<Float, BodyPart> entry : pending.entries()) {
            // the map's iterator reuses one entry instance, so store a copy
            ObjectMap.Entry<Float, BodyPart> copy = new ObjectMap.Entry<>();
            copy.key = entry.key;
            copy.value = entry.value;
            add(copy);
        }
    }
}
