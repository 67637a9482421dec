/*
 * Binds a scene2d actor to a game object. Attaching puts the actor on the game stage with a
 * centred origin and copies the actor's size onto the object. Each update places the actor's
 * centre on the object's position and copies its rotation. Finishing removes the actor, and reset
 * after pooling puts it back on the stage. Activity also toggles visibility.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;

/**
 * This class contains {@link Actor} and control it's position and rotation.
 */
public class ActorBehavior extends Behavior {
    /**
     * Actor, which will be controlled.
     */
    protected Actor actor;

    public ActorBehavior(Actor actor) {
        this.actor = actor;
    }

    public Actor getActor() {
        return actor;
    }

    @Override
    public void onAttach() {
        actor.setOrigin(Align.center);
        Engine.instance.gameStage.addActor(actor);
        // The object's size comes from the actor, so the actor must already be sized when the
        // behavior is attached.
        go.setSize(actor.getWidth(), actor.getHeight());
    }

    @Override
    public void onFinish() {
        actor.remove();
    }

    @Override
    public void onResetAfterPool() {
        // Parks the actor far off-screen until the next onUpdate moves it to the object's
        // position.
        actor.setPosition(-1000, -1000);
        Engine.instance.gameStage.addActor(actor);
    }

    @Override
    public void onUpdate(float dt) {
        // Align.center makes the object's position the actor's centre rather than its bottom-left
        // corner.
        actor.setPosition(go.position.x, go.position.y, Align.center);
        actor.setRotation(go.rotation);
    }

    @Override
    public void setActive(boolean value) {
        super.setActive(value);
        if (actor != null) actor.setVisible(value);
    }
}
