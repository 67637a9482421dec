/*
 * Drives a single arrow fired by the Kupidon monster. A dynamic sensor bullet body flies at a
 * fixed velocity, and a separate sprite on the world stage copies its position and heading. The
 * first contact with a border, ground or hero object is stored in HitState and handled on the next
 * update. A border hit removes the arrow at once and a ground hit freezes it where it is. A hero
 * hit raycasts the hero's skeleton and, on success, pins the sprite to the struck bone and deals
 * damage. Once any hit is handled, fadeTimer fades the arrow out; spawn and onReset let pooled
 * arrows be reused.
 */
package com.bradario.dungeon.behavior;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.misc.BloodSplash;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.physics.FixtureMaterial;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SortedEntryArray;
import com.bradario.dungeon.ui.TextureImage;

public class KupidonArrow extends Effect {
    /**
     * contains(..., true) compares by identity, so a contact counts only when object.name is the
     * very same String instance as the GameIds constant.
     */
    private static Array<String> hitTargets = new Array<>(new String[]{GameIds.borderName, GameIds.groundName, GameIds.heroName});
    private static String ARROW_NAME = "bow_arrow";
    private static String KUPIDON_ARROW_NAME = "kupidon_bow_arrow";
    private float damage = 1f;
    private Vector2 rayStart = new Vector2();
    private Vector2 rayEnd = new Vector2();
    private Vector2 anchorPoint = new Vector2();
    private HitState hitState = new HitState();
    private boolean hitHandled = false;
    private Body body;
    private FixtureMaterial material = new FixtureMaterial(1, 1, 0.1f);
    /**
     * Kite-shaped outline running from the tail at x = -2.6 to the tip at x = 1.6, with a
     * half-thickness of 0.05.
     */
    private Vector2[] boxVertices = {
            new Vector2(-26 / 10f, 0),
            new Vector2(0, -0.5f / 10f),
            new Vector2(16 / 10f, 0),
            new Vector2(0, +0.5f / 10f),
    };
    private TextureImage sprite;
    /**
     * Ticks only after hitHandled is set; after 1 second it starts the 0.1 second fade that ends
     * in removal.
     */
    private CooldownTimer fadeTimer = new CooldownTimer(1f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            fadeAndRemove();
        }
    });
    private Vector2 aimVector = new Vector2();
    private boolean stuck = false;
    private Vector2 stickDirection = new Vector2();
    private Vector2 bonePosition = new Vector2();
    private Vector2 attachPoint = new Vector2();
    private float relativeRotation = 0;
    private Vector2 localOffset = new Vector2();
    private float angleOffset;
    private boolean flippedAtStick = false;
    /**
     * Bone the sprite follows once stuck; updateStuck reads it only while stuck is true.
     */
    private com.esotericsoftware.spine.Bone stuckBone = null;
    private Vector2 velocity = new Vector2();
    private Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            finishAttack();
        }
    };
    private float velocityAngle = 0;
    /**
     * Copies the last velocity heading (in radians) into the body's angle so the Box2D body points
     * where it travels.
     */
    private CooldownTimer rotationTimer = new CooldownTimer(0.2f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            body.setTransform(body.getPosition(), velocityAngle);
        }
    });

    public KupidonArrow(float damage) {
        this.damage = damage;
    }

    /**
     * Builds a probe segment through the sprite centre along its rotation. setAngle keeps the
     * length √2 of (1,1), so the start lies about 28.3 units behind the centre and the end about
     * 42.4 ahead. For example, rotation 0 and centre (100,50) give roughly (71.7,50) to
     * (142.4,50). Nothing sticks when the player is already dead.
     */
    private void aimArrow() {
        PlayerBehavior player = hitState.getTarget().getBehavior(PlayerBehavior.class);
        if (player.isDead()) {
            return;
        }
        anchorPoint.set(sprite.getX(Align.center), sprite.getY(Align.center));
        rayStart.set(1, 1);
        rayStart.setAngle(sprite.getRotation() - 180f).scl(20f).add(anchorPoint);
        rayEnd.set(1, 1);
        rayEnd.setAngle(sprite.getRotation()).scl(30f).add(anchorPoint);
        stickToTarget(player, rayStart, rayEnd);
    }

    /**
     * Polar to world coordinates: radius r at angle s + d degrees, measured from bonePosition.
     */
    private float offsetX(float r, float s, float d) {
        return r * MathUtils.cosDeg(s + d) + bonePosition.x;
    }

    /**
     * A pooled arrow skips the constructor, so damage is written directly. The velocity given here
     * only sets aimVector, which is used for the death push; the flight velocity comes from
     * setVelocity.
     */
    public static GameObject spawn(String animation, Vector2 velocity, float damage) {
        GameObject projectile = GameObject.create(KUPIDON_ARROW_NAME, true);
        KupidonArrow bulletPhysics;
        if (projectile.fromPool) {
            bulletPhysics = projectile.getBehavior(KupidonArrow.class);
            bulletPhysics.damage = damage;
        } else {
            bulletPhysics = projectile.addBehavior(new KupidonArrow(damage));
        }
        bulletPhysics.setAimVector(velocity);
        bulletPhysics.setAnimation(animation);
        return projectile;
    }


    private float offsetY(float r, float s, float d) {
        return r * MathUtils.sinDeg(s + d) + bonePosition.y;
    }

    private void fadeAndRemove() {
        sprite.addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.run(finishRunnable)));
    }

    private boolean isTargetName(String name) {
        return hitState.targetId.equals(name);
    }

    /**
     * Runs on each update while a hit is pending. A ground hit leaves the arrow lying inactive. If
     * a hero raycast finds nothing, hitState stays active and the raycast is retried on later
     * updates until onContactEnd clears it. hitHandled is set in every branch, which starts the
     * fade.
     */
    private void handleHit() {
        if (isTargetName(GameIds.borderName)) {
            sprite.getColor().a = 0;
            finishAttack();
        } else if (isTargetName(GameIds.groundName)) {
            body.setActive(false);
            hitState.setActive(false);
        } else if (isTargetName(GameIds.heroName)) {
            aimArrow();
        }
        hitHandled = true;
    }

    /**
     * The damage is written into the shared HitType.COMMON before it is applied. If that hit kills
     * the player, aimVector is stretched to 25000 and turned by a random angle within ±30°, then
     * applied as a force to the struck part. For example, an aim of (70,0) becomes a force of
     * length 25000 angled between -30° and 30°.
     */
    private void applyImpulse(PlayerBehavior player, BodyPart part) {
        HitType hitType = HitType.COMMON;
        hitType.setValue(damage);
        player.takeDamage(hitType);
        if (player.isDead()) {
            aimVector.setLength(25 * 1000f);
            aimVector.setAngle(aimVector.angle() + MathUtils.random(-30, 30));
            part.body.applyForceToCenter(aimVector, true);
        }
    }

    private void updateFlight(float delta) {
        if (body.isActive()) {
            // The sprite takes degrees, while Box2D's setTransform in rotationTimer takes radians,
            // so the heading is stored in both forms.
            float rotation = body.getLinearVelocity().angleRad() * MathUtils.radiansToDegrees;
            velocityAngle = body.getLinearVelocity().angleRad();
            rotationTimer.tick(delta);
            sprite.setPosition(owner.position.x, owner.position.y, Align.center);
            sprite.setRotation(rotation);
        }
    }

    /**
     * Records the pose at the moment of sticking: the bone's world rotation, rayEnd's offset from
     * the bone, the sprite's rotation relative to the bone, and the target's flip state.
     * updateStuck later replays movement relative to these values. Switching the origin to the
     * right edge matches the Align.right positioning used in updateStuck.
     */
    private void stickToTarget(PlayerBehavior player, Vector2 rayStart, Vector2 rayEnd) {
        Skeleton targetSkeleton = player.owner.getBehavior(Skeleton.class);
        if (player != null && targetSkeleton != null) {
            SortedEntryArray result = targetSkeleton.raycastVisual(rayStart, rayEnd);
            if (!result.isEmpty()) {
                body.setActive(false);
                hitState.setActive(false);
                flippedAtStick = targetSkeleton.isFlipped();

                BodyPart part = result.first().value;
                stuckBone = part.slot.getBone();
                angleOffset = stuckBone.getWorldRotationX();
                localOffset.set(
                        rayEnd.x - stuckBone.getWorldX(),
                        rayEnd.y - stuckBone.getWorldY()
                );
                relativeRotation = sprite.getRotation() - stuckBone.getWorldRotationX();
                sprite.setOrigin(Align.right);
                stuck = true;
                BloodSplash.obtain(part.getX(), part.getY());
                applyImpulse(player, part);
            }
        }
    }

    private void finishAttack() {
        owner.markForRemoval();
    }

    /**
     * Rotates the stored offset by the amount the bone has turned since sticking. For example,
     * with localOffset (10,0) and the bone turned 90°, offset is 90 and the angle is 0, so the
     * sprite's right edge lands at (boneX, boneY + 10).
     */
    private void updateStuck() {
        final float rootRotation = stuckBone.getWorldRotationX();
        float rotation = rootRotation;
        float offset = rootRotation - angleOffset;
        rotation += relativeRotation;
        bonePosition.set(stuckBone.getWorldX(), stuckBone.getWorldY());
        float localX = bonePosition.x + localOffset.x;
        float localY = bonePosition.y + localOffset.y;
        attachPoint.set(localX, localY);
        // sub changes attachPoint in place and returns it, so stickDirection now points to the
        // same vector, which holds localOffset.
        stickDirection = attachPoint.sub(bonePosition);
        float stickDirectionAngle = stickDirection.angle();
        float len = localOffset.len();

        // the target turned around since the arrow stuck: mirror the attachment
        boolean flip = hitState.isTargetFlipped() != flippedAtStick;
        if (flip) {
            // The mirror negates the relative rotation, reflects the stored bone angle about 180°,
            // and flips only the x part of the offset; localY keeps its unflipped value.
            rotation = rootRotation - relativeRotation;
            offset = rootRotation - (180 - angleOffset);
            localX = stuckBone.getWorldX() - localOffset.x;
            attachPoint.set(localX, localY);
            stickDirection = attachPoint.sub(bonePosition);
            stickDirectionAngle = stickDirection.angle();
        }
        float x = offsetX(len, offset, stickDirectionAngle);
        float y = offsetY(len, offset, stickDirectionAngle);

        sprite.setRotation(rotation);
        sprite.setPosition(x, y, Align.right);
    }

    public void setAnimation(String animation) {
        sprite.setTextureRegion(animation);
    }

    public void setAimVector(Vector2 aimVector) {
        this.aimVector.set(aimVector.x, aimVector.y);
    }

    public void setVelocity(Vector2 velocity) {
        this.velocity.set(velocity);
    }

    /**
     * Category 1024 and mask 14 (bits 2, 4 and 8) limit which fixtures can report contacts. As a
     * sensor, the body gets contact callbacks without any physical response, and bullet mode turns
     * on continuous collision so fast flight does not skip past thin bodies.
     */
    @Override
    public void onAttach() {
        BodyBuilder builder = BodyBuilder.create();
        builder.setBodyType(BodyDef.BodyType.DynamicBody);
        builder.setMaterial(material);
        // collision category and mask bits
        builder.setCategoryBits((short) 1024);
        builder.setMaskBits((short) 14);
        builder.setBullet(true);
        builder.setPolygon(boxVertices);
        builder.setSensor(true);
        body = builder.build();
        owner.addBehavior(new PhysicsBodyActor(body, false));
        sprite = new TextureImage(ARROW_NAME);
        sprite.setOrigin(Align.center);
        GameRenderer.instance.worldStage.addActor(sprite);
    }

    /**
     * While a hit is pending, further contacts are ignored. Otherwise the contact is disabled and
     * only the names in hitTargets become the pending hit.
     */
    @Override
    public void onContactBegin(GameObject object, Object event) {
        if (hitState.isActive()) {
            return;
        }
        ((Contact) event).setEnabled(false);
        if (hitTargets.contains(object.name, true)) {
            hitState.set(object, true);
        }
    }

    @Override
    public void onContactEnd(GameObject object, Object event) {
        // Only a hero contact is cleared here, which stops the retrying raycast in handleHit.
        if (object.name.equals(GameIds.heroName)) {
            hitState.setActive(false);
        }
    }

    @Override
    public void drawDebug(ShapeRenderer shapes) {
        shapes.setColor(Color.ORANGE);
        shapes.line(rayStart, rayEnd);
        shapes.setColor(Color.RED);
    }

    /**
     * Restores a pooled arrow for flight. WHITE brings back the alpha lost to the border hide or
     * the fade, and the centre origin undoes the change made in stickToTarget.
     */
    @Override
    public void onReset() {
        stuck = false;
        hitHandled = false;
        hitState.setActive(false);
        sprite.setColor(Color.WHITE);
        sprite.setOrigin(Align.center);
        body.setActive(true);
    }

    @Override
    public void onUpdate(float delta) {
        // Sync runs first; a hit recorded during the last physics step is then handled on this
        // update.
        updateFlight(delta);
        if (hitState.isActive()) {
            handleHit();
        }
        if (hitHandled) {
            fadeTimer.tick(delta);
        }
        if (stuck) {
            updateStuck();
        } else {
            // Velocity is reapplied on each unstuck update, so the arrow keeps exactly the
            // velocity it was given.
            body.setLinearVelocity(velocity);
        }
    }

    /**
     * Pending-contact record: active means a hit is waiting for handleHit. targetSkeleton is
     * looked up once, when the contact is recorded.
     */
    private class HitState {
        private String targetId;
        private GameObject target;
        private boolean active = false;
        private Skeleton targetSkeleton;

        private boolean isTargetFlipped() {
            return targetSkeleton.isFlipped();
        }

        private GameObject getTarget() {
            return target;
        }

        private void set(GameObject target, boolean active) {
            this.targetId = target.name;
            this.active = active;
            this.target = target;
            targetSkeleton = target.getBehavior(Skeleton.class);
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }
    }
}
