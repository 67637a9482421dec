package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.physics.box2d.Body;

import f.c.c.t;
import f.c.c.y.h_2;

/**
 * Pairs a slot with its body and pixel-space polygons, and keeps the bone state from construction
 * so restoreState can return to it.
 */
public class BodyPart {
    public static String headTag = "head";
    public String slotName;
    public t slot;
    public h_2 attachment;
    public Body body;
    public Polygon physicsShape, visualShape;
    public boolean isHead = false;
    public float savedX, savedY, savedRotation;

    public BodyPart(t slot, h_2 attachment, Body body,
                    Polygon physicsShape, Polygon visualShape) {
        this.slot = slot;
        this.attachment = attachment;
        this.body = body;
        this.physicsShape = physicsShape;
        this.visualShape = visualShape;
        slotName = slot.e().c();
        // Substring match, so any slot name containing "head" counts.
        isHead = slotName.contains(headTag);
        saveState();
    }

    public void dispose() {
        PhysicsWorld.destroyBody(body);
    }

    public float getX() {
        return physicsShape.getX();
    }

    public float getY() {
        return physicsShape.getY();
    }

    /**
     * Always returns to the values saved in the constructor.
     */
    public void restoreState() {
        f.c.c.e_2 bone = slot.c();
        bone.r(savedX, savedY);
        bone.s(savedRotation);
        bone.y();
    }

    private void saveState() {
        f.c.c.e_2 bone = slot.c();
        savedX = bone.o();
        savedY = bone.p();
        savedRotation = bone.i();
    }

}
