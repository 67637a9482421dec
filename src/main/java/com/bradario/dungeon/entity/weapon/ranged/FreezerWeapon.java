/*
 * On every shot, a freeze roll chooses between "freezer_bullet" with "shoot2" and "bullet" with
 * "shoot". Both travel at 3000 from the shoot position along the aim. The hit listener is built
 * per shot and holds that roll. A freeze bullet's hit flashes the monster's object cyan for
 * FREEZE_TIME, and a normal bullet's hit does nothing here. The only hit effect in this class is
 * the call to ColorFlash.flash.
 */
package com.bradario.dungeon.entity.weapon.ranged;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.misc.ColorFlash;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.weapon.HitCallback;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.util.GameUtils;

/** Weapon that by chance shoots a freezer bullet which tints the hit monster cyan. */
public class FreezerWeapon extends WeaponBehavior {
    /**
     * Passed to GameUtils.chance() as the chance of a freezer shot.
     */
    public static float CHANCE = 20;
    /**
     * This is the flash duration passed to ColorFlash on a freeze hit.
     */
    public static float FREEZE_TIME = 0.5f;
    protected static String BULLET_NAME = "bullet";
    protected static String FREEZER_BULLET_NAME = "freezer_bullet";
    protected static float BULLET_SPEED = 3000f;


    public FreezerWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    private String bulletName(boolean isFreeze) {
        return isFreeze ? FREEZER_BULLET_NAME : BULLET_NAME;
    }

    private HitCallback createFreezeListener(final boolean isFreeze) {
        return new HitCallback() {
            @Override
            public void onHit(Monster source, float bulletDamage) {
                if (!isFreeze) return;
                // The flash targets the monster's owning game object, not the Monster behavior.
                ColorFlash.flash(source.owner, Color.CYAN, FREEZE_TIME);
            }
        };
    }

    @Override
    public void fireShot() {
        super.fireShot();
        boolean isFreeze = GameUtils.chance(CHANCE);
        setShootAnimation(isFreeze ? "shoot2" : "shoot");
        Vector2 dir = getAimDirection();

        Vector2 position = getShootPosition();
        EntityFactory.createFeedbackBullet(bulletName(isFreeze), pushForceScale, dir, position, BULLET_SPEED,
                true,
                createFreezeListener(isFreeze));
    }

}
