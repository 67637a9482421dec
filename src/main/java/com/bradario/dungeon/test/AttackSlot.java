/*
 * Keeps a hit box for one Spine slot, sized from the slot's region attachment and centered on the
 * slot's bone in world space.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.math.Rectangle;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

public class AttackSlot {

    private Slot slot;
    private Bone bone;
    private boolean hit;
    private Rectangle rectangle;

    public AttackSlot(Skeleton skeleton, String slot, boolean hitByAxe) {
        // findSlot returns null for an unknown name, which fails on the next line. The attachment
        // must be a RegionAttachment, or the cast throws.
        this.slot = skeleton.findSlot(slot);
        this.bone = this.slot.getBone();
        hit = hitByAxe;
        RegionAttachment r = (RegionAttachment) this.slot.getAttachment();
        float w = r.getWidth();
        float h = r.getHeight();
        // The size is fixed here, so later bone scale or rotation is not reflected.
        this.rectangle = new Rectangle(0, 0, w, h);
    }

    public Rectangle getRectangle() {
        Bone b = this.bone;
        // The same rectangle is moved and returned each call. For example, width 40 with the bone
        // at (100, 50) gives x = 80.
        return this.rectangle.setPosition(b.getWorldX() - rectangle.width / 2f, b.getWorldY() - rectangle.height / 2f);
    }

    public boolean isHit() {
        return hit;
    }

    public void setHit(boolean hit) {
        this.hit = hit;
    }
}
