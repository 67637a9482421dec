/*
 * Pooled shader effect that tints through the coloring shader. get() reuses a pooled instance or
 * builds one, then copies the given colour; updateUniforms pushes that colour to the shader's
 * externalColor uniform, and free() hands the object back to the pool. The shader must already be
 * loaded when a new instance is built, because the constructor fetches it from Assets.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.bradario.dungeon.ext.HashPools;
import com.bradario.dungeon.test.AssetPath;

public class Coloring extends Effect implements HashPools.Poolable {
    public static String EXTERNAL_COLOR = "externalColor";
    /**
     * Uniform location, looked up once per instance in the constructor.
     */
    private int uniform = -1;
    /**
     * Private copy; color() copies into it, so later changes to the caller's Color do not affect
     * this effect.
     */
    private Color color = new Color(1, 1, 1, 1);

    private Coloring() {
        shaderProgram = Assets.get(ShaderProgram.class, AssetPath.COLORING_FRAG);
        uniform = shaderProgram.getUniformLocation(EXTERNAL_COLOR);
    }

    /**
     * A null result from the pool means none was free, so a new instance is built.
     */
    public static Coloring get(Color color){
        Coloring c = (Coloring) HashPools.obtain(Coloring.class);
        if(c == null){
            c = new Coloring();
        }

        c.color(color);
        return c;
    }

    public Coloring color(Color color){
        this.color.set(color);
        return this;
    }

    public void free(){
        HashPools.free(Coloring.class, this);
    }

    @Override
    public void onPoolDispose() {

    }

    @Override
    public void updateUniforms() {
        // setUniformf writes to the shader currently in use, so this must run while shaderProgram
        // is bound.
        shaderProgram.setUniformf(uniform, color);
    }
}
