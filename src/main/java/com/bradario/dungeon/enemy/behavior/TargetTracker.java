/*
 * Keeps a list of collectibles received through message type 0 and tracks the one closest in x to
 * its owner, recomputed on each addition and each release. onStart sends message type 1 with
 * itself to the owner. releaseTarget collects the nearest item if it is not yet collected, removes
 * it by identity and picks the next, so callers check hasTarget first.
 */
package com.bradario.dungeon.enemy.behavior;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.BitcoinCollectible;

/** Класс, который следит за ближайшим из полученных предметов. */
public class TargetTracker extends Effect {
    private Array<BitcoinCollectible> targets = new Array<>();
    private BitcoinCollectible nearest;

    private void selectNearest() {
        // Cleared first so an empty list leaves no target; with the owner at x 0 and items at 30
        // and -20, the item at -20 wins.
        nearest = null;
        if (targets.size > 0) {
            float minDistance = 9999999;
            float currentDistance;
            for (int i = 0; i < targets.size; i++) {
                BitcoinCollectible tmpTarget = targets.get(i);
                currentDistance = Math.abs(owner.position.x - tmpTarget.owner.position.x);
                if (currentDistance < minDistance) {
                    nearest = tmpTarget;
                    minDistance = currentDistance;
                }
            }
        }
    }

    @Override
    public void onMessage(int type, Object data) {
        switch (type) {
            case 0: {
                BitcoinCollectible collectible = (BitcoinCollectible) data;
                targets.add(collectible);
                selectNearest();
                break;
            }
        }
    }


    @Override
    public void onStart() {
        // Unlike the behaviors, this does not call super.onStart.
        owner.sendMessage(1, this);
    }

    /**
     * Requires hasTarget to be true, since nearest is dereferenced without a check.
     */
    public void releaseTarget() {
        if (!nearest.isCollected()) {
            nearest.tryCollect();
        }
        targets.removeValue(nearest, true);
        selectNearest();
    }

    public BitcoinCollectible getNearest() {
        return nearest;
    }

    public boolean hasTarget() {
        return nearest != null;
    }
}
