/*
 * Summons a drone that hovers above the hero, plays its birth animation, then loops a shoot
 * animation whose spine event fires red rays from two gun bones until the skill's duration runs
 * out, after which it plays a death animation and removes itself. onStart finds the hero, adds the
 * actor to the game stage, builds the guns and the animation listener, then snaps the drone into
 * place. onUpdate eases it toward the hero each frame. The isShooting flag is set when birth
 * completes and cleared by the timer, and it decides whether the death timer advances.
 */
package com.bradario.dungeon.dungeon.behaviors.activeskills;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.weapon.RayAttack;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.ActiveSkill;
import com.bradario.dungeon.test.model.EStats;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.EventData;

/**
 * Спавнится над игроком, появляется, стреляет пока длится и потом уходит.
 */
public class DronSkillBehavior extends Behavior {
    /**
     * Animation names must exist in the "dron" skeleton, and SHOOT_EVENT_KEY must name a spine
     * event defined in its data.
     */
    private static String BIRTH_KEY = "birth", DEATH_KEY = "death", SHOOT_KEY = "shoot", SHOOT_EVENT_KEY = "EVE1";
    /**
     * Each update moves the drone 5% of the remaining distance to its target, so a drone 100 units
     * away is 95 units away after one call.
     */
    private static float DELTA_X_ABOVE_HERO = 50, DELTA_Y_ABOVE_HERO = 250, LERP_ALPHA = 0.05f;
    private static String SHOOT_ANCHOR = "shoot_anchor";
    private static float MAX_SHOOT_LEN = 600;
    private SpineSkeletonActor drone = SpineSkeletonActor.create(
            AssetPath.OTHER + "dron");
    private SimpleHeroBehavior heroBehavior;
    private GameObject heroGO;
    private Vector2 tmpVecForNewDronePos = new Vector2();
    private Vector2 tmpVecHero = new Vector2();
    /**
     * Scratch vector shared by both guns and overwritten by every shoot call.
     */
    protected Vector2 shootRayEndPoint = new Vector2();
    private Vector2 tmpVecForShootPos = new Vector2();
    private Vector2 tmpVecShootDir = new Vector2();
    private Array<GunBoneWithRayAttack> guns = new Array<>();
    /**
     * The initial maximum of 10 is replaced in the constructor by the skill's DURATION stat. On
     * finish, the non-looping death animation starts, and clearing isShooting stops further timer
     * updates.
     */
    DarkTimer deathTimer = new DarkTimer(10, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            drone.playAnimation(DEATH_KEY, false);
            isShooting = false;
        }
    });
    private boolean isShooting = false;
    private ActiveSkill skill;

    public DronSkillBehavior(ActiveSkill skill) {
        this.skill = skill;
        deathTimer.setMaxTimerValue(skill.getStat(EStats.DURATION).getValue());
    }

    /**
     * shootEventData is looked up once and then compared by reference against each fired event.
     */
    private void createAnimationStateListener() {
        AnimationState animationState = drone.getAnimationState();
        EventData shootEventData = drone.getSkeleton().getData().findEvent(SHOOT_EVENT_KEY);
        animationState.addListener(new AnimationState.AnimationStateAdapter() {
            @Override
            public void complete(AnimationState.TrackEntry entry) {
                // The looping shoot animation also fires complete on every loop, but its name
                // matches neither branch, so it is ignored.
                if (entry.getAnimation().getName().equals(BIRTH_KEY)) {
                    drone.playAnimation(SHOOT_KEY, true);
                    isShooting = true;
                } else if (entry.getAnimation().getName().equals(DEATH_KEY)) {
                    remove();
                }
            }

            @Override
            public void event(AnimationState.TrackEntry entry, Event event) {
                // Each time the event fires, both guns shoot and a single laser sound plays.
                if (event.getData() == shootEventData) {
                    for (GunBoneWithRayAttack ray : guns) {
                        ray.shoot();
                    }
                    SoundManager.ins().playSound(AssetPath.LASER);
                }
            }
        });
    }

    /**
     * With smooth false the drone jumps straight to the target. The target is the hero position
     * offset by (±50, 250), for example hero at (0,0) facing lookSide true gives (50,250). The
     * same alignment argument, 1, is used for both reading and writing the position, so the same
     * reference point is moved.
     */
    private void updateDronTransform(boolean smooth) {
        boolean lookSide = heroBehavior.getLookSide();
        float deltaX = lookSide ? DELTA_X_ABOVE_HERO : -DELTA_X_ABOVE_HERO;

        drone.setFlipX(lookSide);

        tmpVecForNewDronePos.set(drone.getX(1), drone.getY(1));
        tmpVecHero.set(heroGO.position).add(deltaX, DELTA_Y_ABOVE_HERO);
        if (smooth) {
            tmpVecForNewDronePos.lerp(tmpVecHero, LERP_ALPHA);
        } else {
            tmpVecForNewDronePos.set(tmpVecHero);
        }
        drone.setPosition(tmpVecForNewDronePos.x, tmpVecForNewDronePos.y, 1);
    }

    @Override
    public void onDetach() {
        // Removes the actor, drops the listener so no more callbacks reach this behavior, and
        // disposes each ray attack.
        drone.remove();
        drone.getAnimationState().clearListeners();
        for (GunBoneWithRayAttack ray : guns) {
            ray.dispose();
        }
    }

    @Override
    public void onStart() {
        heroGO = GameObject.find(GONames.HERO);
        heroBehavior = heroGO.getBehavior(SimpleHeroBehavior.class);
        Engine.instance.gameStage.addActor(drone);
        // Builds guns for bones shoot_anchor1 and shoot_anchor2.
        for (int i = 1; i <= 2; i++) {
            guns.add(new GunBoneWithRayAttack(drone.getSkeleton().findBone(SHOOT_ANCHOR + i)));
        }
        createAnimationStateListener();
        // Snaps into place before birth plays, so the drone does not glide in from its default
        // position.
        updateDronTransform(false);

        drone.playAnimation(BIRTH_KEY, false);
    }

    @Override
    public void onUpdate(float delta) {
        updateDronTransform(true);
        // The timer advances only while shooting, so time spent in the birth animation does not
        // count toward the duration.
        if (isShooting) {
            deathTimer.update(delta);
        }
    }

    public class GunBoneWithRayAttack {
        public DronRayAttack dronRayAttack;
        public Bone gunBone;

        public GunBoneWithRayAttack(Bone gunBone) {
            dronRayAttack = new DronRayAttack(MAX_SHOOT_LEN);
            this.gunBone = gunBone;
            dronRayAttack.setPixelColor(Color.RED);
        }

        public void dispose() {
            dronRayAttack.dispose();
        }

        public void shoot() {
            tmpVecForShootPos.set(gunBone.getWorldX(), gunBone.getWorldY());
            // setAngle needs a non-zero vector to rotate, hence (1,1). For a world rotation of 90
            // degrees the direction points straight up, and the end point becomes the bone
            // position plus (0,600).
            tmpVecShootDir.set(1, 1).setAngle(gunBone.getWorldRotationX());
            shootRayEndPoint.set(tmpVecShootDir);
            shootRayEndPoint.setLength(MAX_SHOOT_LEN);
            shootRayEndPoint.add(tmpVecForShootPos);
            dronRayAttack.start(tmpVecForShootPos, shootRayEndPoint);
        }
    }

    public class DronRayAttack extends RayAttack {
        public DronRayAttack(float len) {
            super(len);
        }

        @Override
        protected void onMonsterPartHit(SimpleMonsterLogic monsterLogic, SpineRagdollPart ragdollPart) {
            // Reads the current DAMAGE stat on every hit rather than caching it.
            final float damage = skill.getStatsMap().get(EStats.DAMAGE).getValue();
            monsterLogic.damage(Damage.COMMON.setValue(damage), ragdollPart, 0, Damage.LASER);
        }

        @Override
        public void processTargets(Vector2 startPoint, Vector2 endPoint) {
            // Only the first target along the ray is damaged.
            SpineRagdollPart targetedPart = getFirstTarget();
            rayAttackMonsterPart(targetedPart, startPoint, endPoint);
        }

    }
}
