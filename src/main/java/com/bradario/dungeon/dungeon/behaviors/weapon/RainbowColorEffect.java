/*
 * Monster tint that, each time its color timer finishes, recolors the monster's actor with a
 * random pick from a fixed list of six colors until the inherited remove timer ends the effect.
 * Pooling, attach and detach all come from MonsterColorEffect, so the Coloring made in init is
 * applied on attach and freed on detach. init starts from white and sets both timers from the
 * arguments.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.Coloring;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.HashPools;
import com.bradario.dungeon.ext.SpineSkeletonActor;

/**
 * Effect, that changing monster color to random. Extends {@link MonsterColorEffect}, used as same entity.
 */
public class RainbowColorEffect extends MonsterColorEffect {
    private static Array<Color> colors = new Array<Color>(
            new Color[]{
                    Color.RED,
                    Color.ORANGE,
                    Color.GREEN,
                    Color.CYAN,
                    Color.BLUE,
                    Color.VIOLET
            });

    /**
     * Each firing picks a random color from the list, so repeats are possible, writes it into the
     * shared Coloring and sets it on the actor again; init overrides the 0.1 s interval.
     */
    private DarkTimer changeColorTimer = new DarkTimer(0.1f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            coloring.color(colors.random());
            monsterActor.setEffect(coloring);
        }
    });

    /**
     * Same obtain-or-create flow as MonsterColorEffect.create, but it obtains from the pool under
     * RainbowColorEffect's own class key.
     */
    public static RainbowColorEffect create(SpineSkeletonActor monsterActor, float effectRemoveTimer, float effectChangeColorTimer) {
        RainbowColorEffect behavior = HashPools.obtain(RainbowColorEffect.class);
        if (behavior == null) {
            behavior = new RainbowColorEffect();
        }
        behavior.init(monsterActor, effectRemoveTimer, effectChangeColorTimer);
        return behavior;
    }


    public void init(SpineSkeletonActor monsterActor, float effectRemoveTimer, float effectChangeColorTimer) {
        this.monsterActor = monsterActor;
        removeTimer.setMaxTimerValue(effectRemoveTimer);
        // Starts from white; the colors come only from changeColorTimer.
        coloring = Coloring.get(Color.WHITE);
        changeColorTimer.setMaxTimerValue(effectChangeColorTimer);
        changeColorTimer.finish();
    }

    @Override
    public void onUpdate(float delta) {
        // The color timer is advanced before super advances the remove timer.
        changeColorTimer.update(delta);
        super.onUpdate(delta);

    }
}
