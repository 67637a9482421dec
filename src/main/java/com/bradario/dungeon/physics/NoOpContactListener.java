/*
 * Supplies all four Box2D contact callbacks as empty methods, so touching bodies get no game
 * reaction beyond what the physics step itself does.
 */
package com.bradario.dungeon.physics;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * A ContactListener whose callbacks do nothing; subclasses override the ones they need.
 */
public class NoOpContactListener implements ContactListener {

    @Override
    public void beginContact(Contact contact) {
    }

    @Override
    public void endContact(Contact contact) {
    }

    /**
     * With preSolve left empty, no contact is disabled here, so Box2D resolves each one normally.
     */
    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
