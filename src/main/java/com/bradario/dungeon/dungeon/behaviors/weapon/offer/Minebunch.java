/*
 * A Scar-type weapon that registers a damage listener on the hero when attached and removes it
 * when detached. Each time the hero is damaged, a CHANCE roll may play "shoot2", set that as the
 * animation key and create the hero's mine active skill. An ordinary shot sets the key back to
 * "shoot".
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.offer;

import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.ScarBehaviour;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.EActiveSkill;
import com.bradario.dungeon.test.model.ThingModel;

public class Minebunch extends ScarBehaviour {
    public static final String TAG = Minebunch.class.getSimpleName();

    public static float CHANCE = 20;

    public Minebunch(ThingModel model) {
        super(model);
    }

    @Override
    public void onAttach() {
        super.onAttach();

        // Adding on damage listener to hero
        ragdoll.go.getBehavior(SimpleHeroBehavior.class).addDamageListener(new DamageListener() {
            @Override
            public void onDamage(float damangeValue) {
                DarkUtils.log("ON DAMAGE HERO");
                if (DarkUtils.rollChance(CHANCE)) {
                    gun.playAnimation("shoot2", false);
                    // The key stays "shoot2" until the next call to shoot sets it back.
                    setShootAnimationKey("shoot2");

                    GOFactory
                            .createActiveSkillBehavior(GameManager.getInstance()
                                    .getHero().getActiveSkill(EActiveSkill.MINE));
                }

            }
        });
    }

    @Override
    public void onDetach() {
        // The listener was added in onAttach, so detaching must remove it to stop mines from
        // spawning for a weapon that is no longer equipped.
        super.onDetach();

        // Removing damage listener
        ragdoll.go.getBehavior(SimpleHeroBehavior.class).removeDamageListener();
    }

    @Override
    public void shoot() {
        super.shoot();
        // Runs after the base shot and undoes a "shoot2" key left over from a triggered mine.
        setShootAnimationKey("shoot");
    }
}
