/*
 * Builds a row of three skill buttons from the hero's used active skills and runs each button's
 * mana check, skill launch and cooldown. `create` must run before the row shows anything, and it
 * rebuilds the buttons on every call. Each `SkillView` handles its own clicks: it checks the hero,
 * spends mana, asks `GOFactory` for the skill behaviour, then starts a timer that `act` advances
 * each frame. `updateViews` moves the buttons to positions saved through `PositionSaver`.
 */
package com.bradario.dungeon.test.dungeongame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkClipRegion;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.ActiveSkill;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.settings.ImageStats;
import com.bradario.dungeon.test.settings.PositionSaver;

public class ActiveSkillsView extends DarkGroup {
    public static String TAG = "ActiveSkillsView";
    private static Color disabledColor = Color.DARK_GRAY;
    private static Color enabledColor = Color.WHITE;
    private static float PAD_EL = 5;
    /**
     * Holds the buttons in slot order; the slot index is also the suffix of the key each one's
     * saved position is stored under.
     */
    public Array<SkillView> skillViews = new Array<>();
    private float height = 111;
    /**
     * Fits three 111-wide buttons with two gaps: 111 * 3 + 5 * 2 = 343.
     */
    private float width = 111 * 3 + PAD_EL * 2;

    {
        setSize(width, height);
        setTouchable(Touchable.childrenOnly);
    }

    public ActiveSkillsView() {
    }

    /**
     * Always makes exactly three slots, even when the hero has fewer skills; a slot past the end
     * of `skills` keeps a null skill, so it gets no icon, no click listener and skips its
     * per-frame update. With `activeCooldown` true every filled slot starts cooling down at once.
     */
    public void create(boolean activeCooldown) {
        // Old buttons are taken off the group first so repeated calls don't stack views on top of
        // each other.
        for (Actor actor : skillViews) {
            actor.remove();
        }
        skillViews.clear();
        Hero hero = GameManager.getInstance().getHero();
        Array skills = hero.getUsedActiveSkills().values().toArray();
        for (int i = 0; i < 3; i++) {
            SkillView skillView = new SkillView();
            addActor(skillView);
            skillViews.add(skillView);
            if (i < skills.size) {
                ActiveSkill skill = (ActiveSkill) skills.get(i);
                if (skill != null) {
                    skillView.Set(skill);
                    if (activeCooldown) {
                        skillView.startCooldown();
                    }
                }
            }
        }
    }

    public void setSkillsEnabled(boolean value) {
        for (SkillView sv : skillViews) {
            sv.setEnabled(value);
        }
    }

    /**
     * Saved positions are read under `TAG + i`, e.g. "ActiveSkillsView1" for the middle slot, and
     * are in the parent's coordinates. Subtracting this group's bottom-left makes them local: a
     * saved x of 500 with the group at x 300 puts the button at 200.
     */
    public void updateViews() {
        for (int i = 0; i < skillViews.size; i++) {
            ImageStats stats = PositionSaver.loadPosition(TAG + i);
            if (stats.isValid()) {
                stats.x -= getX(Align.bottomLeft);
                stats.y -= getY(Align.bottomLeft);
                stats.setTo(skillViews.get(i));
            }
        }
    }

    public static class SkillView extends DarkGroup {
        private ActiveSkill skill;
        private Hero hero;
        private DarkImage icon;
        private DarkClipRegion back;
        private Label mpLabel;
        private DarkImage backShadow;
        /**
         * A click only fires a skill when the hero is alive, has the mana and the slot is not
         * cooling down; otherwise it plays the refusal sound.
         */
        private ClickListener listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (canUseSkill()) {
                    executeSkill();
                    startCooldown();
                } else {
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);
                }
            }
        };

    /*
    COOLDOWN SECTION
     */

        private DarkTimer timer = new DarkTimer(2F, new DarkTimer.TimerListener() {
            @Override
            public void onFinish() {
                stopCooldown();
            }
        });
        private boolean cooldownOn = false;
        /**
         * Filled by `Set` with the icon and mana label, which `updateChildrensState` recolours
         * every frame.
         */
        private Array<Actor> childForUpdateState = new Array<>();

        {
            hero = GameManager.getInstance().getHero();
            // The dark grey copy of the button sits behind the clip region, so the part the clip
            // region leaves out shows as greyed.
            backShadow = new DarkImage("skill_btn");
            backShadow.setTouchable(Touchable.disabled);
            backShadow.setColor(disabledColor);
            back = new DarkClipRegion("skill_btn");
            back.setTouchable(Touchable.disabled);
            setSize(back.getWidth(), back.getHeight());

            addActor(backShadow);
            addActor(back);
        }

        public SkillView() {

        }

        private boolean canUseSkill() {
            return !hero.isDie() && hero.hasMp(getNeedMp()) && !cooldownOn;
        }

        private void executeSkill() {
            // Mana is spent through `changeMp` with a negative amount, and the behaviour is only
            // created when that call reports success.
            if (hero.changeMp(-getNeedMp())) {
                GOFactory.createActiveSkillBehavior(skill);
            }
        }

        private float getNeedMp() {
            return skill.getManaConsume().getValue();
        }

        private void startCooldown() {
            if (skill == null) {
                return;
            }
            // The hero's `reduceCooldownWithPS` adjusts the base cooldown before it becomes the
            // timer's length; `reset` then restarts the timer from the start.
            float cooldown = skill.getCooldown();
            cooldown = hero.reduceCooldownWithPS(cooldown);
            timer.setMaxTimerValue(cooldown);
            timer.reset();
            cooldownOn = true;
        }

        private void stopCooldown() {
            cooldownOn = false;
        }

        private void updateChildrensState() {
            Color color = canUseSkill() ? enabledColor : disabledColor;
            for (int i = 0; i < childForUpdateState.size; i++) {
                childForUpdateState.get(i).setColor(color);
            }
        }

        /**
         * Only a filled slot gets the click listener, so empty slots never react to taps. The
         * label shows the float cost as concatenated, e.g. a cost of 10 reads "MP:10.0".
         */
        public void Set(ActiveSkill skill) {
            this.skill = skill;
            icon = new DarkImage(skill.getUISprite());
            icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            icon.setTouchable(Touchable.disabled);
            mpLabel = new Label("MP:" + (getNeedMp()), LabelStyles.showcard_gothicoutline25);
            mpLabel.setAlignment(Align.bottom);
            mpLabel.setPosition(getWidth() / 2, 0, Align.bottom);
            mpLabel.setTouchable(Touchable.disabled);

            addActor(icon);
            addActor(mpLabel);

            childForUpdateState.add(icon);
            childForUpdateState.add(mpLabel);

            addListener(listener);
        }

        @Override
        public void act(float delta) {
            // `super.act` runs before the early returns, so actions on the group still play while
            // the engine is paused.
            super.act(delta);
            if (skill == null) {
                return;
            }
            // While the engine is paused the timer is not advanced, so cooldowns freeze instead of
            // running out.
            if (Engine.instance.paused) {
                return;
            }
            updateChildrensState();
            if (cooldownOn) {
                timer.update(delta);
                // During a cooldown the clip region follows the timer's negative progress every
                // frame; outside it the region is set back to 1, 1.
                back.set(1, timer.getNegativeProgress());
            } else {
                back.set(1, 1);
            }
        }

        @Override
        public void setPosition(float x, float y) {
            super.setPosition(x, y);
        }


    }
}
