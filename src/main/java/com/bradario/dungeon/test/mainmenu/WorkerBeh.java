/*
 * Drives one mine worker's skeleton through a repeating loop of walk to the mine, mine, walk home
 * and collect, using scene2d action sequences. Each step sets nextState, starts an animation and
 * queues an action that ends by running checkStateRunnable. That runnable clears the actor's
 * actions and dispatches on nextState, so states advance only when the previous action finishes.
 * onStart needs the positions and layer set by the constructor. It deactivates the
 * SkeletonBehavior, takes its actor and starts the first mine trip after a random delay.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.Balance;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.PopTextActor;
import com.bradario.dungeon.test.mine.MineModel;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.show;

public class WorkerBeh extends Behavior {
    /*
    1. Генерируем рандомоное значение таймера и стартуем воркера. (GO_TO_MINE)
    2. Отправляем его на место добычи. (MINING)
    3. Ждем пока отработает таймер и запускаем воркера,
     который сам прибежит домой и заберет добычу
      (GO_TO_HOME)
    4. Идем к пункту 2
     */
    /**
     * Наступило время стартовать воркера
     */
    private static final int GO_TO_MINE = 1;
    /**
     * Идет добыча
     */
    private static final int MINING = 2;
    /**
     * Прибежал домой. Забираем добычу
     */
    private static final int GIVING = 3;
    /**
     * Идет к себе домой
     */
    private static final int GO_TO_HOME = 0;

    static final String WALK_COIN = "walk_coin";
    static final String WALK_KEY = "walk";
    static final String WALK_CRYSTAL = "walk_crystal";
    static final String IDLE_KEY = "idle";
    static final String PLUS = "+";
    private SpineSkeletonActor skeletonActor;
    private int nextState = GO_TO_HOME;
    private Vector2 minePos = new Vector2();
    private Vector2 homePos = new Vector2();
    private MineModel mineModel = GameManager.getInstance().getMineModel();
    private DarkGroup workersLayer;

    @Override
    public void onStart() {
        SkeletonBehavior skeletonBehavior = go.getBehavior(SkeletonBehavior.class);
        skeletonBehavior.setActive(false);
        skeletonActor = skeletonBehavior.getActor();
        // The worker starts near home: x is shifted by up to 50 units either way, with the bottom
        // aligned to home y.
        skeletonActor.setPosition(randomFloat(homePos.x), homePos.y, Align.bottom);
        workersLayer.addActor(skeletonActor);
        nextState = GO_TO_MINE;
        float delay = MathUtils.random(1.1f, 3f);
        // show() makes the actor visible after the 1.1 to 3 second wait, so workers appear at
        // staggered times.
        skeletonActor.addAction(sequence(delay(delay), show(), run(checkStateRunnable)));
    }

    private Runnable checkStateRunnable = new Runnable() {
        @Override
        public void run() {
            // Clearing here drops the finished sequence before the next state queues its own.
            skeletonActor.clearActions();
            switch (nextState) {
                case GO_TO_HOME:
                    onGoToHome();
                    break;
                case GO_TO_MINE:
                    onGoToMine();
                    break;
                case MINING:
                    onMining();
                    break;
                case GIVING:
                    onGiving();
                    break;
            }
        }
    };

    public WorkerBeh(Vector2 mPosition, Vector2 hPosition, DarkGroup workersLayer) {
        minePos.set(mPosition);
        homePos.set(hPosition);
        this.workersLayer = workersLayer;
    }

    private void onGiving() {
        // Pops the per-worker coin amount at the worker's centre, then dispatches straight to the
        // next mine trip without waiting.
        PopTextActor.create(PLUS + mineModel.calcOneWorkerCoins(), Color.YELLOW, skeletonActor.getX(Align.center), skeletonActor.getY(Align.center));
        nextState = GO_TO_MINE;
        checkStateRunnable.run();
    }

    private void onGoToHome() {
        nextState = GIVING;
        skeletonActor.playAnimation(WALK_COIN, true);
        skeletonActor.setFlipX(true);

        // The trip home always lasts the full walk time and ends at a shifted home x.
        skeletonActor.addAction(sequence(moveTo(randomFloat(homePos.x),
                homePos.y, Balance.MINE_WORKER_WALK_TIME), run(checkStateRunnable)));
    }

    private void onGoToMine() {
        // Mine-trip time scales with the distance left. progress is the worker's offset from the
        // mine divided by the home-to-mine span: with home x 600, mine x 100 and the worker at
        // 350, progress is 0.5 and the trip takes half the walk time. Both trips keep y at
        // homePos.y, so minePos supplies only x.
        float f = (homePos.x - minePos.x);
        float progress = (skeletonActor.getX() - minePos.x) / f;
        nextState = MINING;
        skeletonActor.playAnimation(WALK_KEY, true);
        skeletonActor.setFlipX(false);
        skeletonActor.addAction(sequence(moveTo(randomFloat(minePos.x), homePos.y,
                Balance.MINE_WORKER_WALK_TIME * progress), run(checkStateRunnable)));
    }

    private void onMining() {
        // Idles for the Balance mining time, in seconds as delay expects, before heading home.
        int time = Balance.MINE_WORKER_COINS_MINING_TIME;
        nextState = GO_TO_HOME;
        skeletonActor.playAnimation(IDLE_KEY, true);
        skeletonActor.addAction(sequence(delay(time), run(checkStateRunnable)));
    }

    private float randomFloat(float value) {
        // MathUtils.random(int, int) includes both ends, so the offset is a whole number from -50
        // to 50.
        return value + MathUtils.random(-50, 50);
    }

    /**
     * Restarts the loop from the worker's current spot with a fresh mine trip and makes it
     * visible. Does nothing until onStart has set skeletonActor.
     */
    public void setCoinsMiner() {
        if (skeletonActor != null) {
            skeletonActor.clearActions();
            onGoToMine();
            skeletonActor.setVisible(true);
        }
    }
}
