/*
 * Flies a Spine sprite out from a bone and back. launch sets the heading and clears the hit list;
 * each update first checks state, then moves the sprite 2000 units per second along the angle.
 * Flying out past 1200 units from the bone, it reverses and clears the hits so monsters can be
 * struck again on the way back; returning within 25 units, it ends the flight and stops the fly
 * sound. attach must come before update or snapToOwner, since both read the bone's world position.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.ui.SkeletonActor;

public class GuidedMissile {
    private com.esotericsoftware.spine.Bone target;
    private Vector2 ownerPos;
    private Vector2 targetPos;

    private SkeletonActor sprite;
    private Array<Monster> hits;

    private boolean flying = false;
    private boolean returning = false;

    private float angle = 0;
    private float speedScale = 1f;  // Direction multiplier: 1 flying out, -1 returning

    private Rectangle bounds;

    public GuidedMissile(String region) {
        target = null;
        ownerPos = new Vector2();
        targetPos = new Vector2();
        hits = new Array<>();
        bounds = new Rectangle();

        // Create a new instance of the missile
        sprite = SkeletonActor.create(region);
        sprite.setAnimation("fly", true);
    }

    private float getOwnerX() {
        return target.getWorldX();
    }

    private float getOwnerY() {
        return target.getWorldY();
    }

    private void updateState() {
        if (isFarFromOwner())
            turnBack();

        if (isReturned())
            finish();
    }

    /**
     * Also refreshes ownerPos to the bone's position, which move reads when returning, so update
     * must call updateState before move.
     */
    private float distanceToTarget() {
        ownerPos.set(getOwnerX(), getOwnerY());
        return Vector2.dst(ownerPos.x, ownerPos.y, sprite.getX(Align.center), sprite.getY(Align.center));
    }

    private boolean isFarFromOwner() {
        float maxDistance = 1200f;
        // The speedScale test keeps the turn from firing again once the missile is already coming
        // back.
        return distanceToTarget() > maxDistance && speedScale == 1;
    }

    private void turnBack() {
        speedScale = -1;
        returning = true;
        hits.clear();
    }

    private void finish() {
        flying = false;
        returning = false;
        AudioManager.getInstance().stopSound(AssetPaths.shurikenFlySound);
    }

    public void addHit(Monster monster) {
        hits.add(monster);
    }

    public void snapToOwner() {
        sprite.setPosition(getOwnerX(), getOwnerY(), Align.center);
        sprite.setVisible(false);
    }

    public Rectangle getBounds() {
        // Reuses one Rectangle filled from the sprite's x, y and size, so callers get the same
        // instance on every call.
        return bounds.set(sprite.getX(), sprite.getY(), sprite.getWidth(), sprite.getHeight());
    }

    public boolean hasHit(Monster monster) {
        return hits.contains(monster, true);
    }

    public boolean isFlying() {
        return flying;
    }

    public boolean isReturned() {
        return distanceToTarget() < 25 && returning;
    }

    public void move(float delta) {
        float defaultSpeed = 2000f;
        float speed = speedScale * defaultSpeed * delta;

        if (returning) {
            targetPos.set(sprite.getX(Align.center), sprite.getY(Align.center));
            // targetPos now holds the vector from the bone to the sprite, so angle points away
            // from the bone and the negative speed moves the sprite toward it.
            angle = targetPos.sub(ownerPos).angle();
            // Clamps the step so the sprite can't pass the bone: with speed -2000 * 0.016 = -32
            // and the sprite 10 units away, max gives -10 and it lands on the bone.
            speed = Math.max(speed, -targetPos.len());
        }

        float targetX = sprite.getX(Align.center) + MathUtils.cosDeg(angle) * speed;
        float targetY = sprite.getY(Align.center) + MathUtils.sinDeg(angle) * speed;
        sprite.setPosition(targetX, targetY, Align.center);
    }

    public void update(float delta) {
        updateState();
        move(delta);
    }

    public void launch(float angle) {
        this.angle = angle;
        flying = true;
        returning = false;
        speedScale = 1;

        hits.clear();
        sprite.setVisible(true);

        AudioManager.getInstance().playSound(AssetPaths.shurikenFlySound);
    }

    public void destroy() {
        hits.clear();
        sprite.remove();
    }

    public void attach(com.esotericsoftware.spine.Bone owner) {
        this.target = owner;
        snapToOwner();

        // Place the missile on the scene
        GameRenderer.instance.worldStage.addActor(sprite);
    }

    public void setVisible(boolean visibility) {
        sprite.setVisible(visibility);
    }

    public void bringToFront() {
        sprite.toFront();
    }
}
