/*
 * Cooldown marker on the hero that removes itself after limitTime; while it is attached,
 * WormBehavior.checkBodyDamage deals no body contact damage.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkTimer;

public class WormBodyDamageLimit extends Behavior {

    private DarkTimer timer = new DarkTimer(1.0f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            remove();
        }
    });

    /**
     * @param limitTime sets time when hero can take body damage again
     * */
    public WormBodyDamageLimit(float limitTime) {
        timer.setMaxTimerValue(limitTime);
    }

    @Override
    public void onUpdate(float delta) {
        timer.update(delta);
    }
}
