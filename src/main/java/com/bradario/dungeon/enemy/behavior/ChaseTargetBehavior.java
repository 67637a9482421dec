package com.bradario.dungeon.enemy.behavior;

import com.bradario.dungeon.entity.BitcoinCollectible;
import com.bradario.dungeon.misc.GameConfig;
import com.bradario.dungeon.hero.ThingModel;

/** Поведение - идти к ближайшему предмету и подбирать его, а без предметов следовать за игроком. */
public class ChaseTargetBehavior extends EnemyBehavior {
    private TargetTracker tracker;
    private WalkBehavior walkBehavior;


    public ChaseTargetBehavior(ThingModel m) {
        super(m);
    }

    private void followTarget(BitcoinCollectible coin) {
        // Uses distanceX from the previous update. Beyond 100 the walker follows directly; closer,
        // it patrols 50 units off in height.
        if (walkBehavior.getDistanceX() > 100) {
            walkBehavior.startFollow(coin.owner, GameConfig.moveSpeed, 10);
        } else {
            walkBehavior.startPatrol(coin.owner, 0, 50, GameConfig.moveSpeed, 10);
        }
    }

    private void followPlayer() {
        walkBehavior.startFollow(target, GameConfig.moveSpeed, 100);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Each clear adds a new tracker and a new walker to the owner.
        owner.addBehavior(tracker = new TargetTracker());
        owner.addBehavior(walkBehavior = new WalkBehavior());
    }

    @Override
    public void onUpdate(float delta) {
        // The base onUpdate is not called, so EnemyBehavior's idle/chase switch never runs
        // here.
        updateZIndex();
        if (tracker.hasTarget()) {
            followTarget(tracker.getNearest());
            // Within tolerance 10 the item is collected and the next nearest is chosen.
            if (walkBehavior.isAligned()) {
                tracker.releaseTarget();
            }
        } else {
            // target is the hero found in EnemyBehavior.onStart; tolerance 100 keeps the mob from
            // crowding it.
            followPlayer();
        }
    }

}
