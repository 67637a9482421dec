/*
 * Fires plain feedback bullets that all share one hit listener created in the constructor. When a
 * bullet's hit leaves the monster dead, the listener scales the hero's calculated damage by
 * GRENADE_DAMAGE_SCALE. It then spawns a damage grenade at the monster's position with a fixed
 * blast size, camera shake and push force. There is no chance roll, so every hit that leaves its
 * target dead produces a grenade.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.offer;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BulletHitListener;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;

public class ParasiteWeapon extends WeaponBehavior {
    public static final String TAG = ParasiteWeapon.class.getSimpleName();

    protected String TEXTURE_NAME = "grenade_skill_game";
    protected static float CAMERA_SHAKE_INTENSITY = 1f;
    protected static float CAMERA_SHAKE_DURATION = 1f;
    protected static float PUSH_FORCE_SCALE_FACTOR = 2f;
    protected static float GRENADE_DAMAGE_SCALE = 2.1f;
    protected static float KABOOM_SIZE = 200f;

    protected static float BULLET_SPEED = 3000f;
    protected static String BULLET_TEXTURE_NAME = "bullet";

    private final BulletHitListener bulletHitListener;

    public ParasiteWeapon(ThingModel model) {
        super(model);
        // The listener captures the hero value present when this constructor runs, after the super
        // constructor has finished.
        bulletHitListener = createBulletHitListener(hero);
    }

    private BulletHitListener createBulletHitListener(final Hero owner) {
        return new BulletHitListener() {
            @Override
            public void OnMonsterDamaged(SimpleMonsterLogic monster, float damage) {
                // Living monsters are skipped, so a grenade only appears when the hit left the
                // monster dead.
                if (!monster.isDie()) {
                    return;
                }

                // Example: a calculated damage of 50 gives a grenade damage of 105.
                Damage grenadeDamage = owner.calcDamage().scale(GRENADE_DAMAGE_SCALE);
                throwGrenade(monster.go.position.x, monster.go.position.y, grenadeDamage);
            }
        };
    }


    @Override
    public void shoot() {
        super.shoot();

        Vector2 dir = getShootDir();
        Vector2 pos = getShootPos();

        GOFactory.createFeedbackBullet(BULLET_TEXTURE_NAME, pushForceScaleFactor, dir, pos, BULLET_SPEED, true, bulletHitListener);
    }

    protected void throwGrenade(float x, float y, Damage grenadeDamage) {
        // Only the numeric value of the scaled Damage is passed on, together with the class's
        // fixed blast and shake settings.
        GameObject go = GOFactory.createDamageGrenade(TEXTURE_NAME, grenadeDamage.getValue(),
                KABOOM_SIZE, CAMERA_SHAKE_INTENSITY, CAMERA_SHAKE_DURATION, PUSH_FORCE_SCALE_FACTOR);

        BodyBehavior body = go.getBehavior(BodyBehavior.class);
        // The grenade is placed exactly at the monster's death position with a rotation of zero.
        body.setWorldTransform(x, y, 0.0f);
    }
}
