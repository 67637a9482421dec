/*
 * On every shot, a luck roll picks the "shoot2" or "shoot" animation and decides whether the
 * feedback bullet's hit callback does anything. A lucky hit spawns a rocket at the top of the
 * world straight above the struck monster, aimed at it, with a damage of 2 and a target vector of
 * length 40 along that direction, and the gun plays "shoot2". A new listener is created for each
 * shot and holds that shot's roll, so unlucky bullets return at once on a hit.
 */
package com.bradario.dungeon.entity.weapon.ranged;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.weapon.ExplosionBehavior;
import com.bradario.dungeon.entity.weapon.HitCallback;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.util.GameUtils;

/** Weapon that shoots bullets; a lucky hit drops a rocket onto the monster.  */
public class BulletWeapon extends WeaponBehavior {
    /**
     * Passed to GameUtils.chance() as the chance of a lucky shot.
     */
    public static float CHANCE = 15;
    protected static String BULLET_NAME = "bullet";
    protected static float BULLET_SPEED = 3000f;
    private static float KNOCKBACK = 40f;

    public BulletWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    private HitCallback createHitListener(final WeaponBehavior weapon, final boolean isLucky) {
        return new HitCallback() {
            @Override
            public void onHit(Monster source, float bulletDamage) {
                if (!isLucky) return;

                // For a monster at (300,100) with worldHeight 720, the spawn point is (300,720).
                // The direction normalizes to (0,-1) with an angle of 270, and the target becomes
                // (0,-40).
                Vector2 spawn = new Vector2(source.owner.position.x, GameStage.worldHeight);
                Vector2 dir = source.owner.position.cpy().sub(spawn).nor();
                GameObject rocket = EntityFactory.createRocket(weapon);
                PhysicsBodyActor body = rocket.getBehavior(PhysicsBodyActor.class);
                body.setPositionAndAngle(spawn.x, spawn.y, dir.angle());
                ExplosionBehavior behavior = rocket.getBehavior(ExplosionBehavior.class);
                behavior.setDamage(2f);
                behavior.setTarget(dir.scl(KNOCKBACK));
                // The gun animation plays on hit, not on fire, so the lucky visual appears a
                // second time when the bullet connects.
                gunActor.setAnimation("shoot2", false);
            }
        };
    }

    @Override
    public void fireShot() {
        super.fireShot();
        boolean isLucky = GameUtils.chance(CHANCE);
        setShootAnimation(isLucky ? "shoot2" : "shoot");
        Vector2 dir = getAimDirection();

        Vector2 position = getShootPosition();
        EntityFactory.createFeedbackBullet(BULLET_NAME, pushForceScale, dir, position, BULLET_SPEED,
                true,
                createHitListener(this, isLucky));
    }
}
