package com.bradario.dungeon.ads2;

import com.badlogic.gdx.Gdx;
import com.bradario.dungeon.util.GameUtils;

/**
 * Each public call posts its callback to the libGDX render thread, so onReady, onCancel and
 * onFinish run on a later frame, never inside the caller's stack.
 */
public class VideoRewardAd {
    private boolean ready = true;

    public VideoRewardAd() {
        GameUtils.log("video_reward_request_create");
    }

    private void notifyReady() {
        onReady();
    }

    private void notifyCancel() {
        onCancel();
    }

    private void notifyFinish(boolean success) {
        onFinish(success);
    }

    public void requestReward() {
        Gdx.app.postRunnable(() -> notifyReady());
    }

    public void cancelReward() {
        Gdx.app.postRunnable(() -> notifyCancel());
    }

    public void finishReward(boolean success) {
        Gdx.app.postRunnable(() -> notifyFinish(success));
    }

    protected void onReady() {
    }

    protected void onCancel() {
    }

    protected void onFinish(boolean success) {
    }

    public boolean isReady() {
        return ready;
    }
}
