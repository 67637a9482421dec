/*
 * Web debuff on the hero, added by the boss: on start it tints the hero green, halves movement
 * speed, swaps the hit sound and hides the skill slots. Each update reapplies the tint and ticks
 * two timers: the tick timer calls applyTickDamage and the stick timer removes the effect.
 * refreshTimer restarts the stick timer, and onRemove undoes the changes.
 */
package com.bradario.dungeon.spider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.BloodSplash;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.ui.hud.ActiveSkillsView;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.ui.CooldownTimer;

public class WebEffect extends Effect {
    private PlayerBehavior player;
    private PlayerMotor movement;
    /**
     * Lifetime; the constructor replaces the 3-second default with stickTime, and refreshTimer
     * restarts it, so repeated contact extends the web.
     */
    private CooldownTimer stickTimer = new CooldownTimer(3, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            remove();
        }
    });
    /**
     * Damage interval; the constructor replaces the 1-second default with tickTime.
     */
    private CooldownTimer tickTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            applyTickDamage();
        }
    });
    private MonsterModel stats;

    private ActiveSkillsView skillsView;

    public WebEffect(MonsterModel stats, float stickTime, float tickTime) {
        this.stats = stats;
        stickTimer.setDuration(stickTime);
        tickTimer.setDuration(tickTime);
        skillsView = GameHud.instance.skillsView;
    }

    /**
     * Hides the skill slots while webbed and shows them again on removal.
     */
    private void setSkillSlotsVisible(boolean visible) {
        if (skillsView != null) {
            skillsView.setSlotsVisible(visible);
        }
    }


    /**
     * Splashes blood at the hero's position and applies the monster's normal attack hit through
     * takeDamage, not the direct damage the boss's finishing strike uses.
     */
    private void applyTickDamage() {
        Vector2 position = owner.position;
        BloodSplash.obtain(position.x, position.y);

        HitType damage = stats.getAttackHit();
        player.takeDamage(damage);
    }

    @Override
    public void onRemove() {
        // Restores fixed defaults (speed scale 1, white, empty hit sound), not the values from before
        // the web.
        movement.setSpeedScale(1);
        player.animator.getView().setColor(Color.WHITE);
        player.setHitSound("");
        setSkillSlotsVisible(true);
    }

    @Override
    public void onStart() {
        player = owner.getBehavior(PlayerBehavior.class);
        player.animator.getView().setColor(Color.GREEN);

        movement = owner.getBehavior(PlayerMotor.class);
        movement.setSpeedScale(0.5f);
        player.setHitSound(AssetPaths.heySound);
        setSkillSlotsVisible(false);
    }

    @Override
    public void onUpdate(float delta) {
        // Setting the tint every update overwrites any other colour change to the hero's view
        // while the web lasts.
        player.animator.getView().setColor(Color.GREEN);
        tickTimer.tick(delta);
        stickTimer.tick(delta);
    }

    /**
     * Only the lifetime restarts; the damage tick keeps its progress.
     */
    public void refreshTimer() {
        stickTimer.restart();
    }
}
