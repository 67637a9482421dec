/*
 * Creates seven TrailEffect actors up front that share one texture and one shader, and adds them
 * hidden to the world stage. spawn restarts the first idle trail at the given position, flip and
 * rotation; if none is idle, the request is dropped. updateAll must be called each frame to
 * advance every trail's growth, fade and bounds. After releaseAll removes them from the stage and
 * empties the list, spawn and updateAll do nothing.
 */
package com.bradario.dungeon.trail;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;

public class TrailPool {

    private static String TEXTURE_FILE = "rainbow_texture.png";

    private static int POOL_SIZE = 7;
    private static int TRAIL_WIDTH = 20;
    private static int TRAIL_LENGTH = 1000;

    private Array<TrailEffect> trails = new Array<>();

    private ShaderProgram shader;
    private Texture texture;

    public TrailPool() {
        texture = loadTexture();
        shader = Assets.get(ShaderProgram.class,AssetPaths.rainbowFragShader);
        createTrails();
    }

    private void createTrails() {
        for (int i = 0; i < POOL_SIZE; i++) {
            TrailEffect effect = new TrailEffect(TRAIL_WIDTH, shader, texture);
            effect.setVisible(false);
            GameRenderer.instance.worldStage.addActor(effect);
            trails.add(effect);
        }
    }
    private Texture loadTexture() {
        Texture t = Assets.load(TEXTURE_FILE, Texture.class);
        // The texture is set to repeat wrapping and linear filtering in both directions.
        t.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return t;
    }

    public void releaseAll() {
        for (TrailEffect trail : trails) {
            trail.remove();
        }
        trails.clear();
    }

    public void spawn(float x, float y, boolean flip, float rotation) {
        for (TrailEffect trail : trails) {
            if (trail.idle) {
                trail.setPosition(x, y, Align.bottomLeft);
                // A scaleY of -1 mirrors the local curve, so it bends to the other side.
                trail.setScaleY(flip ? -1 : 1);
                trail.setRotation(rotation);
                trail.start(TRAIL_LENGTH);
                trail.setVisible(true);
                // toFront draws the trail above the other world-stage actors.
                trail.toFront();
                break;
            }
        }
    }

    public Array<TrailEffect> getTrails() {
        return trails;
    }

    public void updateAll(float delta) {
        for (TrailEffect trail : trails) {
            trail.update(delta);
        }
    }
}
