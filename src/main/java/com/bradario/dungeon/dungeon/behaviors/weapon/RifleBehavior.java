/*
 * Hitscan rifle: it builds its ray attack on attach and fires it from the shoot position along the
 * shoot direction on each shot.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.test.model.ThingModel;

public class RifleBehavior extends WeaponBehavior {
    protected static float SHOOT_MIN_LENGTH = 1200;

    protected HeroRayAttack rayAttack;
    protected Vector2 shootRayEndPoint = new Vector2();

    public RifleBehavior(ThingModel weaponModel) {
        super(weaponModel);
    }

    /**
     * Scales shootDir to SHOOT_MIN_LENGTH and adds shootPos, so pos (100,50) and dir (1,0) give
     * (1300,50). Returns the shared field, and each call overwrites the previous result.
     */
    protected Vector2 calcShootRayEndPoint(Vector2 shootPos, Vector2 shootDir) {
        shootRayEndPoint.set(shootDir);
        shootRayEndPoint.setLength(SHOOT_MIN_LENGTH);
        shootRayEndPoint.add(shootPos);

        return shootRayEndPoint;
    }

    /**
     * Subclasses override this to pick another ray type; it runs in onAttach after super.onAttach.
     */
    protected void createRayAttack() {
        rayAttack = new RayAttackFirstTarget(this, hero, SHOOT_MIN_LENGTH);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        createRayAttack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        rayAttack.dispose();
    }

    @Override
    public void shoot() {
        super.shoot();
        Vector2 shootDir = getShootDir();
        Vector2 shootPos = getShootPos();
        rayAttack.start(shootPos, calcShootRayEndPoint(shootPos, shootDir));
    }
}
