package com.bradario.dungeon.behavior;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.CameraFollower;

/**
 * Sets the camera zoom target on resume and again when cleared.
 */

public class ShakeEffect extends Effect {
    private CameraFollower shaker = CameraFollower.getInstance();

    @Override
    public void onDestroy() {
        // Resume zooms to 1.0 and clear zooms to 2.0, both at a rate of 1/20 = 0.05.
        shaker.setZoomTarget(1.0f, 1f / 20f);
    }

    @Override
    public void onStart() {
        shaker.setZoomTarget(2.0f, 1f / 20f);
    }
}
