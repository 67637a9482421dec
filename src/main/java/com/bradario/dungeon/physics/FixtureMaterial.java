/*
 * Groups a fixture's density, friction and bounce as one mutable value, which BodyBuilder copies
 * into each fixture definition it creates.
 */
package com.bradario.dungeon.physics;

public class FixtureMaterial {
    /**
     * Box2D surface values; bounce becomes fixture restitution.
     */
    float density, friction, bounce;

    public FixtureMaterial(float density, float friction, float bounce) {
        this.density = density;
        this.friction = friction;
        this.bounce = bounce;
    }

    /**
     * Copies the three values rather than keeping the reference.
     */
    public void copyFrom(FixtureMaterial mat) {
        this.density = mat.density;
        this.friction = mat.friction;
        this.bounce = mat.bounce;
    }

}
