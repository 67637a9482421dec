package com.bradario.dungeon.entity.weapon.ranged;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.weapon.HitCallback;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;

/** Weapon that should throw a grenade out when they hit a target and
 * the target is dead because of the bullet.  */
public class GrenadeWeapon extends WeaponBehavior {
    protected static String BULLET_NAME = "bullet";
    protected static float BULLET_SPEED = 3000f;
    /**
     * Multiplied by the current damage of the gun to determine
     * the explosion's damage
     */
    protected static float DAMAGE_SCALE = 2.1f;

    /**
     * The blast size and fuse time are the same for every grenade.
     */
    protected static float BLAST_WIDTH = 1, BLAST_HEIGHT = 1;

    protected static float FUSE_TIME = 2;

    protected static float THROW_SPEED = 200f;

    protected String grenadeName = "grenade_skill_game";
    /**
     * Field initializers run after the super constructor, so this captures the hero set
     * there. One listener serves all bullets.
     */
    private final HitCallback grenadeListener = createGrenadeListener(hero);

    public GrenadeWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    private HitCallback createGrenadeListener(final Hero hero) {
        return new HitCallback() {
            @Override
            public void onHit(Monster source, float bulletDamage) {
                // A grenade spawns only when the bullet kills, at the monster's position. The
                // damage roll is scaled by 2.1, so 10 becomes 21.
                if (source.isDead()) {
                    float x = source.owner.position.x;
                    float y = source.owner.position.y;
                    HitType damage = hero.rollDamage();
                    damage.multiply(DAMAGE_SCALE);
                    spawnGrenade(x, y, damage);
                }
            }
        };
    }

    @Override
    public void fireShot() {
        super.fireShot();
        Vector2 dir = getAimDirection();
        Vector2 position = getShootPosition();
        EntityFactory.createFeedbackBullet(BULLET_NAME, pushForceScale, dir, position, BULLET_SPEED,
                true, grenadeListener);
    }

    protected void spawnGrenade(float x, float y, HitType damage) {
        GameObject owner = EntityFactory.createGrenade(grenadeName, damage.getValue(),
                THROW_SPEED, BLAST_WIDTH, BLAST_HEIGHT, FUSE_TIME);

        PhysicsBodyActor actor = owner.getBehavior(PhysicsBodyActor.class);
        // Placed with angle 0 whatever the shot direction was.
        actor.setPositionAndAngle(x, y, 0);
    }

}
