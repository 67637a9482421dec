/*
 * Fills one revolute joint definition through chained calls and creates the joint in the shared
 * physics world. initialize must come before build, and each build creates another joint from the
 * same definition.
 */
package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class RevoluteJointBuilder {
    RevoluteJointDef jd;

    public RevoluteJointBuilder() {
        jd = new RevoluteJointDef();

    }

    public static RevoluteJointBuilder create() {
        return new RevoluteJointBuilder();
    }

    public RevoluteJointBuilder initialize(Body body1, Body body2, Vector2 anchor) {
        jd.initialize(body1, body2, anchor);
        return this;
    }

    public RevoluteJointBuilder setLimitDegrees(float lower, float upper) {
        // Converts to radians first, so 90 degrees becomes about 1.5708.
        return setLimitRadians(lower * MathUtils.degRad, upper * MathUtils.degRad);
    }

    /**
     * Angles are relative to the bodies' angles at initialize, and lower should not exceed upper.
     */
    public RevoluteJointBuilder setLimitRadians(float lower, float upper) {
        jd.enableLimit = true;
        jd.lowerAngle = lower;
        jd.upperAngle = upper;
        return this;
    }

    public Joint build() {
        // Needs PhysicsWorld.createWorld to have run, since the joint goes into that world.
        return PhysicsWorld.instance.world.createJoint(jd);
    }

}
