/*
 * Fires a fan of rays on each shot, using a pool of SpreadRay objects built on attach. The rays
 * are spaced deltaAngle degrees apart and centred on the aim direction. Ray length, count and
 * spacing come from the item's config, with defaults 500, 5 and 5. Each ray damages the first body
 * part of the monster it reaches, with damage split across the rays and reduced with distance, and
 * shortens its beam to the hit distance. fireShot and disposeRays index the pool up to rayCount,
 * so rayCount must not change after createRays has filled it.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.ui.SortedEntryArray;

public class SpreadShotBehavior extends WeaponBehavior {
    protected float rayLength = 500;
    protected int rayCount = 5;
    protected float deltaAngle = 5;

    protected Array<SingleShot> rays = new Array<>();

    /**
     * computeEnd returns this same vector on every call, overwriting the previous end point.
     */
    protected Vector2 endPoint = new Vector2();

    /**
     * Origin (100, 100), direction (0, 1) and length 500 give the end point (100, 600).
     */
    private Vector2 computeEnd(Vector2 origin, Vector2 direction) {
        endPoint.set(direction);
        endPoint.setLength(rayLength);
        endPoint.add(origin);
        return endPoint;
    }

    private void disposeRays() {
        for (int i = 0; i < rayCount; i++) {
            rays.get(i).removeSprite();
        }
        rays.clear();
    }

    public SpreadShotBehavior(ThingModel item) {
        super(item);
    }

    @Override
    public void loadConfig() {
        super.loadConfig();
        rayLength = thingModel.getWrapper().getFloatParam("shootMaxLen", 500f);
        // The count is read as a float and truncated, so 5.9 gives 5 rays.
        rayCount = (int) thingModel.getWrapper().getFloatParam("rayCount", 5f);
        deltaAngle = thingModel.getWrapper().getFloatParam("deltaAngle", 5f);
    }

    @Override
    public void fireShot() {
        super.fireShot();
        Vector2 direction = getAimDirection();
        // With 5 rays, 5 degrees apart and aim 90, the rays go at 80, 85, 90, 95 and 100.
        float startAngle = direction.angle() - (rayCount - 1) * deltaAngle / 2;

        float currentAngle = startAngle;
        Vector2 from = getShootPosition();

        for (int i = 0; i < rayCount; i++) {
            // Turns the vector returned by getAimDirection in place for each ray.
            direction.setAngle(currentAngle);
            rays.get(i).fire(from, computeEnd(from, direction));
            currentAngle += deltaAngle;
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        createRays();
        gunActor.toFront();
    }

    protected void createRays() {
        for (int i = 0; i < rayCount; i++) {
            // Each ray gets the length read at this time.
            rays.add(new SpreadRay(this, hero, rayLength));
        }
    }

    @Override
    public void onRemove() {
        super.onRemove();
        disposeRays();
    }

    public class SpreadRay extends SingleShot {
        private float hitDistance;

        public SpreadRay(WeaponBehavior wb, Hero player, float rayLength) {
            super(wb, player, rayLength);
        }

        @Override
        protected void hitFirstTarget(Monster monster, Vector2 from, Vector2 to) {
            Skeleton skeleton = monster.owner.getBehavior(Skeleton.class);
            if (monster == null || skeleton == null) return;
            SortedEntryArray allHits = skeleton.raycastBody(from, to);
            if (!allHits.isEmpty()) {
                ObjectMap.Entry<Float, BodyPart> firstHit = allHits.first();
                // Stored before applyHit, because applyHit reads hitDistance for falloff.
                hitDistance = firstHit.key;
                applyHit(monster, firstHit.value);
                // Cuts the drawn ray off at the body part it hit.
                setBeamLength(hitDistance);
            }
        }

        @Override
        public void applyHit(Monster monster, BodyPart part) {
            HitType hitType = part.isHead ? hero.rollPiercingDamage() : hero.rollDamage();
            // Урон падает с расстоянием и делится между всеми лучами.
            float scale = MathUtils.clamp(1.5f - hitDistance / SpreadShotBehavior.this.rayLength, 0f, 1f);
            // The scale is 1 up to half the ray length and falls to 0.5 at full length. A hit at
            // 400 of 500 scales by 0.7, so a roll of 50 over 5 rays deals 7.
            hitType.setValue(hitType.getValue() / SpreadShotBehavior.this.rayCount * scale);
            // A push scale of 0 means spread rays do not shove the monster.
            monster.takeHit(hitType, part, 0, HitType.typeOne);
        }
    }
}
