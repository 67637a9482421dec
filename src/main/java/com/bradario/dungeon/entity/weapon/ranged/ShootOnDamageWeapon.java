/*
 * Bullet weapon whose own shots always use "shoot". It also sets a damage listener on the player.
 * Each time that listener runs, it logs, rolls a chance, and on success plays "shoot2" and
 * attaches the hero's mine active skill as an item effect. The anonymous override takes the place
 * of UpdateCallback's base update, which throws.
 */
package com.bradario.dungeon.entity.weapon.ranged;

import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.ActiveSkillIds;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.weapon.BulletBehavior;
import com.bradario.dungeon.util.GameUtils;

/** Weapon that, when the player takes damage, may trigger the mine skill.  */
public class ShootOnDamageWeapon extends BulletBehavior {
    /**
     * This value is passed to GameUtils.chance each time the damage listener runs.
     */
    public static float DAMAGE_THRESHOLD = 20;

    public ShootOnDamageWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    @Override
    public void fireShot() {
        super.fireShot();
        setShootAnimation("shoot");
    }

    @Override
    public void onAttach() {
        super.onAttach();
        PlayerBehavior player = skeleton.owner.getBehavior(PlayerBehavior.class);
        // The listener is installed in onAttach and removed in onRemove, so it fires only between
        // them.
        player.setDamageListener(new UpdateCallback() {
            @Override
            public void update(float delta) {
                GameUtils.log("ON DAMAGE HERO");
                if (!GameUtils.chance(DAMAGE_THRESHOLD)) {
                    return;
                }

                gunActor.setAnimation("shoot2", false);
                // The next fireShot sets the shoot animation back to "shoot".
                setShootAnimation("shoot2");
                // The hero is read from GameProfile at the moment of damage, so the mine skill
                // used is the one the hero holds at that time.
                EntityFactory.attachItemEffect(GameProfile.getInstance().getHero().getActiveSkill(ActiveSkillIds.mineId));
            }
        });
    }

    @Override
    public void onRemove() {
        super.onRemove();
        PlayerBehavior player = skeleton.owner.getBehavior(PlayerBehavior.class);
        // The player behavior is looked up again here rather than kept from onAttach.
        player.clearDamageListener();
    }

}
