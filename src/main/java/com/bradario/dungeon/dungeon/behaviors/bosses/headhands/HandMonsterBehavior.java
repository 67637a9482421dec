/*
 * A boss hand that floats around its head object and lunges at the hero. In idle state each update
 * steers it at a fixed speed toward a random point beside the head, on the side given by the sign
 * passed to setup. setAttackState aims it once at the hero. Each attack update then keeps it
 * moving, lands it back into idle on ground or border contact, and damages the hero at most once.
 * setup must run before onStart, because setIdleState reads the head's position.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.headhands;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.common.DarkLimit;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;

public class HandMonsterBehavior extends SimpleMonsterLogic {
    public static String TAG = "HandMonsterBehavior";
    /**
     * Horizontal distance from the head, multiplied by offsetSign: with sign -1 the x offset falls
     * between -700 and -200, keeping the hand on one side.
     */
    private static final DarkLimit MOVE_OFFSET = new DarkLimit(200, 700);
    private static final float MIN_REACH_DST = 10f;
    /**
     * Scales the stored attack velocity each update without compounding, e.g. a (30, 0) lunge
     * moves at (34.5, 0).
     */
    private static final Vector2 VEL_BOOST = new Vector2(1.15f, 0.75f);
    private static final float NORMAL_SPEED = 5f;
    private static final float ATTACK_SPEED = 30f;

    private static final int HAND_DAMAGE_SCALE = 5;

    private static final float LANDING_SHAKE_DURATION = 250;
    private static final float LANDING_SHAKE_INTENSITY = 25;

    private static final int IDLE_STATE = 20;
    private static final int ATTACK_STATE = IDLE_STATE + 1;

    private static final String HIT_BONE_NAME = "hit_bone";
    private static final String ATTACK_START_KEY = "attack_start";
    private static final String IDLE_KEY = "idle";
    private static final String ATTACK_END_KEY = "attack_end";

    private Bone hitBone;

    private Polygon groundPolygon;
    private HeadHandsBossBehavior headBeh;

    private Vector2
            offset = new Vector2(), // автоматом векторы не инициализируются
            velocity = new Vector2(), targetMovePoint = new Vector2();

    /**
     * Stays zero until setup, which would put every idle target straight above or below the head.
     */
    private float offsetSign = 0f;

    private Rectangle hitRectangle = new Rectangle();
    /**
     * Eight floats hold the four corners; rectToPoly refills this instance.
     */
    private Polygon hitPolygon = new Polygon(new float[8]);

    /**
     * Cleared in setAttackState so one lunge deals damage only once.
     */
    private boolean isHit = false;

    public HandMonsterBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }


    //region utils
    private void checkGround() {

        hitPolygon = DarkUtils.rectToPoly(getHitRectangle(), hitPolygon, 0.5f, true);

        boolean overlapped = DarkUtils.overlapsNonConvexPoygons(hitPolygon, groundPolygon);
        // Leaving the dungeon border also counts as landing, so a lunge that misses the ground
        // still ends.
        boolean outFromField = !DungeonBuilder.borderRect.overlaps(go.getRectangle());
        if (overlapped || outFromField) {
            ragdoll.playAnimation(ATTACK_END_KEY, false);
            CameraFollow.getInstance().shake(LANDING_SHAKE_INTENSITY, LANDING_SHAKE_DURATION);
            setIdleState();
            SoundManager.ins().playSound(AssetPath.EXPLOSION);
        }
    }

    private void checkHeroAndDamage() {
        final boolean overlaps = hero.overlaps(getHitRectangle());
        if (overlaps && !isHit) {
            // Damage is the model's computed damage scaled by 5.
            heroBehavior.damage(monsterModel.calcDamage().scale(HAND_DAMAGE_SCALE));
            isHit = true;
        }
    }

    private void generateTargetMovePoint() {
        // The offset is kept in a field because onIdleState re-applies it to the head's current
        // position every update; y ranges from -75 to 150.
        offset.set(MathUtils.random(MOVE_OFFSET.min, MOVE_OFFSET.max) * offsetSign, MathUtils.random(-75, 150));
        targetMovePoint.set(headBeh.go.position).add(offset);
    }

    private boolean isReached() {
        return Vector2.dst(go.position.x, go.position.y, targetMovePoint.x, targetMovePoint.y) <= MIN_REACH_DST;
    }

    /**
     * targetMovePoint is copied before tmp.sub mutates tmp. Speed is constant rather than
     * distance-based, so reaching the target relies on the 10-unit tolerance in isReached.
     */
    private void moveFrom(GameObject from, float offsetX, float offsetY, float speed) {
        tmp.set(from.position.x + offsetX, from.position.y + offsetY);
        targetMovePoint.set(tmp);
        velocity.set(tmp.sub(go.position).nor().scl(speed));
        bodyBehavior.setLinearVelocity(velocity);
    }

    private void moveToTargetMovePoint(float speed) {
        // Direction is normalised, so the hand moves at the given speed whatever the distance.
        velocity.set(tmp.set(targetMovePoint).sub(go.position).nor().scl(speed));
        bodyBehavior.setLinearVelocity(velocity);
    }

    //endregion

    //region override methods
    @Override
    public void onStart() {
        super.onStart();
        // With jumping and gravity off, the hand moves only by the velocities set here.
        movingJumping.setActive(false);
        bodyBehavior.body.setGravityScale(0);

        // A 150x150 square, centred on the hit bone by getHitRectangle.
        hitRectangle = new Rectangle(0, 0, 150, 150);
        hitBone = ragdoll.getSkeleton().findBone(HIT_BONE_NAME);
        groundPolygon = DungeonBuilder.groundPolygon;

        setIdleState();

        // Fades the actor in from invisible over half a second.
        ragdoll.getActor().addAction(Actions.sequence(Actions.alpha(0f), Actions.alpha(1f, 0.5f)));
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();

        // A dead hand is no longer steered, though health bar and state timers still update.
        if (!isDie()) {

            switch (state) {
                case IDLE_STATE:
                    onIdleState();
                    break;
                case ATTACK_STATE:
                    onAttackState();
                    break;
            }
        }

        updateStates(delta);
    }

    private void onAttackState() {
        bodyBehavior.setLinearVelocity(velocity.x * VEL_BOOST.x, velocity.y * VEL_BOOST.y);
        checkGround();
        checkHeroAndDamage();
        // Draws the lunging hand over other actors.
        ragdoll.getActor().toFront();
    }

    private void onIdleState() {
        if (isReached()) {
            generateTargetMovePoint();
        }
        moveFrom(headBeh.go, offset.x, offset.y, NORMAL_SPEED);
    }

    /**
     * Makes the ground impact after death shake the camera and play a sound only once.
     */
    boolean shakeWhenDie = false;

    @Override
    public void onContactBegin(GameObject contacted, Object data) {
        if (contacted.name.contains(GONames.GROUND)) {
            if (isDie() && !shakeWhenDie) {
                CameraFollow.getInstance().shake(LANDING_SHAKE_INTENSITY, LANDING_SHAKE_DURATION);
                SoundManager.ins().playSound(AssetPath.EXPLOSION);
                shakeWhenDie = true;
            }
        }
    }

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        // A name match by contains, so any animation whose name includes attack_end hands over to
        // the looping idle.
        if (entry.getAnimation().getName().contains(ATTACK_END_KEY)) {
            ragdoll.playAnimation(IDLE_KEY, true);
        }
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {
        // The renderer's colour is copied so it can be restored after the debug shapes.
        Color color = new Color(shapeRenderer.getColor());
        shapeRenderer.setColor(Color.BLACK);
        shapeRenderer.rect(getHitRectangle().x, getHitRectangle().y, getHitRectangle().width, getHitRectangle().height);
        shapeRenderer.setColor(Color.BROWN);
        // hitPolygon changes only in checkGround, so outside attacks this shows the last landing
        // shape.
        shapeRenderer.polygon(hitPolygon.getTransformedVertices());
        shapeRenderer.setColor(color);
    }

    @Override
    public void startDie() {
        // The head is told before the base class runs its death handling.
        headBeh.handDie();
        super.startDie();
    }

    //endregion

    //region set methods
    private void setIdleState() {
        // State changes are ignored once the hand is dead.
        if (isDie()) return;
        state = IDLE_STATE;
        ragdoll.playAnimationIfNot(IDLE_KEY, true);
        generateTargetMovePoint();
    }

    public void setAttackState() {
        if (isDie()) return;
        state = ATTACK_STATE;
        ragdoll.playAnimation(ATTACK_START_KEY, false);

        // The hero's position at this moment only; the lunge does not track the hero afterward.
        targetMovePoint.set(hero.position);
        moveToTargetMovePoint(ATTACK_SPEED);
        isHit = false;
    }

    public void setup(HeadHandsBossBehavior headBeh, float movePathSign) {
        this.headBeh = headBeh;
        this.offsetSign = movePathSign;
    }


    //endregion

    //region get methods
    public Rectangle getHitRectangle() {
        // Returns the same instance on every call, repositioned on the hit bone's current world
        // position.
        hitRectangle.setPosition(
                hitBone.getWorldX() - hitRectangle.getWidth() / 2,
                hitBone.getWorldY() - hitRectangle.getHeight() / 2
        );
        return hitRectangle;
    }

    //endregion
}
