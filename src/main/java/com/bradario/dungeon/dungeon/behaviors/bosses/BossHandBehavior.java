/*
 * A Monster subclass that adds nothing and passes its model straight to Monster.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.hero.MonsterModel;

public class BossHandBehavior extends Monster {
    public BossHandBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }
}
