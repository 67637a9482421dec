/*
 * Tints a skeleton actor with a color picked at random from six fixed colors, and swaps that color
 * whenever the flash timer fires, while the inherited timer bounds the whole effect. obtain takes
 * an instance from ObjectPools or builds one, then init sets the target, the total duration, a new
 * white shader effect and the flash interval. onUpdate ticks the flash timer before the superclass
 * update.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.ColorShaderEffect;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.ObjectPools;
import com.bradario.dungeon.ui.SkeletonActor;

public class ColorFlashEffect extends TintEffect {
    private static Array<Color> COLORS = new Array<>(new Color[]{Color.RED, Color.ORANGE, Color.GREEN, Color.CYAN,
            Color.BLUE,
            Color.VIOLET});
    /**
     * The 0.1 second duration given here is replaced by flashDuration in init.
     */
    private CooldownTimer flashTimer = new CooldownTimer(0.1f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            // The pick is random, so the same color can come up twice in a row. The shader effect
            // is applied to the target again with the new color.
            tintEffect.setColor(COLORS.random());
            target.setEffect(tintEffect);
        }
    });

    public static ColorFlashEffect obtain(SkeletonActor target, float duration, float flashDuration) {
        ColorFlashEffect effect = ObjectPools.obtain(ColorFlashEffect.class);
        // A null from the pool means no recycled instance was available.
        if (effect == null) {
            effect = new ColorFlashEffect();
        }
        effect.init(target, duration, flashDuration);
        return effect;
    }

    public void init(SkeletonActor target, float duration, float flashDuration) {
        this.target = target;
        timer.setDuration(duration);
        tintEffect = ColorShaderEffect.obtain(Color.WHITE);
        flashTimer.setDuration(flashDuration);
        flashTimer.finish();
    }

    @Override
    public void onUpdate(float delta) {
        flashTimer.tick(delta);
        super.onUpdate(delta);
    }
}
