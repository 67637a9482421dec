/*
 * Flying monster variant. onStart disables the movingJumping component and attaches a
 * FlyUnionBehavior, and startDie lets that fly behavior start dying before the base death logic
 * runs.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.bradario.dungeon.test.model.MonsterModel;

public class SimpleFlyMonsterBehavior extends SimpleMonsterLogic {
    public static String TAG = "SimpleFlyMonsterBehavior";

    private FlyUnionBehavior flyBehavior;

    public SimpleFlyMonsterBehavior(MonsterModel bean) {
        super(bean);
    }

    @Override
    public void onStart() {
        super.onStart();
        movingJumping.setActive(false);
        // The fly behavior is kept so that startDie can forward to it.
        flyBehavior = go.addBehavior(new FlyUnionBehavior(this, 1, 1));
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
    }

    @Override
    public void startDie() {
        flyBehavior.startDie();
        super.startDie();
    }
}
