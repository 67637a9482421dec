/*
 * Drives the game manager's miner every frame and adds the coins it reports to the game through
 * addCoinsWithLimit; the listener is set in onStart so it is in place before updates run.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.Miner;

public class MiningBeh extends Behavior {
    private Miner miner;
    private GameManager gameMan;


    public MiningBeh() {
        gameMan = GameManager.getInstance();
        miner = GameManager.getInstance().getMiner();
    }

    @Override
    public void onStart() {
        miner.setListener(minerListener);
    }

    @Override
    public void onUpdate(float delta) {
        miner.update(delta);
    }

    /**
     * Both callbacks do the same thing, so ordinary and map mining add coins under the same limit.
     */
    private Miner.Listener minerListener = new Miner.Listener() {
        @Override
        public void onCoinMiningTime(int coinsCount) {
            gameMan.addCoinsWithLimit(coinsCount);
        }

        @Override
        public void onMapCoinMiningTime(int coinsCount) {
            gameMan.addCoinsWithLimit(coinsCount);
        }
    };
}
