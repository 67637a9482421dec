/*
 * Wraps one body part of a skeleton, found by slot name, and toggles it through SkeletonBodies;
 * the visible field is a separate flag that setSlotVisibility neither reads nor updates.
 */
package com.bradario.dungeon.misc;

import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.physics.SkeletonBodies;
import com.bradario.dungeon.util.GameUtils;

/**
 * Class for controlling spine slots(body parts) manually.
 */
public class SpineSlotHolder {
    private BodyPart slot;
    private boolean visible;

    public SpineSlotHolder(Skeleton skeleton, String slotName, boolean visible) {
        for (BodyPart bodyPart : skeleton.getBones()) {
            // Substring match: the first bone in getBones order whose slot name contains slotName
            // wins, so "arm" would match "left_arm"; with no match slot stays null after the log.
            if (bodyPart.slotName.contains(slotName)) {
                slot = bodyPart;
                break;
            }
        }
        if (slot == null) GameUtils.log("Not found:", slotName, "spine slot");
        this.visible = visible;
    }

    public BodyPart getSlot() {
        return slot;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSlotVisibility(boolean state) {
        SkeletonBodies.updateTransform(slot, false, state);
    }
}
