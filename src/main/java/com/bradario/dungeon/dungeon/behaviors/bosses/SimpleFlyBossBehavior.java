/*
 * A boss that flies instead of walking: it switches off ground movement on start and hands flight
 * to an attached FlyUnionBehavior.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.bradario.dungeon.dungeon.behaviors.FlyUnionBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.test.model.MonsterModel;

/**
 * Simply boss that could be fly.
 */
public class SimpleFlyBossBehavior extends SimpleBossBehavior {

    public static String TAG = "SimpleFlyBossBehavior";
    private FlyUnionBehavior flyBehavior;

    public SimpleFlyBossBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Ground movement is disabled before the flight behavior takes over.
        movingJumping.setActive(false);

        // The flight behavior is added on start and receives this boss and the two values 1.2 and
        // 2.
        flyBehavior = go.addBehavior(new FlyUnionBehavior(this,
                1.2f, 2f));
    }

    @Override
    public void startDie() {
        // The flight behavior is told first, then the inherited death runs.
        flyBehavior.startDie();
        super.startDie();
    }
}
