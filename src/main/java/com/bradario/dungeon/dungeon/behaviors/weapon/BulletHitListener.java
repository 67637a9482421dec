/*
 * Callback whose OnMonsterDamaged does nothing; subclasses override it to hear about bullet
 * damage.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;

/**
 * Слушает на урон, нанесенный пулей.
 */
public class BulletHitListener {
    public void OnMonsterDamaged(SimpleMonsterLogic monster, float damage) {
    }
}
