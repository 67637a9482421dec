/*
 * Ground-walking Monster: disabling it halves its movement speed rather than stopping it, each
 * attack notification also plays the boss kill sound, and its health bar is hidden once it starts.
 */
package com.bradario.dungeon.entity;

import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.misc.AssetPaths;

public class GroundMonsterBehavior extends Monster {

    public GroundMonsterBehavior(MonsterModel model) {
        super(model);
    }

    @Override
    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
        // The value is a speed scale. For example, with speed 10, disabled gives 0.5 and a speed
        // of 5, and enabling restores 1.
        float delta = disabled ? 0.5f : 1f;
        movement.setSpeedScale(delta);
    }

    @Override
    protected void notifyAttackListener(boolean headShot) {
        // The sound plays on every notification, which comes once, on death.
        super.notifyAttackListener(headShot);
        AudioManager.getInstance().playSound(AssetPaths.bossKillSound);
    }

    protected boolean canJump() {
        return !isDead();
    }

    protected boolean canTurn() {
        return !player.isDead();
    }

    @Override
    public void onStart() {
        super.onStart();
        healthBar.setVisible(false);
    }
}
