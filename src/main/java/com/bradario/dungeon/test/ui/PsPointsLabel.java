/*
 * A label shows the hero's free passive skill points, hidden when there are none and blinking when
 * there are some. While it is on a stage it listens to the hero. Each change in points rewrites
 * its own text and the points line of the passive skills view, and act drives a one-second timer
 * that flips the alpha.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.translation.Tr;

/**
 * Label that shows amount of freeSkillPoints. Blinks, if there are some.
 */
public class PsPointsLabel extends Label {

    private StringBuilder stringBuilder = new StringBuilder("9999999");

    private DarkTimer blinkTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            Color color = getColor();
            // Maps alpha 1 to 0 and 0 to 1, and a partial value such as 0.3 becomes 0.7.
            color.a = Math.abs(color.a - 1);
        }
    });

    private Hero hero;
    private boolean canBlink = false;
    private boolean onlyLetters = false;


    private final Hero.Listener heroListener = new Hero.Listener() {
        @Override
        public void onPassiveFreePointsChanged(int freePoints) {
            OnHeroUpdate(freePoints);
        }
    };


    public PsPointsLabel(boolean onlyLetters) {
        super("PS", LabelStyles.showcard_gothicoutline25);
        hero = GameManager.getInstance().getHero();
        this.onlyLetters = onlyLetters;
        setColor(Color.GREEN);
        setTouchable(Touchable.disabled);
    }

    public PsPointsLabel() {
        this(false);
    }

    public void OnHeroUpdate(int freePoints) {
        // For example, 3 points shows "3", makes the label visible and lets it blink, while 0 or a
        // negative count hides it and stops the timer updates.
        boolean disable = freePoints <= 0;

        stringBuilder.setLength(0);
        stringBuilder.append(freePoints);
        setText(stringBuilder);
        CommonUI.getInstance().getHeroUI().passiveSkillsView.points.setText(Tr.get("SKILL_POINTS") + stringBuilder);
        canBlink = !disable;
        setVisible(!disable);
    }


    @Override
    public void act(float delta) {
        super.act(delta);
        if (canBlink && enabled) {
            blinkTimer.update(delta);
        }
    }

    private boolean enabled = true;

    public void enable(boolean v) {
        enabled = v;
        Color c = getColor();
        // Alpha is set to 0 whichever value is passed; while blinking is allowed, the next time
        // the timer finishes it goes back to 1.
        c.a = 0;
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        // The listener is removed first and re-added only while a stage is set, so a label taken
        // off its stage stops getting hero updates.
        hero.removeListener(heroListener);
        if (stage != null) {
            hero.addListener(heroListener);
        }
    }
}
