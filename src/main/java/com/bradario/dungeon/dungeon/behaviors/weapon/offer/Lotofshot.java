/*
 * Fires one, two or three bullets per shot. A roll with TWO_BULLETS_CHANCE decides whether the
 * shot has multiple bullets. Only if it passes, a second roll with THREE_BULLETS_CHANCE chooses
 * three bullets over two. Shots with multiple bullets use the ability texture and the "shoot2"
 * animation, and their bullets fan out DELTA_ANGLE degrees apart, centred on the aim direction.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.offer;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.test.model.ThingModel;

public class Lotofshot extends WeaponBehavior {
    public static final String TAG = Lotofshot.class.getSimpleName();

    protected static float BULLET_SPEED = 3000f;
    protected static String ABILITY_TEXTURE_NAME = "lotofshot_bullet";
    protected static String BULLET_TEXTURE_NAME = "bullet";

    private static final float DELTA_ANGLE = 5f;

    public static float TWO_BULLETS_CHANCE = 10;
    public static float THREE_BULLETS_CHANCE = 5;

    public Lotofshot(ThingModel thing) {
        super(thing);
    }

    private String GetAnimation(boolean isMultipleBulletsAllowed) {
        return isMultipleBulletsAllowed ? "shoot2" : "shoot";
    }

    private String GetTexture(boolean isMultipleBulletsAllowed) {
        return isMultipleBulletsAllowed ? ABILITY_TEXTURE_NAME : BULLET_TEXTURE_NAME;
    }

    private void calcShoot() {
        boolean isMultipleBulletsAllowed = DarkUtils.rollChance(TWO_BULLETS_CHANCE);

        int allowedNumberOfBullets = 1;

        if (isMultipleBulletsAllowed) {
            // The three-bullet roll happens only after the first roll passes, so three bullets
            // need both rolls to succeed.
            allowedNumberOfBullets = DarkUtils.rollChance(THREE_BULLETS_CHANCE) ? 3 : 2;
        }
        Vector2 dir = getShootDir();
        Vector2 pos = getShootPos();

        float angle = dir.angle();

        if (isMultipleBulletsAllowed) {
            // Example with an aim of 90 degrees: two bullets start at 87.5 and fire at 87.5 and
            // 92.5; three bullets start at 85 and fire at 85, 90 and 95.
            angle -= allowedNumberOfBullets == 2 ? DELTA_ANGLE / 2 : DELTA_ANGLE;
        }

        setShootAnimationKey(GetAnimation(isMultipleBulletsAllowed));
        String shootingTexture = GetTexture(isMultipleBulletsAllowed);

        for (int i = 0; i < allowedNumberOfBullets; i++, angle += DELTA_ANGLE) {
            // The same dir instance is rotated before each bullet is created, and the loop header
            // advances the angle after each bullet.
            dir.setAngle(angle);
            createBullet(dir, pos, shootingTexture);
        }
    }

    private void createBullet(Vector2 dir, Vector2 pos, String texture) {
        GOFactory.createBullet(texture, pushForceScaleFactor, dir, pos, BULLET_SPEED, true);
    }

    @Override
    public void shoot() {
        super.shoot();
        calcShoot();
    }
}
