/*
 * Warms up the game before play by running one preparation step per update call. The steps create
 * and then dispose of a hero, each monster, coins, pop texts, blood and poof actors, and they load
 * the fire particle effect. progress reports the share of steps done. Once all steps have run, the
 * callback waits until GameObject has no pending removals, and it then runs once.
 */
package com.bradario.dungeon.test.loading;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.particles.DarkParticleEffect;
import com.bradario.dungeon.test.BloodActor;
import com.bradario.dungeon.test.PoofActor;
import com.bradario.dungeon.test.PopTextActor;

public class DungeonIntroLoader extends IntroLoader {
    private static String FIRE_PARTICLE_PATH="particles/fire_test2";


    /**
     * Index of the next step to run. It is also the number of steps already done.
     */
    private int currentIteration = 0;
    /**
     * Separate from finished, because the callback is delayed until pending removals are cleared.
     */
    private boolean callbackRun = false;

    /**
     * These float counts serve as loop limits: 20 coins, pop texts and blood actors, and 2 poof
     * actors.
     */
    private float coinCount=20f;
    private float popCount=20f;
    private float bloodCount=20f;
    private float poofCount=2f;

    private Array<Runnable> runnables = new Array<>();
    private Runnable gosRunnable = new Runnable() {

        // One shared vector at its default (0,0), so every warm-up coin is created at the origin.
        private Vector2 position=new Vector2();

        @Override
        public void run() {
            GOFactory.createHero();
            for(String s :DungeonData.INS.monsterIds){
                GOFactory.createMonster(s,1);
            }



            for(int i=0;i<coinCount;i++)
            GOFactory.createCoin(position,0);


            // Starts the created objects and then removes them all. The update method waits for
            // these removals before running the callback.
            GameObject.startAll();
            GameObject.removeAll();
        }
    };

    private Runnable popsRunnable=new Runnable() {
        @Override
        public void run() {
            Array<PopTextActor> actorArray=new Array<>();
            // Each pop text is created with empty text and removed right after, once all have been
            // created.
            for(int i=0;i<popCount;i++)
                actorArray.add(PopTextActor.create("", Color.WHITE,0,0));

            for(PopTextActor a:actorArray){
                a.remove();
            }

        }
    };

    private Runnable bloodRunnable=new Runnable() {
        @Override
        public void run() {
            Array<BloodActor> actorArray=new Array<>();
            for(int i=0;i<bloodCount;i++)
                actorArray.add(BloodActor.create(0,0));

            for(BloodActor a:actorArray){
                a.remove();
            }
        }
    };

    private Runnable poofRunnable=new Runnable() {
        @Override
        public void run() {
            Array<PoofActor> actorArray=new Array<>();
            for(int i=0;i<poofCount;i++)
                actorArray.add(PoofActor.create(0,0));

            for(PoofActor a:actorArray){
                a.remove();
            }
        }
    };


    private Runnable fireGunRunnable=new Runnable() {
        @Override
        public void run() {
            Assets.loadNow(FIRE_PARTICLE_PATH, DarkParticleEffect.class);
        }
    };


    /**
     * Five steps in this order: game objects, pops, blood, fire particles, poof. Each one raises
     * progress by 0.2.
     */
    public DungeonIntroLoader(Runnable callback) {
        super(callback);

        runnables.add(gosRunnable);

        runnables.add(popsRunnable);
        runnables.add(bloodRunnable);


        runnables.add(fireGunRunnable);
        runnables.add(poofRunnable);


    }

    @Override
    public void update(float delta) {
        if (finished) {
            // The callback is held back until GameObject reports that nothing is left waiting for
            // removal.
            if(!callbackRun && !GameObject.hasObjectsForRemove()){
                callbackRun = true;
                callback.run();
            }
            return;
        }

        // one warm-up step per frame
        runnables.get(currentIteration).run();
        ++currentIteration;
        // For example, after the third of five steps progress is 3/5 = 0.6. After the fifth it is
        // exactly 1, which sets finished.
        progress = currentIteration / (float) runnables.size;
        finished = progress == 1;
    }
}
