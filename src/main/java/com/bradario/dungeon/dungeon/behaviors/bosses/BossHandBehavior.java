package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.test.model.MonsterModel;

/**
 * Uses the standard monster logic unchanged.
 */
public class BossHandBehavior extends SimpleMonsterLogic {
    public BossHandBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }
}
