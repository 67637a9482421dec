/*
 * Walks a game object along X toward targetX using an idle/walk state machine. onAttach
 * deactivates MovingJumping, caches the body and ragdoll, reads the hero's move speed and enters
 * idle; onDetach reactivates MovingJumping. Each update either waits in idle or drives the body's
 * X velocity in walk. Distance and direction are refreshed after the state's decision, so each
 * decision uses the previous frame's values. Subclasses set targetX before calling super.onAttach
 * and override onComplete, which runs each time walking ends within reach.
 */
package com.bradario.dungeon.dungeon.behaviors.automove;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.Hero;

public class AutoMoveBehaviour extends Behavior {
    /**
     * Idle starts walking only above 100 and walk stops only below 100, so at exactly 100 the
     * current state stays as it is.
     */
    private static final float MIN_DIST_TO_TARGET = 100;
    private static String WALK_ANIM = "walk";
    private static String IDLE_ANIM = "idle";
    private Hero hero;
    private float moveSpeed;
    private Vector2 deltaVelocity = new Vector2();
    private float targetX;
    /**
     * This starts at 0, so the first idle update never starts walking; the real distance is
     * computed only at the end of that update.
     */
    private float targetDst = 0;
    private float targetDirX = 0;
    private MovingJumping movingJumping;
    private BodyBehavior bodyBehavior;
    private RagdollBehavior ragdoll;

    private static final int IDLE = 0, WALK = 1;
    private int state = IDLE;


    public AutoMoveBehaviour() {
        hero = GameManager.getInstance().getHero();
    }

    private void onIdle() {
        if (targetDst > MIN_DIST_TO_TARGET) {
            setWalkState();
        }
        setTargetDirAndDst(targetX);
    }

    private void onWalk() {
        if (targetDst < MIN_DIST_TO_TARGET) {
            setIdleState();
            // This runs after the switch to idle, so a subclass can set a new target here; the
            // next idle updates then start walking once the distance exceeds 100.
            onComplete();
        } else {
            moveToTargetDirX();
        }
        setTargetDirAndDst(targetX);
    }

    private void moveToTargetDirX() {
        // deltaX is position minus target, so the sign is negated to move toward the target. At
        // x=500 with a target of 100, targetDirX is 1 and the velocity is -moveSpeed.
        deltaVelocity.x = -targetDirX * moveSpeed;
        bodyBehavior.setLinearVelocityX(deltaVelocity.x);
    }

    private void playIdle() {
        ragdoll.playAnimation(IDLE_ANIM, true);
    }


    private void playWalk() {
        ragdoll.playAnimation(WALK_ANIM, true);
    }

    private void setIdleState() {
        state = IDLE;
        playIdle();
    }

    private void setTargetDirAndDst(float targetX) {
        float deltaX = (go.position.x - targetX);
        targetDst = Math.abs(deltaX);
        targetDirX = Math.signum(deltaX);
        // The ragdoll is flipped when the target lies to the right (targetDirX is -1); at zero
        // distance signum gives 0 and the ragdoll is unflipped.
        ragdoll.setFlipX(targetDirX < 0);
    }

    private void setWalkState() {
        state = WALK;
        playWalk();
    }

    @Override
    public void onAttach() {
        movingJumping = go.getBehavior(MovingJumping.class);
        movingJumping.setActive(false);
        bodyBehavior = go.getBehavior(BodyBehavior.class);
        ragdoll = go.getBehavior(RagdollBehavior.class);

        moveSpeed = hero.getMoveSpeed();
        setIdleState();
    }

    public void onComplete() {
    }

    @Override
    public void onDetach() {
        movingJumping.setActive(true);
    }

    @Override
    public void onUpdate(float delta) {
        switch (state) {
            case IDLE:
                onIdle();
                break;
            case WALK:
                onWalk();
                break;
        }
    }

    public void setTargetX(float targetX) {
        this.targetX = targetX;
    }
}
