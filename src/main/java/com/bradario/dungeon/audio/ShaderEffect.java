package com.bradario.dungeon.audio;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class ShaderEffect {
    protected ShaderProgram shader;

    public ShaderProgram getShader() {
        return shader;
    }

    // Must be overridden by subclasses that set shader uniforms.
    public void apply() {
        // throw null raises a NullPointerException whenever this base version runs.
        throw null;
    }
}
