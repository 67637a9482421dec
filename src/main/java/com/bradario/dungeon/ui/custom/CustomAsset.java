package com.bradario.dungeon.ui.custom;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * A particle effect (libGDX particle-editor file) whose emission can be switched on and off: while
 * disabled its emitters stop emitting and the particles already out play to the end. Its emitters
 * are EffectEmitters, so callers can read their particles.
 */
public class CustomAsset extends ParticleEffect {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (ParticleEmitter emitter : getEmitters()) {
            emitter.setContinuous(enabled);
        }
    }

    @Override
    public EffectEmitter findEmitter(String name) {
        return (EffectEmitter) super.findEmitter(name);
    }

    @Override
    protected ParticleEmitter newEmitter(BufferedReader reader) throws IOException {
        return new EffectEmitter(reader);
    }

    @Override
    protected ParticleEmitter newEmitter(ParticleEmitter emitter) {
        return new EffectEmitter(emitter);
    }
}
