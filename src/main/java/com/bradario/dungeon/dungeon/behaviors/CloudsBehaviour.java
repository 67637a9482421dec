/*
 * Drifts a random set of cloud images leftward across the dungeon. onStart builds 5 to 7 clouds
 * inside the holder group and gives each one a fixed random speed. Each update moves every cloud
 * left by its own speed. It then wraps any cloud that has passed the dungeon's left edge back to
 * the right edge. The clouds are only put into holder, which getHolder exposes.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;

public class CloudsBehaviour extends Behavior {

    /**
     * Speeds are distances per update call, because move ignores the frame delta.
     */
    private static float SPEED_MAX = 1f, SPEED_MIN = 0.5f;
    private CloudSet clouds;
    private float[] speedCloud;
    private DarkGroup holder = new DarkGroup();

    private Array<DarkImage> getClouds() {
        return clouds.getClouds();
    }

    private void move() {
        for (int i = 0; i < getClouds().size; i++) {
            // Index i lines up with speedCloud because both are sized from the same cloud array in
            // onStart.
            getClouds().get(i).moveBy(-speedCloud[i], 0);
        }
    }

    private void outOfDungeon() {
        for (DarkImage cloud : getClouds()) {
            // Wrap clouds that have fully left the dungeon on the left back to its right edge
            if (cloud.getX(Align.right) < DungeonBuilder.getLeftX()) {
                // Align.left puts the cloud's left edge on the dungeon's right X, so it re-enters
                // fully outside on the right.
                cloud.setPosition(DungeonBuilder.getRightX(), cloud.getY(), Align.left);
            }
        }
    }

    public DarkGroup getHolder() {
        return holder;
    }

    @Override
    public void onStart() {
        clouds = new CloudSet();
        speedCloud = new float[getClouds().size];
        for (int i = 0; i < speedCloud.length; i++) {
            speedCloud[i] = MathUtils.random(SPEED_MIN, SPEED_MAX);
        }
    }

    @Override
    public void onUpdate(float delta) {
        move();
        outOfDungeon();
    }


    private class CloudSet {
        private Array<DarkImage> clouds = new Array<>();

        public CloudSet() {
            // Inclusive range, so N is 5, 6 or 7.
            int N = MathUtils.random(5, 7);
            // For example, with halfH 360 and N 5, stepY is 0.5 * (72 + 1) = 36.5, so the clouds
            // step down from the top of the stage by 36.5 each.
            float stepY = 0.5f * (DarkStage.halfH / N + 1);
            float maxX = DungeonBuilder.getWidth();
            for (int i = 0; i < N; i++) {
                // Inclusive, giving texture cloud1 or cloud2.
                int cloudIndex = MathUtils.random(1, 2);
                DarkImage cloud = new DarkImage("cloud" + cloudIndex);
                // X is random between the dungeon's left X and its width, with the cloud centred
                // on that point.
                cloud.setPosition(MathUtils.random(DungeonBuilder.getLeftX(), maxX), DarkStage.h - i * stepY, Align.center);
                clouds.add(cloud);
                holder.addActor(cloud);
            }
        }

        public Array<DarkImage> getClouds() {
            return clouds;
        }
    }


}
