/*
 * Scrolls 5 to 7 cloud images leftward across the level and wraps each to the right edge once it
 * has fully passed the left edge. onStart builds the clouds into the group returned by getStage
 * and gives each a random speed. onUpdate then moves and wraps them.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;

public class CloudBackground extends Effect {
    private static float minSpeed = 0.5f;
    private static float maxSpeed = 1f;

    private CloudLayer layer;
    private float[] speeds;

    private BaseGroup stage = new BaseGroup();

    private void moveClouds() {
        // speeds[i] belongs to clouds[i]; each move is a fixed amount per update, not scaled by
        // delta.
        for (int i = 0; i < getClouds().size; i++) {
            getClouds().get(i).moveBy(-speeds[i], 0);
        }
    }

    private void wrapClouds() {
        for (TextureImage cloud : getClouds()) {
            // The wrap waits until the cloud's right edge is past the level's left edge, then puts
            // the cloud's left edge at the level's right edge.
            if (cloud.getX(Align.right) < LevelMap.getLeft()) {
                cloud.setPosition(LevelMap.getRight(), cloud.getY(), Align.left);
            }
        }
    }

    private Array<TextureImage> getClouds() {
        return layer.getClouds();
    }

    @Override
    public void onStart() {
        layer = new CloudLayer();
        // The speeds array is built after the layer so its length matches the cloud count; each
        // speed lies in 0.5 to 1.
        speeds = new float[getClouds().size];
        for (int i = 0; i < speeds.length; i++) {
            speeds[i] = MathUtils.random(minSpeed, maxSpeed);
        }
    }

    @Override
    public void onUpdate(float delta) {
        moveClouds();
        wrapClouds();
    }

    public BaseGroup getStage() {
        return stage;
    }

    private class CloudLayer {
        private Array<TextureImage> clouds;

        public CloudLayer() {
            clouds = new Array<>();
            int count = MathUtils.random(5, 7);
            // Vertical spacing between rows; centerY 240 with 6 clouds gives (40 + 1) * 0.5 =
            // 20.5, so rows start at worldHeight and step down by that.
            float step = ((GameStage.centerY / count) + 1) * 0.5f;
            float maxDist = LevelMap.getWidth();
            for (int i = 0; i < count; i++) {
                int id = MathUtils.random(1, 2);
                TextureImage img = new TextureImage("cloud" + id);
                float posY = GameStage.worldHeight - i * step;
                img.setPosition(MathUtils.random(LevelMap.getLeft(), maxDist), posY, Align.center);
                clouds.add(img);
                stage.addActor(img);
            }
        }

        public Array<TextureImage> getClouds() {
            return clouds;
        }
    }
}
