/*
 * Base for shader effects: subclasses set shaderProgram and override the empty updateUniforms.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class Effect {
    protected ShaderProgram shaderProgram;

    public ShaderProgram getShaderProgram() {
        return shaderProgram;
    }

    public void updateUniforms() {

    }

}
