/*
 * Moves a flying pet toward a target object by pushing a velocity into MovingJumping each update,
 * using two states. Walk flies toward the target until closeToGoal; idle hovers in place and
 * returns to walk when the goal drifts away. Callers need to call fly or flyTo every frame, since
 * only those refresh the distances that closeToGoal reads. Every quarter second, a 500-unit ray
 * cast downward against the ground polygon refreshes lenToGround, which keeps the pet between
 * minHeight and maxHeight. The ground comes from the main menu view or the dungeon builder,
 * depending on SceneManager.isMenu.
 */
package com.bradario.dungeon.dungeon.behaviors.pet;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.Ray;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.mainmenu.MainMenuView;

/* Implementation of flying for pets. */
public class FlyBehavior extends Behavior {
    private static String IDLE_ANIM = "idle", WALK_ANIM = "walk";
    private static final int IDLE = 0, WALK = 1;
    private SkeletonBehavior skeletonBehavior;
    private SpineSkeletonActor actor;
    private MovingJumping movingJumping;
    private Ray ray = new Ray();
    private Vector2 flyVelocity = new Vector2(0, 0);
    private float targetDirX, speedX, velY, minHeight = 175f, maxHeight = 250f, NORMAL_VEL = 1f, MOVE_VEL = 5f, targetDstX, targetDstY, offsetX, offsetY, lenToGround = 0, minDist = 0;
    private Polygon land;
    private int state = IDLE;
    private GameObject targetGo;
    private DarkTimer updateLenToGroundTimer = new DarkTimer(0.25f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            updateLenToground();
        }
    });

    private void calcVelY() {
        // Time is the x gap divided by speed. For example, dstX 200 at speedX 5 gives time 40, so
        // a targetDstY of 80 wants velY -2, and easing from 0 moves velY to -0.2. When time is 0,
        // the wanted speed is 0.
        float time = Math.abs(targetDstX / speedX);
        targetDstY = go.position.y - targetGo.position.y - offsetY;
        setVelY(time != 0 ? -targetDstY / time : 0);
    }

    /**
     * The argument is the ground distance: below 175 it returns +5 to rise, above 250 it returns
     * -5 to sink, and in between it returns a slow +1.
     */
    private float checkMinAndMaxHeight(float velY) {
        if (velY < minHeight) {
            velY = MOVE_VEL;
        } else if (velY > maxHeight) {
            velY = -MOVE_VEL;
        } else velY = NORMAL_VEL;
        return velY;
    }

    private void fly(float velX, float velY) {
        flyVelocity.set(velX, velY);
        movingJumping.push(flyVelocity);
    }

    private void playIdle() {
        actor.playAnimation(IDLE_ANIM, true);
    }

    private void playWalk() {
        actor.playAnimation(WALK_ANIM, true);
    }

    private void setIdleState() {
        state = IDLE;
        playIdle();
    }

    private void setTargetDirAndDst() {
        // A positive deltaX means the pet is right of the target point, so targetDirX is +1 and
        // onWalk pushes a negative x speed.
        float deltaX = go.position.x - targetGo.position.x - offsetX;
        targetDstX = Math.abs(deltaX);
        targetDirX = Math.signum(deltaX);
    }

    private void setVelY(float destVel) {
        // Eases velY 10% of the way to the destination on each call, so repeated calls converge
        // instead of jumping.
        velY = MathUtils.lerp(velY, destVel, 0.1f);
    }

    private void setWalkState() {
        state = WALK;
        playWalk();
    }

    private void updateLenToground() {
        ray.create(go.position.x, go.position.y, Ray.DIRECTION_BOTTOM, 500);
        lenToGround = DarkUtils.intersectSegmentPolygon(ray.start, ray.end, land);
    }

    /**
     * targetDstY is signed and only set in calcVelY, so fly leaves the last value in place; its
     * absolute value is compared.
     */
    public boolean closeToGoal() {
        return targetDstX <= minDist && (Math.abs(targetDstY) <= minDist);
    }


    /**
     * Use it if need to follow to the specified object
     *
     */
    public void flyTo(GameObject targetGo, float offsetX, float offsetY, float speedX, float minDist) {
        this.targetGo = targetGo;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.speedX = speedX;
        this.minDist = minDist;
        setTargetDirAndDst();
        calcVelY();
    }

    public float getDistanceToTarget() {
        return targetDstX;
    }

    protected void onIdle(float delta) {
        if (!closeToGoal()) setWalkState();
        // In idle, the height correction replaces velY outright rather than easing it, and there
        // is no horizontal push.
        velY = checkMinAndMaxHeight(lenToGround);
        fly(0, velY);
    }

    @Override
    public void onRenderShapes(ShapeRenderer renderer) {
        if (land != null)
            renderer.polyline(land.getTransformedVertices());
        renderer.line(ray.start, ray.end);
    }


    @Override
    public void onStart() {
        skeletonBehavior = go.getBehavior(SkeletonBehavior.class);
        movingJumping = go.getBehavior(MovingJumping.class);
        actor = skeletonBehavior.getActor();
        land = SceneManager.isMenu ? MainMenuView.instance.getGround() : DungeonBuilder.getGround();
    }

    @Override
    public void onUpdate(float delta) {
        updateLenToGroundTimer.update(delta);
        switch (state) {
            case WALK:
                onWalk(delta);
                break;
            case IDLE:
                onIdle(delta);
                break;
        }
    }

    protected void onWalk(float delta) {
        if (closeToGoal()) {
            setIdleState();
        } else {
            // Flipped when targetDirX is positive, that is, when the target lies to the pet's
            // left.
            skeletonBehavior.setFlipX(targetDirX > 0);
            fly(-targetDirX * speedX, velY);
        }
    }


    /**
     * Use this method if only need to follow the specified target -- to collect item for example.
     *
     */
    public void fly(GameObject targetGo, float speedX, float minDist) {
        this.targetGo = targetGo;
        this.offsetX = 0;
        this.offsetY = 0;
        this.speedX = speedX;
        this.minDist = minDist;
        setTargetDirAndDst();
        // The y speed here comes from ground clearance rather than from the target's height.
        setVelY(checkMinAndMaxHeight(lenToGround));
    }
}
