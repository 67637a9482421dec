/*
 * Patrols the hero between the dungeon's left and right X, starting with the left, and turns
 * around each time a side is reached. On start it takes the hero's weapon, aims it at -45 and sets
 * a 0.5 shoot timer whose finish calls shoot. The timer is ticked after each movement update.
 */
package com.bradario.dungeon.dungeon.behaviors.automove;

import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.ext.DarkTimer;

public class SideToSideMoveBehavior extends AutoMoveBehaviour {
    private SimpleHeroBehavior simpleHeroBehavior;
    private WeaponBehavior weaponBehavior;
    /**
     * Both edges are read once, when the behavior is constructed.
     */
    private float left = DungeonBuilder.getLeftX();
    private float right = DungeonBuilder.getRightX();
    private float target;

    private DarkTimer shootTimer = new DarkTimer(0, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            weaponBehavior.shoot();
        }
    });

    public SideToSideMoveBehavior() {

    }


    @Override
    public void onAttach() {
        simpleHeroBehavior = go.getBehavior(SimpleHeroBehavior.class);
        target = left;
        setTargetX(target);
        super.onAttach();
    }

    @Override
    public void onComplete() {
        // Called when walking ends within reach of the current side; swapping the target makes the
        // next idle updates walk back.
        if (target == left) {
            target = right;
        } else {
            target = left;
        }
        setTargetX(target);
    }

    @Override
    public void onStart() {
        // This uses simpleHeroBehavior cached in onAttach, so onAttach must have run first.
        weaponBehavior = simpleHeroBehavior.weaponBehavior;
        weaponBehavior.setShootAngle(-45);
        shootTimer.setMaxTimerValue(0.5f);
    }


    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        shootTimer.update(delta);
    }
}
