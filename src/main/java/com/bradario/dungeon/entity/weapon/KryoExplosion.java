package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.ui.CooldownTimer;

/**
 * Blast that freezes monsters it hits. It adds a cyan tint plus a timer that disables the monster
 * for strength.
 */
public class KryoExplosion extends BlastBehavior {

    private static Color flashColor = Color.CYAN;

    private float strength = 1f;

    public KryoExplosion(float x, float y, float strength) {
        super(x, y);
        explosionPath = AssetPaths.fxDir + "kryo_explosion";
        this.strength = strength;
    }

    @Override
    protected void onTargetHit(GameObject target) {
        Monster monster = target.getBehavior(Monster.class);
        TintEffect effect = target.getBehavior(TintEffect.class);
        // A target already carrying a TintEffect keeps it, and one that is already frozen keeps
        // its timer, so a second blast neither stacks a timer nor restarts the freeze.
        if (monster != null) {
            // Tint and freeze both last strength, so the colour ends when the monster is enabled
            // again.
            if (effect == null) {
                TintEffect freezeTint = TintEffect.obtain(monster.animator.getView(), flashColor, strength);
                target.addBehavior(freezeTint);
            }
            if (target.getBehavior(KryoExplosionTimer.class) == null) {
                target.addBehavior(new KryoExplosionTimer(monster, strength));
            }
        }
    }

    /**
     * Disables its monster in onAttach and enables it again in onRemove; removes itself when the
     * timer finishes.
     */
    public static class KryoExplosionTimer extends Effect {
        private CooldownTimer timer = new CooldownTimer(1f, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                remove();
            }
        });

        private Monster target;

        public KryoExplosionTimer(Monster monster, float duration) {
            target = monster;
            timer.setDuration(duration);
        }

        @Override
        public void onAttach() {
            target.setDisabled(true);
        }

        @Override
        public void onRemove() {
            target.setDisabled(false);
        }

        @Override
        public void onUpdate(float deltaTime) {
            timer.tick(deltaTime);
        }
    }
}
