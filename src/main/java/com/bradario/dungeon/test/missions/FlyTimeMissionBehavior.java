/*
 * Accumulates how long the object stays off the ground and reports each finished airborne stretch
 * to the missions model when it lands. The ground flag comes from the object's MovingJumping
 * behavior, which onStart fetches, so onStart must run before onUpdate.
 */
package com.bradario.dungeon.test.missions;

import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.test.GameManager;

public class FlyTimeMissionBehavior extends Behavior {
    private MovingJumping movingJumping;
    private MissionsModel missionsModel = GameManager.getInstance().getMissions();
    private float flyTime = 0;

    @Override
    public void onStart() {
        movingJumping = go.getBehavior(MovingJumping.class);
    }

    @Override
    public void onUpdate(float dt) {
        if (!movingJumping.onGround) {
            flyTime += dt;
        } else {
            // Only a positive total is reported, so frames spent on the ground add nothing.
            // Zeroing the total keeps the next jump from counting this one again.
            if (flyTime > 0) {
                missionsModel.addFlyTime(flyTime);
                flyTime = 0;
            }
        }
    }
}
