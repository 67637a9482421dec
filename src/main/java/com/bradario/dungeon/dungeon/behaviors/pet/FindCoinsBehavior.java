/*
 * Keeps a list of coins reported by messages on the owning game object and tracks the one nearest
 * on x. onStart sends message 1 with this behavior so coins get reported. Each message 0 adds a
 * coin and re-picks the target. collectCoin picks up the current target, removes it and re-picks.
 * hasCoins is true exactly while a target is set.
 */
package com.bradario.dungeon.dungeon.behaviors.pet;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.behaviors.CoinBehavior;
import com.bradario.dungeon.engine.Behavior;

public class FindCoinsBehavior extends Behavior {
    private CoinBehavior targetCoin;
    private Array<CoinBehavior> coins = new Array<>();

    private void updateTargetCoinToNearest() {
        targetCoin = null;
        if (coins.size > 0) {
            float minDist = 9999999;
            for (int i = 0; i < coins.size; i++) {
                CoinBehavior coin = coins.get(i);
                // Only horizontal distance counts; because the comparison is strict, a tie keeps
                // the earlier coin in the list.
                float temp = Math.abs(go.position.x - coin.go.position.x);
                if (temp < minDist) {
                    targetCoin = coin;
                    minDist = temp;
                }
            }
        }
    }


    public void collectCoin() {
        if (!targetCoin.isCollected()) targetCoin.pickUp();
        // coin is picked => remove it
        coins.removeValue(targetCoin, true);
        updateTargetCoinToNearest();
    }

    public CoinBehavior getTargetCoin() {
        return targetCoin;
    }

    public boolean hasCoins() {
        return targetCoin != null;
    }

    @Override
    public void onMessage(int msg, Object obj) {
        // message 0 carries a newly created coin
        if (msg == 0) {
            CoinBehavior coin = (CoinBehavior) obj;
            coins.add(coin);
            updateTargetCoinToNearest();
        }
    }

    @Override
    public void onStart() {
        // message 1 asks for coins to be reported to this behavior
        go.sendMessage(1, this);
    }
}
