/*
 * Fires a fan of rays on each shot; each ray stops at the first monster body part it crosses and
 * deals a share of the hero's damage that shrinks with distance. onAttach builds one
 * DamageLengthAttack per ray. shoot spreads the rays evenly around the aim direction and starts
 * each one from the shoot position. onDetach disposes them. Ray count, range and spacing come from
 * the thing's JSON parameters in checkJsonParams, so the rays get whatever count and range are set
 * when onAttach runs.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.ext.SkeletonCollisionOutputArray;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;

public class ShotgunBehavior extends WeaponBehavior {
    private static final float DEFAULT_SHOOT_MAX_LEN = 500f;
    private static final int DEFAULT_RAYS_COUNT = 5;
    private static final float DEFAULT_DELTA_ANGLE = 5f;
    protected float shootMaxLen = DEFAULT_SHOOT_MAX_LEN;
    protected int rayCount = DEFAULT_RAYS_COUNT;
    protected float deltaAngle = DEFAULT_DELTA_ANGLE;
    protected Array<RayAttackFirstTarget> rays = new Array<>();

    /**
     * Reused end-point buffer: each calcShootRayEndPoint call overwrites it, so the returned
     * vector must be used before the next call.
     */
    protected Vector2 shootRayEndPoint = new Vector2();

    public ShotgunBehavior(ThingModel thingModel) {
        super(thingModel);
    }

    /**
     * Stretches the direction to shootMaxLen and offsets it by start: with start (10,20), dir
     * (3,4) and a length of 500, the end is (310,420).
     */
    private Vector2 calcShootRayEndPoint(Vector2 start, Vector2 dir) {
        shootRayEndPoint.set(dir);
        shootRayEndPoint.setLength(shootMaxLen);
        shootRayEndPoint.add(start);

        return shootRayEndPoint;
    }

    /**
     * Disposes the first rayCount entries, so it relies on rayCount still matching the number of
     * rays createRays added.
     */
    private void disposeRays() {
        for (int i = 0; i < rayCount; i++) {
            rays.get(i).dispose();
        }

        rays.clear();
    }

    @Override
    public void checkJsonParams() {
        super.checkJsonParams();
        shootMaxLen = thingModel.getWrapper().getParamFloat("shootMaxLen", DEFAULT_SHOOT_MAX_LEN);
        // The value is read as a float and truncated, so 5.9 gives 5 rays.
        rayCount = (int) thingModel.getWrapper().getParamFloat("rayCount", DEFAULT_RAYS_COUNT);
        deltaAngle = thingModel.getWrapper().getParamFloat("deltaAngle", DEFAULT_DELTA_ANGLE);
    }

    protected void createRays() {
        for (int i = 0; i < rayCount; i++) {
            rays.add(new DamageLengthAttack(this, hero, shootMaxLen));
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        createRays();
        gun.toFront();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        disposeRays();
    }

    @Override
    public void shoot() {
        super.shoot();
        Vector2 shootDir = getShootDir();
        // Starts half the total spread below the aim angle so the fan is centred: 5 rays 5 degrees
        // apart run from 10 degrees below the aim to 10 degrees above it.
        float angle = shootDir.angle() - ((rayCount - 1) * deltaAngle) / 2.0f;
        Vector2 start = getShootPos();

        for (int i = 0; i < rayCount; i++) {
            shootDir.setAngle(angle);
            Vector2 end = calcShootRayEndPoint(start, shootDir);
            // Ray i always gets the i-th angle of the fan, and all rays share the same start
            // point.
            rays.get(i).start(start, end);
            angle += deltaAngle;
        }
    }

    public class DamageLengthAttack extends RayAttackFirstTarget {
        /**
         * Distance along the ray to the part that was hit; rayAttackMonsterPart sets it and
         * onMonsterDamage reads it to scale damage.
         */
        private float lenToMonster;

        public DamageLengthAttack(WeaponBehavior weaponBehavior, Hero hero, float len) {
            super(weaponBehavior, hero, len);
        }

        @Override
        public void onMonsterDamage(SimpleMonsterLogic monster, SpineRagdollPart part) {
            Damage damage;
            if (part.isHead) {
                damage = hero.calcHeadshotDamage();
            } else {
                damage = hero.calcDamage();
            }

            // damage falls off with distance and is split between all rays
            float scaleRatio = MathUtils.clamp(1.5f - lenToMonster / shootMaxLen, 0, 1);
            // Full damage up to half the range, then a linear drop: 100 damage, 5 rays and a hit
            // 400 units away with a 500-unit range give 1.5 - 0.8 = 0.7, so 100 / 5 * 0.7 = 14.
            damage.setValue(damage.getValue() / rayCount * scaleRatio);
            monster.damage(damage, part, 0, Damage.BULLET);
        }

        @Override
        protected void rayAttackMonsterPart(SimpleMonsterLogic monster, Vector2 start, Vector2 end) {
            RagdollBehavior ragdollBehavior = monster.go.getBehavior(RagdollBehavior.class);
            // A monster without a ragdoll cannot be hit by this ray.
            if (ragdollBehavior == null) {
                return;
            }

            SkeletonCollisionOutputArray collisionOutput = ragdollBehavior.checkCollision(start, end);
            if (!collisionOutput.isEmpty()) {
                ObjectMap.Entry entry = (ObjectMap.Entry) collisionOutput.first();
                // The first collision entry's key is the hit distance. It is stored before
                // onMonsterPartHit so that any damage computed during that call uses this hit.
                // setPixelLen then shortens the drawn ray to end at the part.
                lenToMonster = (Float) entry.key;
                onMonsterPartHit(monster, (SpineRagdollPart) entry.value);
                setPixelLen(lenToMonster);
            }
        }
    }
}
