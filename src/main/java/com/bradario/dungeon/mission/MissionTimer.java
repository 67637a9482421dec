package com.bradario.dungeon.mission;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.misc.GameProfile;

/**
 * Accumulates time while the player is off the ground and reports it on landing.
 */
public class MissionTimer extends Effect {

    private MissionManager missions;
    private float elapsed;
    private PlayerMotor motor;

    public MissionTimer() {
        missions = GameProfile.getInstance().getMissions();
        elapsed = 0f;
    }

    @Override
    public void onStart() {
        // motor is only assigned here, so onStart must run before the first onUpdate.
        motor = owner.getBehavior(PlayerMotor.class);
    }

    @Override
    public void onUpdate(float delta) {
        if (motor.landed) {
            // Each airborne stretch is reported exactly once, and a zero-length stretch is not
            // reported.
            if (elapsed > 0f) {
                missions.recordFlyTime(elapsed);
                elapsed = 0f;
            }
        } else {
            // Time accumulates only while not landed, summing the deltas until the next landing.
            elapsed += delta;
        }
    }
}
