/*
 * Short-lived black line drawn for a shot. create takes a pooled instance or builds a new one,
 * sizes and rotates it from a start point, and adds it to the game stage. The line fades out over
 * ShooterPlayer.SHOOT_DELAY, removes itself, and remove hands it back to the pool.
 */
package com.bradario.dungeon.multiplayer.shooter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.HashPools;

public class ShootRayActor extends DarkImage implements HashPools.Poolable {
    static final String TEXTURE_NAME = "white_pixel";

    public float x = 0;
    public float y = 0;

    public ShootRayActor() {
        super();

        set(TEXTURE_NAME);
        // A left-edge origin makes rotation pivot on the shot's start point instead of the line's
        // middle.
        setOrigin(Align.left);
        setColor(Color.BLACK);
    }

    public static ShootRayActor create(float x, float y, float angle, float length) {
        ShootRayActor actor = HashPools.obtain(ShootRayActor.class);
        if (actor == null) {
            actor = new ShootRayActor();
        }

        actor.init(x, y, angle, length);

        Engine.instance.gameStage.addActor(actor);
        return actor;
    }

    private void init(float x, float y, float angle, float length) {
        setSize(length, 5);
        setPosition(x, y, Align.left);
        setRotation(angle);
        // Alpha is reset because a pooled instance ends its previous use fully faded.
        getColor().a = 1;
        float timePeriod = ShooterPlayer.SHOOT_DELAY;

        addAction(Actions.sequence(
                Actions.alpha(0, timePeriod),
                Actions.removeActor()
        ));
    }

    @Override
    public void onPoolDispose() {

    }

    protected void free() {
        HashPools.free(ShootRayActor.class, this);
    }

    @Override
    public boolean remove() {
        HashPools.free(ShootRayActor.class, this);
        return super.remove();
    }

}
