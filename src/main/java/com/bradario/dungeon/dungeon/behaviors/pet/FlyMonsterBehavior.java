/*
 * Moves a flying monster toward a target object by pushing a stored velocity vector into
 * MovingJumping while in the walk state; idle only watches closeToGoal and switches to walk once
 * the target is out of reach. fly, flyTo and flyToNew each set the target and build that vector
 * differently: horizontal speed plus a ground-height correction, horizontal speed plus an eased
 * vertical approach, or a straight line at constant speed. Distances are refreshed only by those
 * calls and setTarget, so a caller repeats them to track a moving target. A 2500-unit downward ray
 * refreshes lenToGround every quarter second against the menu or dungeon ground.
 */
package com.bradario.dungeon.dungeon.behaviors.pet;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.Ray;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.mainmenu.MainMenuView;

/* Flying monsters should use this class for moving
 *
 */
public class FlyMonsterBehavior extends Behavior {
    private static String IDLE_ANIM = "idle", WALK_ANIM = "walk";
    private static final int IDLE = 0, WALK = 1;
    private RagdollBehavior ragdollBehavior;
    private SpineSkeletonActor actor;
    private MovingJumping movingJumping;
    private Ray ray = new Ray();
    private Vector2 flyVelocity = new Vector2(0, 0);
    private Vector2 targetPos = new Vector2();
    private Vector2 velocity = new Vector2();
    private float targetDirX, speedX, velY, minHeight = 175f, maxHeight = 300f, NORMAL_VEL = 1f, MOVE_VEL = 5f,
            targetDstX, targetDstY, offsetX, offsetY, lenToGround = 0, minDist = 0;
    private Polygon land;
    private int state = IDLE;
    private GameObject targetGo;
    private DarkTimer updateLenToGroundTimer = new DarkTimer(0.25f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            updateLenToGround();
        }
    });

    private void calcVelY() {
        // Because targetDstY is absolute here, the destination speed is zero or downward. For
        // example, dstX 300 at speedX 6 with dstY 100 gives time 50 and a destination of -2.
        float time = Math.abs(targetDstX / speedX);
        setVelY(time != 0 ? -targetDstY / time : 0);
    }

    private float checkMinAndMaxHeight(float velY) {
        if (velY < minHeight) {
            velY = MOVE_VEL;
        } else if (velY > maxHeight) {
            velY = -MOVE_VEL;
        } else velY = NORMAL_VEL;
        return velY;
    }

    private boolean closeX(float minDist) {
        return targetDstX <= minDist;
    }

    private boolean closeY(float minDist) {
        return targetDstY <= minDist;
    }

    private void fly(float velX, float velY) {
        flyVelocity.set(velX, velY);
        movingJumping.push(flyVelocity);
    }

    private void setIdleState() {
        state = IDLE;
    }

    private void setTargetDirAndDst() {
        float deltaX = go.position.x - targetGo.position.x - offsetX;
        targetDstX = Math.abs(deltaX);
        targetDirX = Math.signum(deltaX);

        float deltaY = go.position.y - targetGo.position.y - offsetY;
        // Stored as an absolute value, unlike the signed x direction, so closeY tests the vertical
        // gap whichever side the monster is on.
        targetDstY = Math.abs(deltaY);
    }

    private void setVelY(float destVel) {
        velY = MathUtils.lerp(velY, destVel, 0.1f);
        // After easing, velY is held within -10 to 5, allowing faster descent than climb.
        velY = MathUtils.clamp(velY, -10f, 5f);
    }

    private void setWalkState() {
        state = WALK;
        playWalk();
    }

    private void updateLenToGround() {
        ray.create(go.position.x, go.position.y, Ray.DIRECTION_BOTTOM, 2500);
        lenToGround = DarkUtils.intersectSegmentPolygon(ray.start, ray.end, land);
    }

    public boolean closeToGoal() {
        return closeX(minDist) && closeY(minDist);
    }

    public void flyTo(GameObject targetGo, float offsetX, float offsetY, float speedX, float minDist) {
        this.targetGo = targetGo;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.speedX = speedX;
        this.minDist = minDist;
        setTargetDirAndDst();
        calcVelY();
        velocity.set(-targetDirX * speedX, velY);
    }

    public void flyToNew(GameObject targetGo, float offsetX, float offsetY, float speedX, float minDist) {
        this.targetGo = targetGo;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.speedX = speedX;
        this.minDist = minDist;
        targetPos.set(targetGo.position.x + offsetX, targetGo.position.y + offsetY);
        // sub, nor and scl change targetPos in place and return it, so velocity now refers to the
        // same Vector2 as targetPos. For a gap of (300, 400) and speedX 5, the unit direction is
        // (0.6, 0.8) and velocity becomes (3, 4).
        velocity = targetPos.sub(go.position).nor().scl(speedX);
        setTargetDirAndDst();
    }


    public float getDistanceToTarget() {
        return targetDstX;
    }

    public GameObject getTarget() {
        return targetGo;
    }

    protected void onIdle(float delta) {
        // Idle pushes no velocity here; it only decides when to start walking again.
        if (!closeToGoal()) setWalkState();
    }

    @Override
    public void onRenderShapes(ShapeRenderer renderer) {
        if (land != null) {
            renderer.polyline(land.getTransformedVertices());
        }
        renderer.line(ray.start, ray.end);
    }


    @Override
    public void onStart() {
        ragdollBehavior = go.getBehavior(RagdollBehavior.class);
        movingJumping = go.getBehavior(MovingJumping.class);
        actor = ragdollBehavior.getActor();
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
            // The flip test is set when targetDirX is negative, which means the target lies to the
            // right.
            ragdollBehavior.setFlipX(targetDirX < 0);
            // Pushes the stored velocity vector, not velY; only fly, flyTo and flyToNew set that vector.
            fly(velocity.x, velocity.y);
        }
    }

    public void playWalk() {
        actor.playAnimation(WALK_ANIM, true);
    }

    /**
     * These bounds are read only by the ground-height correction used in fly(GameObject, float,
     * float).
     */
    public void setMinAndMaxHeight(float minHeight, float maxHeight) {
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
    }


    /**
     * Refreshes the distances only; velocity keeps its old value until the next fly, flyTo or flyToNew.
     */
    public void setTarget(GameObject target) {
        this.targetGo = target;
        setTargetDirAndDst();
    }

    public void fly(GameObject targetGo, float speedX, float minDist) {
        this.targetGo = targetGo;
        this.offsetX = 0;
        this.offsetY = 0;
        this.speedX = speedX;
        this.minDist = minDist;
        setTargetDirAndDst();
        // Combines horizontal speed toward the target with an eased climb or sink from ground
        // clearance; the y part does not depend on the target's height.
        setVelY(checkMinAndMaxHeight(lenToGround));
        velocity.set(-targetDirX * speedX, velY);
    }
}
