/*
 * Keeps a rectangle the size of a slot's region attachment that follows the slot's bone, plus a
 * free boolean flag.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.math.Rectangle;

public class SpriteBounds {
    private Rectangle bounds;
    private com.esotericsoftware.spine.Slot target;
    private com.esotericsoftware.spine.Bone position;
    private boolean flag;

    public SpriteBounds(com.esotericsoftware.spine.Skeleton skeleton, String bone, boolean flag) {
        target = skeleton.findSlot(bone);
        position = target.getBone();
        this.flag = flag;
        // The slot must exist and hold a RegionAttachment; its size is captured once here, so a 40
        // by 20 region around a bone at (100, 50) gives x 80, y 40 in getBounds.
        com.esotericsoftware.spine.attachments.RegionAttachment attachment = (com.esotericsoftware.spine.attachments.RegionAttachment) target.getAttachment();
        bounds = new Rectangle(0, 0, attachment.getWidth(), attachment.getHeight());
    }

    public Rectangle getBounds() {
        // Returns the same Rectangle on every call, re-centered on the bone's world position.
        return bounds.setPosition(position.getWorldX() - bounds.width / 2f, position.getWorldY() - bounds.height / 2f);
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
