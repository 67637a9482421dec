/*
 * Freezes a monster for a set time: attaching calls freeze(true), each update advances a timer by
 * delta, and the timer's finish callback calls remove(), while onDetach calls freeze(false)
 * whenever the behavior is detached.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkTimer;

public class FreezeMonsterBehavior extends Behavior {

    private DarkTimer timer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            remove();
        }
    });
    private SimpleMonsterLogic monster;

    public FreezeMonsterBehavior(SimpleMonsterLogic monster, float freezingTime) {
        this.monster = monster;
        // Replaces the 1 given at construction with the requested freezing duration.
        timer.setMaxTimerValue(freezingTime);
    }

    @Override
    public void onAttach() {
        monster.freeze(true);
    }

    @Override
    public void onDetach() {
        monster.freeze(false);
    }

    @Override
    public void onUpdate(float delta) {
        timer.update(delta);
    }
}
