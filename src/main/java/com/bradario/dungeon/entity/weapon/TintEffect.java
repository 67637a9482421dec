/*
 * TintEffect is a pooled, timed colour shader on a SkeletonActor. obtain takes an instance from
 * ObjectPools or creates one, then reset sets the target, the timer duration and a fresh
 * ColorShaderEffect. onAttach installs the shader and onUpdate ticks the timer, whose callback
 * calls remove(). onRemove clears the actor's effect, frees the shader and returns this instance
 * to the pool. An instance needs reset, through obtain, before it is attached.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.audio.ColorShaderEffect;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.ObjectPools;
import com.bradario.dungeon.ui.SkeletonActor;

public class TintEffect extends Effect {

    protected SkeletonActor target;
    protected ColorShaderEffect tintEffect;
    protected CooldownTimer timer = new CooldownTimer(1f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            remove();
        }
    });

    public static TintEffect obtain(SkeletonActor target, Color color, float tintDuration) {
        TintEffect result = ObjectPools.obtain(TintEffect.class);
        if (result == null) {
            result = new TintEffect();
        }
        result.reset(target, color, tintDuration);
        return result;
    }

    @Override
    public void onAttach() {
        target.setEffect(tintEffect);
    }

    @Override
    public void onRemove() {
        // Sets the actor's effect to null whatever it holds at that moment.
        target.setEffect(null);
        tintEffect.free();
        // From here obtain may hand this instance out again, so nothing should keep using it after
        // removal.
        ObjectPools.free(TintEffect.class, this);
    }

    @Override
    public void onUpdate(float deltaTime) {
        timer.tick(deltaTime);
    }

    public void reset(SkeletonActor target, Color color, float tintDuration) {
        this.target = target;
        // tintDuration uses the same units as the deltaTime passed to onUpdate.
        timer.setDuration(tintDuration);
        this.tintEffect = ColorShaderEffect.obtain(color);
    }
}
