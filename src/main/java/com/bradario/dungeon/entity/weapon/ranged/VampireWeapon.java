/*
 * On every shot, a HEAL_CHANCE roll chooses between "vampire_ability_bullet" with "shoot2" and
 * "vampire_bullet" with "shoot". Each shot gets a listener that holds its roll. On a lucky hit,
 * the hero is healed by HEAL_RATIO of the bullet's damage and a damage text shows at this weapon's
 * owner, and the gun plays "shoot2". Normal bullets and hits on a hero at full HP return without
 * healing.
 */
package com.bradario.dungeon.entity.weapon.ranged;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.misc.DamageText;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.weapon.HitCallback;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.util.GameUtils;

/** Weapon that heals player for a small amount of health when shoot a target. */
public class VampireWeapon extends WeaponBehavior {
    /**
     * This is the share of bullet damage turned into healing.
     */
    public static float HEAL_RATIO = 0.10f;
    public static float HEAL_CHANCE = 15;
    protected static String BULLET_NAME = "vampire_bullet";
    protected static String ABILITY_BULLET_NAME = "vampire_ability_bullet";
    protected static float BULLET_SPEED = 3000f;

    public VampireWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    private String bulletName(boolean isLucky) {
        return isLucky ? ABILITY_BULLET_NAME : BULLET_NAME;
    }

    private HitCallback createVampireListener(final boolean isLucky) {
        return new HitCallback() {
            @Override
            public void onHit(Monster source, float bulletDamage) {
                // The hero is fetched when the hit happens, not when the shot is fired.
                Hero hero = GameProfile.getInstance().getHero();
                if (hero.isFullHp() || !isLucky) return;

                gunActor.setAnimation("shoot2", false);
                // For example, a bullet dealing 50 damage heals 5 HP at a ratio of 0.10.
                float healingPoints = bulletDamage * HEAL_RATIO;
                hero.addHp(healingPoints);
                DamageText.showDamage(healingPoints, owner);
            }
        };
    }

    @Override
    public void fireShot() {
        super.fireShot();

        boolean isLucky = GameUtils.chance(HEAL_CHANCE);
        setShootAnimation(isLucky ? "shoot2" : "shoot");
        Vector2 dir = getAimDirection();

        Vector2 position = getShootPosition();
        EntityFactory.createFeedbackBullet(bulletName(isLucky), pushForceScale, dir, position, BULLET_SPEED
                ,
                true,
                createVampireListener(isLucky));
    }
}
