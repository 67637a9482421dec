/*
 * Forwards Box2D contact begin and end events to the GameObjects stored as user data on both
 * bodies. Each object is told about the other and receives the Contact as data.
 */
package com.bradario.dungeon.audio;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.bradario.dungeon.physics.NoOpContactListener;

public class PhysicsContactListener extends NoOpContactListener {

    private Body bodyA, bodyB;
    private GameObject objectA, objectB;

    /**
     * Every body in a contact must carry a GameObject as its user data; the cached fields are
     * overwritten on each event.
     */
    public void cacheContact(Contact contact) {
        bodyA = contact.getFixtureA().getBody();
        bodyB = contact.getFixtureB().getBody();
        objectA = (GameObject) bodyA.getUserData();
        objectB = (GameObject) bodyB.getUserData();
    }

    @Override
    public void beginContact(Contact contact) {
        cacheContact(contact);
        objectA.onCollisionStart(objectB, contact);
        objectB.onCollisionStart(objectA, contact);
    }

    @Override
    public void endContact(Contact contact) {
        cacheContact(contact);
        objectA.onCollisionEnd(objectB, contact);
        objectB.onCollisionEnd(objectA, contact);
    }
}
