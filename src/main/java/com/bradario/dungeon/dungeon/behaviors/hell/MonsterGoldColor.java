/*
 * Tints a Spine skeleton actor gold while this behavior is attached, then recycles itself through
 * HashPools. create reuses a pooled instance or makes a new one and binds the actor. onAttach
 * installs a Coloring and holds the effect. onDetach undoes both in reverse order, frees the
 * Coloring and returns this instance to the pool.
 */
package com.bradario.dungeon.dungeon.behaviors.hell;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Coloring;
import com.bradario.dungeon.ext.HashPools;
import com.bradario.dungeon.ext.SpineSkeletonActor;

public class MonsterGoldColor extends Behavior {
    protected SpineSkeletonActor monsterActor;
    private Coloring coloring;

    public static MonsterGoldColor create(SpineSkeletonActor actor) {
        MonsterGoldColor monsterGoldColor = (MonsterGoldColor) HashPools.obtain(MonsterGoldColor.class);
        if (monsterGoldColor == null)
            monsterGoldColor = new MonsterGoldColor();
        monsterGoldColor.init(actor);
        return monsterGoldColor;
    }

    public void init(SpineSkeletonActor actor) {
        monsterActor = actor;
    }

    @Override
    public void onAttach() {
        coloring = Coloring.get(Color.GOLD);
        monsterActor.setEffect(coloring);
        monsterActor.setHoldEffect(true);
    }

    @Override
    public void onDetach() {
        monsterActor.setHoldEffect(false);
        monsterActor.setEffect(null);
        coloring.free();
        HashPools.free(MonsterGoldColor.class, this);
    }
}
