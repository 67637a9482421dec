/*
 * Removes itself once the given number of seconds has passed on its own updates; DemonDrill uses
 * its presence as a cooldown for contact damage.
 */
package com.bradario.dungeon.enemy.demon.drill;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.ui.CooldownTimer;

public class TimedAction extends Effect {

    private CooldownTimer timer;

    public TimedAction(float duration) {
        timer = new CooldownTimer(1, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                remove();
            }
        });

        timer.setDuration(duration);
    }

    @Override
    public void onUpdate(float delta) {
        timer.tick(delta);
    }
}
