/*
 * Base mob behavior that walks along x toward the hero and stops near it. onStart gathers the
 * owner's AnimatedView, PhysicsBodyActor and PlayerMotor, finds the hero by name, moves the body
 * to the hero's position, sets 0.2-second mixes between idle and walk, and starts idle. Each
 * update first keeps the mob one z-step beneath the hero's view, then runs state 0, which starts
 * walking once distance exceeds 100, or state 1, which stops under 100 and otherwise sets speed
 * toward the hero. distance and direction change only in faceTarget, so subclasses call it before
 * reading them.
 */
package com.bradario.dungeon.enemy.behavior;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.SkeletonActor;
import com.esotericsoftware.spine.AnimationStateData;

/**
 * Простейшее поведение - преследовать игрока.
 */
public class EnemyBehavior extends Effect {
    protected static String idleAnim = "idle";
    protected static String walkAnim = "walk";
    protected static float animSpeed = 0.2f;
    protected AnimatedView facing;
    protected PhysicsBodyActor body;
    protected PlayerMotor movement;
    protected SkeletonActor animator;
    protected GameObject target;
    /**
     * 0 is idle and 1 is chasing here; subclasses add 2 and 3 and handle them in their own
     * onUpdate.
     */
    protected int state = 0;
    protected float distance = 0;
    protected float direction = 0;
    private Actor actor;

    /**
     * The model argument is not used by this class.
     */
    public EnemyBehavior(ThingModel m) {
    }

    protected void updateChasing(float delta) {
        // distance still holds the previous frame's value because faceTarget runs after this
        // check.
        if (distance < 100) {
            enterIdle();
        } else {
            moveToTargetDirX();
        }
        faceTarget(target);
    }

    protected void playIdleAnim() {
        animator.setAnimation(idleAnim, true);
    }

    protected void playWalkAnim() {
        animator.setAnimation(walkAnim, true);
    }

    protected void enterIdle() {
        state = 0;
        playIdleAnim();
    }

    /**
     * Example: owner x 500, other x 300 gives dx 200, distance 200 and direction 1, so the view is
     * flipped to face left toward the target.
     */
    protected void faceTarget(GameObject other) {
        float dx = (owner.position.x - other.position.x);
        distance = Math.abs(dx);
        direction = Math.signum(dx);
        if (direction > 0) {
            facing.setFlipX(true);
        } else {
            facing.setFlipX(false);
        }
    }

    /**
     * Covers all four idle/walk pairs, including the same animation restarting, so every switch
     * blends over animSpeed.
     */
    protected void setupTransitions() {
        AnimationStateData stateData = animator.getAnimationState().getData();
        stateData.setMix(walkAnim, idleAnim, animSpeed);
        stateData.setMix(idleAnim, walkAnim, animSpeed);
        stateData.setMix(walkAnim, walkAnim, animSpeed);
        stateData.setMix(idleAnim, idleAnim, animSpeed);

    }

    protected void enterWalk() {
        state = 1;
        playWalkAnim();
    }


    @Override
    public void onStart() {
        facing = owner.getBehavior(AnimatedView.class);
        animator = facing.getView();
        body = owner.getBehavior(PhysicsBodyActor.class);
        movement = owner.getBehavior(PlayerMotor.class);
        target = GameObject.find(GameIds.heroName);
        actor = target.getBehavior(Skeleton.class).getView();
        // The mob's body is placed at the hero's position when it starts.
        body.setPositionVector(target.position);
        setupTransitions();
        playIdleAnim();
    }

    @Override
    public void onUpdate(float delta) {
        updateZIndex();
        switch (state) {
            case 0: {
                updateIdle(delta);
                break;
            }
            case 1: {
                updateChasing(delta);
                break;
            }
        }
    }

    protected void updateZIndex() {
        // One below the hero's actor, floored at 0: hero index 5 gives 4, hero index 0 gives 0.
        int zIndex = Math.max(0, actor.getZIndex() - 1);
        animator.setZIndex(zIndex);
    }

    protected void moveToTargetDirX() {
        // direction 1 means the owner is right of the target, so the speed is negative and moves
        // it left toward it; direction 0 gives zero speed.
        movement.setSpeed(-direction * GameConfig.moveSpeed);
    }


    protected void updateIdle(float delta) {
        // On the first frame distance is still 0, so the mob stays idle until faceTarget has
        // measured the real gap.
        if (distance > 100) {
            enterWalk();
        }
        faceTarget(target);
    }
}
