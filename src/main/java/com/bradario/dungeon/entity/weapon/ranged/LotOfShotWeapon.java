/*
 * Fires one to three bullets per shot, fanned 5 degrees apart around the aim direction. A roll at
 * MULTI_CHANCE decides whether the shot is multi, and only a multi shot rolls TRIPLE_CHANCE to
 * choose three bullets over two. Multi shots use "lotofshot_bullet" and "shoot2", and single shots
 * use "bullet" and "shoot". These bullets are created without any hit callback.
 */
package com.bradario.dungeon.entity.weapon.ranged;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.util.GameUtils;

/** Weapon that shoots out two or three bullets at once.   */
public class LotOfShotWeapon extends WeaponBehavior {
    protected static String BULLET_NAME = "bullet";
    protected static String LOTOFSHOT_BULLET_NAME = "lotofshot_bullet";
    protected static float BULLET_SPEED = 3000f;
    public static float MULTI_CHANCE = 10;
    public static float TRIPLE_CHANCE = 5;

    public LotOfShotWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    private String bulletName(boolean isMultiShot) {
        return isMultiShot ? LOTOFSHOT_BULLET_NAME : BULLET_NAME;
    }

    private void shootSpread() {
        boolean multi = GameUtils.chance(MULTI_CHANCE);

        //use correct number of bullets
        int bullets = multi ? GameUtils.chance(TRIPLE_CHANCE) ? 3 : 2 : 1;
        Vector2 dir = getAimDirection();

        Vector2 position = getShootPosition();
        float spread = 5;
        boolean isMultiShot = bullets > 1;
        float angle = dir.angle();

        //2.5 and 5 grad to all side.
        if (isMultiShot) {
            // Centering the fan: with an aim of 90, two bullets start at 87.5 and fire at 87.5 and
            // 92.5, and three start at 85 and fire at 85, 90 and 95.
            angle -= (bullets == 2 ? spread / 2 : spread);
        }

        setShootAnimation(animationName(isMultiShot));

        String bulletName = bulletName(isMultiShot);

        // Shoot bullets, they are spread by angle
        for (int i = 0; i < bullets; i++) {
            // setAngle rotates the vector returned by getAimDirection in place and keeps its
            // length.
            dir.setAngle(angle);
            fireBullet(dir, position, bulletName);

            // Increment so the next bullet
            // is rotated slightly compared to
            // the last one
            angle += spread;
        }
    }

    private void fireBullet(Vector2 dir, Vector2 position, String bulletName) {
        EntityFactory.createBullet(bulletName, pushForceScale, dir, position, BULLET_SPEED, true);
    }

    @Override
    public void fireShot() {
        super.fireShot();
        shootSpread();
    }

    private String animationName(boolean isMultiShot) {
        return isMultiShot ? "shoot2" : "shoot";
    }
}
