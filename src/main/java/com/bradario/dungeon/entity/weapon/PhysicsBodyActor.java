/*
 * Binds a Box2D body to its owning game object. Each update copies the body's position, scaled
 * from meters to pixels, and its angle in degrees onto the owner; the position setters take pixels
 * and degrees and write them back to the body. onAttach stores the owner as the body's user data.
 * onDestroy stops the body and destroys it only when destroyOnStop is true, which the one-argument
 * constructor leaves on.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.physics.PhysicsUnits;
import com.bradario.dungeon.physics.PhysicsWorld;

public class PhysicsBodyActor extends Effect {
    public Body body;
    private boolean destroyOnStop = true;
    private boolean zeroVelocityOnUpdate = false;

    public PhysicsBodyActor(Body body) {
        this.body = body;
    }

    public PhysicsBodyActor(Body body, boolean destroyOnStop) {
        this.body = body;
        this.destroyOnStop = destroyOnStop;
    }

    public float getPixelX() {
        return body.getPosition().x * PhysicsWorld.pixelsPerMeter;
    }

    public float getPixelY() {
        return body.getPosition().y * PhysicsWorld.pixelsPerMeter;
    }

    public boolean isBodyActive() {
        return body.isActive();
    }

    public void setGravityScale(float scale) {
        body.setGravityScale(scale);
    }

    public void setVelocity(float speedX, float speedY) {
        body.setLinearVelocity(speedX, speedY);
    }

    public void setVelocityVector(Vector2 velocity) {
        body.setLinearVelocity(velocity.x, velocity.y);
    }

    public void setVelocityX(float speedX) {
        // Keeps the current vertical speed and replaces only the horizontal one; setVelocityY does
        // the reverse.
        body.setLinearVelocity(speedX, getVelocityY());
    }

    public void setVelocityY(float speedY) {
        body.setLinearVelocity(getVelocityX(), speedY);
    }

    public void setStopWhenIdle(boolean shouldStop) {
        this.zeroVelocityOnUpdate = shouldStop;
    }

    public void setPosition(float x, float y) {
        // Also resets the angle to 0 degrees.
        setPositionAndAngle(x, y, 0);
    }

    public void setPositionVector(Vector2 position) {
        setPosition(position.x, position.y);
    }

    // Position is given in pixels, angle in degrees.
    public void setPositionAndAngle(float x, float y, float angle) {
        // The angle is converted from degrees to radians, so 90 becomes about 1.5708. The owner is
        // synced right away, so it doesn't show the old position until the next update.
        body.setTransform(PhysicsUnits.toMeters(x), PhysicsUnits.toMeters(y),
                angle * 0.017453292F);
        syncTransform();
    }

    /**
     * The new body first takes the old body's position and angle, so the swap keeps the pose; with
     * destroyOldBody false, the old body stays in the world but is no longer tracked here.
     */
    public void setBody(Body body, boolean destroyOldBody) {
        body.setTransform(this.body.getPosition(), this.body.getAngle());

        if (destroyOldBody) {
            PhysicsWorld.destroyBody(this.body);
        }

        this.body = body;
    }

    @Override
    public void reset() {
        // Destroys any held body without checking destroyOnStop.
        if (body != null) {
            PhysicsWorld.destroyBody(body);
        }
    }

    @Override
    public void onAttach() {
        body.setUserData(owner);
    }

    @Override
    public void onDestroy() {
        body.setLinearVelocity(0, 0);
        body.setAngularVelocity(0);

        if (destroyOnStop) {
            PhysicsWorld.destroyBody(body);
        }
    }

    @Override
    public void onReset() {
        // Moves the body to pixel (-100, -100) with angle 0, and setPositionAndAngle syncs the
        // owner there at once.
        setPosition(-100, -100);
    }

    @Override
    public void onUpdate(float delta) {
        syncTransform();

        // The sync runs first, so the owner gets this step's pose. The velocities are then cleared
        // on every update while stop-when-idle is on.
        if (zeroVelocityOnUpdate) {
            body.setLinearVelocity(0, 0);
            body.setAngularVelocity(0);
        }
    }

    // Copies the body's position (in pixels) and angle (in degrees) to the owner.
    private void syncTransform() {
        owner.position.set(getPixelX(), getPixelY());
        owner.rotation = body.getAngle() * MathUtils.radiansToDegrees;
    }

    @Override
    public void setVisible2(boolean visible) {
        super.setVisible2(visible);
        // Hiding also deactivates the body, so Box2D stops simulating it and it takes part in no
        // collisions until shown again.
        body.setActive(visible);
    }

    public Vector2 getVelocity() {
        return body.getLinearVelocity();
    }

    public float getVelocityX() {
        return body.getLinearVelocity().x;
    }

    public float getVelocityY() {
        return body.getLinearVelocity().y;
    }
}
