/*
 * Effect attached to the hero after a worm bite: on start it halves movement speed and hides the
 * aim, and every frame it tints the hero red and ticks both timers. The burst timer deals the
 * monster's attack hit and spawns blood at the owner, and the warn timer removes the effect, after
 * which onRemove restores full speed, shows the aim again unless the hero is dead, and sets the
 * tint back to white.
 */
package com.bradario.dungeon.enemy.worm;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.e.e.aim.AimSystem;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.misc.BloodSplash;
import com.bradario.dungeon.ui.CooldownTimer;

public class HeadAttack extends Effect {
    private PlayerBehavior player;
    private PlayerMotor movement;
    private AimSystem aimSystem;
    private CooldownTimer warnTimer = new CooldownTimer(3f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            remove();
        }
    });
    private CooldownTimer burstTimer = new CooldownTimer(1f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            burst();
        }
    });
    private MonsterModel stats;

    /**
     * The given durations replace the 3 and 1 second defaults; WormBehavior passes 3 and 1.
     */
    public HeadAttack(MonsterModel stats, float warnDuration, float burstDuration) {
        this.stats = stats;
        warnTimer.setDuration(warnDuration);
        burstTimer.setDuration(burstDuration);
    }

    /**
     * Uses the hit from stats as it is, while the bite that adds this effect scales it by 5.
     */
    private void burst() {
        BloodSplash.obtain(owner.position.x, owner.position.y);
        player.takeDamage(stats.getAttackHit());
    }

    @Override
    public void onRemove() {
        movement.setSpeedScale(1f);
        aimSystem.setVisible2(!player.isDead());
        player.animator.getView().setColor(Color.WHITE);
    }

    @Override
    public void onStart() {
        // The owner must carry PlayerBehavior, PlayerMotor and AimSystem, or the later calls fail.
        player = owner.getBehavior(PlayerBehavior.class);
        movement = owner.getBehavior(PlayerMotor.class);
        movement.setSpeedScale(0.5f);
        aimSystem = owner.getBehavior(AimSystem.class);
        aimSystem.setVisible2(false);
    }

    @Override
    public void onUpdate(float delta) {
        // The red tint is reapplied every frame, and onRemove resets it to white.
        player.animator.getView().setColor(Color.RED);
        burstTimer.tick(delta);
        warnTimer.tick(delta);
    }
}
