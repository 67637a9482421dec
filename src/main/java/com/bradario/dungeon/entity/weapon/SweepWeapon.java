/*
 * SweepWeapon spawns a sweeping trail from the shoot position on each shot and damages monsters
 * those trails touch. Whenever tickTimer finishes, tickHits walks all game objects. It skips
 * monsters that are not started, dead or already tinted, and tests each remaining monster's bounds
 * against growing trails. Trails and the timer advance in both onUpdate and onInactiveUpdate, so
 * sweeps keep moving and hitting while the owner is inactive. onDestroy releases all trails.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.trail.TrailEffect;
import com.bradario.dungeon.trail.TrailPool;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.util.GameUtils;

public class SweepWeapon extends WeaponBehavior {

    private static float FLASH_INTERVAL = 0.1f;

    private static float TICK_INTERVAL = 0.1f;

    private TrailPool sweepBeams = new TrailPool();

    private CooldownTimer tickTimer = new CooldownTimer(TICK_INTERVAL, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            tickHits();
        }
    });
    /**
     * A single polygon of 8 floats, four corners, reshaped to each monster's bounds before the
     * overlap tests.
     */
    private Polygon hitPolygon = new Polygon(new float[8]);

    public SweepWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    private void damageHitTargets(GameObject other, Monster target) {
        Rectangle bounds = other.getBounds();
        GameUtils.setPolygonToRect(bounds, hitPolygon);
        for (TrailEffect beam : sweepBeams.getTrails()) {
            // dont check finished or shrinking trails
            if (beam.idle || !beam.growing) continue;
            boolean contains = beam.overlaps(hitPolygon);
            if (contains) {
                SkeletonActor view = other.getBehavior(Skeleton.class).getView();
                ColorFlashEffect flash = ColorFlashEffect.obtain(view, hero.getShotDelay(), FLASH_INTERVAL);
                other.addBehavior(flash);
                target.takeHit(hero.rollDamage(), null, pushForceScale, HitType.typeSix);
                // Stops after the first overlapping trail, so a monster takes at most one hit per
                // tick however many trails cover it.
                break;
            }
        }
    }

    private void tickHits() {
        for (GameObject other : GameObject.allObjects) {
            if (other.name.equals(GameIds.monsterName)) {
                Monster monster = other.getBehavior(Monster.class);
                if (monster.needStart || monster.isDead()) {
                    continue;
                }
                TintEffect tintEffect = other.getBehavior(TintEffect.class);
                // A monster carrying any TintEffect, including one from another weapon, takes no
                // sweep damage this tick.
                if (tintEffect == null) {
                    damageHitTargets(other, monster);
                }
            }
        }
    }

    @Override
    public void fireShot() {
        super.fireShot();
        Vector2 pos = getShootPosition();
        boolean isHor = isFlipped();
        // The trail gets the aim angle in degrees and the gun actor's flip state.
        float angleV1 = (getAimDirection().angle());
        sweepBeams.spawn(pos.x, pos.y, isHor, angleV1);
    }

    @Override
    public void onDestroy() {
        sweepBeams.releaseAll();
    }

    @Override
    public void onInactiveUpdate(float deltaTime) {
        super.onInactiveUpdate(deltaTime);
        tickTimer.tick(deltaTime);
        sweepBeams.updateAll(deltaTime);
    }

    @Override
    public void onUpdate(float deltaTime) {
        super.onUpdate(deltaTime);
        tickTimer.tick(deltaTime);
        sweepBeams.updateAll(deltaTime);
    }
}
