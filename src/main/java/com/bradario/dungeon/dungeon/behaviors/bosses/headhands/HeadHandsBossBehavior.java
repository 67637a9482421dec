/*
 * Runs a flying boss head that fights alongside two hand monsters, driven by a per-frame state
 * switch in onUpdate. In idle the head drifts sideways within a band around an anchor point, and a
 * countdown that ticks only in idle picks a ray attack, a hand attack or a head dive. A ray attack
 * plays the "attack" animation first, and only its completion callback shows the rays and enters
 * the ray state, where a second countdown hides them and returns to idle. A head dive flies at the
 * hero's position and then flies back to the anchor. handDie counts the hands down, and once none
 * remain it changes the anchor, timings and odds and lets the head take damage. onStart must run
 * before any update, because it creates the hands, rays and hit bone that the other methods use.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses.headhands;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleBossBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.HeadHandsRayAttack;
import com.bradario.dungeon.dungeon.behaviors.weapon.Ray;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.MonsterModel;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Bone;

public class HeadHandsBossBehavior extends SimpleBossBehavior {
    public static String TAG = HeadHandsBossBehavior.class.getSimpleName();
    private static final String R_MONSTER_HAND_ID = "rhand";
    private static final String L_MONSTER_HAND_ID = "lhand";
    private static final String HIT_BONE_NAME = "hat";

    //Ray
    private static final String[] BONE_NAMES = {
            "pupil3", "pupil2", "pupil1", "pupil21"
    };
    /**
     * Length each ray is reset to while it has no target, and the length it is created with.
     */
    private static final float RAY_DST = 1200f;
    /**
     * Passed to rotate each frame, but only while at least one hand is alive, so rays aimed at the
     * hero stay fixed.
     */
    private static final float RAY_ROTATE_SPEED = 50f;
    /**
     * Indexed by ray index in setRayDirsWithHands, so it needs at least as many entries as
     * BONE_NAMES creates rays (four each).
     */
    private static final Vector2[] START_DIRS = {Ray.DIRECTION_TOP, Ray.DIRECTION_LEFT, Ray.DIRECTION_BOTTOM, Ray.DIRECTION_RIGHT};
    /**
     * Initial length of the end countdown; handDie lowers it to 1 once both hands are dead.
     */
    private static final float RAY_ATTACK_FULL_TIME = 5f;
    private static final float RAY_ATTACK_PIU_TIME = 1f;
    private static final float TIME_TO_LASER_ATTACK = 3f;
    /**
     * Percent odds checked against MathUtils.random(0, 100), which is inclusive and gives 101
     * values, so 30 works out to 30 of 101, about 29.7%.
     */
    private static final int LASER_CHANCE_WITH_HANDS = 30;
    private static final int LASER_CHANCE_NO_HANDS = 50;


    //Hands
    private HandMonsterBehavior leftHand;
    private HandMonsterBehavior rightHand;

    //Ray attack
    private Array<HeadHandsRayAttack> rays = new Array<>();
    /**
     * Decremented only by handDie; hasHands is true while it stays above zero.
     */
    private int handsCount = 2;
    /**
     * Advanced only in ATTACK_RAY_STATE, so it measures how long the rays stay visible.
     */
    private DarkTimer superAttackEndTimer = new DarkTimer(RAY_ATTACK_FULL_TIME, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            setVisibleRays(false);
            setIdleState();
        }
    });
    private int laserChance = LASER_CHANCE_WITH_HANDS;

    //Moving
    private Vector2 anchorPoint = new Vector2();
    /**
     * Recomputed by checkRightAndLeft on each idle frame.
     */
    private boolean canMoveRight = true;
    private boolean canMoveLeft = true;
    /**
     * Replaced by moveToTargetPoint and reapplied every frame while diving or returning, so the
     * flight path is a straight line fixed at launch.
     */
    private Vector2 velocity = new Vector2();
    private Vector2 targetPoint = new Vector2();
    private Vector2 moveTmp = new Vector2();
    /**
     * Limits a head dive to one hit on the hero; reset when each dive starts.
     */
    private boolean isHit = false;

    private static final int IDLE_STATE = 10;
    private static final int ATTACK_RAY_STATE = 11;
    private static final int ATTACK_HANDS_STATE = 12;
    private static final int ATTACK_HEAD_STATE = 13;
    private static final int MOVE_TO_ANCHOR_STATE = 14;

    /**
     * Roll example with hands: 20 gives a ray attack, 70 gives a hand attack. Without hands the
     * odds rise to 50 and the fallback becomes a head dive. Neither startHandsAttack nor a ray
     * wind-up changes state, so the head stays idle meanwhile.
     */
    private DarkTimer superAttackStartTimer = new DarkTimer(TIME_TO_LASER_ATTACK, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            if (MathUtils.random(0, 100) < laserChance) {
                prepareRayAttack();
            } else if (hasHands()) {
                startHandsAttack();
            } else {
                startHeadAttack();
            }
        }
    });


    private static final float SPEED_X = 5f;
    private static final float MOVE_ANCHOR_SPEED = 20f;
    /**
     * Also used by isReached as the arrival radius for dives and returns.
     */
    private static final float CLOSE_TO_HERO_DST = 10f;
    private static final float MAX_OFFSET_X = 150f;
    private static final float ANCHOR_DELTA_Y_NO_HANDS = 100f;
    private static final float HEAD_ATTACK_SPEED = 20f;
    private static final int RAY_DAMAGE_SCALE = 2;
    private static final int HAND_DAMAGE_SCALE = 3;
    /**
     * Eight floats hold the four rectangle corners written by DarkUtils.rectToPoly.
     */
    private Polygon hitPolygon = new Polygon(new float[8]);
    private Rectangle hitRectangle = new Rectangle();
    /**
     * The death landing uses these constants, while checkGround passes the same values as
     * literals.
     */
    private static final float LANDING_SHAKE_DURATION = 500;
    private static final float LANDING_SHAKE_INTENSITY = 50;
    private Bone hitBone;
    private Polygon groundPolygon;
    /**
     * Makes the death landing shake and explosion sound happen only once.
     */
    private boolean shakeWhenDie = false;

    public HeadHandsBossBehavior(MonsterModel monsterModel) {
        super(monsterModel);
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateHeroTarget(delta);
        // Each timer advances only in its own state, so the attack countdown pauses during attacks
        // and resumes when idle returns.
        switch (state) {
            case IDLE_STATE:
                onIdleState();
                superAttackStartTimer.update(delta);
                break;
            case ATTACK_RAY_STATE:
                onAttackRayState(delta);
                superAttackEndTimer.update(delta);
                break;
            // No per-frame logic here; the hand monster drives its own attack.
            case ATTACK_HANDS_STATE:
                break;
            case ATTACK_HEAD_STATE:
                onAttackHeadState();
                break;
            case MOVE_TO_ANCHOR_STATE:
                onMoveToAnchorState();
                break;
        }
        updateStates(delta);
    }

    private void onMoveToAnchorState() {
        // Arrival is judged within CLOSE_TO_HERO_DST of the target; on the way, checkTop can
        // divert into a head dive.
        if (isReached()) {
            setIdleState();
        } else {
            bodyBehavior.setLinearVelocity(velocity);
            checkTop();
        }
    }

    //Die Ragdoll---------------------------------------------------------------------------------------------------------------------
    @Override
    public void onContactBegin(GameObject other, Object data) {
        // Reacts only to ground contact after death, and only once.
        if (other.name.contains(GONames.GROUND) && isDie() && !shakeWhenDie) {
            CameraFollow.getInstance().shake(LANDING_SHAKE_INTENSITY, LANDING_SHAKE_DURATION);
            SoundManager.ins().playSound(AssetPath.EXPLOSION);
            shakeWhenDie = true;
        }
    }

    @Override
    public void startDie() {
        // Hides the rays before the base death logic so they do not stay on screen.
        setVisibleRays(false);
        super.startDie();
    }

    //Ray attack ----------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onAnimationComplete(AnimationState.TrackEntry entry) {
        if (entry.getAnimation().getName().equals("attack")) {
            // The rays appear only when the wind-up animation finishes, not when prepareRayAttack
            // is called.
            setRayAttackState();
        }
    }

    private void prepareRayAttack() {
        // Ignored during a dive or hand attack.
        if (state == ATTACK_HEAD_STATE
                || state == ATTACK_HANDS_STATE) return;
        // With hands the four rays start in fixed directions and rotate; without hands they all
        // aim at the hero and stay still.
        if (hasHands()) {
            setRayDirsWithHands();
        } else {
            setRayDirsWithoutHands();
        }
        ragdoll.playAnimation("attack", false);
        SoundManager.ins().playSound(AssetPath.MY_LASER);
    }

    private void setRayDirsWithHands() {
        for (int i = 0; i < rays.size; i++) {
            HeadHandsRayAttack r = rays.get(i);
            r.setRayDir(START_DIRS[i]);
            r.setHit(false);
        }
    }

    private void setRayDirsWithoutHands() {
        // cpy detaches the direction from the shared scratch vector tmp; all rays receive the same
        // instance.
        Vector2 dir = tmp.set(hero.position).sub(go.position).cpy();
        for (int i = 0; i < rays.size; i++) {
            HeadHandsRayAttack r = rays.get(i);
            r.setRayDir(dir);
            r.setHit(false);
        }
    }

    private void setRayAttackState() {
        setVisibleRays(true);
        state = ATTACK_RAY_STATE;
    }


    private void setIdleState() {
        state = IDLE_STATE;
        ragdoll.playAnimationIfNot("idle", true);
        // Clears vertical motion left over from a dive or return.
        bodyBehavior.setLinearVelocityY(0);
    }

    private void onIdleState() {
        // Velocity is zeroed every frame, so the head stops as soon as no move condition holds.
        bodyBehavior.setLinearVelocity(0, 0);
        // Stays still while within 10 units of the hero horizontally.
        if (closeToHero()) return;
        checkRightAndLeft();
        // A negative dirToHeroX pushes right and a positive one pushes left, each only if the
        // anchor band allows it.
        if (dirToHeroX < 0 && canMoveRight)
            bodyBehavior.setLinearVelocityX(SPEED_X);
        if (dirToHeroX > 0 && canMoveLeft)
            bodyBehavior.setLinearVelocityX(-SPEED_X);

    }

    private void onAttackRayState(float delta) {
        bodyBehavior.setLinearVelocity(0, 0);
        for (int i = 0; i < rays.size; i++) {
            HeadHandsRayAttack rayBehavior = rays.get(i);
            rayBehavior.onUpdate();
            if (hasHands()) rayBehavior.rotate(delta, RAY_ROTATE_SPEED);
            rayBehavior.toFront();
            // Rays that hit nothing are stretched back to full length.
            if (!rayBehavior.hasTarget()) rayBehavior.setRayLen(RAY_DST);
        }
    }

    public void checkRightAndLeft() {
        // Example: anchor x 500 and head x 640 give offset 140, so moving right is still allowed;
        // at 650 it is not.
        float offset = go.position.x - anchorPoint.x;
        canMoveRight = offset < MAX_OFFSET_X;
        canMoveLeft = offset > -MAX_OFFSET_X;
    }

    public boolean closeToHero() {
        float dstToHeroX = Math.abs(go.position.x - hero.position.x);
        return dstToHeroX < CLOSE_TO_HERO_DST;
    }

    public Damage calcRayDamage() {
        return monsterModel.calcDamage().scale(RAY_DAMAGE_SCALE);
    }

    private void setVisibleRays(boolean isVisible) {
        for (int i = 0; i < rays.size; i++) {
            rays.get(i).setVisible(isVisible);
        }
    }


    //Head attack------------------------------------------------------------------------------------------------------------------

    private void startHeadAttack() {
        isHit = false;
        state = ATTACK_HEAD_STATE;
        // The hero's position is captured once, so the dive does not track the hero afterwards.
        targetPoint.set(hero.position.x, hero.position.y);
        moveToTargetPoint(HEAD_ATTACK_SPEED);
    }

    private void onAttackHeadState() {
        if (isReached()) {
            setMoveToAnchorState();
        } else {
            // Horizontal speed is doubled: a direction of (0.6, -0.8) at speed 20 gives a velocity
            // of (12, -16), applied as (24, -16).
            bodyBehavior.setLinearVelocity(velocity.x * 2, velocity.y);
            checkGround();
            // Runs even if checkGround has just switched the state to the return flight.
            checkHeroAndDamage();
        }
    }

    private void checkHeroAndDamage() {
        if (go.overlaps(hero.getRectangle()) && !isHit) {
            heroBehavior.damage(monsterModel.calcDamage().scale(HAND_DAMAGE_SCALE));
            isHit = true;
        }
    }

    private void checkGround() {
        // A hit means the 300x300 box around the hat bone touched the ground polygon, or the
        // head's rectangle no longer overlaps the border.
        if (groundCollision() || outOfScreen()) {
            CameraFollow.getInstance().shake(50f, 500f);
            SoundManager.ins().playSound(AssetPath.EXPLOSION);
            setVisibleRays(false);
            // After death the state is left unchanged.
            if (!isDie())
                setMoveToAnchorState();
        }
    }

    private void setMoveToAnchorState() {
        state = MOVE_TO_ANCHOR_STATE;
        targetPoint.set(anchorPoint);
        moveToTargetPoint(MOVE_ANCHOR_SPEED);
    }

    private boolean outOfScreen() {
        return !DungeonBuilder.borderRect.overlaps(go.getRectangle());
    }

    private void checkTop() {
        Rectangle r = DungeonBuilder.borderRect;
        float top = r.y + r.getHeight();
        // Compares the rectangle's bottom edge, so it triggers only once the head is fully above
        // the border.
        if (go.getRectangle().y > top) {
            startHeadAttack();
        }
    }

    //Hands ---------------------------------------------------------------------------------------------------------------------

    public void handDie() {
        handsCount--;
        // When the last hand dies, the head rises 100 units, shortens ray bursts to 1, raises the
        // laser odds to 50 and returns to its new anchor.
        if (!hasHands()) {
            anchorPoint.y += ANCHOR_DELTA_Y_NO_HANDS;
            superAttackEndTimer.setMaxTimerValue(1);
            laserChance = LASER_CHANCE_NO_HANDS;
            setMoveToAnchorState();
            setVisibleRays(false);
        }
    }

    private boolean hasHands() {
        return handsCount > 0;
    }

    private void startHandsAttack() {
        // The side is picked from the sign of dirToHeroX; if the preferred hand is dead, the other
        // one attacks instead.
        boolean leftAttack = dirToHeroX > 0;
        if (leftAttack) {
            aliveHandAttack(leftHand, rightHand);
        } else {
            aliveHandAttack(rightHand, leftHand);
        }
    }

    private void aliveHandAttack(HandMonsterBehavior leftHand, HandMonsterBehavior rightHand) {
        // The parameters shadow the fields. A dead first hand passes the turn to the second with
        // no further fallback, so nothing attacks when both are dead.
        if (leftHand.isDie()) {
            if (rightHand != null)
                aliveHandAttack(rightHand, null);
        } else {
            leftHand.setAttackState();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        setCanFlip(false);
        movingJumping.setCanPush(false);
        movingJumping.setActive(false);

        anchorPoint.set(DungeonBuilder.heroSpawnPosition).add(0, 300);
        // Zero gravity lets the head hover at the anchor.
        bodyBehavior.body.setGravityScale(0);
        bodyBehavior.setWorldPosition(anchorPoint);
        setIdleState();
        //Create hands monsters
        leftHand = createMonster(L_MONSTER_HAND_ID, monsterModel.getWaveNumber());
        // The second argument marks the side, -1 left and 1 right, and each hand is placed 450
        // units from the head.
        leftHand.setup(this, -1);
        leftHand.onStart();
        leftHand.bodyBehavior.setWorldPosition(go.position.x - 450, go.position.y);
        rightHand = createMonster(R_MONSTER_HAND_ID, monsterModel.getWaveNumber());
        rightHand.setup(this, 1);
        rightHand.onStart();
        rightHand.bodyBehavior.setWorldPosition(go.position.x + 450, go.position.y);
        // Must come after the hands exist, because each ray adds leftHand.go and rightHand.go as
        // targets.
        createRays();

        // Fades the skeleton in from transparent over half a second.
        ragdoll.getActor().addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f)));

        //Read data from the Dungeon
        groundPolygon = DungeonBuilder.groundPolygon;
        // A fixed 300x300 box, centered each time on the hat bone by getHitRectangle.
        hitRectangle = new Rectangle(0, 0, 300, 300);
        hitBone = ragdoll.getSkeleton().findBone(HIT_BONE_NAME);
        // Same filter pair that createMonster gives each hand's ragdoll.
        ragdoll.setBoundingBoxFilter((short) 2048, (short) 192);
    }

    private HandMonsterBehavior createMonster(String id, int wave) {
        MonsterModel monsterModel = MonsterModel.create(id, wave);

        GameObject monster = GameObject.create(GONames.MONSTER);
        // The skeleton path comes from the hand's model, and the same filter pair as the head's is
        // used.
        monster.addBehavior(RagdollBehavior.create(AssetPath.MONSTER + monsterModel.getSkeleton(), (short) 2048, (short) 192, monsterModel.isRagdollInversionX()));
        monster.addBehavior(new MovingJumping());
        return monster.addBehavior(new HandMonsterBehavior(monsterModel));
    }

    private void createRays() {
        for (String b : BONE_NAMES) {
            createRayAttackForBone(b);
        }
    }

    private void createRayAttackForBone(String boneName) {
        HeadHandsRayAttack r = new HeadHandsRayAttack(this);
        // Each ray starts at the head pointing down at full length, then follows its pupil bone.
        r.create(go.position.x, go.position.y, Ray.DIRECTION_BOTTOM, RAY_DST);
        r.addAnchorBone(ragdoll.getSkeleton().findBone(boneName));
        rays.add(r);
        r.addTarget(hero);
        r.addTarget(leftHand.go);
        r.addTarget(rightHand.go);
        r.setVisible(false);
    }

    private Rectangle getHitRectangle() {
        // Example: hat bone at (400, 200) gives a box at x 250, y 50.
        hitRectangle.setPosition(hitBone.getWorldX() - hitRectangle.getWidth() / 2, hitBone.getWorldY() - hitRectangle.getHeight() / 2);
        return hitRectangle;
    }

    private boolean groundCollision() {
        // Fills the reused polygon in place instead of allocating one each frame.
        hitPolygon = DarkUtils.rectToPoly(getHitRectangle(), hitPolygon);
        return DarkUtils.overlapsNonConvexPoygons(hitPolygon, groundPolygon);
    }

    private void moveToTargetPoint(float speed) {
        moveTmp.set(targetPoint);
        // moveTmp keeps targetPoint intact. A target 30 right and 40 up at speed 20 gives (12,
        // 16). A zero offset leaves velocity zero, because libGDX nor skips zero-length vectors.
        velocity = moveTmp.sub(go.position).nor().scl(speed);
        bodyBehavior.setLinearVelocity(velocity);
    }

    private boolean isReached() {
        return Vector2.dst(go.position.x, go.position.y, targetPoint.x, targetPoint.y) <= CLOSE_TO_HERO_DST;
    }

    @Override
    public void damage(Damage damage, SpineRagdollPart part, float verticalImpulse, byte stateOnDeath) {
        // The head ignores damage while any hand is alive.
        if (!hasHands())
            super.damage(damage, part, verticalImpulse, stateOnDeath);
    }

    @Override
    public void onRenderShapes(ShapeRenderer shape) {
        // Debug drawing: ray segments, the hit box in black and the hit polygon in blue, which
        // only updates during ground checks; the previous color is restored.
        for (int i = 0; i < rays.size; i++) {
            shape.line(rays.get(i).ray.start, rays.get(i).ray.end);
        }

        Color c = shape.getColor().cpy();
        shape.setColor(Color.BLACK);
        shape.rect(getHitRectangle().x, getHitRectangle().y, getHitRectangle().width, getHitRectangle().height);
        shape.setColor(Color.BLUE);
        shape.polygon(hitPolygon.getTransformedVertices());
        shape.setColor(c);
    }
}
