/*
 * Draws a jagged electric arc along a path of points. buildFromPath turns each pair of neighboring
 * points into a Bolt, then splits long bolts three times into randomly bent halves. The ticker
 * callback counts down each bolt's life and returns dead ones to the object pool. draw stretches
 * one sprite over every visible bolt, using a frame that changes as the bolt's life runs out.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.DarkVector;
import com.bradario.dungeon.ui.ObjectPools;
import com.bradario.dungeon.ui.ObjectPools.Poolable;

public class Lightning extends Actor {
    private static int subdivisions = 3;
    private static int frameCount = 5;
    private static int frameTotal = 4;
    static Vector2 tmpVector = new Vector2();
    TextureRegion[] frames;

    // lightning jaggedness, lower values will result in straighter lightning
    float jitter = 30f;
    // the length of a bolt at which it will stop subdividing
    float maxLength = 75;

    public Array<Bolt> bolts = new Array<Bolt>();
    Array<Bolt> pending = new Array<Bolt>();
    Array<Bolt> nextBolts = new Array<Bolt>();
    Array<Bolt> finished = new Array<Bolt>();
    Array<Bolt> dead = new Array<Bolt>();

    /**
     * Dead bolts are gathered first and removed after the loop, because removing while indexing
     * would skip entries. Each one is freed to the pool before it leaves the list.
     */
    CooldownTimer ticker = new CooldownTimer(0.005f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            for (int i = 0; i < bolts.size; i++) {
                Bolt b = bolts.get(i);
                if (b.isDead()) {
                    dead.add(b);
                } else {
                    b.tick();
                }
            }
            for (int i = 0; i < dead.size; i++) {
                dead.get(i).free();
            }
            bolts.removeAll(dead, true);
            dead.clear();
        }
    });
    Sprite sprite;

    public Lightning() {
        refresh();
        sprite = new Sprite(frames[0]);
        sprite.setOrigin(0, 0);
    }

    private void refresh() {
        frames = new TextureRegion[frameCount];
        for (int i = 0; i < frameCount; i++) {
            frames[i] = Assets.findRegion("light" + i);
        }
    }

    /**
     * Splits each bolt longer than maxLength at its midpoint, pushed sideways by a random amount
     * in [-jitter, jitter]. For example, a bolt from (0,0) to (200,0) has its midpoint at (100,0).
     * With a displacement of 20 the halves meet 20 units off the line and are each about 101 long,
     * so the next round splits them again. The input list is cleared, refilled and returned.
     */
    private Array<Bolt> subdivide(Array<Bolt> bolts) {
        Bolt subBolt1 = null, subBolt2 = null;
        for (int i = 0; i < bolts.size; i++) {
            Bolt bolt = bolts.get(i);
            // a bolt at its minimum length is kept as it is
            if (bolt.length <= maxLength) {
                nextBolts.add(bolt);
                continue;
            }
            tempA.setFromVec(bolt.start);
            tempA.addVec(bolt.end);
            tempA.scaleBy(0.5f);

            tempB.setFromVec(bolt.end);
            tempB.subtractVec(bolt.start);
            tempB.normalizeSelf();

            float jitterRange = jitter;
            float displacement = MathUtils.random(-jitterRange, jitterRange);

            // A quarter turn makes the offset perpendicular to the bolt, so the bend goes
            // sideways.
            tempB.rotate90(1);
            tempB.scl(displacement);

            tempA.add(tempB);

            // Both halves take this bolt's list position i as their frame number, which sets how
            // late they appear. create copies the coordinates, so tempA can be reused for the next
            // bolt.
            subBolt1 = Bolt.create(bolt.start, tempA, i);
            subBolt2 = Bolt.create(tempA, bolt.end, i);

            nextBolts.add(subBolt1);
            nextBolts.add(subBolt2);

            bolt.free();
        }
        bolts.clear();

        bolts.addAll(nextBolts);
        bolts.addAll(finished);

        nextBolts.clear();
        finished.clear();

        return bolts;
    }

    @Override
    public void act(float delta) {
        ticker.tick(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (int i = 0; i < bolts.size; i++) {
            Bolt b = bolts.get(i);
            if (b.isVisible()) {
                // getThickness makes the width shrink from 25 at frame 0 to 10 at frame 3; the
                // height is the bolt length.
                sprite.setSize(b.getThickness() * 10 + 5,
                        b.length);
                sprite.setOrigin(sprite.getWidth() / 2f, 0f);
                sprite.setPosition(b.start.x, b.start.y);
                // The sprite runs along its height while angle is measured from the x axis, hence
                // the 90-degree offset. The origin at the bottom middle pivots the sprite on the
                // bolt's start.
                sprite.setRotation(b.angle - 90);

                sprite.setRegion(frames[b.getFrameIndex()]);
                sprite.draw(batch);
            }
        }
    }

    public void buildFromPath(Array<DarkVector> path) {
        for (int i = 1; i < path.size; i++) {
            // Bolts for later segments get a larger frame number, so they stay hidden longer and
            // the arc appears to travel along the path.
            pending.add(Bolt.create(path.get(i - 1), path.get(i), i));
        }

        for (int i = 0; i < subdivisions; i++) {
            pending = subdivide(pending);
        }
        bolts.addAll(pending);
        pending.clear();
    }

    DarkVector tempA = DarkVector.unit();
    DarkVector tempB = DarkVector.unit();

    public static class Bolt implements Poolable {
        public Vector2 start = new Vector2(), end = new Vector2();
        public float angle = 0f, length = 0;
        public int lifetime = 10;
        public int totalLife = 0;
        public int remaining = 0;

        private void updateGeometry() {
            Vector2 change = tmpVector.set(end).sub(start);
            angle = change.angle();
            length = change.len();
        }

        public static Bolt obtain(float sx, float sy, float ex, float ey, int frameNumber) {
            Bolt bolt = (Bolt) ObjectPools.obtain(Bolt.class);
            // A null from the pool falls back to a new Bolt. reset leaves fields as they are, and
            // init sets every field it uses on each obtain.
            if (bolt == null) {
                bolt = new Bolt();
            }
            bolt.init(sx, sy, ex, ey, frameNumber);
            return bolt;
        }

        public static Bolt create(Vector2 start, Vector2 end, int index) {
            return obtain(start.x, start.y, end.x, end.y, index);
        }

        private void init(float sx, float sy, float ex, float ey, int frameNumber) {
            start.set(sx, sy);
            end.set(ex, ey);
            updateGeometry();
            // Example: lifetime 10 and frame number 3 give 13 ticks. isVisible becomes true once
            // remaining drops below 10, after 4 ticks, and the bolt is dead when remaining reaches
            // 0.
            totalLife = remaining = lifetime + frameNumber;
        }

        public float getThickness() {
            // Thickness runs 2, 1, 0.67 and 0.5 for frame indices 0 to 3.
            return 1f / ((getFrameIndex() + 1) * 0.5f);
        }

        @Override
        public void reset() {
        }

        public boolean isVisible() {
            return remaining < lifetime;
        }

        public boolean isDead() {
            return remaining <= 0;
        }

        public void free() {
            ObjectPools.free(Bolt.class, this);
        }

        public int getFrameIndex() {
            // Maps elapsed life to a frame from 0 to 3. With totalLife 12, remaining 12 gives 0,
            // remaining 6 gives 2, and remaining 1 gives 3.67, which is clamped and truncated to
            // 3.
            return (int) MathUtils.clamp(frameTotal - (remaining / ((float) totalLife / (float) frameTotal)), 0, frameTotal - 1);
        }

        public void tick() {
            remaining--;
        }
    }
}
