/*
 * Wraps a `CustomAsset` particle effect as a scene2d actor. Each `act` moves the effect to the
 * actor's centre in stage coordinates and advances it, and `draw` hands the batch to the effect as
 * it is, ignoring `parentAlpha` and the actor's own colour. The effect is reset once in the
 * constructor, and `start`, `allowCompletion` and `isComplete` pass straight through to it.
 */
package com.bradario.dungeon.test.dungeongame;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.ui.custom.CustomAsset;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

public class ParticleEffectActor extends Actor {
    CustomAsset particleEffect;
    /**
     * Reused every frame for the coordinate conversion so `act` creates no new vectors.
     */
    Vector2 acc = new Vector2();

    public ParticleEffectActor(CustomAsset particleEffect) {
        this.particleEffect = particleEffect;
        particleEffect.reset();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The centre is taken in local coordinates and converted to stage coordinates because the
        // effect is drawn in stage space.
        acc.set(getWidth() / 2, getHeight() / 2);
        localToStageCoordinates(acc);
        particleEffect.setPosition(acc.x, acc.y);
        particleEffect.update(delta);
    }

    public void allowCompletion() {
        this.particleEffect.allowCompletion();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        particleEffect.draw(batch);
    }

    public CustomAsset getParticleEffect() {
        return particleEffect;
    }

    public boolean isComplete() {
        return particleEffect.isComplete();
    }

    public void reset() {
        particleEffect.reset();
    }


    /**
     * Points every emitter at the given angle and keeps its spread. For example, with a high range
     * of 80 to 100 the half-spread is 10, so an angle of 45 becomes a high range of 55 to 35 and a
     * low of 45. The actor's own rotation is not changed.
     */
    @Override
    public void rotateBy(float amountInDegrees) {
        Array<ParticleEmitter> emitters = particleEffect.getEmitters();
        for (int i = 0; i < emitters.size; i++) {
            ParticleEmitter.ScaledNumericValue angleValue = emitters.get(i).getAngle();
            float delta = (angleValue.getHighMax() - angleValue.getHighMin()) / 2f;
            angleValue.setHigh(amountInDegrees + delta, amountInDegrees - delta);
            angleValue.setLow(amountInDegrees);
        }
    }

    public void start() {
        particleEffect.start();
    }
}
