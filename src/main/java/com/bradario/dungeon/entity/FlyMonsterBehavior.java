package com.bradario.dungeon.entity;

import com.bradario.dungeon.hero.MonsterModel;

/**
 * Fly monster.
 */

public class FlyMonsterBehavior extends Monster {
    public static String NAME = "SimpleFlyMonsterBehavior";

    private PatrolController flyBehavior;

    public FlyMonsterBehavior(MonsterModel model) {
        super(model);
    }

    @Override
    public void playDeath() {
        // flyBehavior is set only in onStart, so death must not play before it.
        flyBehavior.stop();
        super.playDeath();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ground motor is switched off, and PatrolController drives the movement instead.
        movement.setActive(false);

        owner.addBehavior(flyBehavior = new PatrolController(this, 1, 1));
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
    }
}
