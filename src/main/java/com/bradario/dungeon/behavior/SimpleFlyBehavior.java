/*
 * Makes a boss fly along a patrol instead of walking. onStart turns off the inherited movement and
 * attaches a PatrolController to the owner; playDeath stops that controller before the base death
 * handling.
 */
package com.bradario.dungeon.behavior;

import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.PatrolController;
import com.bradario.dungeon.hero.MonsterModel;

/**
 * Поведение летающего босса.
 */
public class SimpleFlyBehavior extends GroundMonsterBehavior {
    public static String BEHAVIOR_NAME = "SimpleFlyBossBehavior";

    private PatrolController flyer;

    public SimpleFlyBehavior(MonsterModel myDef) {
        super(myDef);
    }

    @Override
    public void playDeath() {
        flyer.stop();
        super.playDeath();
    }

    @Override
    public void onStart() {
        super.onStart();
        movement.setActive(false);
        // The reference is kept so that playDeath can stop the patrol later.
        PatrolController patrol = new PatrolController(this, 1.2f, 2);
        owner.addBehavior(patrol);
        flyer = patrol;
    }
}
