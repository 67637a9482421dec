/*
 * A pooled falling-star spell that drops onto the ground and hurts the hero once per fall.
 * onAttach binds to the object's skeleton, builds the "star" hit area and listens to its
 * animation. set() must follow: it aims the star at the hero's damage and lands it on the ground
 * polygon, restarts the fall and arms collision. Animation events then drive the hit window:
 * START_FALL re-arms the hit, while END_FALL shakes the camera and disarms it. When the fall
 * animation completes, the object hides and removes itself.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.SkeletonBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.AttackSlot;
import com.bradario.dungeon.test.Damage;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;

/**
 * Спелл для пони
 */

public class PonySpell extends Behavior {
    private static final String ATTACK_SLOT_NAME = "star";
    private static final String END_FALL_EVENT = "END_FALL";
    private static final String FALLING_ANIM_KEY = "fall";
    private static final String START_FALL_EVENT = "START_FALL";
    private AnimationState animationState;
    private AttackSlot attackPart;
    private Damage damage;
    private SimpleHeroBehavior heroBehavior;
    private Polygon groundPolygon;
    private SkeletonBehavior skeletonBehavior;
    private SpineSkeletonActor spineSkeletonActor;
    private float LANDING_SHAKE_INTENSITY = 50;
    private float LANDING_SHAKE_DURATION = 500;
    private Vector2 bottomDir = new Vector2(0, -1);
    private Vector2 shootRayEndPoint = new Vector2();
    /**
     * Length of the downward ray; ground more than 2000 below the start point is not reached.
     */
    private float SHOOT_MIN_LENGTH = 2000;
    /**
     * Gates collision checks; true only between set() and the END_FALL ground contact.
     */
    private boolean isReady;
    private AnimationState.AnimationStateAdapter animationStatelistener = new AnimationState.AnimationStateAdapter() {
        @Override
        public void complete(AnimationState.TrackEntry entry) {
            onAnimationComplete(entry);
        }

        @Override
        public void event(AnimationState.TrackEntry entry, Event event) {
            onAnimationEvent(event);
        }
    };

    public PonySpell() {
    }

    /**
     * Returns the shared shootRayEndPoint, so the result is overwritten on the next call.
     */
    private Vector2 calcShootRayEndPoint(Vector2 pos, Vector2 direction) {
        shootRayEndPoint.set(direction);
        shootRayEndPoint.setLength(SHOOT_MIN_LENGTH);
        shootRayEndPoint.add(pos);
        return shootRayEndPoint;
    }

    /**
     * The hit flag limits damage to one hit per armed fall even if the hero stays inside the area.
     */
    private void heroCollision() {
        if (heroBehavior.go.overlaps(attackPart.getRectangle()) && !attackPart.isHit()) {
            heroBehavior.damage(damage);
            attackPart.setHit(true);
        }
    }

    private void onAnimationComplete(AnimationState.TrackEntry entry) {
        String animationName = entry.getAnimation().getName();
        if (animationName.equals(FALLING_ANIM_KEY)) {
            spineSkeletonActor.setVisible(false);
            go.remove();
        }
    }

    private void onAnimationEvent(Event event) {
        if (event.getData().getName().contains(START_FALL_EVENT)) {
            attackPart.setHit(false);
        }
        if (event.getData().getName().contains(END_FALL_EVENT)) {
            onGroundContact();
        }
    }

    /**
     * Marking the slot as hit and clearing isReady both stop further damage once the star lands.
     */
    private void onGroundContact() {
        CameraFollow.getInstance().shake(LANDING_SHAKE_INTENSITY, LANDING_SHAKE_DURATION);
        attackPart.setHit(true);
        isReady = false;
    }

    @Override
    public void onAttach() {
        // The ground polygon is read here, once per attach, so set() depends on onAttach having
        // run first.
        groundPolygon = DungeonBuilder.groundPolygon;
        skeletonBehavior = go.getBehavior(SkeletonBehavior.class);
        skeletonBehavior.getActor().playAnimation(FALLING_ANIM_KEY, false);
        spineSkeletonActor = skeletonBehavior.getActor();
        animationState = spineSkeletonActor.getAnimationState();

        attackPart = new AttackSlot(spineSkeletonActor.skeleton, ATTACK_SLOT_NAME, false);
        // The listener is registered once here; onResetAfterPool re-registers it for reused
        // objects.
        animationState.addListener(animationStatelistener);

        spineSkeletonActor.playAnimation(FALLING_ANIM_KEY, false);
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {
        shapeRenderer.rect(attackPart.getRectangle().x, attackPart.getRectangle().y, attackPart.getRectangle().width, attackPart.getRectangle().height);

        shapeRenderer.rect(heroBehavior.go.position.x - heroBehavior.go.getWidth() / 2, heroBehavior.go.position.y - heroBehavior.go.getHeight() / 2, heroBehavior.go.getWidth(), heroBehavior.go.getHeight());
    }

    @Override
    public void onResetAfterPool() {
        // Clearing all listeners first leaves the reused object with only this one, so events are
        // not handled twice.
        animationState.clearListeners();
        animationState.addListener(animationStatelistener);
    }

    @Override
    public void onUpdate(float delta) {
        if (!isReady) return;

        heroCollision();
    }

    /**
     * Example: start y 2000, ground found 1800 down, height 100 gives 2000 - 1800 + 50 - 25 = 225,
     * so the star stands half its height above the ground minus 25.
     */
    public void set(Vector2 pos, SimpleHeroBehavior heroBehavior, Damage damage) {
        this.damage = damage;
        this.heroBehavior = heroBehavior;
        go.position.set(pos);
        Vector2 shootRayEndPoint = calcShootRayEndPoint(pos, bottomDir);
        float intersectionSegmentDistance = DarkUtils.intersectSegmentPolygon(pos, shootRayEndPoint, groundPolygon);

        float startX = pos.x;
        float startY = go.position.y - intersectionSegmentDistance + go.getHeight() / 2 - 25;//25 offset
        go.position.set(startX, startY);

        spineSkeletonActor.setVisible(true);
        spineSkeletonActor.playAnimation(FALLING_ANIM_KEY, false);

        isReady = true;
    }
}
