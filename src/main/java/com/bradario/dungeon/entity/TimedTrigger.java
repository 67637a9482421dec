package com.bradario.dungeon.entity;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.ui.CooldownTimer;

/**
 * Disables the target monster while attached and removes itself when the timer finishes; onRemove
 * re-enables the monster.
 */
public class TimedTrigger extends Effect {

    /**
     * The duration of 1 is replaced in the constructor.
     */
    private CooldownTimer timer = new CooldownTimer(1, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            remove();
        }
    });

    private Monster target;

    public TimedTrigger(Monster target, float time) {
        this.target = target;
        timer.setDuration(time);
    }

    @Override
    public void onAttach() {
        target.setDisabled(true);
    }

    @Override
    public void onRemove() {
        target.setDisabled(false);
    }

    @Override
    public void onUpdate(float delta) {
        timer.tick(delta);
    }
}
