/*
 * Holds one ragdoll piece: its slot, region, Box2D body, coarse and detailed outline polygons, and
 * the bone's local transform captured at construction so resetToStartTransform can restore the
 * pose.
 */
package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.physics.box2d.Body;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

public class SpineRagdollPart {
    //by the name
    public static String HEAD = "head";
    public boolean isHead = false;
    public String slotName;

    //start transform information
    public float startX;
    public float startY;
    public float startRotation;

    public Slot slot;
    public RegionAttachment attachment;
    public Body body;
    public Polygon polygon;
    public Polygon accuratePolygon;

    public SpineRagdollPart(Slot slot, RegionAttachment attachment, Body body, Polygon polygon, Polygon accuratePolygon) {
        this.slot = slot;
        this.attachment = attachment;
        this.body = body;
        this.polygon = polygon;
        this.accuratePolygon = accuratePolygon;
        this.slotName = slot.getData().getName();
        // Substring match, so any slot name containing "head" sets the flag.
        this.isHead = slotName.contains(HEAD);
        setupStartTransform();
    }

    /**
     * These are the bone's local, parent-relative values, not world coordinates.
     */
    private void setupStartTransform() {
        Bone slotBone = slot.getBone();
        startX = slotBone.getX();
        startY = slotBone.getY();
        startRotation = slotBone.getRotation();
    }

    /**
     * Only the body is destroyed; the slot and polygons are left as they are.
     */
    public void dispose() {
        PhysicsWorld.destroyBody(body);
    }

    /**
     * Both polygons are placed at the bone's world position by updateBodyFollowSlot, so these
     * getters match getWorldX and getWorldY after each update.
     */
    public float getAccurateWorldX() {
        return accuratePolygon.getX();
    }

    public float getAccurateWorldY() {
        return accuratePolygon.getY();
    }

    public float getWorldX() {
        return polygon.getX();
    }

    public float getWorldY() {
        return polygon.getY();
    }

    /**
     * Only this bone's world transform is recomputed here.
     */
    public void resetToStartTransform() {
        Bone slotBone = slot.getBone();
        slotBone.setPosition(startX, startY);
        slotBone.setRotation(startRotation);
        slotBone.updateWorldTransform();
    }
}
