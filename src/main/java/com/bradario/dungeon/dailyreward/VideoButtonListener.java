/*
 * Handles the video button in the upgrade window by disabling it and requesting a rewarded video
 * under the id "daily_reward_x2". When the video pays out, the day's rewards are set to scale 2
 * and the cell is redrawn. The cell is then rebound with a fresh click listener, and the window
 * reopens with the doubled values so the player can claim them. A cancelled video calls
 * AdListenerRegistry.offerResurrect.
 */
package com.bradario.dungeon.dailyreward;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.ads2.VideoRewardAd;
import com.bradario.dungeon.ads.AdListenerRegistry;

class VideoButtonListener extends ClickListener {
    final DailyRewardController controller;
    final DailyReward reward;
    final DailyRewardCell cell;

    VideoButtonListener(DailyRewardController controller, DailyReward reward, DailyRewardCell cell) {
        this.controller = controller;
        this.reward = reward;
        this.cell = cell;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Disabled first so that a second tap cannot request another video while this one is
        // pending.
        controller.window.setVideoButtonEnable(false);
        PlatformServices.showVideoReward(new VideoRewardAd() {
            public String getRewardId() {
                return "daily_reward_x2";
            }

            @Override
            protected void onReward() {
                reward.setScale(2);
                cell.update(reward);
                cell.addClickListener(controller.getButtonListener(reward, cell));
                controller.window.showRewardUpgardeWindow(reward);
            }

            @Override
            protected void onCancel() {
                AdListenerRegistry.offerResurrect();
            }
        });
    }
}
