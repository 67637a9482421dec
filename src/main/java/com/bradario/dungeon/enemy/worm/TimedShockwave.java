/*
 * Effect that only counts down and then calls remove(); WormBehavior uses its presence on the hero
 * to pause segment contact damage.
 */
package com.bradario.dungeon.enemy.worm;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.ui.CooldownTimer;

public class TimedShockwave extends Effect {
    private CooldownTimer timer = new CooldownTimer(1f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            remove();
        }
    });

    public TimedShockwave(float duration) {
        timer.setDuration(duration);
    }

    @Override
    public void onUpdate(float delta) {
        timer.tick(delta);
    }
}
