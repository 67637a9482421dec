package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.World;

/**
 * Draws the Box2D world over a camera in world units: the projection is scaled by the given
 * pixels-per-meter ratio, so bodies in meters line up with the sprites drawn in pixels.
 */
public class PhysicsDebugRenderer extends Box2DDebugRenderer {
    private final Matrix4 scaled = new Matrix4();

    public PhysicsDebugRenderer(boolean drawBodies, boolean drawJoints, boolean drawAABBs,
                                boolean drawInactiveBodies, boolean drawVelocities, boolean drawContacts) {
        super(drawBodies, drawJoints, drawAABBs, drawInactiveBodies, drawVelocities, drawContacts);
    }

    public void render(Matrix4 projection, float ratio, World world) {
        scaled.set(projection).scl(ratio);
        render(world, scaled);
    }
}
