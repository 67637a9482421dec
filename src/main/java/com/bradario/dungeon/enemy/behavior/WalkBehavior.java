/*
 * Moves its owner toward another object, optionally at x and y offsets, through a two-state loop.
 * startFollow and startPatrol set target, speed and tolerance and compute the horizontal gap;
 * state 0 holds x still while applying a vertical speed chosen from the ground distance and starts
 * walking when not aligned, and state 1 walks at speed toward the target with the smoothed
 * vertical speed until aligned, then returns to idle. Each 0.25-second timer finish casts a
 * 500-unit ray down against the polygon chosen in onStart. distanceX changes only in the start
 * calls and heightDiff only in startPatrol, so callers re-issue them each frame.
 */
package com.bradario.dungeon.enemy.behavior;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.AnimatedView;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.weapon.AimLine;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ScreenRouter;

/**
 * Класс для передвижения мобов к указанному объекту.
 */
public class WalkBehavior extends Effect {
    private static String walkAnim = "walk";
    private static String idleAnim = "idle";
    private Polygon hitShape;
    private SkeletonActor animator;
    private AimLine probe = new AimLine();
    private AnimatedView facing;
    private PlayerMotor movement;
    private Vector2 moveVector = new Vector2(0, 0);

    private GameObject target;
    /**
     * Horizontal offset from the target's x and vertical offset from its y; startFollow zeroes
     * both.
     */
    private float offset, yOffset;
    /**
     * Bounds on the probed ground distance: below leftLimit pushes up, above rightLimit pushes
     * down.
     */
    private float leftLimit = 175, rightLimit = 250;
    private float idleSpeed = 1f, edgeSpeed = 5;
    /**
     * distance is the ground distance from the last probe, not the gap to the target.
     */
    private float speed, distance = 0;
    private float tolerance = 0;
    private float distanceX;
    private float verticalSpeed;
    private float directionX;
    private int state = 0;
    private CooldownTimer timer = new CooldownTimer(0.25f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            probeGround();
        }
    });
    /**
     * Signed vertical gap owner minus target minus yOffset, set only by updateHeight.
     */
    private float heightDiff;

    private void setVelocity(float x, float y) {
        moveVector.set(x, y);
        movement.move(moveVector);
    }

    private void playIdle() {
        animator.setAnimation(idleAnim, true);
    }

    private void playWalk() {
        animator.setAnimation(walkAnim, true);
    }

    private void resetState() {
        state = 0;
        playIdle();
    }

    private void computeOffset() {
        // Example: owner x 300, target x 100, offset 50 gives dx 150, distanceX 150 and directionX
        // 1.
        float dx = (owner.position.x - target.position.x) - offset;

        distanceX = Math.abs(dx);
        directionX = Math.signum(dx);
    }

    private void smoothSpeed(float value) {
        // No clamp here, unlike the ground-based speed; each call covers 10% of the gap to value.
        verticalSpeed = MathUtils.lerp(verticalSpeed, value, 0.1f);
    }

    private void startWalking() {
        state = 1;
        playWalk();
    }

    private void probeGround() {
        probe.set(owner.position.x, owner.position.y, AimLine.DOWN, 500);
        distance = GameUtils.rayPolygonDistance(probe.offset, probe.result, hitShape);
    }

    private void updateHeight() {
        // Time to close the x gap at speed, used so both axes arrive together: distanceX 200 and
        // speed 5 give 40; heightDiff 80 then targets -2 per step. A zero time, already aligned in
        // x, targets 0.
        float time = Math.abs(distanceX / speed);
        heightDiff = owner.position.y - target.position.y - yOffset;
        smoothSpeed(time != 0 ? -heightDiff / time : 0);
    }


    /**
     * With the defaults, a ground distance of 100 gives 5, 300 gives -5, and 200 gives 1.
     */
    private float getSpeedFor(float distance) {
        if (distance < leftLimit) {
            return edgeSpeed;
        } else if (distance > rightLimit) {
            return -edgeSpeed;
        } else {
            return idleSpeed;
        }
    }

    public boolean isAligned() {
        // heightDiff is signed, so its absolute value is compared against the tolerance.
        return distanceX <= tolerance && Math.abs(heightDiff) <= tolerance;
    }

    public void startFollow(GameObject other, float speed, float tolerance) {
        this.target = other;
        this.offset = 0;
        this.yOffset = 0;
        this.speed = speed;
        this.tolerance = tolerance;
        // heightDiff keeps its value from the last startPatrol, or 0, so the vertical part of
        // isAligned uses that value here.
        computeOffset();
        smoothSpeed(getSpeedFor(distance));
    }

    public void startPatrol(GameObject other, float offset, float yOffset, float speed, float tolerance) {
        this.target = other;
        this.offset = offset;
        this.yOffset = yOffset;
        this.speed = speed;
        this.tolerance = tolerance;
        computeOffset();
        updateHeight();
    }

    public float getDistanceX() {
        return distanceX;
    }

    protected void updateIdle(float delta) {
        if (!isAligned()) {
            startWalking();
        }
        // Sets zero x velocity and replaces the smoothed vertical speed with the raw ground-based
        // value, so any walking vertical speed is discarded on entering idle.
        setVelocity(0, verticalSpeed = getSpeedFor(distance));
    }

    protected void updateWalk(float delta) {
        if (isAligned()) {
            resetState();
        } else {
            // Flipped when directionX is positive, meaning the owner is right of the target point.
            facing.setFlipX(directionX > 0);
            // Moves opposite to directionX so the owner heads toward the target point; directionX
            // 0 gives no x motion.
            setVelocity(-directionX * speed, verticalSpeed);
        }
    }

    @Override
    public void drawDebug(ShapeRenderer renderer) {
        if (hitShape != null) {
            renderer.polyline(hitShape.getTransformedVertices());
        }
        renderer.line(probe.offset, probe.result);
    }

    @Override
    public void onStart() {
        facing = owner.getBehavior(AnimatedView.class);
        movement = owner.getBehavior(PlayerMotor.class);
        animator = facing.getView();
        // MineScreen.instance must exist whenever ScreenRouter.inMenu is true.
        hitShape = ScreenRouter.inMenu ? MineScreen.instance.getMapBounds() : LevelMap.getGroundPolygon();
    }

    @Override
    public void onUpdate(float delta) {
        timer.tick(delta);
        switch (state) {
            case 0: {
                updateIdle(delta);
                break;
            }
            case 1: {
                updateWalk(delta);
                break;
            }
        }
    }
}
