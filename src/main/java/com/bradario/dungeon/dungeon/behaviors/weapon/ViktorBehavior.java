/*
 * Adds an aiming laser to the Scar-based weapon. The laser starts at the gun skeleton's laserStart
 * bone and runs up to 1200 units along the aim direction, cut short at the first monster body part
 * it meets. A timer calls updateAim, which restarts the aim ray, reads its targets and measures
 * the exact distance to that monster's ragdoll part. onUpdate keeps the laser visible and advances
 * the timer every frame. The ray and bone are set up in onAttach, and the ray is disposed in
 * onDetach.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SkeletonCollisionOutputArray;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;
import com.esotericsoftware.spine.Bone;

public class ViktorBehavior extends ScarBehaviour {
    public static String TAG = ViktorBehavior.class.getSimpleName();
    private static float SHOOT_MIN_LENGTH = 1200;
    private static String AIM_BONE_NAME = "laserStart";
    private HeroRayAttack aimRay;
    private Bone aimBone;

    private Vector2 shootRayEndPoint = new Vector2();
    private Vector2 aimStartPoint = new Vector2();

    private DarkTimer updateAimTimer = new DarkTimer(0.001f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            updateAim();
        }
    });

    public ViktorBehavior(ThingModel thingModel) {
        super(thingModel);
    }

    /**
     * Returns the distance from the laser start to this monster's first ragdoll collision entry.
     * It falls back to the full 1200 when the monster has no ragdoll or the segment misses every
     * part.
     */
    private float lenToPart(SimpleMonsterLogic monster) {
        RagdollBehavior ragdollBehavior = monster.go.getBehavior(RagdollBehavior.class);
        if (ragdollBehavior == null) {
            return SHOOT_MIN_LENGTH;
        }

        Vector2 shootDir = getShootDir();
        SkeletonCollisionOutputArray collisionOutput = ragdollBehavior.checkCollision(aimStartPoint, calcShootRayEndPoint(aimStartPoint, shootDir));
        if (!collisionOutput.isEmpty()) {
            ObjectMap.Entry entry = (ObjectMap.Entry) collisionOutput.first();
            return (Float) entry.key;
        }

        return SHOOT_MIN_LENGTH;
    }

    // the aim laser ends at the first monster part it crosses
    private void updateAim() {
        // The bone's world position is read again on each update, so the laser follows the
        // animated gun.
        aimStartPoint.set(aimBone.getWorldX(), aimBone.getWorldY());
        aimRay.start(aimStartPoint, calcShootRayEndPoint(aimStartPoint, getShootDir()));

        if (aimRay.has()) {
            OrderedMap<Float, SimpleMonsterLogic> targets = aimRay.targets;
            // The monster under the first key of the ray's ordered target map decides the laser
            // length, measured to its body part rather than to the ray's own hit.
            float len = lenToPart(targets.get(targets.orderedKeys().first()));
            aimRay.setPixelLen(len);
        } else {
            aimRay.setPixelLen(SHOOT_MIN_LENGTH);
        }
    }

    /**
     * Uses a shared buffer that each call overwrites. Example: start (100,50) and dir (3,4) give
     * (100 + 720, 50 + 960) = (820,1010).
     */
    protected Vector2 calcShootRayEndPoint(Vector2 start, Vector2 dir) {
        shootRayEndPoint.set(dir);
        shootRayEndPoint.setLength(SHOOT_MIN_LENGTH);
        shootRayEndPoint.add(start);

        return shootRayEndPoint;
    }

    protected void createRayAttack() {
        aimRay = new AimRay(this, hero, SHOOT_MIN_LENGTH);
        // The bone is found by name on the gun skeleton, and the start point is set here so it
        // holds a real position before the first updateAim.
        aimBone = gun.getSkeleton().findBone(AIM_BONE_NAME);
        aimStartPoint.set(aimBone.getWorldX(), aimBone.getWorldY());
    }

    @Override
    public void onAttach() {
        super.onAttach();
        createRayAttack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        aimRay.dispose();
    }

    @Override
    public void onUpdate(float dt) {
        super.onUpdate(dt);
        // Visibility is forced on every frame, whatever the base ray did to it.
        aimRay.setPixelVisible(true);
        updateAimTimer.update(dt);
    }

    // always visible aiming ray that deals no damage
    public class AimRay extends RayAttackFirstTarget {
        public AimRay(WeaponBehavior weaponBehavior, Hero hero, float len) {
            super(weaponBehavior, hero, len);
        }

        @Override
        public void resetPixelLen() {
        }

        @Override
        public void addPixelShowhideAction() {
        }

        @Override
        public void onMonsterDamage(SimpleMonsterLogic monster, SpineRagdollPart part) {
        }
    }
}
