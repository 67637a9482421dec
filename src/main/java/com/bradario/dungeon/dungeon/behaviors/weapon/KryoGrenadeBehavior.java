/*
 * Grenade that freezes instead of harming. It swaps in its own explosion asset, and for each
 * monster caught in the blast it adds a cyan tint and a timer behavior. The timer holds the
 * monster frozen for effectDuration seconds and then removes itself.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.AssetPath;

public class KryoGrenadeBehavior extends GrenadeBehavior {
    private static Color effectColor = Color.CYAN;
    private float effectDuration = 1f;
    public KryoGrenadeBehavior(float cameraShakeIntensity, float cameraShakeDuration,float effectDuration) {
        super(cameraShakeIntensity, cameraShakeDuration);
        // Set in the constructor so it is already in place when the inherited onAttach creates the
        // explosion actor.
        EXPLOSION_PATH = AssetPath.FX + "kryo_explosion";
        this.effectDuration = effectDuration;
    }

    @Override
    protected void processMonster(GameObject o) {
        SimpleMonsterLogic monster = o.getBehavior(SimpleMonsterLogic.class);
        MonsterColorEffect effect = o.getBehavior(MonsterColorEffect.class);
        //applyEffect
        if(monster!=null){
            if(effect==null){
                o.addBehavior(MonsterColorEffect.create(monster.ragdoll.getActor(),effectColor,effectDuration));
            }
            //setInnactive
            if(o.getBehavior(MonsterInnactiveTimer.class)==null){
                o.addBehavior(new MonsterInnactiveTimer(monster,effectDuration));
            }
        }
    }

    /**
     * Freezes the monster while attached. When the timer finishes, the behavior calls remove(),
     * and onDetach undoes the freeze.
     */
    public static class MonsterInnactiveTimer extends Behavior{
        private SimpleMonsterLogic monsterBeh;
        private DarkTimer timer = new DarkTimer(1f, new DarkTimer.TimerListener() {
            @Override
            public void onFinish() {
                remove();
            }
        });

        public MonsterInnactiveTimer(SimpleMonsterLogic monsterBeh, float effectDuration) {
            this.monsterBeh = monsterBeh;
            // Replaces the 1-second default with the grenade's duration.
            timer.setMaxTimerValue(effectDuration);
        }

        @Override
        public void onAttach() {
            monsterBeh.freeze(true);
        }

        @Override
        public void onDetach() {
            monsterBeh.freeze(false);
        }

        @Override
        public void onUpdate(float delta) {
            timer.update(delta);
        }
    }
}
