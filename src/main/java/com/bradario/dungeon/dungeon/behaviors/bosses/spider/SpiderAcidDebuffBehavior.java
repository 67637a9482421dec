/*
 * Applies the spider's acid effect to the hero it is attached to. On start it tints the hero
 * green, halves movement, swaps the damage sound and disables active skills; onDetach reverses
 * each of these. Each frame it reapplies the tint and advances two timers: one deals the boss's
 * damage with a blood effect whenever it finishes, and the other removes the behavior. reset
 * restarts only the removal timer, which lets repeat hits extend the effect.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.spider;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.BloodActor;
import com.bradario.dungeon.test.dungeongame.ActiveSkillsView;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.model.MonsterModel;

public class SpiderAcidDebuffBehavior extends Behavior {
    private MonsterModel bossModel;
    private SimpleHeroBehavior heroBehavior;
    private MovingJumping moving;

    /**
     * The default durations of 3 and 1 seconds are replaced by the constructor arguments.
     */
    private DarkTimer removeTimer = new DarkTimer(3, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            remove();
        }
    }), bleedingTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            onDamage();
        }
    });
    private ActiveSkillsView activeSkillsView;

    public SpiderAcidDebuffBehavior(MonsterModel bossModel, float timerMax, float bleedTimerMax) {
        this.bossModel = bossModel;
        removeTimer.setMaxTimerValue(timerMax);
        bleedingTimer.setMaxTimerValue(bleedTimerMax);
        // The skills view is read once from the UI layer instance; it may be null, which
        // setSkillsEnabled checks.
        activeSkillsView = DungeonUILayer.instance.activeSkillsView;
    }

    private void onDamage() {
        Vector2 pos = go.position;
        BloodActor.create(pos.x, pos.y);
        // Each tick deals the boss's full calcDamage, unscaled.
        heroBehavior.damage(bossModel.calcDamage());
    }

    private void setSkillsEnabled(boolean val) {
        if (activeSkillsView != null)
            activeSkillsView.setSkillsEnabled(val);
    }

    @Override
    public void onDetach() {
        // Move scale is set to 1, and the color to white, rather than to values saved at start.
        moving.setMoveScale(1);
        heroBehavior.ragdoll.getActor().setColor(Color.WHITE);
        heroBehavior.setDamageSound("");
        setSkillsEnabled(true);
    }

    @Override
    public void onStart() {
        heroBehavior = go.getBehavior(SimpleHeroBehavior.class);
        heroBehavior.ragdoll.getActor().setColor(Color.GREEN);
        moving = go.getBehavior(MovingJumping.class);
        moving.setMoveScale(0.5f);
        heroBehavior.setDamageSound(AssetPath.HEY);
        setSkillsEnabled(false);
    }

    @Override
    public void onUpdate(float delta) {
        // The tint is reapplied every frame so it holds for as long as the debuff lasts.
        heroBehavior.ragdoll.getActor().setColor(Color.GREEN);
        bleedingTimer.update(delta);
        removeTimer.update(delta);
    }

    public void reset() {
        // The bleeding timer keeps its progress, so only the remaining duration grows.
        removeTimer.reset();
    }
}
