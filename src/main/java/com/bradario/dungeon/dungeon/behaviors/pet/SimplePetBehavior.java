/*
 * Makes a pet follow the hero along the x axis using two states, idle and walk. onStart looks up
 * the pet's skeleton, body and movement behaviors and the hero object, places the pet at the
 * hero's position, sets animation crossfades and starts idling. Each onUpdate keeps the pet drawn
 * one z-index below the hero and runs the handler for the current state. Both handlers test
 * targetDst before calling setTargetDirAndDst, so each decision uses the distance measured on the
 * previous update.
 */
package com.bradario.dungeon.dungeon.behaviors.pet;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.model.ThingModel;
import com.esotericsoftware.spine.AnimationStateData;

public class SimplePetBehavior extends Behavior {
    protected static final int IDLE = 0;
    //by animation
    protected static String IDLE_ANIM = "idle";
    /**
     * Distance along x that switches states: above it an idle pet starts walking, below it a
     * walking pet stops; at exactly 100 neither switch fires, so the pet keeps its current state.
     */
    protected static final float MIN_DST_TO_HERO = 100f;
    protected static float MIX_TIME = .2f;
    protected static final int WALK = 1;
    protected static String WALK_ANIM = "walk";
    protected BodyBehavior bodyBehavior;
    private Actor heroActor;
    //move
    protected GameObject heroGO;
    protected MovingJumping movingJumping;
    protected SpineSkeletonActor petActor;
    //animation
    protected SkeletonBehavior skeletonBehavior;
    /**
     * The first update runs onIdle while targetDst is still 0, so no walk starts until
     * setTargetDirAndDst has measured the real distance.
     */
    protected int state = IDLE;
    protected float targetDst = 0f;
    protected float targetDirX = 0f;
    public ThingModel thingModel;

    public SimplePetBehavior(ThingModel model) {
        thingModel = model;
    }

    protected void checkHeroZIndex() {
        // Clamped at 0 so a hero at z-index 0 does not give the pet a negative index; otherwise
        // the pet sits directly behind the hero.
        int pzi = Math.max(0, heroActor.getZIndex() - 1);
        petActor.setZIndex(pzi);
    }

    protected void moveToTargetDirX() {
        // targetDirX is the sign of pet.x minus hero.x, so negating it moves toward the hero: a
        // pet at x=300 with the hero at x=100 gets targetDirX 1 and moves by -PET_MOVE_VALUE.
        movingJumping.move(-targetDirX * Balance.PET_MOVE_VALUE);
    }

    protected void onIdle(float deltaTime) {
        if (targetDst > MIN_DST_TO_HERO) {
            setWalkState();
        }
        setTargetDirAndDst(heroGO);
    }

    public void onStart() {
        skeletonBehavior = go.getBehavior(SkeletonBehavior.class);
        petActor = skeletonBehavior.getActor();
        bodyBehavior = go.getBehavior(BodyBehavior.class);
        movingJumping = go.getBehavior(MovingJumping.class);

        heroGO = GameObject.find(GONames.HERO);
        heroActor = heroGO.getBehavior(RagdollBehavior.class).getActor();
        // Spawns the pet at the hero's position, so it begins close to the hero and starts out
        // idle.
        bodyBehavior.setWorldPosition(heroGO.position);

        // setUpMix reads petActor, so it must run after petActor is assigned above.
        setUpMix();
        playIdle();
    }

    public void onUpdate(float deltaTime) {
        checkHeroZIndex();
        switch (state) {
            case IDLE:
                onIdle(deltaTime);
                break;
            case WALK:
                onWalk(deltaTime);
                break;
        }
    }

    protected void onWalk(float deltaTime) {
        // Stops once closer than MIN_DST_TO_HERO; otherwise takes one move step toward the hero on
        // this update.
        if (targetDst < MIN_DST_TO_HERO) {
            setIdleState();
        } else {
            moveToTargetDirX();
        }
        setTargetDirAndDst(heroGO);
    }

    protected void playIdle() {
        petActor.playAnimation(IDLE_ANIM, true);
    }

    protected void playWalk() {
        petActor.playAnimation(WALK_ANIM, true);
    }

    protected void setIdleState() {
        state = IDLE;
        playIdle();
    }

    protected void setTargetDirAndDst(GameObject enemy) {
        float dstX = go.position.x - enemy.position.x;
        targetDst = Math.abs(dstX);
        // Signum gives 1 when the pet is right of the target, -1 when left and 0 when level; the
        // flip below is on only for 1.
        targetDirX = Math.signum(dstX);
        //flip
        skeletonBehavior.setFlipX(targetDirX > 0);
    }

    protected void setUpMix() {
        AnimationStateData asd = petActor.getAnimationState().getData();
        // Each pair of the two loops gets the same 0.2 s crossfade, including a loop mixing into
        // itself, so switching between idle and walk blends instead of cutting.
        asd.setMix(WALK_ANIM, IDLE_ANIM, MIX_TIME);
        asd.setMix(IDLE_ANIM, WALK_ANIM, MIX_TIME);
        asd.setMix(WALK_ANIM, WALK_ANIM, MIX_TIME);
        asd.setMix(IDLE_ANIM, IDLE_ANIM, MIX_TIME);
    }

    protected void setWalkState() {
        state = WALK;
        playWalk();
    }
}
