/*
 * Runs an enemy behavior that, while idle or chasing, counts down a delay timer and, if enabled,
 * switches into a slowed attack that lowers the renderer's global time scale and loops the attack
 * animation. A second timer ends the attack, returning the enemy to idle and restoring the booster
 * time multiplier. Whether the attack may start follows a stored profile setting, which a HUD
 * button toggles and tints. onStart resets any attack before wiring that button, and onDestroy
 * restores the time scale so the slowdown does not outlive the enemy.
 */
package com.bradario.dungeon.enemy.behavior;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.booster.BoosterManager;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.ScreenRouter;

public class AttackTutorial extends EnemyBehavior {
    static String ATTACK_ACTION = "attack";
    /**
     * Runtime gate read when delayTimer finishes; set through setActive, so it can be false while
     * the stored setting is on, as it is while ScreenRouter.inMenu holds.
     */
    private boolean enabled = true;
    private GameProfile settings = GameProfile.getInstance();
    private TextureImage delayerButton;
    /**
     * Value written to GameRenderer's timeScale for the length of the attack; resetSpeed puts the
     * booster multiplier back afterwards.
     */
    static float attackSpeed = 0.6f;

    /**
     * Duration of the wait before an attack, counted in the same units as the delta passed to
     * tick.
     */
    static float delayTime = 10;
    /**
     * White at 0.2 alpha, so the button looks faded while the setting is off.
     */
    private static Color disabledColor = new Color(1, 1, 1, 0.2f);
    private static Color enabledColor = Color.WHITE;


    /**
     * Duration of the slowed attack, counted in the same delta units as delayTime.
     */
    static float attackDelay = 10;
    /**
     * Ticked only from updateIdle and updateChasing, so the wait does not advance during an attack
     * (state 10).
     */
    CooldownTimer delayTimer = new CooldownTimer(delayTime, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            if (enabled) {
                startAttack();
            }
        }
    });

    /**
     * Ticked only in state 10; finishing ends the attack through resetAttack.
     */
    CooldownTimer attackTimer = new CooldownTimer(attackDelay, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            resetAttack();
        }
    });

    public AttackTutorial(ThingModel m) {
        super(m);
        // Placeholder image; setupButton swaps in the HUD's button, but only when not in a menu,
        // so in a menu this placeholder is what the field keeps.
        delayerButton = new TextureImage("delayer_button");
    }

    private void setupButton() {
        delayerButton = GameHud.instance.delayerButton;
        delayerButton.setVisible(true);
        // A click flips the stored setting and copies it to the runtime flag, then refreshes the
        // tint.
        delayerButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The setting is written first because setActive's argument is read back from it.
                setEnabledSetting(!isEnabled());
                setActive(isEnabled());

                // Turning the setting off mid-attack ends the attack at once, so the time scale
                // does not stay at attackSpeed until attackTimer runs out.
                if (!enabled) {
                    resetAttack();
                }

                updateColor();
            }
        });
    }

    private void initDelayer() {
        // While ScreenRouter.inMenu is set, the behavior stays inactive whatever the setting, and
        // the button is never wired.
        if (ScreenRouter.inMenu) {
            setActive(false);
        } else {
            setActive(isEnabled());
            setupButton();
            updateColor();
        }
    }

    /**
     * Reads the stored profile setting, not the enabled field.
     */
    private boolean isEnabled() {
        return settings.isTimePetSkillOn();
    }

    private void hideDelayerIfLocked() {
        // Outside a menu the field holds the HUD button that setupButton showed, so that is the
        // one hidden here.
        if (!ScreenRouter.inMenu) {
            delayerButton.setVisible(false);
        }
    }

    private void resetSpeed() {
        // Restores the booster multiplier rather than 1, so an active booster keeps its effect
        // after the attack.
        GameRenderer.instance.timeScale = BoosterManager.getTimeMultiplier();
    }

    private void setEnabledSetting(boolean value) {
        settings.setTimePetSkillOn(value);
    }

    public void setActive(boolean value) {
        enabled = value;
    }

    private void startAttack() {
        // In state 10, onUpdate only ticks attackTimer, so neither idle nor chasing logic runs
        // until the reset.
        state = 10;
        GameRenderer.instance.timeScale = attackSpeed;
        animator.setAnimation(ATTACK_ACTION, true);
    }

    private void resetAttack() {
        // Returns to state 0 before the speed is restored.
        enterIdle();
        resetSpeed();
    }

    private void updateColor() {
        Color c = isEnabled() ? enabledColor : disabledColor;
        delayerButton.setColor(c);
    }

    @Override
    protected void updateChasing(float delta) {
        super.updateChasing(delta);
        delayTimer.tick(delta);
    }

    @Override
    protected void enterIdle() {
        state = 0;
        playIdleAnim();
    }

    @Override
    protected void setupTransitions() {
        super.setupTransitions();
        // Mixes are set in both directions so idle and attack blend into each other over
        // animSpeed.
        com.esotericsoftware.spine.AnimationStateData transitions = animator.getAnimationState().getData();
        transitions.setMix(idleAnim, ATTACK_ACTION, animSpeed);
        transitions.setMix(ATTACK_ACTION, idleAnim, animSpeed);
    }

    @Override
    public void onDestroy() {
        // Restoring the speed here covers an enemy destroyed in the middle of an attack.
        resetSpeed();
        hideDelayerIfLocked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Puts the state at 0 and the time scale at the booster value before the delayer is set
        // up.
        resetAttack();
        initDelayer();
    }

    @Override
    public void onUpdate(float delta) {
        updateZIndex();

        // 0 = idle, 1 = chasing, 10 = slowed-down attack
        switch (state) {
            case 0:
                updateIdle(delta);
                break;
            case 1:
                updateChasing(delta);
                break;
            case 10:
                attackTimer.tick(delta);
                break;
        }
    }

    @Override
    protected void updateIdle(float delta) {
        super.updateIdle(delta);
        delayTimer.tick(delta);
    }
}
