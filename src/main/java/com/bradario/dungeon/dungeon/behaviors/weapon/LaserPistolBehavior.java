/*
 * Laser pistol built on the rifle, using a thin red beam. Each frame after the rifle's update, the
 * beam shows only while the weapon is handled and not reloading. It is redrawn from the shoot
 * position to the computed end point and shrinks to the minimum length when nothing is hit.
 * Monsters hit by it get a red tint lasting one second.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.handling.HeroWeaponController;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;

public class LaserPistolBehavior extends RifleBehavior {
    private static float PIXEL_H = 10f;
    private static final float effectRemoveTime = 1f;
    private static final Color effectColor = Color.RED;

    private HeroWeaponController heroWeaponController;

    public LaserPistolBehavior(ThingModel m) {
        super(m);
    }

    @Override
    protected void createRayAttack() {
        // The beam is drawn 10 units high.
        rayAttack = new ShotgunRayAttack(this, hero, SHOOT_MIN_LENGTH);
        rayAttack.setPixelHeight(PIXEL_H);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onUpdate relies on this controller, so onStart must run before the first update.
        heroWeaponController = go.getBehavior(HeroWeaponController.class);
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        //Draw shoot effect.
        rayAttack.setPixelVisible(heroWeaponController.isHandling() && !isReload());
        //Without a target, shorten the pixel to the minimal length.
        Vector2 shootPos = getShootPos();
        rayAttack.updatePixel(shootPos, calcShootRayEndPoint(shootPos, getShootDir()));
        // Without a target, the line is cut to SHOOT_MIN_LENGTH.
        if (!rayAttack.has()) rayAttack.setPixelLen(SHOOT_MIN_LENGTH);
    }

    /**
     * Hits only the first target along the ray, and adds the tint to monsters that have no color
     * effect yet.
     */
    public class ShotgunRayAttack extends RayAttackFirstTarget {
        public ShotgunRayAttack(WeaponBehavior weaponBehavior, Hero hero, float m) {
            super(weaponBehavior, hero, m);
        }

        @Override
        public void onMonsterDamage(SimpleMonsterLogic monster, SpineRagdollPart part) {
            //Apply the color effect only if the monster has none yet
            MonsterColorEffect effect = monster.go.getBehavior(MonsterColorEffect.class);
            super.onMonsterDamage(monster, part);
            if (effect == null) {
                SpineSkeletonActor actor = monster.go.getBehavior(RagdollBehavior.class).getActor();
                monster.go.addBehavior(MonsterColorEffect.create(actor, effectColor, LaserPistolBehavior.effectRemoveTime));
            }
        }

        @Override
        public void addPixelShowhideAction() {

        }

        @Override
        public void resetPixelLen() {

        }
    }

}
