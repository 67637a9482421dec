/*
 * Status effect put on the hero by a worm bite. While attached, it halves hero movement, turns off
 * the weapon controller and tints the ragdoll red, and on each bleeding-timer finish it spawns
 * blood and deals the boss's damage. On its remove timer it removes itself, and onDetach restores
 * movement, the weapon and the colour. Its presence blocks new bites in WormBehavior.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.worm;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroWeaponController;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.BloodActor;
import com.bradario.dungeon.test.model.MonsterModel;

public class WormBite extends Behavior {
    private SimpleHeroBehavior heroBehavior;
    private MovingJumping moving;
    private HeroWeaponController weaponController;
    /**
     * The 3 s and 1 s defaults are overwritten by the constructor's arguments.
     */
    private DarkTimer removeTimer = new DarkTimer(3.0f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            remove();
        }
    });
    private DarkTimer bleedingTimer = new DarkTimer(1.0f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            onBleeding();
        }
    });
    private MonsterModel bossModel;

    /**
     * @param removeTime sets time after this behavior remove self
     * @param bleedTime sets time between bleeding
     * */
    public WormBite(MonsterModel bossModel, float removeTime, float bleedTime) {
        this.bossModel = bossModel;
        removeTimer.setMaxTimerValue(removeTime);
        bleedingTimer.setMaxTimerValue(bleedTime);
    }

    private void onBleeding() {
        Vector2 pos = go.position;
        BloodActor.create(pos.x, pos.y);
        heroBehavior.damage(bossModel.calcDamage());
    }

    @Override
    public void onDetach() {
        moving.setMoveScale(1);
        // The weapon stays off if the hero died while bitten.
        weaponController.setActive(!heroBehavior.isDie());
        heroBehavior.ragdoll.getActor().setColor(Color.WHITE);
    }

    /**
     * The object must carry SimpleHeroBehavior, MovingJumping and HeroWeaponController; all three
     * are used without null checks here and in onDetach.
     */
    @Override
    public void onStart() {
        heroBehavior = go.getBehavior(SimpleHeroBehavior.class);
        moving = go.getBehavior(MovingJumping.class);
        moving.setMoveScale(0.5f);
        weaponController = go.getBehavior(HeroWeaponController.class);
        weaponController.setActive(false);
    }

    @Override
    public void onUpdate(float delta) {
        // The red tint is set every frame and reset to white only in onDetach.
        heroBehavior.ragdoll.getActor().setColor(Color.RED);

        bleedingTimer.update(delta);
        removeTimer.update(delta);
    }
}
