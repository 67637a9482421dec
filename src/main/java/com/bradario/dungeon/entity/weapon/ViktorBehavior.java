/*
 * Bullet weapon with a laser sight. createLaser, run from onAttach, builds a LaserBeam whose hit
 * effect, length reset and fade do nothing, and it finds the laserStart bone. Each onUpdate shows
 * the beam and ticks a 0.001-second timer whose callback runs updateAim. updateAim fires the beam
 * from the bone to a point 1200 units along the aim. If the beam hits, its length is cut to the
 * first monster's skeleton raycast distance; otherwise it stays at 1200.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SortedEntryArray;

public class ViktorBehavior extends BulletBehavior {
    public static String NAME = "ViktorBehavior";
    // default values.
    private static float LASER_RANGE = 1200;
    private static String LASER_START_NAME = "laserStart";
    private LineBehavior beam;
    private com.esotericsoftware.spine.Bone startPoint;
    /**
     * computeEndpoint returns this shared vector, so each result must be used before the next
     * call.
     */
    private Vector2 endpoint = new Vector2();
    private Vector2 origin = new Vector2();
    private CooldownTimer aimTimer = new CooldownTimer(0.001f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            updateAim();
        }
    });

    public ViktorBehavior(ThingModel config) {
        super(config);
    }

    /**
     * Returns 1200 when there is no monster, no skeleton or no body hit. Example: origin (100, 50)
     * aiming (1, 0) casts to (1300, 50), and a first hit at 340 gives 340.
     */
    private float measureDistance(Monster monster) {
        Skeleton skeleton = monster == null ? null : monster.owner.getBehavior(Skeleton.class);
        if (monster == null || skeleton == null) return LASER_RANGE;
        Vector2 from = origin;
        Vector2 direction = getAimDirection();
        Vector2 to = computeEndpoint(from, direction);
        SortedEntryArray array = skeleton.raycastBody(from, to);
        if (!array.isEmpty()) {
            return (float) ((ObjectMap.Entry) array.first()).key;
        }
        return LASER_RANGE;
    }

    private void updateAim() {
        origin.set(startPoint.getWorldX(), startPoint.getWorldY());
        beam.fire(origin, computeEndpoint(origin, getAimDirection()));
        if (beam.hasTargets()) {
            OrderedMap hits = beam.hitTargets;
            // Takes the value under the first ordered key, which must be a Monster.
            Monster target = (Monster) hits.get(hits.orderedKeys().first());
            float distance = measureDistance(target);
            beam.setBeamLength(distance);
        } else {
            beam.setBeamLength(LASER_RANGE);
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        createLaser();
    }

    protected Vector2 computeEndpoint(Vector2 start, Vector2 direction) {
        endpoint.set(direction);
        endpoint.setLength(LASER_RANGE);
        endpoint.add(start);
        return endpoint;
    }

    protected void createLaser() {
        beam = new LaserBeam(this, hero, LASER_RANGE);
        // findBone returns null when the skeleton has no bone of that name, so the gun skeleton
        // needs a laserStart bone.
        startPoint = gunActor.getSkeleton().findBone(LASER_START_NAME);
        origin.set(startPoint.getWorldX(), startPoint.getWorldY());
    }

    @Override
    public void onRemove() {
        super.onRemove();
        beam.removeSprite();
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        // Shown every frame, since onUpdate never hides it.
        beam.setBeamVisible(true);
        aimTimer.tick(delta);
    }

    /**
     * Used only for aiming. The empty overrides mean it deals no damage and keeps its length until
     * updateAim sets it.
     */
    public class LaserBeam extends SingleShot {

        public LaserBeam(WeaponBehavior owner, Hero style, float targetOffset) {
            super(owner, style, targetOffset);
        }

        @Override
        public void applyEffect(Monster source, BodyPart part) {
        }

        @Override
        public void resetLength() {
        }

        @Override
        public void fadeOut() {
        }
    }
}
