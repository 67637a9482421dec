/*
 * Extends the following pet with a time-slowing skill. While the pet is idle or walking,
 * prepareToSlowTimer advances; when it finishes and the skill is active, startSlow enters
 * IN_SLOW_STATE, sets the engine's deltaTimeScale to 0.6 and loops the attack animation.
 * stopSlowTimer then runs until stopSlow returns the pet to idle and restores the booster time
 * factor. The on/off choice is stored through GameManager and toggled by a UI button that is set
 * up only outside the menu scene; in the menu the skill is forced off.
 */
package com.bradario.dungeon.dungeon.behaviors.pet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.boosters.BoostersController;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.model.ThingModel;
import com.esotericsoftware.spine.AnimationStateData;

public class TimePetBeh extends SimplePetBehavior {
    private static Color disabledColor = new Color(1f, 1f, 1f, .2f);
    private static Color enabledColor = Color.WHITE;
    /**
     * Third state value, distinct from IDLE 0 and WALK 1; in this state the pet stops following
     * the hero.
     */
    static final int IN_SLOW_STATE = 10;
    static float PREPARE_TO_SLOW_TIME = 10f;
    static float SLOW_STOP_TIME = 10f;
    static float SLOW_TIME_SCALE = 0.6f;
    static String TIME_ANIM = "attack";
    /**
     * Advanced only from onIdle and onWalk, so it does not run while slowing; the listener checks
     * isSkillActive when the timer finishes, so finishing while the skill is off does nothing.
     */
    DarkTimer prepareToSlowTimer = new DarkTimer(PREPARE_TO_SLOW_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            if (isSkillActive) {
                startSlow();
            }
        }
    });
    DarkTimer stopSlowTimer = new DarkTimer(SLOW_STOP_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            stopSlow();
        }
    });
    /**
     * onStart overwrites this through checkMenu, with the saved state or with false in the menu.
     */
    private boolean isSkillActive = true;
    private GameManager gameMan = GameManager.getInstance();
    /**
     * Replaced by the shared DungeonUILayer button in addButton, which runs only outside the menu.
     */
    private DarkImage timeButton = new DarkImage("delayer_button");

    public TimePetBeh(ThingModel model) {
        super(model);
    }

    private void addButton() {
        timeButton = DungeonUILayer.instance.timeButton;
        timeButton.setVisible(true);
        timeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Flips the stored flag and reads it back so the field matches what was saved;
                // switching off also ends any running slowdown at once.
                saveState(!loadState());
                setSkillActive(loadState());
                if (!isSkillActive) {
                    stopSlow();
                }
                updateTimeButton();
            }
        });
    }

    private void checkMenu() {
        if (SceneManager.isMenu) {
            setSkillActive(false);
        } else {
            setSkillActive(loadState());
            addButton();
            updateTimeButton();
        }
    }

    private boolean loadState() {
        return gameMan.getTimePetState();
    }

    private void removeButton() {
        // Only outside the menu, matching checkMenu, which sets up the button only there.
        if (!SceneManager.isMenu)
            timeButton.setVisible(false);
    }

    private void resetTimeScale() {
        // Restores the booster factor rather than 1, so ending the slow keeps any active time
        // booster in effect.
        Engine.instance.deltaTimeScale = BoostersController.getTimeFactor();
    }

    private void saveState(boolean state) {
        gameMan.setTimePetState(state);
    }

    private void setSkillActive(boolean state) {
        isSkillActive = state;
    }

    private void startSlow() {
        state = IN_SLOW_STATE;
        // Overwrites the scale outright; stopSlow puts it back through resetTimeScale.
        Engine.instance.deltaTimeScale = SLOW_TIME_SCALE;
        petActor.playAnimation(TIME_ANIM, true);
    }

    private void stopSlow() {
        setIdleState();
        resetTimeScale();
    }

    private void updateTimeButton() {
        timeButton.setColor(loadState() ? enabledColor : disabledColor);
    }

    public void onFinish() {
        // Restores the time scale and hides the button, so neither the slowdown nor the toggle
        // outlives this behavior.
        resetTimeScale();
        removeButton();
    }

    protected void onIdle(float deltaTime) {
        super.onIdle(deltaTime);
        prepareToSlowTimer.update(deltaTime);
    }

    public void onStart() {
        super.onStart();
        // Puts the pet in idle and resets deltaTimeScale to the booster factor before checkMenu
        // decides the skill flag.
        stopSlow();
        checkMenu();
    }

    public void onUpdate(float deltaTime) {
        checkHeroZIndex();
        // Same dispatch as the base class plus IN_SLOW_STATE, where only stopSlowTimer runs and
        // the pet neither moves nor refreshes its target.
        switch (state) {
            case IDLE:
                onIdle(deltaTime);
                break;
            case WALK:
                onWalk(deltaTime);
                break;
            case IN_SLOW_STATE:
                stopSlowTimer.update(deltaTime);
                break;
        }
    }

    protected void onWalk(float deltaTime) {
        super.onWalk(deltaTime);
        prepareToSlowTimer.update(deltaTime);
    }

    protected void setIdleState() {
        state = IDLE;
        playIdle();
    }

    protected void setUpMix() {
        super.setUpMix();
        AnimationStateData asd = petActor.getAnimationState().getData();
        // Adds crossfades in both directions between idle and the attack loop, on top of the idle
        // and walk mixes set by the base class.
        asd.setMix(IDLE_ANIM, TIME_ANIM, MIX_TIME);
        asd.setMix(TIME_ANIM, IDLE_ANIM, MIX_TIME);
    }

}
