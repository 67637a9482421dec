/*
 * Collects SpineSlotHolder objects built from slot names for one Skeleton, so a whole set of slots
 * can be switched together. Each addSlot passes its makeInvisible flag on to the new holder.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.entity.Skeleton;

public class SlotGroup {
    public Array<SpineSlotHolder> slots;
    private Skeleton skeleton;

    public SlotGroup(Skeleton skeleton) {
        slots = new Array<SpineSlotHolder>();
        this.skeleton = skeleton;
    }

    public void addSlot(String slotName, boolean makeInvisible) {
        slots.add(new SpineSlotHolder(skeleton, slotName, makeInvisible));
    }

    public void addSlots(Array<String> slots, boolean makeInvisible) {
        for (String s : slots) {
            addSlot(s, makeInvisible);
        }
    }

    /**
     * setAllActive calls setVisible on each holder, while setAllVisible calls setSlotVisibility;
     * these are separate holder methods.
     */
    public void setAllActive(boolean flag) {
        for (SpineSlotHolder s : slots) {
            s.setVisible(flag);
        }
    }

    public void setAllVisible(boolean flag) {
        for (SpineSlotHolder s : slots) {
            s.setSlotVisibility(flag);
        }
    }
}
