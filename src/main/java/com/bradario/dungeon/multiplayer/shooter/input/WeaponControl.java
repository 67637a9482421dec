/*
 * Aims by the touch held on a target actor, measuring the angle from the hero centre to that
 * touch. A plain HandlingInputListener is used only to know which pointer is down.
 */
package com.bradario.dungeon.multiplayer.shooter.input;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class WeaponControl {
    public float rotation = 0;
    private Actor targetActor;
    private Vector2 tmp = new Vector2();
    private HandlingInputListener listener = new HandlingInputListener();

    public boolean isTouched() {
        return listener.isTouched();
    }

    public void setTargetActor(Actor actor) {
        targetActor = actor;
        targetActor.clearListeners();
        targetActor.addListener(listener);
    }

    public void updateRotation(float heroCenterX, float heroCenterY) {
        if (listener.isTouched()) {
            // Gdx.input gives screen coordinates for that pointer, and screenToLocalCoordinates
            // turns them into the actor's space before the hero centre is subtracted. rotation is
            // in degrees from +x and stays unchanged after release.
            tmp.set(Gdx.input.getX(listener.currentPointer), Gdx.input.getY(listener.currentPointer));
            tmp = targetActor.screenToLocalCoordinates(tmp);
            tmp.sub(heroCenterX, heroCenterY).nor();
            rotation = tmp.angle();
        }
    }

}
