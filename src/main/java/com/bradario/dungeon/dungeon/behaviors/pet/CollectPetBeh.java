package com.bradario.dungeon.dungeon.behaviors.pet;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.behaviors.CoinBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.test.model.ThingModel;

/**
 * This class is a base for
 * pets which collect coins.
 */
public class CollectPetBeh extends SimplePetBehavior {
    protected static final int COLLECT = 2;
    protected static int MIN_LEN_TO_COIN = 100;
    protected Array<CoinBehavior> coins = new Array<>();
    protected CoinBehavior targetCoin;
    protected float distToCoin = 0;

    public CollectPetBeh(ThingModel model) {
        super(model);
    }

    /**
     * targetDst is refreshed from the coin each frame, and within 100 units the coin counts as
     * reached.
     */
    protected void onCollect(float delta) {
        if (targetCoin != null && targetCoin.go != null) {
            setTargetDirAndDst(targetCoin.go);
            moveToTargetDirX();
            if (targetDst < MIN_LEN_TO_COIN) {
                // The coin leaves the list even if it was already collected, so coins taken by
                // others are dropped too.
                if (!targetCoin.isCollected()) targetCoin.pickUp();
                // coin is picked => remove it
                coins.removeValue(targetCoin, true);
                updateTargetCoinToNearest();
            }
        } else setIdleState();
    }

    @Override
    public void onMessage(int msg, Object obj) {
        // message 0 carries a newly created coin
        if (msg == 0 && petActor != null) {
            // Coins reported before petActor is set are ignored.
            CoinBehavior coin = (CoinBehavior) obj;
            coins.add(coin);
            updateTargetCoinToNearest();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // message 1 asks for coins to be reported to this behavior
        go.sendMessage(1, this);
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        switch (state) {
            case COLLECT:
                onCollect(delta);
                break;
            default:
                break;
        }
    }

    /**
     * Switches to the collect state, starting the walk animation
     * unless the pet is already in state 1 or collecting.
     */
    protected void setCollectState() {
        if (state != 1 && state != COLLECT) {
            playWalk();
        }
        state = COLLECT;
    }

    /**
     * Update the nearest target coin to pet
     */
    protected void updateTargetCoinToNearest() {
        // With an empty list, targetCoin stays null and the state is unchanged, so onCollect then
        // returns the pet to idle. On ties the earlier coin in the list wins, since only a
        // strictly smaller x distance replaces it.
        targetCoin = null;
        distToCoin = 0;
        if (coins.size > 0) {
            float minDist = 9999999;
            for (int i = 0; i < coins.size; i++) {
                CoinBehavior coin = coins.get(i);
                if (coin.go == null) {
                    // the coin's game object is gone => drop it
                    coins.removeIndex(i--);
                    continue;
                }
                float temp = Math.abs(go.position.x - coin.go.position.x);
                if (temp < minDist) {
                    targetCoin = coin;
                    distToCoin = temp;
                    minDist = temp;
                }
            }
            setCollectState();
        }
    }
}
