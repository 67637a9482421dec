/*
 * Applies a timed colour tint and a freeze to a game object in one call, both using the same
 * duration.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.dungeon.behaviors.FreezeMonsterBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.weapon.MonsterColorEffect;
import com.bradario.dungeon.engine.GameObject;

public class EffectBuilder {
    public static void createKryoEffect(GameObject gameObject, Color color, float duration) {
        SimpleMonsterLogic logic = gameObject.getBehavior(SimpleMonsterLogic.class);
        MonsterColorEffect monsterColorEffect = gameObject.getBehavior(MonsterColorEffect.class);
        // Acts only on objects with monster logic, and only if no colour effect is attached yet,
        // so repeated calls while one is active add nothing.
        if (logic != null && monsterColorEffect == null) {

            gameObject.addBehavior(MonsterColorEffect.create(logic.ragdoll.getActor(), color, duration));

            gameObject.addBehavior(new FreezeMonsterBehavior(logic, duration));
        }
    }
}
