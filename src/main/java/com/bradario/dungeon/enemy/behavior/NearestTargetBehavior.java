/*
 * Moves its mob toward whichever of the collectibles it has been handed is nearest in x, and picks
 * each up. Collectibles arrive through message type 0, which appends them and reselects the
 * nearest, entering state 2; onStart sends message type 1 with itself to the owner. In state 2,
 * after the base update, the mob faces and walks toward the current target and, within
 * attackRange, collects it if not already collected, removes it and reselects. An empty list
 * leaves currentTarget null, so the next update goes idle.
 */
package com.bradario.dungeon.enemy.behavior;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.entity.BitcoinCollectible;
import com.bradario.dungeon.hero.ThingModel;

/** Поведение - подходить к ближайшему из полученных предметов и подбирать его. */
public class NearestTargetBehavior extends EnemyBehavior {
    /**
     * Horizontal pickup range in world units.
     */
    protected static int attackRange = 100;
    protected BitcoinCollectible currentTarget;
    protected Array<BitcoinCollectible> targets = new Array<>();

    public NearestTargetBehavior(ThingModel m) {
        super(m);
    }


    protected void updateChase(float delta) {
        // A missing target or a target without an owner returns the mob to idle.
        if (currentTarget != null && currentTarget.owner != null) {
            faceTarget(currentTarget.owner);
            moveToTargetDirX();
            if (distance < attackRange) {
                if (!currentTarget.isCollected()) {
                    currentTarget.tryCollect();
                }
                // Removal matches by identity, so an equal but distinct collectible stays in the
                // list.
                targets.removeValue(currentTarget, true);
                selectNearestTarget();
            }
        } else enterIdle();
    }

    protected void enterChase() {
        // Restarts the walk animation only when coming from a state other than 1 or 2, so repeated
        // selections do not reset it.
        if (state != 1 && state != 2) {
            playWalkAnim();
        }
        state = 2;
    }

    protected void selectNearestTarget() {
        currentTarget = null;
        if (targets.size > 0) {
            // Ties keep the earlier entry since the comparison is strict; targets 9999999 or more
            // away in x are never chosen.
            float minDistance = 9999999;
            float currentDistance;
            for (int i = 0; i < targets.size; i++) {
                BitcoinCollectible tmpTarget = targets.get(i);
                currentDistance = Math.abs(owner.position.x - tmpTarget.owner.position.x);
                if (currentDistance < minDistance) {
                    currentTarget = tmpTarget;
                    minDistance = currentDistance;
                }
            }

            enterChase();
        }
    }


    @Override
    public void onMessage(int type, Object data) {
        switch (type) {
            case 0: {
                BitcoinCollectible collectible = (BitcoinCollectible) data;
                targets.add(collectible);
                selectNearestTarget();
                break;
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        owner.sendMessage(1, this);
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        if (state == 2) {
            updateChase(delta);
        }
    }

}
