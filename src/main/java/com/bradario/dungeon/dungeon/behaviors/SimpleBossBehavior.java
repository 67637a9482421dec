/*
 * Boss variant of the monster logic with monsterType 1. It hides the health bar once started and
 * plays the boss-kill sound after the base death handling. Freezing only scales movingJumping:
 * true gives a move scale of 0.5, false restores 1.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.model.MonsterModel;

public class SimpleBossBehavior extends SimpleMonsterLogic {

    private static final float DEFAULT_MOVE_SCALE = 1f;
    private static final float FREEZE_MOVE_SCALE = 0.5f;

    public SimpleBossBehavior(MonsterModel bean) {
        super(bean);
        monsterType = 1;
    }

    protected boolean isBossAlive() {
        return !isDie();
    }

    protected boolean isHeroAlive() {
        return !heroBehavior.isDie();
    }

    @Override
    public void freeze(boolean b) {
        inFreeze = b;
        float scale = inFreeze ? FREEZE_MOVE_SCALE : DEFAULT_MOVE_SCALE;
        movingJumping.setMoveScale(scale);
    }

    @Override
    protected void onMonsterDie(boolean auto) {
        super.onMonsterDie(auto);
        SoundManager.ins().playSound(AssetPath.BOSS_KILL);
    }

    @Override
    public void onStart() {
        super.onStart();
        healthBar.setVisible(false);
    }
}
