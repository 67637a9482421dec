/*
 * Builds the missions window and its alarm button, and connects MissionManager callbacks to the
 * profile, the hero, the HUD and the window labels. rebuild redraws a row for each active mission
 * after sorting. While the window is visible a one-second timer checks for expired missions and
 * rebuilds after a reset. Claiming a READY row completes the mission, rebuilds the list and
 * reports the claim to EventSink.
 */
package com.bradario.dungeon.mission;

import com.bradario.dungeon.events.EventSink;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.ResourceKeys;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.util.GameUtils;

/**
 * Initializes the mission window.
 * Coordinates updates, refreshes, rewards
 */
public class MissionsController {
    // Maps a reward type to its currency icon
    private static ObjectMap<Integer, String> currencyNames = new ObjectMap();

    static {
        // Keys match Mission.getRewardType values. Any other type returns null, so the row's icon
        // name is null.
        currencyNames.put(0, "bitcoin");
        currencyNames.put(1, "crystal");
        currencyNames.put(2, "xp");
    }

    // Current stats
    private GameProfile game = GameProfile.getInstance();
    /**
     * Fetched once when the controller is built, and later calls use these same references.
     */
    private Hero hero = GameProfile.getInstance().getHero();
    private MissionManager missions = GameProfile.getInstance().getMissions();

    // Alarm button
    public AlarmButton missionButton;

    // Sub containers
    public MissionsWindow window = new MissionsWindow() {
        // The window ticks the refresh timer from its own act, so expiry checks happen only while
        // it is visible.
        @Override
        public void act(float delta) {
            super.act(delta);

            if (window.isVisible()) {
                refreshTimer.tick(delta);
            }
        }
    };

    // Ticks only while the window is visible
    private CooldownTimer refreshTimer = new CooldownTimer(1f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            refreshIfReady();
        }
    });

    /**
     * Routes reward callbacks to the profile, the hero or the HUD. Count changes update the badge
     * and redraw the list.
     */
    private MissionManager.MissionListener rewardListener = new MissionManager.MissionListener() {
        @Override
        public void onBitcoinReward(long reward) {
            game.addEnergyWithBonus(reward);
            GameUtils.log("MissionsController.onBitcoinReward: ", reward);
        }

        @Override
        public void onCountChanged(int count) {
            missionButton.setCount(count);
            rebuild();
        }

        @Override
        public void onTimeChanged(String time, long reward) {
            window.resetTimerLabel.setText(Translator.translate("reset_timer") + " " + time);
        }

        @Override
        public void onHashReward(long reward) {
            // The reward is cast to int, so values above the int range lose their high bits.
            GameHud.getCallback().addItems(ResourceKeys.hashKey, (int) reward);
            GameUtils.log("MissionsController.onHashReward: ", reward);
        }

        @Override
        public void onNoInternet() {
            window.resetTimerLabel.setText(Translator.translate("no_internet"));
        }

        @Override
        public void onXpReward(long reward) {
            hero.addXp(reward);
            GameUtils.log("MissionsController.onXpReward: ", reward);
        }
    };

    /**
     * The button must exist before init, which configures it and whose listener calls setCount on
     * it.
     */
    public MissionsController() {
        this.missionButton = new AlarmButton("mission_btn",
                Translator.translate("missions"));
        init();
    }

    private void addMissionRow(final Mission mission) {
        int state = mission.getState();
        // Reward type chooses the currency icon, while missions.rewardFor supplies the amount
        // shown.
        String iconName = currencyNames.get(mission.getRewardType());

        // Create the row
        MissionsWindow.MissionRow row = new MissionsWindow.MissionRow();

        row.descriptionLabel.setText(mission.getDescription());
        row.valueLabel.setText(mission.getProgressText());

        row.rewardPrice.setCoinIcon(iconName);
        row.rewardPrice.setText("" + missions.rewardFor(mission));

        row.setState(state);
        if (state == MissionState.READY) {
            // Only READY rows get a handler. rebuild then replaces the whole table, this row
            // included.
            row.actionButton.addListener(new ScaleClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    missions.complete(mission.getId());
                    rebuild();
                    EventSink.onRewardClaimed();
                }
            });
        }
        // Add  the actor
        window.table.add(row).pad(10).row();
    }

    private void refreshIfReady() {
        // Redraws only when resetIfExpired reports that a reset happened.
        if (missions.resetIfExpired()) rebuild();
    }

    public void init() {
        // Registered first, so callbacks fired during the rebuild and reset checks below already
        // reach the UI.
        missions.setListener(rewardListener);
        window.setPosition(GameStage.centerX, GameStage.centerY, Align.center);

        // Scale around the top right corner
        missionButton.setOrigin(Align.topRight);
        // A Group applies its scale to its children only while transform is on, so the pulse needs
        // this.
        missionButton.setTransform(true);

        // Animation
        missionButton.addAction(Actions.forever(
                Actions.sequence(
                        Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.elastic),
                        Actions.scaleTo(1f, 1f, 0.5f, Interpolation.elastic),
                        Actions.delay(10f))));

        // Listener
        missionButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showWindow();
            }
        });

        window.resetButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Resets every mission, then redraws, because the rows show the old states until
                // rebuilt.
                missions.resetAll();
                rebuild();
            }
        });

        rebuild();
        refreshIfReady();
        missions.resetIfExpired();
    }

    public void showWindow() {
        // The list is rebuilt before showing, and refreshIfReady may rebuild it a second time if
        // missions expired.
        rebuild();
        refreshIfReady();
        window.show();
    }

    public void rebuild() {
        window.reset();
        missions.sortActive();
        for (Mission mission : missions.activeMissions()) {
            addMissionRow(mission);
        }
        // The reset button is shown only while GameRenderer.overlayEnabled is set.
        window.resetButton.setVisible(GameRenderer.overlayEnabled);
    }
}
