/*
 * Ties a Box2D body to a game object: onAttach stores the object as the body's user data, and each
 * onUpdate copies the body's position, scaled by PhysicsWorld.pixelsPerMeter, and its angle, in
 * degrees, onto the object. Setters write straight to the body, and world transforms are pushed
 * back to the object at once. On finish the body is stopped and, unless built with
 * needDeleteOnFinish false, destroyed; pool disposal destroys any non-null body.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.physics.PhysicsUnits;
import com.bradario.dungeon.physics.PhysicsWorld;

/**
 * Gives {@link Body} to the game object.
 */
public class BodyBehavior extends Behavior {
    /**
     * Public and swappable through updateBody; every getter and setter reads whichever body is
     * current.
     */
    public Body body;
    /**
     * When false, onFinish only stops the body and leaves it in the physics world.
     */
    private boolean needDeleteOnFinish = true;
    private boolean velocityAlwaysZero = false;

    public BodyBehavior(Body myBody) {
        body = myBody;
    }

    public BodyBehavior(Body myBody, boolean needDeleteOnFinish) {
        this.body = myBody;
        this.needDeleteOnFinish = needDeleteOnFinish;
    }

    /**
     * Body positions are scaled by pixelsPerMeter for the object, and the Box2D angle in radians
     * becomes degrees.
     */
    private void updateGoTransform() {
        go.position.set(getWorldX(), getWorldY());
        go.rotation = body.getAngle() * MathUtils.radiansToDegrees;
    }

    public float getBoxX() {
        return body.getPosition().x;
    }

    public float getBoxY() {
        return body.getPosition().y;
    }

    public float getGravityScale() {
        return body.getGravityScale();
    }

    /**
     * @return body's velocity in box meters.
     */
    public Vector2 getLinearVelocity() {
        return body.getLinearVelocity();
    }

    public float getLinearVelocityX() {
        return body.getLinearVelocity().x;
    }

    public float getLinearVelocityY() {
        return body.getLinearVelocity().y;
    }

    /**
     * @return world x
     */
    public float getWorldX() {
        return body.getPosition().x * PhysicsWorld.pixelsPerMeter;
    }

    /**
     * @return world y
     */
    public float getWorldY() {
        return body.getPosition().y * PhysicsWorld.pixelsPerMeter;
    }

    public boolean isActive() {
        return body.isActive();
    }

    public boolean isFixedRotation() {
        return body.isFixedRotation();
    }

    @Override
    public void onAttach() {
        body.setUserData(go);
    }

    public void setVelocityAlwaysZero(boolean value) {
        velocityAlwaysZero = value;
    }

    @Override
    public void onFinish() {
        // Velocities are cleared even when the body is kept, so a reused body does not carry its
        // old speed.
        body.setLinearVelocity(0, 0);
        body.setAngularVelocity(0);
        if (needDeleteOnFinish)
            PhysicsWorld.destroyBody(body);
    }

    @Override
    public void onPoolDispose() {
        if (body != null)
            PhysicsWorld.destroyBody(body);
    }

    @Override
    public void onResetAfterPool() {
        // Parks a pooled object at (-100, -100) with angle 0 before it is used again.
        setWorldPosition(-100, -100);
    }

    @Override
    public void onUpdate(float deltaTime) {
        updateGoTransform();
        // Zeroing after the transform copy keeps the object where the body is while wiping any
        // velocity the body picked up.
        if (velocityAlwaysZero) {
            body.setLinearVelocity(0, 0);
            body.setAngularVelocity(0);
        }
    }

    @Override
    public void setActive(boolean active) {
        super.setActive(active);
        // Keeps the behavior and its body active or inactive together.
        body.setActive(active);
    }

    public void setFixedRotation(boolean fixed) {
        body.setFixedRotation(fixed);
    }

    public void setGravityScale(float scale) {
        body.setGravityScale(scale);
    }

    public void setLinearVelocity(float x, float y) {
        body.setLinearVelocity(x, y);
    }

    public void setLinearVelocity(Vector2 velocity) {
        body.setLinearVelocity(velocity.x, velocity.y);
    }

    public void setLinearVelocityX(float x) {
        // Reads the other axis first so only one component changes.
        body.setLinearVelocity(x, getLinearVelocityY());
    }

    public void setLinearVelocityY(float y) {
        body.setLinearVelocity(getLinearVelocityX(), y);
    }

    public void setWorldPosition(float x, float y) {
        setWorldTransform(x, y, 0);
    }

    public void setWorldPosition(Vector2 pos) {
        setWorldPosition(pos.x, pos.y);
    }

    public void setWorldTransform(float x, float y, float angleDeg) {
        // The position goes through PhysicsUnits.toMeters and the angle from degrees to radians;
        // the object transform is refreshed at once instead of waiting for the next onUpdate.
        body.setTransform(PhysicsUnits.toMeters(x), PhysicsUnits.toMeters(y), angleDeg * MathUtils.degreesToRadians);
        updateGoTransform();
    }

    public void updateBody(Body newBody, boolean destroyOld) {
        // The new body takes over the old one's position and angle, read before the old body may
        // be destroyed.
        newBody.setTransform(this.body.getPosition(), this.body.getAngle());
        if (destroyOld)
            PhysicsWorld.destroyBody(this.body);

        this.body = newBody;
    }
}
