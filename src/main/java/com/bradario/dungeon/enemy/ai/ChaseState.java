package com.bradario.dungeon.enemy.ai;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.misc.GameProfile;

/**
 * Walks the owner toward a target x position and calls {@link #onAttack()} once it gets close.
 */
public class ChaseState extends Effect {
    private static String IDLE_ANIM = "idle";
    private static String WALK_ANIM = "walk";
    private Hero hero = GameProfile.getInstance().getHero();
    private Vector2 velocity = new Vector2();

    private PhysicsBodyActor body;
    private PlayerMotor movement;
    private Skeleton animator;

    private float targetX;
    private float speed;
    /**
     * Both start at 0, so the first idle update never switches to walking; faceTarget fills them
     * only after the check.
     */
    private float distance = 0;
    private float direction = 0;

    /**
     * 0 is idle and 1 is walking; any other value makes onUpdate do nothing.
     */
    private int phase = 0;

    public void setTargetX(float x) {
        targetX = x;
    }

    /**
     * Looks up the owner's behaviors, so this must run before the first onUpdate uses body or
     * animator.
     */
    @Override
    public void onAttach() {
        movement = owner.getBehavior(PlayerMotor.class);
        movement.setActive(false);

        body = owner.getBehavior(PhysicsBodyActor.class);
        animator = owner.getBehavior(Skeleton.class);

        // The speed is read again each time the state is shown, so profile changes apply from the
        // next onAttach.
        speed = hero.getMoveSpeed();

        enterIdle();
    }

    private void playIdle() {
        animator.playAnimation(IDLE_ANIM, true);
    }

    private void playWalk() {
        animator.playAnimation(WALK_ANIM, true);
    }

    private void enterIdle() {
        phase = 0;
        playIdle();
    }

    private void faceTarget(float targetX) {
        // Direction is +1 when the owner is right of the target, -1 when left, and 0 when exactly
        // on it.
        distance = Math.abs(owner.position.x - targetX);
        direction = Math.signum(owner.position.x - targetX);
        animator.setFlipped(direction < 0);
    }

    private void enterWalk() {
        phase = 1;
        playWalk();
    }

    private void updateIdle() {
        // The checks are strict, so at a distance of exactly 100 the current phase is kept.
        if (distance > 100) {
            enterWalk();
        }
        faceTarget(targetX);
    }

    private void retreat() {
        // Velocity is opposite to direction, so the owner moves toward the target: at x=300 with
        // the target at 100, direction is 1 and velocity is -speed.
        velocity.x = -direction * speed;
        body.setVelocityX(velocity.x);
    }

    private void updateRunning() {
        // Idle is entered before onAttack, so the phase is already reset if onAttack removes this
        // state.
        if (distance < 100) {
            enterIdle();
            onAttack();
        } else {
            retreat();
        }
        faceTarget(targetX);
    }

    public void onAttack() {
        // Subclasses override this
        throw new NullPointerException();
    }


    @Override
    public void onRemove() {
        // Undoes the hiding of PlayerMotor done in onAttach.
        movement.setActive(true);
    }


    @Override
    public void onUpdate(float t) {
        switch (phase){
            case 0: updateIdle();
            break;

            case 1: updateRunning();
            break;
        }
    }
}
