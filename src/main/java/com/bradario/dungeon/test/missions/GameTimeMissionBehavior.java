/*
 * Credits played time to the missions model through a one-second DarkTimer that onUpdate advances
 * by each frame's delta. Each time the timer reports it has finished, one unit of game time is
 * added.
 */
package com.bradario.dungeon.test.missions;

import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.GameManager;

public class GameTimeMissionBehavior extends Behavior {

    static long ONE_SECOND = 1;

    private MissionsModel missionsModel = GameManager.getInstance().getMissions();
    private DarkTimer timer;

    public GameTimeMissionBehavior() {
        float duration = 1f;
        timer = new DarkTimer(duration, new DarkTimer.TimerListener() {
            @Override
            public void onFinish() {
                missionsModel.addGameTime(ONE_SECOND);
            }
        });
    }

    @Override
    public void onUpdate(float dt) {
        timer.update(dt);
    }
}
