/*
 * Gives a libGDX particle emitter's slots as typed arrays: the particles narrowed to
 * EmitterParticle, and a live mask read by reflection from the base class's private flags.
 * getActive() calls getParticles() first, so both arrays always have the base particle array's
 * length. Both methods return cached arrays that are overwritten on the next call, so a caller
 * should copy anything it must keep.
 */
package com.bradario.dungeon.ui.custom;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.Field;
import com.badlogic.gdx.utils.reflect.ReflectionException;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A ParticleEmitter that shows its particle slots: getParticles()[i] is live when getActive()[i]
 * is true (empty slots are null).
 */
public class EffectEmitter extends ParticleEmitter {
    /**
     * ParticleEmitter's own live flags, which it keeps private. A particle whose slot it frees keeps
     * its last life, so the particle alone can't tell.
     */
    private static final Field activeField;

    static {
        try {
            // A lookup failure here is thrown from the static initializer, so the class can't be
            // loaded and no EffectEmitter can exist without a working field.
            activeField = ClassReflection.getDeclaredField(ParticleEmitter.class, "active");
            activeField.setAccessible(true);
        } catch (ReflectionException e) {
            throw new GdxRuntimeException(e);
        }
    }

    /**
     * These buffers are reused between calls and replaced only when the base particle array
     * changes length.
     */
    private EmitterParticle[] particleView = new EmitterParticle[0];
    private boolean[] activeView = new boolean[0];

    public EffectEmitter(BufferedReader reader) throws IOException {
        super(reader);
    }

    public EffectEmitter(ParticleEmitter emitter) {
        super(emitter);
    }

    @Override
    protected Particle newParticle(Sprite sprite) {
        // Every particle this emitter creates is an EmitterParticle, which is what lets the casts
        // in getParticles() hold.
        return new EmitterParticle(sprite);
    }

    @Override
    public EmitterParticle[] getParticles() {
        Particle[] particles = super.getParticles();
        if (particleView.length != particles.length) {
            particleView = new EmitterParticle[particles.length];
        }
        for (int i = 0; i < particles.length; i++) {
            particleView[i] = (EmitterParticle) particles[i];
        }
        return particleView;
    }

    public boolean[] getActive() {
        EmitterParticle[] particles = getParticles();
        boolean[] active;
        try {
            active = (boolean[]) activeField.get(this);
        } catch (ReflectionException e) {
            throw new GdxRuntimeException(e);
        }
        if (activeView.length != particles.length) {
            activeView = new boolean[particles.length];
        }
        for (int i = 0; i < particles.length; i++) {
            // A slot without a particle always reads as inactive, whatever its flag holds.
            activeView[i] = particles[i] != null && active[i];
        }
        return activeView;
    }

    public static class EmitterParticle extends Particle {
        public EmitterParticle(Sprite sprite) {
            super(sprite);
        }
    }
}
