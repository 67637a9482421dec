package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Coloring;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.HashPools;
import com.bradario.dungeon.ext.SpineSkeletonActor;

/**
 * Used for add color effect to monsters, when they damaged.
 */
public class MonsterColorEffect extends Behavior {
    /**
     * Removes this effect when finished.
     */
    protected DarkTimer removeTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        // Removal triggers onDetach, which returns this instance to the pool.
        @Override
        public void onFinish() {
            MonsterColorEffect.this.remove();
        }
    });
    protected Coloring coloring;
    protected SpineSkeletonActor monsterActor;


    /**
     * Obtains an effect from the pool or creates a new one.
     *
     * @param monsterActor      actor, where applying color effect;
     * @param startEffectColor  start color, used for fast init.
     * @param effectRemoveTimer remove time.
     */
    public static MonsterColorEffect create(SpineSkeletonActor monsterActor, Color startEffectColor, float effectRemoveTimer) {
        // The pool can return null when empty, so a new instance is made instead.
        MonsterColorEffect behavior = HashPools.obtain(MonsterColorEffect.class);
        if (behavior == null) {
            behavior = new MonsterColorEffect();
        }
        // init must run before the effect is attached, because onAttach uses monsterActor and
        // coloring.
        behavior.init(monsterActor, startEffectColor, effectRemoveTimer);
        return behavior;
    }

    /**
     * Init parameters of the effect.
     *
     * @param monsterActor      actor, where applying color effect;
     * @param startEffectColor  start color, used for fast init.
     * @param effectRemoveTimer remove time.
     */
    public void init(SpineSkeletonActor monsterActor, Color startEffectColor, float effectRemoveTimer) {
        this.monsterActor = monsterActor;
        // Replaces the placeholder duration of 1 given at construction.
        removeTimer.setMaxTimerValue(effectRemoveTimer);
        coloring = Coloring.get(startEffectColor);
    }

    @Override
    public void onAttach() {
        monsterActor.setEffect(coloring);
    }

    @Override
    public void onDetach() {
        // Clears the effect on the actor before the coloring is freed, so the actor is left with
        // no freed coloring. After this the instance belongs to the pool and must not be used.
        monsterActor.setEffect(null);
        coloring.free();
        HashPools.free(MonsterColorEffect.class, this);
    }

    @Override
    public void onUpdate(float delta) {
        removeTimer.update(delta);
    }


}
