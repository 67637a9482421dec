package com.bradario.dungeon.ads2;

import com.badlogic.gdx.Gdx;
import com.bradario.dungeon.util.GameUtils;

/**
 * Each public call posts its callback to the libGDX render thread, so onReward, onCancel and
 * onVideoLoaded run on a later frame, never inside the caller's stack.
 */
public class VideoRewardAd {
    private boolean ready = true;

    public VideoRewardAd() {
        GameUtils.log("video_reward_request_create");
    }

    private void notifyReward() {
        onReward();
    }

    private void notifyCancel() {
        onCancel();
    }

    private void notifyVideoLoaded(boolean success) {
        onVideoLoaded(success);
    }

    public void grantReward() {
        Gdx.app.postRunnable(() -> notifyReward());
    }

    public void cancelReward() {
        Gdx.app.postRunnable(() -> notifyCancel());
    }

    public void reportVideoLoaded(boolean success) {
        Gdx.app.postRunnable(() -> notifyVideoLoaded(success));
    }

    protected void onReward() {
    }

    protected void onCancel() {
    }

    protected void onVideoLoaded(boolean success) {
    }

    public boolean isReady() {
        return ready;
    }
}
