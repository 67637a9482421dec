/*
 * Runs a hovering boss that ignores gravity and the base class's movement. In walk state (10) it
 * flies toward random points at least 300 units away. After the 5 second idle timer it plays
 * attackAnim (state 11), whose ATTACK_EVENT fires a projectile from the mouth bone; when that
 * animation ends, walking starts again. Separately, while it is alive, the eyes track the entity
 * and dropTimer spawns FallHazard drops from one of two anchor bones, including during inactive
 * updates. A melee hit is dealt directly whenever the entity is in range and the attack cooldown
 * allows it.
 */
package com.bradario.dungeon.behavior;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.SpriteHolder;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.IntLimit;

public class MakaronaBossBehavior extends GroundMonsterBehavior {
    public static String BEHAVIOR_NAME = "MakaronaBossBehavior";
    private final static String DROP_DIR = AssetPaths.fxDir + "drops";
    /**
     * Bounds, used as seconds, for the delay between drops; min is also the first delay.
     */
    private final static IntLimit DROP_COUNT = new IntLimit(3, 5);
    /**
     * Used as the vertical range for walk targets in pickRandomTarget.
     */
    private final static IntLimit DROP_SPAWN_RANGE = new IntLimit(600, 800);
    private com.esotericsoftware.spine.Bone mouth, eye, eye1, dropAnchor1, dropAnchor2;
    private Vector2 dropTarget = new Vector2();
    private Vector2 velocityTarget = new Vector2();
    private Vector2 tmpTarget = new Vector2();
    private Vector2 walkTarget = new Vector2();
    private CooldownTimer idleTimer = new CooldownTimer(5f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            onIdleTimer();
        }
    });

    private CooldownTimer dropTimer = new CooldownTimer(DROP_COUNT.min, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            dropItems();
        }
    });
    private Vector2 playerPosition = new Vector2();
    private Vector2 projectileVelocity = new Vector2(1, 1);

    public MakaronaBossBehavior(MonsterModel model) {
        super(model);
    }

    /**
     * The velocity is fixed when the point is chosen: a unit direction times speed, not recomputed
     * while moving. From (0,0) to (300,400) at speed 5, it gives (3,4). velocityTarget ends up
     * referencing tmpTarget.
     */
    private void setTargetPoint(float x, float y, float speed) {
        walkTarget.set(x, y);
        tmpTarget.set(walkTarget).sub(this.owner.position).nor();
        velocityTarget = tmpTarget.scl(speed);
    }

    private void spawnDrop(Vector2 pos) {
        GameObject drop = GameObject.create(GameIds.makaronaDropName, true);
        AnimatedView view;
        FallHazard hazard;
        if (drop.fromPool) {
            view = drop.getBehavior(AnimatedView.class);
            hazard = drop.getBehavior(FallHazard.class);
        } else {
            view = new AnimatedView(DROP_DIR);
            drop.addBehavior(view);
            hazard = new FallHazard();
            drop.addBehavior(hazard);
        }
        // Parks the view at (-1000,-1000) and restarts its animation before launch, so a reused
        // drop does not show its old frame at its old place.
        view.getView().setPosition(-1000, -1000);
        view.getView().reset();
        hazard.launch(pos, player, this);
    }

    /**
     * The FadeOutTrap constructor values apply only when the object is first created. A pooled
     * projectile keeps its earlier values, and only the texture, the parked position and the boss
     * link are refreshed.
     */
    private GameObject spawnProjectile(String animName, float speedX, float speedY, float lifetime) {
        GameObject projectile = GameObject.create(GameIds.enemyBulletName, true);
        SpriteHolder bulletAnim;
        FadeOutTrap bulletPhysics;
        if (projectile.fromPool) {
            bulletAnim = projectile.getBehavior(SpriteHolder.class);
            bulletPhysics = projectile.getBehavior(FadeOutTrap.class);
        } else {
            bulletAnim = projectile.addBehavior(new SpriteHolder(animName));
            bulletPhysics = projectile.addBehavior(new FadeOutTrap(speedY, lifetime));
        }
        bulletAnim.getSprite().setTextureRegion(animName);
        bulletAnim.getSprite().setPosition(-1000, -1000);
        bulletPhysics.setBoss(this);
        return projectile;
    }

    private float distanceToBoss(float x, float y) {
        return Vector2.dst(owner.position.x, owner.position.y, x, y);
    }

    private void playIdleAnimation() {
        // Called every walking frame while the target is still far, so the body keeps the stored
        // velocity.
        this.body.setVelocityVector(velocityTarget);
    }

    private boolean isNearTarget() {
        return distanceToBoss(walkTarget.x, walkTarget.y) < 50;
    }

    /**
     * Rotates both eyes by 97.45 minus the angle of the vector from the boss to the entity,
     * multiplied by the facing sign. An entity straight to the right with a facing sign of 1 gives
     * 97.45. sub changes playerPosition in place.
     */
    private void aimAtPlayer() {
        playerPosition.set(entity.position);
        float facingSign = animator.getFacingSign();
        float angle = (97.45f - playerPosition.sub(this.owner.position).angle()) * facingSign;
        eye.setRotation(angle);
        eye1.setRotation(angle);
    }

    private void startWalk() {
        attackState = 10;
        animator.playAnimation("walk", true);
        // Starting at its own position makes pickRandomTarget's loop run at least once, because
        // the distance 0 is below 300.
        walkTarget.set(owner.position);
        pickRandomTarget();
    }

    /**
     * Rejection sampling: x stays inside the level's horizontal bounds, inset by half the view
     * width so the sprite stays inside, and y lies between 600 and 800. It retries until the point
     * is at least 300 from the boss, then moves toward it at speed 5.
     */
    private void pickRandomTarget() {
        float x = walkTarget.x;
        float y = walkTarget.y;
        while (distanceToBoss(x, y) < 300) {
            x = MathUtils.random(
                    LevelMap.getLeft() + animator.getView().getWidth() / 2f,
                    LevelMap.getRight() - animator.getView().getWidth() / 2f
            );
            y = MathUtils.random(DROP_SPAWN_RANGE.min, DROP_SPAWN_RANGE.max);
        }
        setTargetPoint(x, y, 5f);
    }

    private void shootFrikadel() {
        float M_SPEED = 30;
        GameObject projectile = spawnProjectile("frikadel", 200, 10, 100);
        PhysicsBodyActor bulletPhysics = projectile.getBehavior(PhysicsBodyActor.class);
        bulletPhysics.setPositionAndAngle(mouth.getWorldX(), mouth.getWorldY(), 0);
        // setAngle keeps the √2 length of (1,1), so the speed is about 42.4 before x is doubled.
        // At a mouth rotation of 0 the result is roughly (84.9,0); at 90 it is (0,42.4).
        projectileVelocity.set(1, 1);
        projectileVelocity.setAngle(mouth.getWorldRotationX());
        projectileVelocity.scl(M_SPEED);
        projectileVelocity.x *= 2f;
        bulletPhysics.setVelocityVector(projectileVelocity);
        AudioManager.getInstance().playSound(AssetPaths.makaronaShotSound);
    }

    /**
     * A random coin choice picks the anchor, and the next drop delay is drawn between
     * DROP_COUNT.min and DROP_COUNT.max.
     */
    private void dropItems() {
        com.esotericsoftware.spine.Bone anchor = MathUtils.randomBoolean() ? dropAnchor1 : dropAnchor2;
        dropTarget.set(anchor.getWorldX(), anchor.getWorldY());
        spawnDrop(dropTarget);
        float delay = MathUtils.random(DROP_COUNT.min, DROP_COUNT.max);
        dropTimer.setDuration(delay);
    }

    private void onIdleTimer() {
        returnToIdle();
    }

    /**
     * Shared by onUpdate and onInactiveUpdate, so eye tracking and drops continue while inactive
     * but stop once the boss is dead.
     */
    private void updateDrops(float delta) {
        if (!isDead()) {
            aimAtPlayer();
            dropTimer.tick(delta);
        }
    }

    @Override
    protected void onAnimEnd(com.esotericsoftware.spine.AnimationState.TrackEntry e) {
        String anim = e.getAnimation().getName();
        // A substring test, so any animation whose name contains attackAnim restarts the walk.
        if (anim.contains(attackAnim)) {
            startWalk();
        }
    }

    @Override
    protected void onAnimEvent(com.esotericsoftware.spine.Event event) {
        String eventName = event.getData().getName();
        if (eventName.contains("ATTACK_EVENT")) {
            shootFrikadel();
        }
    }

    @Override
    protected void startAttack() {
        HitType hitType = stats.createHit();
        player.takeDamage(hitType);
    }

    public HitType obtainHitType() {
        return stats.createHit();
    }

    public HitType obtainAltHitType() {
        return stats.createHit();
    }

    protected void handleTargetReached() {
        // Within 50 units of the target a new point is chosen; otherwise the walking velocity is
        // reapplied.
        if (isNearTarget()) {
            pickRandomTarget();
        } else {
            playIdleAnimation();
        }
    }

    void returnToIdle() {
        // The guard stops repeated idle-timer finishes from restarting the attack animation in the
        // middle of playing it.
        if (attackState == 11) return;
        attackState = 11;
        animator.playAnimation(attackAnim, false);
    }


    @Override
    public void onInactiveUpdate(float delta) {
        updateDrops(delta);
    }

    @Override
    public void onStart() {
        // super.onStart must run first so animator and body exist. After that, turning off gravity
        // and movement leaves setVelocityVector as the only thing moving the boss. The bones are
        // looked up by name from the Spine skeleton.
        super.onStart();
        movement.setActive(false);
        body.body.setGravityScale(0);
        com.esotericsoftware.spine.Skeleton skeleton = animator.getSkeleton();
        mouth = skeleton.findBone("mouth");
        eye = skeleton.findBone("eye");
        eye1 = skeleton.findBone("eye1");
        dropAnchor1 = skeleton.findBone("drop_anchor1");
        dropAnchor2 = skeleton.findBone("drop_anchor2");
        startWalk();
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateVelocity(delta);

        if (!player.isDead() && !isDead()) {
            updateChase(delta);
        }
        if (attackState == 10) {
            handleTargetReached();
            idleTimer.tick(delta);
        }
        updateState(delta);
        updateDrops(delta);
    }

    @Override
    protected void updateChase(float delta) {
        // Replaces the base chase with a range check: when the entity is in range and the boss is
        // ready, facingTimer is finished and a hit is dealt at once. attackCooldown then ticks for
        // as long as readyToAttack is false.
        if (isInRange() && readyToAttack) {
            facingTimer.finish();
            startAttack();
            readyToAttack = false;
        }
        if (!readyToAttack) {
            attackCooldown.tick(delta);
        }
    }
}
