/*
 * Each shot rolls CHANCE once, and that result picks the animation key and the bullet texture (the
 * ice or the plain bullet). It also decides whether the bullet's hit listener puts a cyan kryo
 * effect lasting EFFECT_DURATION on the damaged monster. The listener is created per shot, so the
 * freeze decision travels with that bullet.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon.offer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.weapon.BulletHitListener;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.test.EffectBuilder;
import com.bradario.dungeon.test.model.ThingModel;

public class FreezerWeapon extends WeaponBehavior {
    public static final String TAG = FreezerWeapon.class.getSimpleName();

    public static float CHANCE = 20;

    protected static float BULLET_SPEED = 3000f;
    protected static String BULLET_TEXTURE_NAME = "bullet";
    protected static String ICE_BULLET_TEXTURE_NAME = "freezer_bullet";

    public static float EFFECT_DURATION = .5f;


    public FreezerWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    private String GetTexture(boolean canFreeze) {
        return canFreeze ? ICE_BULLET_TEXTURE_NAME : BULLET_TEXTURE_NAME;
    }

    /**
     * canFreeze is captured when the bullet is fired; plain bullets return without any effect.
     */
    private BulletHitListener createListener(final boolean canFreeze) {
        return new BulletHitListener() {
            @Override
            public void OnMonsterDamaged(SimpleMonsterLogic monster, float damage) {
                if (!canFreeze) {
                    return;
                }

                EffectBuilder.createKryoEffect(monster.go, Color.CYAN, EFFECT_DURATION);
            }
        };
    }

    @Override
    public void shoot() {
        super.shoot();

        // Texture, animation and freeze all come from this one roll, so an ice-looking bullet
        // always freezes and a plain one never does.
        boolean canFreeze = DarkUtils.rollChance(CHANCE);
        setShootAnimationKey(canFreeze ? "shoot2" : "shoot");

        Vector2 dir = getShootDir();
        Vector2 pos = getShootPos();

        GOFactory.createFeedbackBullet(GetTexture(canFreeze), pushForceScaleFactor, dir, pos, BULLET_SPEED, true, createListener(canFreeze));
    }
}
