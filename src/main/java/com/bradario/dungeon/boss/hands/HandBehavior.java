/*
 * Drives one hand of a two-handed boss. While idle (attackState 20) it floats toward a random
 * anchor beside the boss and re-aims at that anchor every frame, so it follows the boss as the
 * boss moves. On startAttack5 (state 21) it lunges toward the stored target position until its hit
 * square touches the level's ground polygon or its body leaves the map, then returns to idle.
 * During a lunge the square is centred on the skeleton's hit_bone and damages the player at most
 * once per attack. The boss must call init before onStart, and a dying hand reports to the boss
 * through onHandDestroyed.
 */
package com.bradario.dungeon.boss.hands;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.MonsterModel;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.IntLimit;

import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.Bone;

public class HandBehavior extends Monster {

    /**
     * Applied only during a lunge: the x speed is raised and the y speed lowered, flattening the
     * dive.
     */
    private static final Vector2 SCALE = new Vector2(1.15f, 0.75f);
    /**
     * Limits of the horizontal distance from the boss; pickNewOffset multiplies the drawn value by
     * direction.
     */
    private static final IntLimit RANGE = new IntLimit(200, 700);
    private HeadHandsBossBehavior boss;
    private Vector2 offset = new Vector2();
    private Vector2 moveVelocity = new Vector2();
    /**
     * Point the hand steers toward; moveBoneTo rewrites it every idle frame and startAttack5 sets
     * it to the target's position.
     */
    private Vector2 anchor = new Vector2();
    /**
     * Which side of the boss the hand keeps to, as passed to init; it stays 0 until init runs.
     */
    private float direction = 0;

    private Rectangle bounds = new Rectangle();
    private Bone hitBone;
    private Polygon hitbox = new Polygon(new float[8]);
    /**
     * Shape whose contact ends a lunge; onStart sets it to LevelMap.groundPolygon.
     */
    private Polygon targetPolygon;

    public HandBehavior(MonsterModel model) {
        super(model);
    }

    private void checkAttackHit() {
        // The polygon test uses the hit square scaled by 0.5 through GameUtils, while the damage
        // in spawnHitEffect uses the unscaled square.
        Rectangle r = getHitBounds();
        GameUtils.setPolygonToRectScaled(r, hitbox, 0.5f, true);
        boolean hitKnight = GameUtils.polygonsIntersect(hitbox, targetPolygon);
        // Leaving LevelMap.bounds also ends the lunge, so a lunge that never reaches the ground
        // still stops once the body is off the map.
        boolean outOfMap = !LevelMap.bounds.overlaps(owner.getBounds());
        if (hitKnight || outOfMap) {
            animator.playAnimation("attack_end", false);
            CameraFollower.getInstance().startShake(25, 250);
            resetToIdle();
            AudioManager.getInstance().playSound(AssetPaths.explosionSound);
        }
    }

    /**
     * Makes one lunge hurt the player at most once; startAttack5 clears it. The damage is five
     * times the model's base hit.
     */
    private boolean effectShown = false;

    private void spawnHitEffect() {
        if (entity.overlaps(getHitBounds())) {
            if (!effectShown) {
                HitType hit = stats.getHitType();
                hit.multiply(5);
                player.takeDamage(hit);
                effectShown = true;
            }
        }
    }

    private void pickNewOffset() {
        // Example: with direction -1 and RANGE built from 200 and 700, x lands between -700 and
        // -200 and y between -75 and 150, both ends included by MathUtils.random on ints.
        offset.set(MathUtils.random(RANGE.min, RANGE.max) * direction, MathUtils.random(-75, 150));
        anchor.set(boss.owner.position).add(offset);
    }

    /**
     * Arrival means within 10 units; updateIdle then draws a new offset.
     */
    private boolean isAtAnchor() {
        return Vector2.dst(owner.position.x, owner.position.y, anchor.x, anchor.y) <= 10;
    }

    /**
     * The anchor is copied from scratch before scratch.sub runs, because sub changes scratch in
     * place. If the hand already sits on the target, nor leaves the zero vector as it is and the
     * velocity is zero.
     */
    private void moveBoneTo(GameObject bone, float x, float y, float speed) {
        scratch.set(bone.position.x + x, bone.position.y + y);

        anchor.set(scratch);
        //find velocity
        moveVelocity.set(scratch.sub(owner.position).nor().scl(speed));
        body.setVelocityVector(moveVelocity);
    }

    private void moveTowardAnchor(float speed) {
        moveVelocity.set(scratch.set(anchor).sub(owner.position).nor().scl(speed));
        body.setVelocityVector(moveVelocity);
    }

    private void updateAttack() {
        // moveVelocity itself is never rescaled, so the 1.15 / 0.75 factors do not compound from
        // frame to frame.
        body.setVelocity(moveVelocity.x * SCALE.x, moveVelocity.y * SCALE.y);
        // The checks run after the velocity is set; checkAttackHit may switch the hand back to
        // state 20 within this frame.
        checkAttackHit();
        spawnHitEffect();
        animator.getView().toFront();
    }

    /**
     * The anchor is rebuilt every frame from the boss's current position plus the stored offset,
     * so the hand trails the boss at speed 5. Only arriving within 10 units draws a new offset.
     */
    private void updateIdle() {
        if (isAtAnchor()) {
            pickNewOffset();
        }
        moveBoneTo(boss.owner, offset.x, offset.y, 5f);
    }

    private void resetToIdle() {
        // A dead hand keeps its state; onUpdate runs neither state once the hand is dead.
        if (isDead()) return;
        // idle state
        attackState = 20;
        animator.playAnimationIfIdle("idle", true);
        pickNewOffset();
    }

    @Override
    protected void onAnimEnd(TrackEntry event) {
        // contains matches any animation name that includes "attack_end".
        if (event.getAnimation().getName().contains("attack_end")) {
            animator.playAnimation("idle", true);
        }
    }

    /**
     * Set on the first ground contact after death so the crash shake and sound play once.
     */
    boolean damageDealt = false;

    @Override
    public void playDeath() {
        // The boss is told first, so its hand count drops before the base death handling runs.
        boss.onHandDestroyed();
        super.playDeath();
    }

    @Override
    public void onContactBegin(GameObject child, Object data) {
        if (child.name.contains(GameIds.groundName) && isDead()) {
            if (!damageDealt) {
                CameraFollower.getInstance().startShake(25, 250);
                AudioManager.getInstance().playSound(AssetPaths.explosionSound);
                damageDealt = true;
            }
        }
    }

    /**
     * Needs onStart to have found hit_bone first.
     */
    public Rectangle getHitBounds() {
        // Only the position changes; the size set in onStart (150 x 150) is kept.
        bounds.setPosition(
                hitBone.getWorldX() - bounds.getWidth() / 2f,
                hitBone.getWorldY() - bounds.getHeight() / 2f
        );
        return bounds;
    }

    public void startAttack5() {
        if (isDead()) return;
        // smash state
        attackState = 21;
        animator.playAnimation("attack_start", false);
        // The target position is copied once, so the lunge heads to where the target stood at the
        // start. Example: a target straight below gives (0, -30), which updateAttack applies as
        // (0, -22.5).
        anchor.set(entity.position);
        moveTowardAnchor(30);
        effectShown = false;
    }

    /**
     * The boss passes -1 for the left hand and 1 for the right.
     */
    public void init(HeadHandsBossBehavior headHandsBossBehavior, float x) {
        boss = headHandsBossBehavior;
        direction = x;
    }

    @Override
    public void drawDebug(ShapeRenderer shapeRenderer) {
        Color c = shapeRenderer.getColor().cpy();
        shapeRenderer.setColor(Color.BLACK);
        shapeRenderer.rect(getHitBounds().x, getHitBounds().y, getHitBounds().width, getHitBounds().height);
        shapeRenderer.setColor(Color.BROWN);
        // Shows the scaled square from the latest checkAttackHit.
        shapeRenderer.polygon(hitbox.getTransformedVertices());
        shapeRenderer.setColor(c);
    }

    @Override
    public void onStart() {
        super.onStart();
        movement.setVisible2(false);
        // With gravity off, the hand moves only by the velocities this class sets.
        body.body.setGravityScale(0);
        // Replaces the empty rectangle with a 150 x 150 square.
        bounds = new Rectangle(0, 0, 150, 150);
        hitBone = animator.getSkeleton().findBone("hit_bone");
        targetPolygon = LevelMap.groundPolygon;
        // resetToIdle reads boss.owner, so init must already have run.
        resetToIdle();
        // Fade-in: alpha jumps to 0, then rises to 1 over 0.5 seconds.
        animator.getView().addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.5f)));
    }

    @Override
    public void onUpdate(float delta) {
        updateHealthBarPosition();
        // A dead hand skips both states but still calls updateState.
        if (!isDead()) {
            switch (attackState) {
                case 20: {
                    updateIdle();
                    break;
                }
                case 21:
                    updateAttack();
                    break;
            }
        }
        updateState(delta);
    }
}
