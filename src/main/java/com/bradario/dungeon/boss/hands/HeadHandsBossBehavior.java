/*
 * Runs a floating boss head that carries two HandBehavior hands and four pupil beams, switching on
 * attackState: 10 idle drift, 11 beams, 13 charge and 14 return home. From idle, decisionTimer
 * starts the pupil attack, sends the nearer live hand into its lunge, or charges once no hands are
 * left. The pupil attack enters state 11 when the "attack" animation ends and leaves it when
 * pupilTimer fires. takeHit ignores hits until onHandDestroyed has counted both hands lost; after
 * that the boss sits higher, fires beams more often and shortens the beam phase.
 */
package com.bradario.dungeon.boss.hands;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.GroundMonsterBehavior;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.weapon.AimLine;
import com.bradario.dungeon.entity.weapon.AimTracker;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.GameUtils;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Bone;

public class HeadHandsBossBehavior extends GroundMonsterBehavior {
    public static String NAME = "HeadHandsBossBehavior";
    /**
     * arrangePupils pairs index i with PUPIL_OFFSETS[i], so pupil3 aims up, pupil2 left, pupil1
     * down and pupil21 right.
     */
    private static final String[] PUPIL_NAMES = {"pupil3", "pupil2", "pupil1", "pupil21"};
    private static final Vector2[] PUPIL_OFFSETS = {AimLine.UP, AimLine.LEFT, AimLine.DOWN, AimLine.RIGHT};
    private HandBehavior leftHand, rightHand;
    private Polygon arena;
    private Bone head;
    private Array<AimTracker> pupils = new Array<>();
    /**
     * Counts live hands: it starts at 2, drops once per onHandDestroyed call, and hasHands is true
     * while it is above zero.
     */
    private int lives = 2;

    /**
     * Ticked only in state 11; when its duration (5, cut to 1 once the hands are gone) runs out,
     * the beams are hidden and the boss goes idle.
     */
    private CooldownTimer pupilTimer = new CooldownTimer(5,
            new CooldownTimer.Callback() {
                @Override
                public void onFinished() {
                    setPupilsActive(false);
                    returnToIdle();
                }
            });
    private int slamChance = 30;
    /**
     * Set in onStart to 300 above the hero spawn and raised by 100 when the last hand dies.
     */
    private Vector2 homePosition = new Vector2();
    private boolean canMoveLeft = true;
    private boolean canMoveRight = true;
    private Vector2 moveVelocity = new Vector2();
    private Vector2 targetPosition = new Vector2();
    private Vector2 tempTarget = new Vector2();
    private boolean effectShown = false;
    /**
     * Ticked only in state 10, so time spent attacking, charging or returning does not count.
     * MathUtils.random(0, 100) yields 101 integers, so a slamChance of 30 picks the pupil attack
     * with chance 30/101.
     */
    private CooldownTimer decisionTimer = new CooldownTimer(3,
            new CooldownTimer.Callback() {
                @Override
                public void onFinished() {
                    if (MathUtils.random(0, 100) < slamChance) {
                        startPupilAttack();
                    } else if (hasHands())
                        slamNearerHand();
                    else
                        chargeAtPlayer();
                }
            }
    );
    private Polygon headHitbox = new Polygon(new float[8]);

    public HeadHandsBossBehavior(MonsterModel stats) {
        super(stats);
    }

    private void returnToIdle() {
        // idle state
        attackState = 10;
        animator.playAnimationIfIdle("idle", true);
        body.setVelocityY(0f);
    }

    /**
     * The velocity toward home is fixed here at speed 20, and updateReturn keeps applying it.
     */
    private void returnHome() {
        // return state
        attackState = 14;
        targetPosition.set(homePosition);
        moveTowardTarget(20);
    }

    private void startSlam() {
        // The beams appear at the moment the state becomes 11.
        setPupilsActive(true);
        // pupils attack state
        attackState = 11;
    }

    /**
     * Used while hands remain: each pupil gets its fixed direction and a cleared effect flag, and
     * updatePupils then sweeps it with rotateAim.
     */
    private void arrangePupils() {
        for (int i = 0; i < pupils.size; i++) {
            AimTracker p = pupils.get(i);
            p.setAimDirection(PUPIL_OFFSETS[i]);
            p.setEffectTriggered(false);
        }
    }

    private void aimPupils() {
        // cpy detaches the direction from scratch; all four pupils receive this one vector, which
        // points from the boss to the player.
        Vector2 dir = scratch.set(entity.position).sub(owner.position).cpy();
        for (int i = 0; i < pupils.size; i++) {
            AimTracker p = pupils.get(i);
            p.setAimDirection(dir);
            p.setEffectTriggered(false);
        }
    }

    private void setPupilsActive(boolean active) {
        for (int i = 0; i < pupils.size; i++) {
            AimTracker p = pupils.get(i);
            p.setVisible(active);
        }
    }

    /**
     * A positive facingSign tries the left hand first, otherwise the right; attackWithHand falls
     * back to the other hand if the first is dead.
     */
    private void slamNearerHand() {
        if (facingSign > 0)
            attackWithHand(leftHand, rightHand);
        else
            attackWithHand(rightHand, leftHand);
    }

    /**
     * The target is where the player stands now; the charge does not steer after this.
     */
    private void chargeAtPlayer() {
        effectShown = false;
        // chase state
        attackState = 13;
        targetPosition.set(entity.position.x, entity.position.y);
        moveTowardTarget(20);
    }

    /**
     * The recursive call passes null as the fallback, so at most two hands are tried and nothing
     * happens when both are dead.
     */
    private void attackWithHand(HandBehavior primary, HandBehavior secondary) {
        if (primary.isDead()) {
            if (secondary != null)
                attackWithHand(secondary, null);
        } else {
            primary.startAttack5();
        }
    }

    /**
     * Set on the first ground contact after death so the landing shake and sound happen once.
     */
    private boolean damageDealt = false;

    private void checkPlayerHit() {
        // A crash is either the head square touching the ground polygon or the body leaving the
        // map bounds; a living boss then heads home.
        boolean isCrashed = isHittingPlayer() || isOutsideArena();
        if (isCrashed) {
            CameraFollower.getInstance().startShake(50, 500);
            AudioManager.getInstance().playSound(AssetPaths.explosionSound);
            setPupilsActive(false);
            if (!isDead()) {
                returnHome();
            }
        }
    }

    /**
     * Deals three times the base hit, at most once per charge, because chargeAtPlayer clears
     * effectShown.
     */
    private void spawnFirstEffect() {
        if (owner.overlaps(entity.getBounds())) {
            if (!effectShown) {
                HitType hit = stats.getHitType();
                hit.multiply(3);
                player.takeDamage(hit);
                effectShown = true;
            }
        }
    }

    private void checkFallOff() {
        Rectangle lm = LevelMap.bounds;
        float mapTop = lm.y + lm.getHeight();
        // The bottom of the boss's bounds is above the map's top edge (y plus height), so the boss
        // charges again instead of finishing the return.
        if (owner.getBounds().y > mapTop) {
            chargeAtPlayer();
        }
    }

    /**
     * Builds a separate GameObject holding a skeleton, a PlayerMotor and the HandBehavior; this
     * method does not run the hand's onStart, which onStart calls after init.
     */
    private HandBehavior createHand(String key, int level) {
        MonsterModel model = MonsterModel.create(key, level);
        GameObject owner = GameObject.create(GameIds.monsterName);
        // Uses the same collision filter that onStart sets on the boss itself.
        Skeleton skeleton = Skeleton.create(AssetPaths.monsterDir + model.getKey(),
                (short) 2048, (short) 192,
                model.isRagdollInversionX());
        owner.addBehavior(skeleton);
        owner.addBehavior(new PlayerMotor());
        HandBehavior behavior = new HandBehavior(model);
        owner.addBehavior(behavior);
        return behavior;
    }

    /**
     * Each pupil starts aimed down with length 1200 from the boss position, follows the named
     * bone, and lists the player and both hand objects as targets, so both hands must already
     * exist. It stays hidden until startSlam.
     */
    private void createPupil(String boneName) {
        AimTracker tracker = new AimTracker(this);
        tracker.updateAim(owner.position.x, owner.position.y, AimLine.DOWN, 1200f);
        tracker.setSource(animator.getSkeleton().findBone(boneName));
        pupils.add(tracker);
        tracker.addTarget(entity);
        tracker.addTarget(leftHand.owner);
        tracker.addTarget(rightHand.owner);
        tracker.setVisible(false);
    }

    private void createPupils() {
        for (String pupilBone : PUPIL_NAMES) {
            createPupil(pupilBone);
        }
    }

    /**
     * canMoveLeft holds while x is less than 150 right of home, and canMoveRight while x is more
     * than 150 left of it. Example: at home + 160 only updateIdle's -5 velocity is allowed, which
     * moves the boss back toward home.
     */
    public void updateSides() {
        float x = owner.position.x;
        float zeroX = homePosition.x;
        canMoveLeft = (x - zeroX) < 150;
        canMoveRight = (x - zeroX) > -150;
    }

    @Override
    public void drawDebug(ShapeRenderer shapeRenderer) {
        for (int i = 0; i < pupils.size; i++) {
            shapeRenderer.line(pupils.get(i).aim.offset, pupils.get(i).aim.result);
        }
        Color c = shapeRenderer.getColor().cpy();
        shapeRenderer.setColor(Color.BLACK);
        shapeRenderer.rect(getHitBounds().x, getHitBounds().y, getHitBounds().width, getHitBounds().height);
        shapeRenderer.setColor(Color.BLUE);
        shapeRenderer.polygon(headHitbox.getTransformedVertices());
        shapeRenderer.setColor(c);
    }

    private Rectangle bounds = new Rectangle();

    private Rectangle getHitBounds() {
        // The 300 x 300 square set in onStart, centred on the hat bone at each call.
        bounds.setPosition(
                head.getWorldX() - bounds.getWidth() / 2f,
                head.getWorldY() - bounds.getHeight() / 2f
        );
        return bounds;
    }

    @Override
    public void playDeath() {
        setPupilsActive(false);
        super.playDeath();
    }

    @Override
    public void onContactBegin(GameObject child, Object data) {
        if (child.name.contains(GameIds.groundName) && isDead()) {
            if (!damageDealt) {
                CameraFollower.getInstance().startShake(50, 500);
                AudioManager.getInstance().playSound(AssetPaths.explosionSound);
                damageDealt = true;
            }
        }
    }

    private boolean isHittingPlayer() {
        Rectangle r = getHitBounds();
        GameUtils.setPolygonToRect(r, headHitbox);
        // The head square is tested against arena, which onStart sets to the level's ground
        // polygon.
        return GameUtils.polygonsIntersect(headHitbox, arena);
    }

    public boolean isAlignedWithPlayer() {
        float xdist = Math.abs(owner.position.x - entity.position.x);
        // Within 10 units horizontally, updateIdle stops drifting.
        return xdist < 10;
    }

    @Override
    public void onStart() {
        super.onStart();
        setCanFlip(false);

        movement.setPushEnabled(false);
        movement.setVisible2(false);

        // Home is 300 units above the hero spawn, and the body starts there with gravity off.
        homePosition.set(LevelMap.heroSpawn.x, LevelMap.heroSpawn.y + 300);
        body.body.setGravityScale(0f);
        body.setPositionVector(homePosition);

        returnToIdle();
        // The hands are made before createPupils because every pupil targets both hand objects.
        leftHand = createHand("lhand", stats.getLevel());
        // init before onStart, because the hand's onStart reads the boss.
        leftHand.init(this, -1);
        leftHand.onStart();
        // Each hand is placed after its onStart, 450 units to one side of the boss.
        leftHand.body.setPosition(owner.position.x - 450, owner.position.y);

        rightHand = createHand("rhand", stats.getLevel());
        rightHand.init(this, 1);
        rightHand.onStart();
        rightHand.body.setPosition(owner.position.x + 450, owner.position.y);

        createPupils();

        animator.getView().addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f)));
        arena = LevelMap.groundPolygon;
        bounds = new Rectangle(0, 0, 300, 300);
        head = animator.getSkeleton().findBone("hat");
        // The same filter bits that createHand gives the hands' skeletons.
        animator.setFilter((short) 2048, (short) 192);
    }

    private boolean isAtTarget() {
        return Vector2.dst(
                owner.position.x,
                owner.position.y,
                targetPosition.x,
                targetPosition.y
        ) <= 10;
    }

    private void moveTowardTarget(float speed) {
        tempTarget.set(targetPosition);
        // After this assignment moveVelocity and tempTarget are the same Vector2. The velocity is
        // fixed at call time and is not re-aimed each frame.
        moveVelocity = tempTarget.sub(owner.position)
                .nor()
                .scl(speed);
        body.setVelocityVector(moveVelocity);
    }

    public HitType createShieldEffect() {
        HitType effect = stats.getHitType();
        // A hit worth twice the model's base hit.
        effect.multiply(2);
        return effect;
    }

    private boolean isOutsideArena() {
        Rectangle bounds = owner.getBounds();
        return !LevelMap.bounds.overlaps(bounds);
    }

    @Override
    public void takeHit(HitType hit, BodyPart part, float knockBackForce, byte flags) {
        // While any hand lives, every hit is dropped, so the head can be damaged only after both
        // hands are destroyed.
        if (!hasHands()) {
            super.takeHit(hit, part, knockBackForce, flags);
        }
    }

    @Override
    protected void onAnimEnd(TrackEntry event) {
        // Only the exact name "attack" starts the beam phase.
        if (event.getAnimation().getName().equals("attack")) {
            startSlam();
        }
    }

    private void startPupilAttack() {
        // A request arriving in state 13 or 12 is dropped rather than queued.
        if (attackState == 13 || attackState == 12)
            return;
        if (hasHands())
            arrangePupils();
        else
            aimPupils();
        animator.playAnimation("attack", false);
        AudioManager.getInstance().playSound(AssetPaths.myLaserSound);
    }

    private boolean hasHands() {
        return lives > 0;
    }

    public void onHandDestroyed() {
        // Losing the last hand raises home by 100, shortens the beam phase to 1, lifts the pupil
        // chance to 50/101, and sends the head to the new home with its beams hidden.
        lives--;
        if (!hasHands()) {
            homePosition.y += 100;
            pupilTimer.setDuration(1f);
            slamChance = 50;
            returnHome();
            setPupilsActive(false);
        }
    }

    private void updateChase() {
        if (isAtTarget()) {
            returnHome();
        } else {
            // Only x is doubled. Example: a fixed velocity of (12, -16), which has length 20, is
            // applied as (24, -16).
            body.setVelocity(moveVelocity.x * 2, moveVelocity.y);
            checkPlayerHit();
            spawnFirstEffect();
        }
    }

    private void updatePupils(float delta) {
        // The head holds still while the beams are out.
        body.setVelocity(0, 0);
        for (int i = 0; i < pupils.size; i++) {
            AimTracker pupil = pupils.get(i);
            pupil.refresh();
            // Pupils sweep only while hands remain. Afterwards they keep the aim set in
            // startPupilAttack.
            if (hasHands())
                pupil.rotateAim(delta, 50);
            pupil.bringToFront();
            // When hasTargets reports none, the length goes back to 1200, the value createPupil
            // starts with.
            if (!pupil.hasTargets()) {
                pupil.setLength(1200);
            }
        }
    }

    private void updateIdle() {
        // The velocity is zeroed every frame, so the boss drifts only while one of the ±5 x
        // velocities below is set in the same frame.
        body.setVelocity(0, 0);
        if (!isAlignedWithPlayer()) {
            updateSides();
            if (facingSign < 0 && canMoveLeft)
                body.setVelocityX(5);
            if (facingSign > 0 && canMoveRight)
                body.setVelocityX(-5);
        }
    }

    private void updateReturn() {
        if (isAtTarget()) {
            returnToIdle();
        } else {
            // The velocity from returnHome is applied again every frame until the boss is within
            // 10 units of home.
            body.setVelocityVector(moveVelocity);
            checkFallOff();
        }
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        updateVelocity(delta);
        switch (attackState) {
            case 10: {
                updateIdle();
                decisionTimer.tick(delta);
                break;
            }
            case 11: {
                updatePupils(delta);
                pupilTimer.tick(delta);
                break;
            }
            //chase player2
            case 13: {
                updateChase();
                break;
            }
            case 14: {
                updateReturn();
                break;
            }
            // Any other state, such as 12, gets no per-state update; updateState still runs.
            default:
                break;
        }
        updateState(delta);
    }
}
