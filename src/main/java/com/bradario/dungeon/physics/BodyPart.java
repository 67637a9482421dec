/*
 * Holds one skeleton slot together with its Box2D body and two pixel-space outlines, a physics
 * outline and a visual outline. The constructor records the slot bone's local position and
 * rotation so that restoreState can put the bone back later. isHead is set when the slot name
 * contains headTag.
 */
package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.physics.box2d.Body;

import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

public class BodyPart {
    public static String headTag = "head";
    public String slotName;
    public Slot slot;
    public RegionAttachment attachment;
    public Body body;
    public Polygon physicsShape, visualShape;
    public boolean isHead = false;
    public float savedX, savedY, savedRotation;

    public BodyPart(Slot slot, RegionAttachment attachment, Body body,
                    Polygon physicsShape, Polygon visualShape) {
        this.slot = slot;
        this.attachment = attachment;
        this.body = body;
        this.physicsShape = physicsShape;
        this.visualShape = visualShape;
        slotName = slot.getData().getName();
        // The match is a substring test, so any slot name containing "head" anywhere counts.
        isHead = slotName.contains(headTag);
        saveState();
    }

    public void dispose() {
        PhysicsWorld.destroyBody(body);
    }

    /**
     * Returns the physics polygon's position, not the body's, so it holds whatever the last
     * polygon update wrote, in pixels.
     */
    public float getX() {
        return physicsShape.getX();
    }

    public float getY() {
        return physicsShape.getY();
    }

    /**
     * Only the bone is reset; the body keeps its current transform. updateWorldTransform is needed
     * so that world values read afterwards reflect the restored local pose.
     */
    public void restoreState() {
        Bone bone = slot.getBone();
        bone.setPosition(savedX, savedY);
        bone.setRotation(savedRotation);
        bone.updateWorldTransform();
    }

    private void saveState() {
        Bone bone = slot.getBone();
        savedX = bone.getX();
        savedY = bone.getY();
        savedRotation = bone.getRotation();
    }

}
