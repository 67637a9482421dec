/*
 * Turns horizontal movement into run_distance mission progress: a timer, advanced on each update,
 * sends whole 100-unit steps of x movement since a stored reference point to the MissionsModel
 * from GameManager.
 */
package com.bradario.dungeon.test.missions;

import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.GameManager;

public class RunDistanceMissionBehavior extends Behavior {

    private MissionsModel missionsModel;
    private float lastPosX;
    private DarkTimer timer = new DarkTimer(0.25f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            // Position units / 100, truncated. 250 units in one tick count as 2, and lastPosX
            // moves by 200, so the leftover 50 carries over.
            float runDist = Math.abs(go.position.x - lastPosX) / 100;
            lastPosX += Math.signum(go.position.x - lastPosX) * (long) runDist * 100;
            missionsModel.addRunDistance((long) runDist);
        }
    });


    public RunDistanceMissionBehavior() {
        super();
        missionsModel = GameManager.getInstance().getMissions();
    }

    @Override
    public void onStart() {
        // The baseline is taken at start, so any movement before onStart is not counted.
        lastPosX = go.position.x;
    }

    @Override
    public void onUpdate(float dt) {
        timer.update(dt);
    }
}
