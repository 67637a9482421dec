package com.bradario.dungeon.ui.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.bradario.dungeon.ui.custom.CustomAsset;

/**
 * Actor that holds a CustomAsset and keeps it placed at the actor's center in stage coordinates.
 */
public class SkeletonActor extends Actor {
    CustomAsset particleEffect;

    Vector2 origin = new Vector2();

    public SkeletonActor(CustomAsset asset) {
        particleEffect = asset;
        particleEffect.reset();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // The position is recomputed every frame, so the effect follows the actor when it or any
        // parent moves.
        origin.set(getWidth() / 2, getHeight() / 2);
        localToStageCoordinates(origin);
        particleEffect.setPosition(origin.x, origin.y);
        particleEffect.update(delta);
    }

    public CustomAsset getParticleEffect() {
        return particleEffect;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawing ignores parentAlpha and the actor's color.
        particleEffect.draw(batch);
    }

    /**
     * Rotates the emitters to the given angle, keeping the spread of their limits
     * @param rotation new object`s rotation, measured in degrees
     */
    @Override
    public void rotateBy(float rotation) {
        Array<ParticleEmitter> emitters = particleEffect.getEmitters();
        for (int i = 0; i < emitters.size; i++) {
            ParticleEmitter emitter = emitters.get(i);
            ParticleEmitter.ScaledNumericValue b = emitter.getAngle();
            // dr is half the spread between the limits. For example, limits 30 and -10 with
            // rotation 45 give dr 20 and new limits 65 and 25.
            float dr = (b.getHighMax() - b.getHighMin()) / 2;
            b.setHigh(dr+rotation, rotation - dr);
            b.setLow(rotation);
        }

    }
}
