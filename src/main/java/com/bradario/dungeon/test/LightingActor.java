/*
 * Draws a lightning bolt as textured segments. execute splits the polyline between the given
 * vertexes into segments, runs three rounds of deformateSegments to cut long ones at a randomly
 * shifted midpoint, and appends the result to segments. The timer that act drives ages each
 * segment and returns expired ones to HashPools. draw shows only segments whose life has fallen
 * below MIN_LIFE, and picks their frame and width from the life that remains.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.DarkVector;
import com.bradario.dungeon.ext.HashPools;

public class LightingActor extends Actor {
    private static int FRAMES_COUNT = 5;
    private static int MAX_FRAME_INDEX = FRAMES_COUNT - 1;

    private static int MAX_ITERATION = 3;
    static Vector2 segmentTmp = new Vector2();
    TextureRegion[] animationFrames;
    /**
     * Split points shift sideways by up to offsetAmount, and segments of MIN_SEGMENT_LEN or less
     * are kept whole.
     */
    float offsetAmount = 30;
    float MIN_SEGMENT_LEN = 75;
    public Array<Segment> segments = new Array<>();
    //temp data
    Array<Segment> initSegments = new Array<>();
    /**
     * Scratch lists that deformateSegments and the timer reuse, so no arrays are allocated per
     * bolt or per tick.
     */
    Array<Segment> segmentsForAdd = new Array<>();
    Array<Segment> segmentsForAddToEnd = new Array<>();
    Array<Segment> segmentsForRemove = new Array<>();
    DarkVector tmp0 = DarkVector.create();
    DarkVector tmp1 = DarkVector.create();
    /**
     * On each finish (period 1/200 s), expired segments are only collected during the loop and
     * removed afterwards, so indexes stay valid while iterating; every other segment loses one
     * life. The removal matches segments by identity.
     */
    DarkTimer updateSegmentsTimer = new DarkTimer(1f / 200f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {

            for (int i = 0; i < segments.size; i++) {
                Segment s = segments.get(i);
                if (s.canRemove()) {
                    segmentsForRemove.add(s);
                } else {
                    s.tickLife();
                }
            }

            for (int i = 0; i < segmentsForRemove.size; i++) {
                segmentsForRemove.get(i).free();
            }
            segments.removeAll(segmentsForRemove, true);
            segmentsForRemove.clear();

        }
    });
    Sprite lightingSprite;

    public LightingActor() {
        createAnimations();
        this.lightingSprite = new Sprite(animationFrames[0]);
        lightingSprite.setOrigin(0, 0);
    }

    private void createAnimations() {
        animationFrames = new TextureRegion[FRAMES_COUNT];
        for (int i = 0; i < FRAMES_COUNT; i++) {
            animationFrames[i] = Assets.getRegion("light" + i);
        }
    }

    /**
     * Rebuilds the given list in place with one round of splitting and returns that same list. A
     * 300-long segment yields two pieces of at least 150 each, because the sideways offset only
     * lengthens them. Each new piece takes its parent's position in the current list as its life
     * index.
     */
    private Array<Segment> deformateSegments(Array<Segment> segments) {
        for (int i = 0; i < segments.size; i++) {
            Segment s = segments.get(i);

            if (s.len <= MIN_SEGMENT_LEN) {
                segmentsForAdd.add(s);
                continue;
            }

            Vector2 midPoint = tmp0.set(s.startPoint).add(s.endPoint).scl(0.5f);

            Vector2 normalDirection = tmp1.set(s.endPoint).sub(s.startPoint).nor();

            // add some offset to the midpoint
            float offset = MathUtils.random(-offsetAmount, offsetAmount);
            // rotate90(1) turns the unit direction counterclockwise, so the midpoint moves
            // perpendicular to the segment.
            midPoint.add(normalDirection.rotate90(1).scl(offset));

            //create two sub segment
            segmentsForAdd.add(Segment.create(s.startPoint, midPoint, i));
            // create copies the coordinates, so tmp0 can be overwritten in the next iteration and
            // s can be freed afterwards.
            segmentsForAdd.add(Segment.create(midPoint, s.endPoint, i));

            s.free();
        }

        segments.clear();
        segments.addAll(segmentsForAdd);
        segments.addAll(segmentsForAddToEnd);
        segmentsForAdd.clear();
        segmentsForAddToEnd.clear();

        return segments;
    }

    @Override
    public void act(float delta) {
        updateSegmentsTimer.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        for (int i = 0; i < segments.size; i++) {
            Segment s = segments.get(i);

            if (!s.canDraw())
                continue;

            // Frame 0 gives alpha 2 and width 25, and frame 3 gives alpha 0.5 and width 10, so the
            // bolt thins as it ages.
            lightingSprite.setSize(5 + 10 * s.calcAlpha(), s.len);
            // The bottom-centre origin and a rotation of angle - 90 turn the sprite's vertical
            // length axis onto the segment direction, which is measured from the x axis.
            lightingSprite.setOrigin(lightingSprite.getWidth() / 2f, 0);
            lightingSprite.setPosition(s.startPoint.x, s.startPoint.y);
            lightingSprite.setRotation(s.angle - 90f);
            lightingSprite.setRegion(animationFrames[s.getFrameIndex()]);

            lightingSprite.draw(batch);
        }
    }

    //builds a deformed lightning between consecutive vertexes
    public void execute(Array<DarkVector> vertexes) {
        // Segment i joins vertexes i-1 and i, so fewer than two vertexes create nothing.
        for (int i = 1; i < vertexes.size; i++) {
            Segment segment = Segment.create(vertexes.get(i - 1), vertexes.get(i), i);
            initSegments.add(segment);
        }

        for (int iter = 0; iter < MAX_ITERATION; iter++) {
            initSegments = deformateSegments(initSegments);
        }

        segments.addAll(initSegments);
        initSegments.clear();
    }


    public static class Segment implements HashPools.Poolable {
        public Vector2 startPoint = new Vector2();
        public Vector2 endPoint = new Vector2();
        public float angle = 0;
        public float len = 0;


        public int MIN_LIFE = 10;
        public int MAX_LIFE = 0;


        public int life = 0;

        public Segment() {
        }

        private void calcAngleAndLen() {
            Vector2 distance = segmentTmp.set(endPoint).sub(startPoint);
            angle = distance.angle();
            len = distance.len();
        }

        /**
         * Reuses a pooled instance when one is available; init resets the points, angle, length
         * and life, so old state does not carry over.
         */
        public static Segment create(float startX, float startY, float endX, float endY, int i) {
            Segment effect = (Segment) HashPools.obtain(Segment.class);

            if (effect == null)
                effect = new Segment();

            effect.init(startX, startY, endX, endY, i);
            return effect;
        }

        public static Segment create(Vector2 start, Vector2 end, int i) {
            return create(start.x, start.y, end.x, end.y, i);
        }

        private void init(float startX, float startY, float endX, float endY, int i) {
            startPoint.set(startX, startY);
            endPoint.set(endX, endY);
            calcAngleAndLen();
            // Example: i = 3 gives life 13. With one tick per timer finish, the segment becomes
            // drawable once life is 9 and removable once it reaches 0.
            MAX_LIFE = MIN_LIFE + i;
            life = MAX_LIFE;

        }

        @Override
        public void onPoolDispose() {

        }

        public float calcAlpha() {
            int frame = getFrameIndex();
            // Equals 2 / (frame + 1), so frames 0 to 3 give 2, 1, 0.67 and 0.5.
            return 1 / ((frame + 1) / 2f);
        }

        public boolean canDraw() {
            return life < MIN_LIFE;
        }

        public boolean canRemove() {
            return life <= 0;
        }

        public void free() {
            HashPools.free(Segment.class, this);
        }

        public int getFrameIndex() {
            // With MAX_LIFE 10, each frame spans 2.5 life. Life 9 gives 4 - 3.6 = 0.4, so frame 0;
            // life 5 gives 2; life 1 gives 3.6, which is clamped to 3.
            int index = (int) MathUtils.clamp(MAX_FRAME_INDEX - (life / (MAX_LIFE / (float) MAX_FRAME_INDEX)),
                    0, MAX_FRAME_INDEX - 1);
            return index;
        }

        public void tickLife() {
            life--;
        }
    }


}
