package com.bradario.dungeon.mission;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.CooldownTimer;

/**
 * Tracks the distance run by the owner and reports it to the
 * MissionManager every tick of the timer.
 */
public class MissionTracker extends Effect {

    private MissionManager manager;
    //Для записи дистанции пробега
    private float lastDistance;
    private CooldownTimer ticker;

    public MissionTracker() {
        manager = GameProfile.getInstance().getMissions();
        // Reports every 0.25 s.
        ticker = new CooldownTimer(0.25f, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                // 100 px count as one unit. Example: 250 px gives 2.5, stored as 2, while
                // lastDistance moves by 200 px and the remaining 50 px carry over.
                final float DIST_SCALE = 100.0f;
                // abs makes movement in either direction count.
                float pixelsRun = Math.abs(owner.position.x - lastDistance);
                float distRun = pixelsRun / DIST_SCALE;
                lastDistance += Math.signum(owner.position.x - lastDistance) * (long) distRun * DIST_SCALE;
                manager.recordRunDistance((long) distRun);
            }
        });
    }

    @Override
    public void onStart() {
        // Resets the baseline so movement from before the clear is not counted.
        lastDistance = owner.position.x;
    }

    @Override
    public void onUpdate(float delta) {
        ticker.tick(delta);
    }
}
