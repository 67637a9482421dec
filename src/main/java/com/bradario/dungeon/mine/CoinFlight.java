/*
 * Runs a looping coin-carrier animation as an Effect. onStart takes the skeleton actor from the
 * owner's AnimatedView and moves it into the container at a jittered end point. After a random
 * delay it shows the actor and fires nextStep. Each step method sets phase to the next state
 * before queuing a move or delay that ends in nextStep. The cycle is: walk to start, idle, fly to
 * end, float the coin text, then walk to start again. resume restarts the cycle from the walk
 * back.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.misc.FloatingText;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.SkeletonActor;

public class CoinFlight extends Effect {
    /**
     * Selects what nextStep runs: 0 flies, 1 walks back, 2 idles, 3 floats the text. Each step
     * method sets it before its own action finishes.
     */
    private int phase = 0;
    private Vector2 startPos = new Vector2(), endPos = new Vector2();
    private Runnable nextStep = new Runnable() {
        @Override
        public void run() {
            // Dropping the finished sequence first keeps two move sequences from running on the
            // coin at once.
            coin.clearActions();
            switch (phase) {
                case 0:
                    flyToTarget();
                    break;
                case 1:
                    walkToStart();
                    break;
                case 2:
                    idle();
                    break;
                case 3:
                    floatAmount();
                    break;
            }
        }
    };

    private SkeletonActor coin;

    private Miner miner;
    private BaseGroup container;

    public CoinFlight(Vector2 start, Vector2 end, BaseGroup container) {
        this.miner = GameProfile.getInstance().getMiner();
        startPos.set(start);
        endPos.set(end);
        this.container = container;
    }

    private void floatAmount() {
        FloatingText.obtain("+" + miner.getCoinsPerWorker(), Color.YELLOW, coin.getX(Align.center), coin.getY(Align.center));

        phase = 1;
        // Starts the walk back at once, with no action or delay between the text and the move.
        nextStep.run();
    }

    private void flyToTarget() {
        phase = 3;
        float time = GameConfig.flyDuration;

        coin.setAnimation("walk_coin", true);
        coin.setFlipX(true);
        coin.addAction(Actions.sequence(
                Actions.moveTo(jitterX(endPos.x), endPos.y, time),
                Actions.run(nextStep)
        ));
    }

    private void walkToStart() {
        float truePath = endPos.x - startPos.x;
        float elapsedPath = coin.getX() - startPos.x;
        // Scales the walk back by how far the coin got. With start x 100, end x 500 and coin x
        // 400, this gives 300 / 400 = 0.75 of flyDuration.
        float coef = elapsedPath / truePath;
        float time = GameConfig.flyDuration * coef;

        phase = 2;
        coin.setAnimation("walk", true);
        coin.setFlipX(false);
        coin.addAction(Actions.sequence(
                Actions.moveTo(jitterX(startPos.x), endPos.y, time),
                Actions.run(nextStep)
        ));
    }

    private void idle() {
        int delay = GameConfig.idleDelay;

        phase = 0;
        coin.setAnimation("idle", true);
        coin.addAction(Actions.sequence(
                Actions.delay(delay),
                Actions.run(nextStep)
        ));
    }

    /**
     * Adds a random horizontal offset
     */
    private float jitterX(float x) {
        // Adds an integer offset from -50 to 50 inclusive, so each trip ends at a slightly
        // different x.
        return x + MathUtils.random(-50, 50);
    }

    public void resume() {
        // Does nothing until onStart has taken the coin view.
        if (coin != null) {
            // Drops any pending step. walkToStart sets phase to 2, so the idle, fly and float
            // cycle carries on from there.
            coin.clearActions();
            walkToStart();
            coin.setVisible(true);
        }
    }

    @Override
    public void onStart() {
        AnimatedView animatedView = owner.getBehavior(AnimatedView.class);
        animatedView.setVisible2(false);

        coin = animatedView.getView();
        coin.setPosition(jitterX(endPos.x), endPos.y, Align.bottom);
        container.addActor(coin);

        phase = 1;
        // Picks a float between 1.1 and 3 seconds, so coins started together appear at different
        // times.
        float delay = MathUtils.random(1.1f, 3);

        coin.addAction(Actions.sequence(
                Actions.delay(delay),
                Actions.show(),
                Actions.run(nextStep)
        ));
    }
}
