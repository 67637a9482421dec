/*
 * Shows the hero's unspent skill points as a green label that is visible only while the count is
 * above zero. While the label is on a stage it listens to the hero; each points change calls
 * setPoints, which updates this text and the skill menu's title. act ticks a one-second timer
 * whose callback flips the alpha, making the label blink while there are points and blinking is
 * enabled.
 */
package com.bradario.dungeon.controls;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.CooldownTimer;

public class SkillPointsLabel extends Label {
    /**
     * Reused for every update instead of building a new string; the initial text is always
     * replaced.
     */
    private StringBuilder pointsText = new StringBuilder("9999999");
    private CooldownTimer blinkTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            Color c = getColor();
            // abs(a - 1) turns 1 into 0 and 0 into 1; a partial alpha such as 0.3 becomes 0.7.
            c.a = Math.abs(c.a - 1);
        }
    });

    private Hero hero;

    private boolean hasPoints = false;
    private final Hero.HeroListener skillListener = new Hero.HeroListener() {
        @Override
        public void onPointsChanged(int newValue) {
            setPoints(newValue);
        }
    };
    private boolean blinkEnabled = true;

    public SkillPointsLabel(boolean forBtn) {
        super("PS", GameStyles.outlineStyle);
        hero = GameProfile.getInstance().getHero();

        setColor(Color.GREEN);
        setTouchable(Touchable.disabled);
    }

    public SkillPointsLabel() {
        this(false);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (hasPoints && blinkEnabled) {
            blinkTimer.tick(delta);
        }
    }

    public void setPoints(int coins) {
        boolean givePoints = coins > 0;
        pointsText.setLength(0);
        pointsText.append(coins);
        setText(pointsText);
        // Also writes the translated prefix followed by the number into the HUD skill menu's
        // passive panel title.
        GameHud.getInstance().getSkillMenu().passivePanel.titleLabel.setText(Translator.translate("SKILL_POINTS") + pointsText);
        hasPoints = givePoints;
        setVisible(givePoints);
    }

    public void setBlinkEnabled(boolean blinkEnabled) {
        this.blinkEnabled = blinkEnabled;
        // Alpha is reset to 0 whether blinking is switched on or off.
        getColor().a = 0;
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // Removing before adding keeps the listener registered at most once across re-staging;
        // leaving the stage (null) only removes it.
        hero.removeListener(skillListener);
        if (stage != null) {
            hero.addListener(skillListener);
        }
    }
}
