/*
 * Collects ragdoll parts hit by a collision, keyed by a float, and turns them into an ordered
 * list. Callers put entries into colMap and then call sort, which orders the keys ascending and
 * appends a copy of each entry to this array; add also files each entry under heads or other
 * depending on its slot name. For example, puts at 3.0 and 1.5 yield the array order 1.5, 3.0.
 * Clear resets the array, both groups and the map together.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.physics.SpineRagdollPart;

public class SkeletonCollisionOutputArray extends Array<ObjectMap.Entry<Float, SpineRagdollPart>> {
    private OrderedMap<Float, SpineRagdollPart> colMap = new OrderedMap<>();
    /**
     * Entries whose slot name contains "head", kept in the order they were added.
     */
    Array<ObjectMap.Entry<Float, SpineRagdollPart>> heads = new Array<>();
    Array<ObjectMap.Entry<Float, SpineRagdollPart>> other = new Array<>();

    public SkeletonCollisionOutputArray() {
        super();
    }

    @Override
    public void clear() {
        super.clear();
        heads.clear();
        other.clear();
        colMap.clear();
    }

    public OrderedMap<Float, SpineRagdollPart> getColMap() {
        return colMap;
    }

    public boolean hasHead() {
        return heads.size > 0;
    }

    /**
     * Reflects only the array filled by sort, so this stays true after put until sort has run.
     */
    public boolean isEmpty() {
        return this.size <= 0;
    }

    public void put(float f, SpineRagdollPart ragdollPart) {
        colMap.put(f, ragdollPart);
    }

    @Override
    public void sort() {
        // Sorting the ordered key list in place changes the order in which entries() walks the
        // map.
        colMap.orderedKeys().sort();
        for (ObjectMap.Entry<Float, SpineRagdollPart> e : colMap.entries()) {
            // libGDX map iterators hand out one reused Entry object, so each entry is copied;
            // storing e directly would leave every element pointing at the same, last-visited
            // pair.
            ObjectMap.Entry<Float, SpineRagdollPart> copy = new ObjectMap.Entry<>();
            copy.key = e.key;
            copy.value = e.value;
            add(copy);
        }
    }

    @Override
    public void add(ObjectMap.Entry<Float, SpineRagdollPart> e) {
        super.add(e);
        // The slot name decides the group, so a match anywhere in the name, such as "head_back",
        // counts as a head hit.
        if (e.value.slot.getData().getName().contains("head")) {
            heads.add(e);
        } else {
            other.add(e);
        }
    }
}
