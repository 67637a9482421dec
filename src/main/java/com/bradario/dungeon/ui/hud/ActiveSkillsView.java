/*
 * Shows the hero's active skills as a bar of three SkillSlot groups. refresh rebuilds the slots
 * from the profile's hero and can put every filled slot into cooldown. applyLayout then places
 * each slot from stored layout stats keyed by the view name plus the slot index. Each slot handles
 * its own clicks: a cast needs a living hero, enough mana and no running cooldown, spends the
 * mana, and starts a cooldown. The cooldown advances only while the game renderer is not paused.
 */
package com.bradario.dungeon.ui.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.setup.ImageStats;
import com.bradario.dungeon.setup.LayoutStorage;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.RegionActor;
import com.bradario.dungeon.ui.TextureImage;

public class ActiveSkillsView extends BaseGroup {
    public static String viewName = "ActiveSkillsView";
    private static Color dimColor = Color.DARK_GRAY;
    private static Color brightColor = Color.WHITE;

    public Array<SkillSlot> slots = new Array<>();
    private float slotHeight;
    private float slotsWidth;

    public ActiveSkillsView() {
        slotHeight = 111;
        // Leaves room for three slots side by side plus 10 of spare width: 111 * 3 + 10 = 343.
        slotsWidth = slotHeight * 3 + 10;

        //layout
        setSize(slotsWidth, slotHeight);
        // Only the slots take touches; taps between them pass through the bar itself.
        setTouchable(Touchable.childrenOnly);
    }

    /**
     * Always builds exactly three slots. Slot i gets the i-th value in the map's own iteration
     * order, and slots past the skill count stay empty with no click listener. Nothing is
     * positioned here, so applyLayout must run afterwards to place the slots.
     */
    public void refresh(boolean reset) {
        //clear skills
        for (Actor child : slots) {
            // Old slots are detached before the list is cleared, so repeated refreshes don't stack
            // slots inside the group.
            child.remove();
        }
        slots.clear();

        ObjectMap<String, ActiveSkill> skills = GameProfile.getInstance().getHero().getActiveSkillList();
        Array<ActiveSkill> childs = skills.values().toArray();

        for (int i = 0; i < 3; i++) {
            SkillSlot slot = new SkillSlot();
            addActor(slot);
            slots.add(slot);
            if (i < childs.size && childs.get(i) != null) {
                slot.setSkill(childs.get(i));
                // With reset, a freshly built slot starts in cooldown instead of being castable at
                // once.
                if (reset) slot.startCooldown();
            }
        }
    }


    public void setSlotsVisible(boolean value) {
        for (SkillSlot slot : slots) slot.setEnabledState(value);
    }

    public void applyLayout() {
        for (int i=0; i<slots.size; i++){
            // Keys run from "ActiveSkillsView0" to "ActiveSkillsView2". A slot whose stats are
            // disabled keeps its current position.
            ImageStats stats = LayoutStorage.loadImageStats(viewName+i);
            if (stats.isEnabled()){
                // Converts stored positions into this view's local space: a stored x of 500 with
                // the view's left edge at 400 puts the slot at 100 inside the view.
                stats.positionX-=getX(Align.bottomLeft);
                stats.positionY-=getY(Align.bottomLeft);
                stats.applyTo(slots.get(i));
            }
        }
    }

    /**
     * One button for one skill. A slot that never gets setSkill draws only its background and
     * frame.
     */
    public static class SkillSlot extends BaseGroup {
        // skill
        private ActiveSkill skill;
        // view
        private TextureImage icon;
        private Label manaLabel;
        //behaviour
        private ClickListener clickListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (canCast()) {
                    spendMana();
                    startCooldown();
                } else {
                    AudioManager.getInstance().playSound(AssetPaths.cantBuySound);
                }

            }
        };
        /**
         * The 2 given here is replaced before each restart in startCooldown, by the skill's
         * cooldown after the hero's bonus.
         */
        private CooldownTimer cooldownTimer = new CooldownTimer(2, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                endCooldown();
            }
        });
        private boolean cooling = false;
        /**
         * The hero is read once, when the slot is built, which is why refresh creates new slots
         * instead of reusing the old ones.
         */
        private Hero hero = GameProfile.getInstance().getHero();

        /**
         * Holds only the icon and the mana label, so only they are tinted by updateColors; the
         * background keeps dimColor.
         */
        private Array<Actor> children = new Array<>();
        private TextureImage background = new TextureImage("skill_btn");
        private RegionActor frame;

        public SkillSlot() {
            background.setTouchable(Touchable.disabled);
            background.setColor(dimColor);
            frame = new RegionActor("skill_btn");
            frame.setTouchable(Touchable.disabled);
            setSize(frame.getWidth(), frame.getHeight());

            addActor(background);
            addActor(frame);
        }

        private boolean canCast() {
            // Mana is compared against the skill's current cost stat, so a change in cost applies
            // from the next click.
            return !hero.isDead() && hero.isMpAtLeast(getManaCost()) && !cooling;
        }

        private void spendMana() {
            // The item effect is attached only when changeMp reports success.
            if (hero.changeMp(-getManaCost()))
                EntityFactory.attachItemEffect(skill);
        }

        private float getManaCost() {
            return skill.getManaCostStat().getCurrentValue();
        }

        private void startCooldown() {
            if (skill == null) return;
            float cooldown = skill.getCooldown();
            float cooldownDuration = hero.applyCooldownBonus(cooldown);
            cooldownTimer.setDuration(cooldownDuration);
            cooldownTimer.restart();
            cooling = true;
        }

        private void endCooldown() {
            cooling = false;
        }

        /**
         * Bright when the slot could be cast right now; dim otherwise, including during cooldown,
         * on low mana or when the hero is dead.
         */
        private void updateColors() {
            Color slotColor = canCast() ? brightColor : dimColor;
            for (int i = 0; i < children.size; i++) {
                Actor child = children.get(i);
                child.setColor(slotColor);
            }

        }

        @Override
        public void act(float delta) {
            super.act(delta);
            if (skill == null) return;

            // While paused, neither the colors nor the cooldown update, so cooldowns freeze rather
            // than keep running.
            boolean gamePaused = GameRenderer.instance.paused;
            if (!gamePaused) {
                //update
                updateColors();
                if (cooling) {
                    cooldownTimer.tick(delta);
                    // The frame's vertical region scale follows the timer's elapsed ratio; a ratio
                    // of 0.5 gives half the vertical scale.
                    frame.setRegionScale(1, cooldownTimer.getElapsedRatio());
                } else {
                    frame.setRegionScale(1, 1);
                }
            }
        }

        public void setSkill(ActiveSkill skill) {
            this.skill = skill;

            icon = new TextureImage(skill.getSpriteName());
            // Centered using the slot size, which the constructor set from the frame.
            icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            icon.setTouchable(Touchable.disabled);

            if (skill != null) {
                // The cost is a float, so a cost of 25 shows as "MP:25.0".
                manaLabel = new Label("MP:" + getManaCost(), GameStyles.outlineStyle);
            } else {
                manaLabel = new Label("", GameStyles.outlineStyle);
            }
            manaLabel.setAlignment(Align.bottom);
            manaLabel.setPosition(getWidth() / 2, 0, Align.bottom);
            manaLabel.setTouchable(Touchable.disabled);

            addActor(icon);
            addActor(manaLabel);
            children.add(icon);
            children.add(manaLabel);

            // Clicks are handled only once a skill has been set.
            addListener(clickListener);
        }

        @Override
        public void setPosition(float x, float y) {
            super.setPosition(x,y);
        }
    }
}
