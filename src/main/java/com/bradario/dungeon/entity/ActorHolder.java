package com.bradario.dungeon.entity;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameRenderer;

/**
 * Hosts a scene2d actor on the world stage for its owner. The actor follows the owner's position
 * and rotation each update.
 */
public class ActorHolder extends Effect {

    protected Actor actor = null;

    public ActorHolder(Actor actor) {
        this.actor = actor;
    }


    @Override
    public void onAttach() {
        // Centre origin so the rotation from onUpdate turns the actor about its middle,
        // matching the centre-aligned positioning.
        actor.setOrigin(Align.center);
        GameRenderer.instance.worldStage.addActor(actor);
        // The owner takes the actor's size, so the actor must already be sized here.
        owner.setSize(actor.getWidth(), actor.getHeight());
    }

    @Override
    public void onDestroy() {
        actor.remove();
    }

    @Override
    public void onReset() {
        // Parked far off-screen until the next onUpdate moves it onto the owner.
        actor.setPosition(-1000, -1000);
        GameRenderer.instance.worldStage.addActor(actor);
    }

    @Override
    public void onUpdate(float delta) {
        actor.setPosition(owner.position.x, owner.position.y, Align.center);
        actor.setRotation(owner.rotation);
    }

    @Override
    public void setActive(boolean visible) {
        super.setActive(visible);
        if (actor != null) {
            actor.setVisible(visible);
        }

    }

    public Actor getActor() {
        return actor;
    }
}
