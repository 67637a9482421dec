/*
 * Body or tail piece of the worm. Hits on it are forwarded to WormBehavior.applyHit, so every part
 * draws from the worm's shared health. It always reports itself alive and leaves death to the
 * head, which calls playDeath on each segment. onStart collects the skeleton, motor and body from
 * its own object and finds the hero by id.
 */
package com.bradario.dungeon.enemy.worm;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.audio.GameObject;

public class WormSegment extends Monster implements WormPart {
    private WormBehavior worm = null;
    public SegmentState state = new SegmentState();

    public WormSegment(MonsterModel stats, WormBehavior worm) {
        super(stats);
        this.worm = worm;
    }

    @Override
    public void takeHit(HitType hit, BodyPart part, float knockBackForce, byte flags) {
        worm.applyHit(hit, owner);
    }

    @Override
    public void playDeath() {
        // Without a death animation the view waits 3 seconds before fading. With one it waits the
        // animation length minus 1, but at least 1: a 2.5 second animation waits 1.5, and a 1.2
        // second one waits 1.
        float remove = 3f;
        if (animator.hasAnimation("death")) {
            animator.playAnimation("death", true);
            attackState = 4;
            remove = animator.getView().getAnimation("death").getDuration();
            remove = Math.max(1f, remove - 1);
        } else {
            animator.setDead(true);
            attackState = 3;
        }
        animator.getView().addAction(Actions.sequence(Actions.delay(remove), Actions.fadeOut(1f)));
    }

    @Override
    public Skeleton getSkeleton() {
        return animator;
    }

    @Override
    public SegmentState getState() {
        return state;
    }

    @Override
    public PhysicsBodyActor getBody() {
        return body;
    }

    @Override
    public GameObject getEntity() {
        return owner;
    }

    @Override
    public void onDestroy() {
        animator.getAnimationState().clearTracks();
    }

    @Override
    public void onReset() {
        setAttackListener(null);
    }

    @Override
    public void onStart() {
        movement = owner.getBehavior(PlayerMotor.class);
        animator = owner.getBehavior(Skeleton.class);
        body = owner.getBehavior(PhysicsBodyActor.class);
        entity = GameObject.find(GameIds.heroName);
        player = entity.getBehavior(PlayerBehavior.class);
        animationHandler = animator.getAnimationState();
        animationHandler.addListener(animListener);
        body.setGravityScale(0);
    }

    @Override
    public void onUpdate(float delta) {
        // Timers only run in state 3, which is set when no death animation exists.
        if (attackState == 3) {
            updateTimers(delta);
        }
    }

    @Override
    public boolean isDead() {
        return false;
    }

    @Override
    public void setDisabled(boolean disabled) {

    }
}
