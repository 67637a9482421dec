/*
 * Runs five warm-up steps, one per update call: it creates and discards game objects, floating
 * texts, blood splashes and poof effects, and loads a particle asset. Progress rises by a fifth on
 * each call. After the last step, later calls wait until GameObject reports no pending removals
 * and then run onComplete.
 */
package com.bradario.dungeon.preload;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.BloodSplash;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.misc.PoofEffect;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.ui.custom.CustomAsset;

public class PreloadSequence extends LoadingTask {
    private static String PARTICLE_PATH = "particles/fire_test2";

    private int step = 0;

    private float particleCount = 20;
    private float textCount = 20;
    private float spriteCount = 20;
    private float emitterCount = 2;

    private Array<Runnable> steps = new Array<Runnable>();

    public PreloadSequence(Runnable onComplete) {
        super(onComplete);
        // The step Runnables are fields declared further down, but all field initialisers run
        // before the constructor body, so they are non-null when added here.
        steps.add(spawnParticles);
        steps.add(spawnTexts);
        steps.add(spawnSprites);
        steps.add(loadParticles);
        steps.add(spawnEmitters);
    }

    private Runnable spawnParticles = new Runnable() {
        private Vector2 tmpPosition = new Vector2();
        @Override
        public void run() {
            // Creates the hero, one level-1 monster per id and coins at the origin, starts every
            // GameObject, then clears them all.
            EntityFactory.createHero();
            for (String s : DungeonData.INS.monsterIds) {
                EntityFactory.createMonster(s, 1);
            }

            for (int i = 0; i < particleCount; i++) {
                EntityFactory.createCoin(tmpPosition, 0);
            }

            GameObject.startAll();
            GameObject.clearAll();
        }
    };

    private Runnable spawnTexts = new Runnable() {
        @Override
        public void run() {
            Array<FloatingText> preload = new Array<FloatingText>();
            // All 20 texts are obtained before any is removed in the second pass, so they all
            // exist at once.
            for (int i = 0; i < textCount; i++) {
                preload.add(FloatingText.obtain("", Color.WHITE, 0, 0));
            }

            for (FloatingText ft : preload) {
                ft.remove();
            }
        }
    };

    private Runnable spawnSprites = new Runnable() {
        @Override
        public void run() {
            Array<BloodSplash> preload = new Array<BloodSplash>();
            for (int i = 0; i < spriteCount; i++) {
                preload.add(BloodSplash.obtain(0, 0));
            }

            for (BloodSplash p : preload) {
                p.remove();
            }
        }
    };

    private Runnable spawnEmitters = new Runnable() {
        @Override
        public void run() {
            Array<PoofEffect> preload = new Array<PoofEffect>();
            for (int i = 0; i < emitterCount; i++) {
                preload.add(PoofEffect.spawn(0, 0));
            }

            for (PoofEffect p : preload) {
                p.remove();
            }
        }
    };

    private Runnable loadParticles = new Runnable() {
        @Override
        public void run() {
            Assets.load(PARTICLE_PATH, CustomAsset.class);
        }
    };

    @Override
    public void update( float deltaTime) {
        if ( done ) {
            // Once done, onComplete runs only when GameObject reports no pending removals; this is
            // checked again on each call.
            if (!GameObject.hasPendingRemoval()) {
                onComplete.run();
            }
            return;
        }

        // Each call runs exactly one step, so the work is spread over five calls in the order the
        // steps were added.
        steps.get(step).run();
        step++;

        // Step is divided by size as a float: 1/5 gives 0.2, and 5/5 gives exactly 1.0, so the
        // equality test ends the run on the fifth call.
        progress = (float) step / steps.size;
        done = (progress == 1.0f);
    }
}
