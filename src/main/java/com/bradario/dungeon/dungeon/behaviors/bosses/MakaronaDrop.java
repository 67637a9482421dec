/*
 * Runs a falling blob spawned by the Makarona boss. It moves straight down until its rectangle
 * overlaps the dungeon ground polygon, then plays a hit animation, waits, fades out and removes
 * its object. While ready, touching the hero in either state adds a slowing, damaging poison
 * debuff (or renews an existing one) and pushes the boss into its shoot state. Objects are pooled:
 * onAttach caches the skeleton behaviour, onResetAfterPool rearms the fall, and set() must be
 * called before onUpdate does anything.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AssetPath;

public class MakaronaDrop extends Behavior {

    private static final String FALL_KEY = "fall";
    private static final String HIT_KEY = "hit";

    /**
     * Downward speed per unit of delta. With delta 0.016, the drop falls 8 units.
     */
    private static final float FALLEN_SPEED = 500;
    private static final int DROP_STATE = 0;
    private static final int GROUND_STATE = 1;
    /**
     * Scales both the hero's movement and animation speed to a quarter while poisoned.
     */
    private static final float DEBUFF_MOVE_SCALE = 0.25f;
    private static final float DEBUFF_DAMAGE_TIME = 1;
    private static final float DROP_REMOVE_TIME = 5;
    private static final float REMOVE_FADE_OUT_TIME = 0.1f;
    /**
     * Remove delay for the debuff. Each overlapping frame resets it, so the debuff ends this long
     * after contact stops.
     */
    private static final float DEBUFF_REMOVE_TIME = 0.125f;
    private SkeletonBehavior skeletonBehavior;
    private Polygon groundPolygon;
    private SpineSkeletonActor actor;
    private boolean isReady = false;
    /**
     * Reused buffer with 8 floats, one x/y pair for each of the 4 rectangle corners.
     */
    private Polygon dropPoly = new Polygon(new float[8]);

    private int state = DROP_STATE;

    private MakaronaBossBehavior makaronaBossBehavior;
    private SimpleHeroBehavior heroBehavior;


    public void set(Vector2 position, SimpleHeroBehavior h, MakaronaBossBehavior mb) {
        go.position.set(position);
        skeletonBehavior.playAnimation(FALL_KEY, false);
        heroBehavior = h;
        makaronaBossBehavior = mb;
        // Restores full alpha, which a previous use's fade-out left at zero on a pooled actor.
        actor.setColor(Color.WHITE);
        SoundManager.ins().playSound(AssetPath.MAKARONA_DROP);
        isReady = true;
    }

    @Override
    public void onAttach() {
        skeletonBehavior = go.getBehavior(SkeletonBehavior.class);
        actor = skeletonBehavior.getActor();
        groundPolygon = DungeonBuilder.groundPolygon;
    }

    @Override
    public void onRenderShapes(ShapeRenderer sr) {
        // Debug outlines of the full rectangle, the narrow falling rectangle (stale once grounded)
        // and the ground polygon.
        sr.rect(go.getRectangle().x, go.getRectangle().y, go.getRectangle().getWidth(), go.getRectangle().getHeight());
        sr.rect(smallRectangle.x, smallRectangle.y, smallRectangle.getWidth(), smallRectangle.getHeight());
        sr.polygon(DungeonBuilder.groundPolygon.getTransformedVertices());
    }

    @Override
    public void onResetAfterPool() {
        isReady = false;
        // Drops any fade/remove sequence still queued from the previous use.
        actor.clearActions();
        skeletonBehavior.playAnimation(FALL_KEY, false);
        skeletonBehavior.applyState();
        state = DROP_STATE;
    }

    @Override
    public void onUpdate(float delta) {
        if (!isReady) {
            return;
        }
        // fall still runs on the frame the ground is detected, and the ground block then runs in
        // the same frame because the state has already switched.
        if (state == DROP_STATE) {
            checkGround();
            fall(delta);
        }
        if (state == GROUND_STATE) {
            onGroundState(delta);
        }

        checkHeroCollision();
    }

    /**
     * God mode skips the effect. A new debuff also forces the boss to shoot, while an existing one
     * only has its remove timer restarted.
     */
    private void checkHeroCollision() {
        if (getRectangle().overlaps(heroBehavior.go.getRectangle())) {
            if (heroBehavior.isGod()) return;
            PoisonDebuffBehavior pdb = heroBehavior.go.getBehavior(PoisonDebuffBehavior.class);
            if (pdb == null) {
                heroBehavior.go.addBehavior(new PoisonDebuffBehavior());
                SoundManager.ins().playSound(AssetPath.STICKY);
                makaronaBossBehavior.setShootState();
            } else {
                pdb.reset();
            }
        }
    }

    /**
     * Lasts DROP_REMOVE_TIME (5) on the ground, then a 0.1 fade, then removal.
     */
    private void onGroundState(float delta) {
        removeTimer.update(delta);
    }

    /**
     * An inner class bound to the drop that created it, so its damage comes from that drop's boss.
     * reset() restarts only removeTimer, so damageTimer keeps running while contact continues, and
     * damage lands only if the debuff lasts DEBUFF_DAMAGE_TIME.
     */
    private class PoisonDebuffBehavior extends Behavior {
        private DarkTimer removeTimer = new DarkTimer(DEBUFF_REMOVE_TIME, new DarkTimer.TimerListener() {
            @Override
            public void onFinish() {
                remove();
            }
        });

        private DarkTimer damageTimer = new DarkTimer(DEBUFF_DAMAGE_TIME, new DarkTimer.TimerListener() {
            @Override
            public void onFinish() {
                heroBehavior.damage(makaronaBossBehavior.getDropDamage());
            }
        });

        @Override
        public void onAttach() {
            heroBehavior.movingJumping.setMoveScale(DEBUFF_MOVE_SCALE);
            heroBehavior.movingJumping.setJumpDebuff(true);
            heroBehavior.ragdoll.getAnimationState().setTimeScale(DEBUFF_MOVE_SCALE);
            heroBehavior.setPoisionColor();
        }

        @Override
        public void onDetach() {
            // Puts back exactly what onAttach changed: move scale, jump debuff, animation speed
            // and colour.
            heroBehavior.movingJumping.setMoveScale(1);
            heroBehavior.ragdoll.getAnimationState().setTimeScale(1);
            heroBehavior.movingJumping.setJumpDebuff(false);
            heroBehavior.setNormalColor();
        }

        @Override
        public void onUpdate(float delta) {
            removeTimer.update(delta);
            damageTimer.update(delta);
        }

        public void reset() {
            removeTimer.reset();
        }
    }

    private void setGroundState() {
        state = GROUND_STATE;
        skeletonBehavior.playAnimation(HIT_KEY, false);
        SoundManager.ins().playSound(AssetPath.STICKY);
    }

    private void checkGround() {
        // rectToPoly refills dropPoly. A non-convex test is used because the ground polygon is
        // passed to it as possibly concave.
        dropPoly = DarkUtils.rectToPoly(go.getRectangle(), dropPoly);

        if (DarkUtils.overlapsNonConvexPoygons(groundPolygon, dropPoly)) {
            setGroundState();
        }
    }

    private Rectangle smallRectangle = new Rectangle();

    // While falling, a narrower rectangle centred on the drop is used for hero collision
    private Rectangle getRectangle() {
        // For a 90×60 drop centred at (200,300), this gives a 30×60 rectangle at (185,270). The x
        // and y set here are overwritten by setPosition.
        if (state == DROP_STATE) {
            smallRectangle.set(go.getRectangle().x, go.getRectangle().y, go.getWidth() / 3, go.getHeight());
            smallRectangle.setPosition(go.position.x - smallRectangle.getWidth() / 2,
                    go.position.y - smallRectangle.getHeight() / 2);
            return smallRectangle;
        }
        return go.getRectangle();
    }

    private DarkTimer removeTimer = new DarkTimer(DROP_REMOVE_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            actor.addAction(removeAction());

        }
    });

    /**
     * A 0.1 fade, then go.remove on the actor's action queue.
     */
    private Action removeAction() {
        return Actions.sequence(Actions.fadeOut(REMOVE_FADE_OUT_TIME), Actions.run(removeRunnable()));
    }

    private Runnable removeRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                go.remove();
            }
        };
    }

    private void fall(float delta) {
        go.position.set(go.position.x, go.position.y - FALLEN_SPEED * delta);
    }
}
