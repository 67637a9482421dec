/*
 * Relays Box2D contact start and end to the two GameObjects stored as user data on the touching
 * bodies; each side receives the other object and the Contact.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.bradario.dungeon.physics.ContactListenerAdapter;

public class PhysicListener extends ContactListenerAdapter {
    private Body bodyA, bodyB;
    private GameObject objA, objB;

    @Override
    public void beginContact(Contact contact) {
        parseObjects(contact);

        objA.onContactBegin(objB, contact);
        objB.onContactBegin(objA, contact);
    }

    @Override
    public void endContact(Contact contact) {
        parseObjects(contact);

        objA.onContactEnd(objB, contact);
        objB.onContactEnd(objA, contact);
    }

    /**
     * Expects every body's user data to be a GameObject. The results are kept in fields, which
     * each new contact overwrites.
     */
    public void parseObjects(Contact contact) {
        Fixture fixA = contact.getFixtureA();
        Fixture fixB = contact.getFixtureB();

        bodyA = fixA.getBody();
        bodyB = fixB.getBody();

        objA = (GameObject) bodyA.getUserData();
        objB = (GameObject) bodyB.getUserData();
    }
}
