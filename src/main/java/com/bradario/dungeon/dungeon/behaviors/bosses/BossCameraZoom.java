/*
 * Zooms the shared CameraFollow camera out to 2 when the behavior starts and back to 1 when it
 * finishes, both at rate 0.05. Each lifecycle call makes a single zoomTo call, and nothing runs
 * per frame.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.engine.Behavior;

public class BossCameraZoom extends Behavior {
    private static final float CAMERA_ZOOM_START = 2;
    private static final float CAMERA_ZOOM_FINISH = 1;
    private static final float CAMERA_ZOOM_SPEED = 0.05f;
    private CameraFollow cameraFollow = CameraFollow.getInstance();

    @Override
    public void onFinish() {
        cameraFollow.zoomTo(CAMERA_ZOOM_FINISH, CAMERA_ZOOM_SPEED);
    }

    @Override
    public void onStart() {
        cameraFollow.zoomTo(CAMERA_ZOOM_START, CAMERA_ZOOM_SPEED);
    }
}
