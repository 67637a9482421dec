/*
 * Pooled shader effect that tints through the coloring shader. obtain reuses a pooled instance or
 * builds one, then copies the requested color in. apply uploads that color to the externalColor
 * uniform, and free returns the effect to the pool.
 */
package com.bradario.dungeon.audio;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.ui.ObjectPools;

public class ColorShaderEffect extends ShaderEffect implements ObjectPools.Poolable {
    public static String EXTERNAL_COLOR_UNIFORM = "externalColor";
    private int colorLocation = -1;
    private Color color;

    private ColorShaderEffect() {
        color = new Color(1, 1, 1, 1);
        // The coloring shader must already be loaded by Assets under its fragment path; the
        // uniform location is looked up once here and reused by every apply.
        shader = Assets.get(ShaderProgram.class, AssetPaths.coloringFragShader);
        colorLocation = shader.getUniformLocation(EXTERNAL_COLOR_UNIFORM);
    }

    public static ColorShaderEffect obtain(Color color) {
        ColorShaderEffect effect = ObjectPools.obtain(ColorShaderEffect.class);
        if (effect == null)
            effect = new ColorShaderEffect();

        effect.setColor(color);
        return effect;
    }

    @Override
    public void apply() {
        shader.setUniformf(colorLocation, color);
    }

    public ColorShaderEffect setColor(Color color) {
        // Copies the components, so the caller may keep changing its own Color afterwards without
        // affecting this effect.
        this.color.set(color);
        return this;
    }

    public void free() {
        ObjectPools.free(ColorShaderEffect.class, this);
    }

    @Override
    public void reset() {

    }
}
