/*
 * Steers its owner toward another object through a two-state loop: state 0 switches to state 1 and
 * the walk animation as soon as isAligned fails, and state 1 pushes approachPoint into
 * PlayerMotor.move each frame until the owner is within tolerance again, then drops back to state
 * 0. startPatrol, startFollow or setTarget must run before the first update, because isAligned
 * reads distanceX and verticalGap, which only computeOffsets refreshes; onUpdate never recomputes
 * them. When the 0.25-second CooldownTimer finishes, a downward ray from the owner is measured
 * against the polygon chosen in onStart, and startPatrol turns that groundDistance into vertical
 * speed.
 */
package com.bradario.dungeon.enemy.behavior;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.weapon.AimLine;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.ScreenRouter;

public class ApproachBehavior extends Effect {
    private static String walkAnim = "walk";
    private Polygon hitShape;
    private SkeletonActor animator;
    private AimLine probe = new AimLine();
    private Skeleton facing;
    private PlayerMotor movement;
    private Vector2 moveVector = new Vector2(0, 0);
    private Vector2 approachPoint = new Vector2();
    private Vector2 targetPoint = new Vector2();

    private GameObject target;
    private float offsetX, offsetY;
    private float minDistance = 175, maxDistance = 300;
    private float idleSpeed = 1f, edgeSpeed = 5;
    private float tolerance = 0;
    private float distanceX;
    private float verticalSpeed;
    private float directionX;
    private float verticalGap;
    private float groundDistance = 0;
    private int state = 0;
    /**
     * Ticked in onUpdate; each finish re-measures groundDistance through probeGround.
     */
    private CooldownTimer timer = new CooldownTimer(0.25f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            probeGround();
        }
    });


    /**
     * Compares against the horizontal gap cached by the last computeOffsets call, not the live
     * position.
     */
    private boolean isXWithin(float value) {
        return distanceX <= value;
    }

    private boolean isYWithin(float value) {
        return verticalGap <= value;
    }

    private void setVelocity(float x, float y) {
        moveVector.set(x, y);
        movement.move(moveVector);
    }


    private void resetState() {
        state = 0;
    }

    /**
     * Example: owner x 400, target x 100, offsetX 0 gives dx 300, distanceX 300 and directionX 1,
     * meaning the owner is right of the target point; equal positions give directionX 0.
     */
    private void computeOffsets() {
        float dx = owner.position.x - target.position.x - offsetX;
        distanceX = Math.abs(dx);
        directionX = Math.signum(dx);
        verticalGap = Math.abs(owner.position.y - target.position.y - offsetY);
    }

    /**
     * Moves verticalSpeed 10% of the way toward the target each call, then keeps it in [-10, 5];
     * from 0 toward 5 it becomes 0.5.
     */
    private void smoothVertical(float targetVelocity) {
        verticalSpeed = MathUtils.lerp(verticalSpeed, targetVelocity, 0.1f);
        verticalSpeed = MathUtils.clamp(verticalSpeed, -10, 5);
    }

    private void startApproach() {
        state = 1;
        playWalk();
    }

    private void probeGround() {
        // Casts a 2500-unit ray straight down from the owner; probe.offset and probe.result are
        // also drawn by drawDebug.
        probe.set(owner.position.x, owner.position.y, AimLine.DOWN, 2500);
        groundDistance = GameUtils.rayPolygonDistance(probe.offset, probe.result, hitShape);
    }

    /**
     * Below minDistance (175 by default) returns 5, above maxDistance (300) returns -5, otherwise
     * 1; setLimits changes the bounds.
     */
    private float getSpeedFor(float value) {
        if (value < minDistance) {
            return edgeSpeed;
        } else if (value > maxDistance) {
            return -edgeSpeed;
        } else {
            return idleSpeed;
        }
    }

    /**
     * The distance argument becomes the horizontal velocity: with directionX 1 and distance 4,
     * approachPoint.x is -4, moving the owner left toward the target. Before the first probe
     * groundDistance is 0, which is below 175, so the vertical speed eases from 0 toward 5, giving
     * 0.5 on the first call.
     */
    public void startPatrol(GameObject other, float distance, float tolerance) {
        this.target = other;
        this.offsetX = 0;
        this.offsetY = 0;
        this.tolerance = tolerance;
        computeOffsets();
        smoothVertical(getSpeedFor(groundDistance));
        approachPoint.set(-directionX * distance, verticalSpeed);
    }

    public void startFollow(GameObject other, float offsetX, float offsetY,
                            float speed, float tolerance) {
        this.target = other;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.tolerance = tolerance;
        targetPoint.set(other.position.x + offsetX, other.position.y + offsetY);
        // The velocity is the unit vector from owner to the offset target point times speed; if
        // the owner already sits on that point, the normalised zero vector stays zero.
        approachPoint.set(targetPoint).sub(owner.position).nor().scl(speed);
        computeOffsets();
    }

    public float getDistanceX() {
        return distanceX;
    }

    public GameObject getTarget() {

        return target;
    }

    protected void updateIdle(float delta) {
        if (!isAligned()) {
            startApproach();
        }
    }

    protected void updateWalk(float delta) {
        if (isAligned()) {
            resetState();
        } else {
            // Flipped when directionX is negative, meaning the owner is left of the target point.
            facing.setFlipped(directionX < 0);
            setVelocity(approachPoint.x, approachPoint.y);
        }
    }

    public void playWalk() {
        animator.setAnimation(walkAnim, true);
    }

    public void setLimits(float min, float max) {
        this.minDistance = min;
        this.maxDistance = max;
    }

    public void setTarget(GameObject newTarget) {
        this.target = newTarget;
        computeOffsets();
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
        facing = owner.getBehavior(Skeleton.class);
        movement = owner.getBehavior(PlayerMotor.class);
        animator = facing.getView();
        // The menu screen's map bounds serve as ground in the menu, the level's ground polygon
        // elsewhere; MineScreen.instance must exist when inMenu is true.
        hitShape = ScreenRouter.inMenu ? MineScreen.instance.getMapBounds() : LevelMap.getGroundPolygon();
    }

    @Override
    public void onUpdate(float delta) {
        // The timer ticks in every state, so ground probing continues while idle.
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

    /**
     * One tolerance covers both axes; with tolerance 0 the owner counts as aligned only when both
     * cached gaps are exactly 0.
     */
    public boolean isAligned() {
        return isXWithin(tolerance) && isYWithin(tolerance);
    }

}
