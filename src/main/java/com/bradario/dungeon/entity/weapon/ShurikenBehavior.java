/*
 * Runs a thrown shuriken as a melee-mode weapon. A GuidedMissile created in onAttach follows the
 * gun bone while idle and flies on its own after fireShot. While it flies, each onUpdate advances
 * it and scans started, living monsters inside the level map. A monster whose object overlaps the
 * missile's bounds takes damage, and addHit records it so hasHit skips it afterwards. The end of
 * the launch animation hides the gun actor, and when the flight stops the weapon returns to idle.
 */
package com.bradario.dungeon.entity.weapon;

import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.spawn2.LevelMap;

/**
 * Thrown weapon; the shuriken hits each monster on its way only once.
 */
public class ShurikenBehavior extends WeaponBehavior {
    public static String NAME = "ShurikenBehavior";
    // default values.
    private static String FLY_SPRITE_PATH = "skeletons/weapon/shuriken_fly";
    private static String ANIM_LAUNCH = "launch";
    private static String ANIM_HIDE = "hide";
    private GuidedMissile flight;
    private String flySkeletonPath = FLY_SPRITE_PATH;
    /**
     * Holds STATE_IDLE or STATE_FLYING.
     */
    private int flightState;
    /**
     * Values for flightState: idle means the shuriken follows the gun, flying means it moves on its
     * own.
     */
    private  int STATE_IDLE = 0;
    private  int STATE_FLYING = 1;

    public ShurikenBehavior(ThingModel config) {
        super(config);
        currentMode = MELEE_MODE;
    }

    private void hitTarget(GameObject entity, Monster monster) {
        // The overlap is checked first, then the record of earlier hits, so each recorded monster
        // takes damage once.
        if (entity.overlaps(flight.getBounds())) {
            if (!flight.hasHit(monster)) {
                monster.takeHit(hero.rollDamage(), null, pushForceScale, HitType.typeSix);
                flight.addHit(monster);
                AudioManager.getInstance().playSound(AssetPaths.shurikenHitSound);
            }
        }
    }

    private void scanForTargets() {
        for (GameObject entity : GameObject.allObjects) {
            if (entity.name.equals(GameIds.monsterName)) {
                // Monsters outside the level map are skipped.
                if (!LevelMap.isInside(entity)) continue;
                Monster monster = entity.getBehavior(Monster.class);
                // Monsters that have not started yet, or are dead, are skipped.
                if (monster.needStart || monster.isDead()) continue;
                hitTarget(entity, monster);
            }
        }
    }

    private void enterIdle() {
        flightState = STATE_IDLE;
        // The idle animation loops while the shuriken rests on the gun.
        gunActor.setAnimation("idle", true);
    }

    private void enterLaunch() {
        flightState = STATE_FLYING;
        gunActor.setAnimation(ANIM_LAUNCH, false);
    }

    private void enterHide() {
        gunActor.setAnimation(ANIM_HIDE, true);
        // The gun actor is hidden while the missile flies.
        gunActor.setVisible(false);
    }
    @Override
    public void loadConfig() {
        super.loadConfig();
        // The fly_skeleton setting replaces the default path. onAttach reads flySkeletonPath when
        // it creates the flight.
        flySkeletonPath = thingModel.getWrapper().getStringParam("fly_skeleton", FLY_SPRITE_PATH);
    }

    @Override
    protected void onShootAnimation(com.esotericsoftware.spine.AnimationState.TrackEntry event) {
        if (event.getAnimation().getName().equals(ANIM_LAUNCH)) {
            enterHide();
        }
    }

    @Override
    public void fireShot() {
        // Shots are ignored while the shuriken is still in the air.
        if (flight.isFlying()) return;
        enterLaunch();
        flight.launch(aimDirection.angle());
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The flight exists from onAttach until onRemove destroys it. setActive and onUpdate
        // expect it to exist.
        flight = new GuidedMissile(flySkeletonPath);
        flight.attach(gunBone);
        enterIdle();
    }

    @Override
    public void onRemove() {
        super.onRemove();
        flight.destroy();
    }

    @Override
    public void onUpdate(float delta) {
        super.onUpdate(delta);
        // While idle, the missile is moved to the gun every frame.
        if (flightState == STATE_IDLE) flight.snapToOwner();
        if (flightState == STATE_FLYING) {
            if (flight.isFlying()) {
                flight.update(delta);
                scanForTargets();
            } else {
                // Once the flight ends, the state returns to idle and the idle animation plays
                // again.
                enterIdle();
            }
        }
        // Called every frame so the missile draws above other actors.
        flight.bringToFront();
    }

    @Override
    public void setActive(boolean visible) {
        super.setActive(visible);
        flight.setVisible(visible);
    }

    @Override
    public void attachToSkeleton() {
        super.attachToSkeleton();
        // Guarded because attachToSkeleton can run before onAttach has created the flight.
        if (flight != null) flight.attach(gunBone);
    }

}
