/*
 * Behavior for each worm body or tail object. It forwards every hit to the owning WormBehavior, so
 * all parts share one HP pool, and it never reports itself dead. WormBehavior places and rotates
 * it each frame through its segment, and ends it through startDie.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.MonsterModel;

public class WormBodyPartBehavior extends SimpleMonsterLogic implements WormPartInterface {
    private WormBehavior wormBehavior = null;
    public WormSegment segment = new WormSegment();

    public WormBodyPartBehavior(MonsterModel monsterModel, WormBehavior wormBehavior) {
        super(monsterModel);
        this.wormBehavior = wormBehavior;
    }

    @Override
    public void damage(Damage damage, SpineRagdollPart damagedPart, float damagePushScale, byte hitLocation) {
        // The damaged object is passed along so the pop text and blood appear on this part.
        wormBehavior.damage(damage, go);
    }

    @Override
    public void freeze(boolean toggle) {
    }

    @Override
    public BodyBehavior getBody() {
        return bodyBehavior;
    }

    @Override
    public GameObject getGameObject() {
        return go;
    }

    @Override
    public RagdollBehavior getRagdoll() {
        return ragdoll;
    }

    @Override
    public WormSegment getSegment() {
        return segment;
    }

    @Override
    public boolean isDie() {
        // Always reports alive; the worm's death is decided only by WormBehavior from the shared
        // HP.
        return false;
    }

    @Override
    public void onFinish() {
        ragdoll.getAnimationState().clearListeners();
    }

    @Override
    public void onResetAfterPool() {
        setListener(null);
    }

    @Override
    public void onStart() {
        // Caches the same collaborators a monster logic uses, plus the hero, and hooks the
        // animation listener; clearListeners in onFinish undoes the hook.
        movingJumping = go.getBehavior(MovingJumping.class);
        ragdoll = go.getBehavior(RagdollBehavior.class);
        bodyBehavior = go.getBehavior(BodyBehavior.class);
        hero = GameObject.find(GONames.HERO);
        heroBehavior = hero.getBehavior(SimpleHeroBehavior.class);

        animationState = ragdoll.getAnimationState();
        animationState.addListener(animationStatelistener);

        // Gravity is off because WormBehavior sets this body's position directly every frame.
        bodyBehavior.setGravityScale(0);
    }

    @Override
    public void onUpdate(float delta) {
        // Die timers tick only in the state set by startDie's no-animation branch.
        if (state == 3) {
            updateDieTimers(delta);
        }
    }

    @Override
    public void startDie() {
        float animTime;

        // With a death animation, the fade starts at its duration minus 1, but no earlier than 1
        // s: 2.5 s gives a 1.5 s delay. Without one, the ragdoll breaks apart and fades after 3 s.
        // Either way the fade lasts 1 s.
        if (ragdoll.hasAnimation("death")) {
            ragdoll.playAnimation("death", true);
            state = 4;
            //fadeOut
            animTime = Math.max(1, ragdoll.getActor().getAnimation("death").getDuration() - 1);
        } else {
            ragdoll.setBreak(true);
            state = 3;
            //throw out
            animTime = 3;
        }

        ragdoll.getActor().addAction(Actions.sequence(
                Actions.delay(animTime),
                Actions.fadeOut(1)
        ));
    }
}
