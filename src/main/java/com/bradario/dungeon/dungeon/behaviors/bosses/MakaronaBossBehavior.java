/*
 * Drives a flying boss that glides between random points, drops falling blobs from one of two
 * skeleton anchors on a randomized timer, and now and then switches to a shoot state whose attack
 * animation fires a projectile from the mouth bone. onStart turns off gravity and the jumping
 * mover, caches the bones and enters the fly state. Each frame onUpdate then handles the contact
 * attack, fly steering with the super-attack countdown, and the drop timer with eye tracking.
 * Finishing the attack animation returns the boss to flying. Drops call setShootState when they
 * stick to the hero, and read their damage through getDropDamage.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkLimit;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.ImageBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;

public class MakaronaBossBehavior extends SimpleBossBehavior {
    public static String TAG = "MakaronaBossBehavior";

    private static final String ATTACK_EVENT = "ATTACK_EVENT";
    private static final String dropBoneName = "drop_anchor1";
    private static final String drop1BoneName = "drop_anchor2";
    private static final String shootAnchorName = "mouth";
    private static final String eye = "eye";
    private static final String eye1 = "eye1";
    private static final String DROP_PATH = AssetPath.FX + "drops";

    private static final String FRIKADEL_TEXTURE_NAME = "frikadel";

    private static final float MIN_CLOSE_DST = 50;
    private static final float MAX_DST_TO_RANDOM_MOVE_POINT = 300;
    private static final float SPEED = 5;

    /**
     * Drop interval bounds. The timer starts at min, then each drop picks the next interval
     * uniformly in [min, max], for example 3 to 5.
     */
    private static final DarkLimit DROP_TIME = new DarkLimit(3, 5);
    private static final DarkLimit RANDOM_HEIGHT_LIMITS = new DarkLimit(600, 800);
    /**
     * Offset from which the hero-direction angle is subtracted before it is mirrored by the flip
     * direction in seekHero.
     */
    private static final float MAGIC_EYE_ANGLE = 97.45f;
    private static final float FRIKA_CAMERA_SHAKE_DURATION = 100f;
    private static final float FRIKA_CAMERA_SHAKE_INTENSITY = 10;
    private static final float FRIKA_DAMAGE = 200;
    /**
     * The shot velocity has a base length of 30 times the unit length of shootDir, and its x part
     * is then doubled (see shoot).
     */
    private static final float SHOOT_DIR_LEN = 30;
    private static final float SHOOT_DIR_X_SCALE = 2;
    /**
     * Codes stored in the inherited state field. Only FLY_STATE runs steering and the super-attack
     * countdown.
     */
    private static final int SHOOT_STATE = 11;
    private static final int FLY_STATE = 10;
    private static final float SUPER_ATTACK_TIME = 5;

    private Bone eyeBone;
    private Bone eye1Bone;
    private Bone shootAnchorBone;

    private Vector2 dropPosition = new Vector2();
    private Vector2 flyVelocity = new Vector2();

    /**
     * Counts down only while in FLY_STATE, because onUpdate updates it only there, so the shoot
     * state pauses it.
     */
    private DarkTimer superAttackTimer = new DarkTimer(SUPER_ATTACK_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            startSuperAttack();
        }
    });

    /**
     * The first drop waits DROP_TIME.min, and later intervals are re-randomized by startDrop.
     */
    private DarkTimer dropTimer = new DarkTimer(DROP_TIME.min, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            startDrop();
        }
    });


    private Bone dropBone;
    private Bone drop1Bone;

    public MakaronaBossBehavior(MonsterModel enemy) {
        super(enemy);
    }

    private Vector2 tmpPos = new Vector2();

    @Override
    public void onStart() {
        super.onStart();
        // Movement is driven by setting linear velocity directly, so the jumping mover is switched
        // off. Gravity scale 0 keeps the body from sinking between velocity updates.
        movingJumping.setActive(false);
        float gravityScale = 0;
        bodyBehavior.body.setGravityScale(gravityScale);

        // Bones are looked up by name once, and every later shoot, drop and eye update relies on
        // them being present in the skeleton.
        Skeleton skeleton = ragdoll.getSkeleton();
        shootAnchorBone = skeleton.findBone(shootAnchorName);
        eyeBone = skeleton.findBone(eye);
        eye1Bone = skeleton.findBone(eye1);
        dropBone = skeleton.findBone(dropBoneName);
        drop1Bone = skeleton.findBone(drop1BoneName);

        // setFlyState first sets movePoint to the current position, so the random-point loop
        // always runs at least once here.
        setFlyState();
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry animationName) {
        // Uses contains, so any animation whose name includes ATTACK_ANIM ends the shoot state.
        if (animationName.getAnimation().getName().contains(ATTACK_ANIM)) {
            setFlyState();
        }
    }

    /**
     * On overlap with canAttack set, it finishes the hero-position timer, deals contact damage and
     * blocks further hits. The cooldown timer advances only while canAttack is false.
     */
    @Override
    protected void checkCommonAttack(float delta) {
        if (overlapsHero() && canAttack) {
            updateHeroPositionTimer.finish();
            startAttack();
            canAttack = false;
        }

        if (!canAttack) {
            canAttackTimer.update(delta);
        }
    }


    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateHeroTarget(delta);
        // Contact attacks run only while both hero and boss are alive. Drops and eye tracking
        // still run in every state through updateDrop.
        if (!heroBehavior.isDie() && !isDie()) {
            checkCommonAttack(delta);
        }
        if (state == FLY_STATE) {
            onFLyState();
            superAttackTimer.update(delta);
        }
        updateStates(delta);
        updateDrop(delta);
    }

    @Override
    protected void onAnimationEvent(Event event) {
        if (event.getData().getName().contains(ATTACK_EVENT)) {
            shoot();
        }
    }

    /**
     * Within 50 units of the target it picks a new point, otherwise it keeps applying the velocity
     * computed when the point was chosen. The direction is not re-aimed as the body drifts.
     */
    protected void onFLyState() {
        if (isClose())
            setRandomMovePoint();
        else
            flyToMovePoint();
    }

    private void flyToMovePoint() {
        bodyBehavior.setLinearVelocity(flyVelocity);
    }


    /**
     * Picks one of the two anchors at random, spawns a drop at its world position and sets a fresh
     * interval in [DROP_TIME.min, DROP_TIME.max].
     */
    private void startDrop() {
        Vector2 p = dropPosition;
        Bone bone;
        if (MathUtils.randomBoolean()) {
            bone = dropBone;
        } else {
            bone = drop1Bone;
        }
        p.set(bone.getWorldX(), bone.getWorldY());
        createDrop(p);
        float timerValue = MathUtils.random(DROP_TIME.min, DROP_TIME.max);
        dropTimer.setMaxTimerValue(timerValue);
    }

    /**
     * Called from both onUpdate and onInactiveUpdate, so eye tracking and drops continue while the
     * boss is inactive. Both stop once the boss dies.
     */
    private void updateDrop(float delta) {
        if (!isDie()) {
            seekHero();
            dropTimer.update(delta);
        }
    }

    /**
     * Pooled objects already carry both behaviours, and new ones get them added. The skeleton is
     * parked at (-1000, -1000) with its transform refreshed, then md.set moves it to p and starts
     * the fall.
     */
    private void createDrop(Vector2 p) {
        GameObject go = GameObject.create(GONames.MAKARONA_DROP, true);

        SkeletonBehavior sb;
        MakaronaDrop md;
        if (go.fromPool) {
            sb = go.getBehavior(SkeletonBehavior.class);
            md = go.getBehavior(MakaronaDrop.class);
        } else {
            sb = go.addBehavior(new SkeletonBehavior(DROP_PATH));
            md = go.addBehavior(new MakaronaDrop());
        }

        sb.getActor().setPosition(-1000, -1000);
        sb.getActor().updateSkeletonWorldTransform();
        md.set(p, heroBehavior, this);
    }

    private void shoot() {
        GameObject go = createFrikadelka(FRIKADEL_TEXTURE_NAME, FRIKA_DAMAGE, FRIKA_CAMERA_SHAKE_INTENSITY,
                FRIKA_CAMERA_SHAKE_DURATION);
        BodyBehavior bb = go.getBehavior(BodyBehavior.class);
        bb.setWorldTransform(shootAnchorBone.getWorldX(), shootAnchorBone.getWorldY(), 0);
        // libGDX setAngle keeps the current length, so (1,1) gives length √2≈1.414. After scl(30)
        // the length is ≈42.43, and doubling x turns a 0° mouth into (84.85, 0) while a 90° mouth
        // gives (0, 42.43).
        shootDir.set(1, 1);
        shootDir.setAngle(shootAnchorBone.getWorldRotationX());
        shootDir.scl(SHOOT_DIR_LEN);
        shootDir.x *= SHOOT_DIR_X_SCALE;
        bb.setLinearVelocity(shootDir);
        SoundManager.ins().playSound(AssetPath.MAKARONA_SHOT);
    }

    /**
     * One vector reused across shots, since it is overwritten fully before each use.
     */
    private Vector2 shootDir = new Vector2(1, 1);

    /**
     * intensity and duration reach only a newly built FrikadelkaBehavior, so a pooled one keeps
     * its original values. The texture is set again on each call, because a pooled bullet may hold
     * a different one.
     */
    private GameObject createFrikadelka(String textureName, float damage, float intensity, float duration) {
        GameObject go = GameObject.create(GONames.ENEMY_BULLET, true);

        ImageBehavior ib;
        FrikadelkaBehavior fb;
        if (go.fromPool) {
            ib = go.getBehavior(ImageBehavior.class);
            fb = go.getBehavior(FrikadelkaBehavior.class);
        } else {
            ib = go.addBehavior(new ImageBehavior(textureName));
            fb = go.addBehavior(new FrikadelkaBehavior(intensity, duration));
        }
        ib.getActor().set(textureName);
        ib.getActor().setPosition(-1000, -1000);
        fb.set(this);
        return go;
    }

    private float distanceTo(float dstX, float dstY) {
        Vector2 myPos = go.position;
        return Vector2.dst(myPos.x, myPos.y, dstX, dstY);
    }

    private boolean isClose() {
        return distanceTo(movePoint.x, movePoint.y) < MIN_CLOSE_DST;
    }

    /**
     * The guard keeps repeated calls from drops from restarting the attack animation mid-shot.
     */
    void setShootState() {
        if (state == SHOOT_STATE) return;
        state = SHOOT_STATE;
        ragdoll.playAnimation(ATTACK_ANIM, false);
    }

    private Vector2 tmpMovePoint = new Vector2();
    private Vector2 movePoint = new Vector2();

    /**
     * movePoint is copied first so that sub does not alter it. flyVelocity then refers to
     * tmpMovePoint. For example, going from (0,0) to (300,400) at speed 5 gives (3,4).
     */
    private void calcFlyVelocityToPoint(float x, float y, float s) {
        movePoint.set(x, y);
        tmpMovePoint.set(movePoint);
        flyVelocity = tmpMovePoint.sub(go.position).nor().scl(s);
    }

    /**
     * tmpPos.sub changes tmpPos in place, and angle() returns degrees in [0,360). With the hero
     * straight right (0°) the angle is 97.45, or -97.45 when flipped.
     */
    private void seekHero() {
        tmpPos.set(hero.position);

        float flipXDir = ragdoll.getFlipXDir();
        float angle = (MAGIC_EYE_ANGLE - tmpPos.sub(go.position).angle()) * flipXDir;
        eyeBone.setRotation(angle);
        eye1Bone.setRotation(angle);
    }


    private void setFlyState() {
        state = FLY_STATE;
        ragdoll.playAnimation("walk", true);
        movePoint.set(go.position);
        setRandomMovePoint();
    }

    /**
     * Starting from the current movePoint, it draws points until one is at least 300 away. x stays
     * inside the dungeon walls, inset by half the actor width, and y stays in [600, 800].
     */
    private void setRandomMovePoint() {
        float x, y;
        x = movePoint.x;
        y = movePoint.y;

        while (distanceTo(x, y) < MAX_DST_TO_RANDOM_MOVE_POINT) {
            x = MathUtils.random(DungeonBuilder.getLeftX() + ragdoll.getActor().getWidth() / 2,
                    DungeonBuilder.getRightX() - ragdoll.getActor().getWidth() / 2);
            y = MathUtils.random(RANDOM_HEIGHT_LIMITS.min, RANDOM_HEIGHT_LIMITS.max);
        }

        calcFlyVelocityToPoint(x, y, SPEED);
    }

    @Override
    protected void startAttack() {
        heroBehavior.damage(monsterModel.calcDamage());
    }

    private void startSuperAttack() {
        setShootState();
    }

    /**
     * Read by the poison debuff of MakaronaDrop on each damage tick.
     */
    public Damage getDropDamage() {
        return monsterModel.calcDamage();
    }

    public Damage getFrikaDamage() {
        return monsterModel.calcDamage();
    }

    @Override
    public void onInactiveUpdate(float delta) {
        updateDrop(delta);
    }
}
