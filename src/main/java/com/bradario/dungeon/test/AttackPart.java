/*
 * Binds one ragdoll part, found by slot-name substring, to a hit flag. update makes that part's
 * physics body follow its Spine slot.
 */
package com.bradario.dungeon.test;

import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.physics.SpineRagdoll;
import com.bradario.dungeon.physics.SpineRagdollPart;

public class AttackPart {

    /**
     * Ragdoll part for attack.
     */
    private SpineRagdollPart ragdollPart;
    private boolean hit;
    private RagdollBehavior ragdoll;

    public AttackPart(RagdollBehavior ragdoll, String slotPart, boolean hitByAxe) {
        // The first part whose slot name contains slotPart wins, so a short substring can match an
        // unintended slot.
        for (SpineRagdollPart ragdollPart : ragdoll.getParts()) {
            if (ragdollPart.slotName.contains(slotPart)) {
                this.ragdollPart = ragdollPart;
                break;
            }
        }
        // A miss is only logged, so ragdollPart stays null and is passed on unchanged by
        // getRagdollPart and update.
        if (this.ragdollPart == null)
            DarkUtils.log("Not found:", slotPart, "spine slot");
        this.hit = hitByAxe;
        this.ragdoll = ragdoll;
    }

    public SpineRagdollPart getRagdollPart() {
        return ragdollPart;
    }

    public boolean isHit() {
        return hit;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
    }

    public void update(boolean hit) {
        // Passes the argument hit, not the stored field.
        SpineRagdoll.updateBodyFollowSlot(ragdollPart, false, hit);
    }
}
