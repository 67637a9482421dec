/*
 * BeamWeapon keeps a continuous beam shooter aimed every frame. createShooter builds a BeamEffect
 * with the static width, and onStart caches the owner's AimSystem. onUpdate shows the beam only
 * while the owner aims and the gun is not reloading, then aims it from the shoot position at the
 * point computeTarget returns. When the shooter reports no targets, the beam is stretched to
 * maxRange. The inner BeamEffect keeps its last length, has an empty fade-out, and tints a hit
 * monster red only if it carries no tint yet.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.e.e.aim.AimSystem;
import com.bradario.dungeon.ui.SkeletonActor;

public class BeamWeapon extends TrajectoryWeapon {

    private static float beamWidth = 10f;

    private static final Color beamColor = Color.RED;

    private AimSystem aimSystem;

    public BeamWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    @Override
    protected void createShooter() {
        shooter = new BeamEffect(this, hero, maxRange);
        shooter.setBeamWidth(beamWidth);
    }

    @Override
    public void onStart() {
        super.onStart();
        // aimSystem is fetched here and used every frame in onUpdate, so onStart must run
        // before the first update.
        aimSystem = owner.getBehavior(AimSystem.class);
    }

    @Override
    public void onUpdate(float deltaTime) {
        super.onUpdate(deltaTime);
        // Visibility is recomputed every frame, so the beam disappears as soon as a reload starts
        // and comes back once it ends while aiming continues.
        shooter.setBeamVisible(aimSystem.isAiming() && !isReloading());
        Vector2 pos = getShootPosition();
        Vector2 dir = getAimDirection();
        Vector2 target = computeTarget(pos, dir);
        shooter.aim(pos, target);
        // resetLength is empty, so without targets the beam would keep its last hit length; this
        // puts it back to full range.
        if (!shooter.hasTargets()) {
            shooter.setBeamLength(maxRange);
        }
    }

    public class BeamEffect extends SingleShot {

        public BeamEffect(WeaponBehavior weaponBehavior, Hero stats, float maxBeamLength) {
            super(weaponBehavior, stats, maxBeamLength);
        }

        /**
         * Left empty so the beam keeps the length of its last hit.
         */
        @Override
        public void resetLength() {

        }

        @Override
        public void fadeOut() {
        }

        @Override
        public void applyHit(Monster target, BodyPart part) {
            // The tint is looked up before super.applyHit, so the check reflects the state before
            // this hit. A monster that already has any TintEffect keeps it and its timer; only an
            // untinted one gets a new red tint with duration 1.
            TintEffect tintEffect = target.owner.getBehavior(TintEffect.class);
            super.applyHit(target, part);
            if (tintEffect == null) {
                Skeleton skeleton = target.owner.getBehavior(Skeleton.class);
                SkeletonActor view = skeleton.getView();
                tintEffect = TintEffect.obtain(view, beamColor, 1f);
                target.owner.addBehavior(tintEffect);
            }
        }
    }

}
