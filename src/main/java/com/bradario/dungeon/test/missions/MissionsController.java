/*
 * Connects the shared missions model to the missions window and the menu button. The listener
 * registered in create receives rewards, completed-count changes and reset-timer text from the
 * model, then grants coins, hash material or xp and refreshes the UI. While the window is visible,
 * a one-second timer advances the model's clock and asks it whether to reset, and rebuilds the
 * list when it does. updateUI rebuilds the rows from the model's current missions, so any change
 * to the missions appears after another call to it.
 */
package com.bradario.dungeon.test.missions;

import com.talmetec.Analytic;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.ScaleTargetClickListener;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.translation.Tr;

public class MissionsController {
    private GameManager gameManager = GameManager.getInstance();
    private Hero hero = GameManager.getInstance().getHero();
    private MissionsModel missionsModel = GameManager.getInstance().getMissions();
    private MissionsModel.Listener missionsListener = new MissionsModel.Listener() {
        @Override
        public void onBitcoinReward(long value) {
            // Coins go through the game manager's gold-bonus path and are not added directly.
            gameManager.addCoinsWithGoldBonus(value);
            DarkUtils.log("MissionsController.onBitcoinReward: ", value);
        }

        @Override
        public void onCompletedCountChange(int newValue) {
            // The badge follows the model's completed count, and the list is rebuilt so the reward
            // buttons match it.
            button.setCompletedCount(newValue);
            updateUI();
        }

        @Override
        public void onCurrentTimeUpdate(String repr, long difference) {
            window.timeToNextReset.setText(Tr.get("reset_timer") + " " + repr);
        }

        @Override
        public void onHashReward(long value) {
            // Hash is added as an inventory material, and the long amount is cast to int.
            CommonUI.getInventoryController().addMaterial(EMaterial.HASH, (int) value);
            DarkUtils.log("MissionsController.onHashReward: ", value);
        }

        @Override
        public void onNoInternet() {
            window.timeToNextReset.setText(Tr.get("no_internet"));
        }

        @Override
        public void onXpReward(long value) {
            hero.addXp(value);
            DarkUtils.log("MissionsController.onXpReward: ", value);
        }
    };

    /**
     * Overriding act makes the countdown timer advance only while the window is visible.
     */
    public MissionsWindow window = new MissionsWindow() {
        @Override
        public void act(float delta) {
            super.act(delta);
            if (window.isVisible()) {
                timer.update(delta);
            }
        }
    };
    public MissionButton button = new MissionButton("mission_btn", Tr.get("missions"));
    /**
     * On each one-second tick, adds 1000 to the model's current time and then checks for a reset
     * without forcing one.
     */
    private DarkTimer timer = new DarkTimer(1f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            missionsModel.addCurrentTime(1000);
            updateFromTimer(false);
        }
    });

    /**
     * Maps reward-type codes to the sprite names shown next to a mission's reward amount; the
     * static block fills it once.
     */
    private static ObjectMap<Integer, String> rewardTypeToSprite = new ObjectMap<>();

    static {
        rewardTypeToSprite.put(MissionRewardType.BITCOIN, "bitcoin");
        rewardTypeToSprite.put(MissionRewardType.HASH, "crystal");
        rewardTypeToSprite.put(MissionRewardType.XP, "xp");
    }

    public MissionsController() {
        create();
    }

    /**
     * Builds one row from the mission's description, progress, reward sprite and current reward
     * amount. Only complete missions get a click handler on their reward button.
     */
    private void addItem(Mission mission) {
        int state = mission.getState();
        String imageName = rewardTypeToSprite.get(mission.getRewardType());

        MissionsWindow.MissionItem item = new MissionsWindow.MissionItem();
        item.description.setText(mission.getDescription());
        item.value.setText(mission.reprValue());
        item.rewardPrice.set(imageName);
        item.rewardPrice.setText("" + missionsModel.calcCurrentReward(mission));
        item.setState(state);
        if (state == MissionState.COMPLETE) {
            item.rewardButton.addListener(new ScaleTargetClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    Analytic.ins.MissionsGet(mission.getId());
                    // The reward is requested by mission id, and updateUI then rebuilds the list
                    // so the row shows any change in state.
                    missionsModel.requestReward(mission.getId());
                    updateUI();
                }
            });
        }

        window.table.add(item).pad(10).row();
    }

    /**
     * Passes force on to the model's tryReset and rebuilds the list only when tryReset returns
     * true.
     */
    private void updateFromTimer(boolean force) {
        if (missionsModel.tryReset(force)) {
            updateUI();
        }
    }

    /**
     * Each click opens the window and sends the analytics open event with the given source.
     */
    public void AddButtonClick(final String source) {
        button.addListener(new ScaleTargetClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                show();
                Analytic.ins.MissionsOpen(source);
            }
        });
    }

    public void create() {
        // Registering the listener first means callbacks fired by the updates below already reach
        // this controller.
        missionsModel.setListener(missionsListener);

        window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        button.setOrigin(Align.topRight);
        button.setTransform(true);
        // Pulses the button from its top-right corner: it scales to 1.2 and back over half a
        // second each way, then waits ten seconds, and repeats forever. setTransform is needed for
        // the scale to be drawn.
        button.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(1.2f, 1.2f, 0.5f, Interpolation.elastic),
                Actions.scaleTo(1.0f, 1.0f, 0.5f, Interpolation.elastic),
                Actions.delay(10.0f)
        )));

        // Debug reset button; updateUI hides it unless Engine.debugAll is set.
        window.reset.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                missionsModel.reset();
                updateUI();
            }
        });

        updateUI();
        updateFromTimer(true);
    }

    /**
     * Disposes the missions model held by the game manager.
     */
    public void dispose() {
        GameManager.getInstance().getMissions().dispose();
    }

    public void hide() {
        window.hide();
    }

    /**
     * Refreshes the list and forces a reset check before showing the window. The timer text shows
     * the loading string until the model's next time update replaces it.
     */
    public void show() {
        updateUI();
        updateFromTimer(true);
        window.timeToNextReset.setText(Tr.get("loading"));
        window.show();
    }

    public void updateUI() {
        // Rows are added after window.reset and after the model is sorted, so they appear in the
        // model's sorted order.
        window.reset();
        missionsModel.sort();
        for (Mission mission : missionsModel.getCurrentMissions()) {
            addItem(mission);
        }
        window.reset.setVisible(Engine.debugAll);
    }
}
