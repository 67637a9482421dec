package com.bradario.dungeon.mission;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.CooldownTimer;

/**
 * Reports elapsed game time to the missions once per second.
 */
public class PeriodicReward extends Effect {
    /**
     * Static, so every instance reports the same amount.
     */
    static long rewardAmount = 1L;
    private MissionManager missions = GameProfile.getInstance().getMissions();
    private CooldownTimer timer = new CooldownTimer(1.0f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            missions.recordGameTime(rewardAmount);
        }
    });

    @Override
    public void onUpdate(float delta) {
        // Time only counts while this effect receives updates.
        timer.tick(delta);
    }
}
