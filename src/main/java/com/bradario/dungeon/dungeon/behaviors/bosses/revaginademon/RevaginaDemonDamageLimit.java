/*
 * Cooldown marker attached to the hero: while present, RevaginaDemonBehavior skips cap contact
 * damage, and the marker removes itself when its timer, set from the constructor argument, runs
 * out.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.revaginademon;

import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkTimer;

public class RevaginaDemonDamageLimit extends Behavior {

    private DarkTimer timer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            remove();
        }
    });

    public RevaginaDemonDamageLimit(float time) {
        timer.setMaxTimerValue(time);
    }

    @Override
    public void onUpdate(float deltaTime) {
        timer.update(deltaTime);
    }
}
