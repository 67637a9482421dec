package com.bradario.dungeon.behavior;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.CameraFollower;

/**
 * Sets the camera zoom target on start and again when destroyed.
 */

public class ShakeEffect extends Effect {
    private CameraFollower camera = CameraFollower.getInstance();

    @Override
    public void onDestroy() {
        // Destroy zooms to 1.0 and start zooms to 2.0, both at a rate of 1/20 = 0.05.
        camera.setZoomTarget(1.0f, 1f / 20f);
    }

    @Override
    public void onStart() {
        camera.setZoomTarget(2.0f, 1f / 20f);
    }
}
