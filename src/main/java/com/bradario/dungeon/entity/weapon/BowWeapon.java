package com.bradario.dungeon.entity.weapon;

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
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.BloodSplash;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.physics.FixtureMaterial;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SortedEntryArray;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Arrow projectile. Its sensor body flies until the first contact with a border, the ground or a
 * monster, and that contact is resolved in the update. A border removes the owner at once.
 * The ground freezes the arrow. A monster makes it stick to the hit bone and follow it. Once
 * resolved, the fade timer fades the arrow and removes it.
 */
public class BowWeapon extends Effect {
    /**
     * Contacts with objects of any other name are ignored.
     */
    private static Array<String> targetTypes = new Array<>(new String[]{GameIds.borderName, GameIds.groundName,
            GameIds.monsterName});

    private static String arrowSpriteName = "bow_arrow";

    private Vector2 startPoint = new Vector2();
    /**
     * End of the ray cast along the arrow.
     */
    private Vector2 endPoint = new Vector2();
    /**
     * Center of the arrow sprite when it hit a monster.
     */
    private Vector2 origin = new Vector2();

    private TextureImage arrowSprite;
    private Body body;
    // last contact registered in onContactBegin
    private HitState hitState = new HitState();
    // true if the arrow has collided with an object
    private boolean resolved = false;

    private Hero hero = GameProfile.getInstance().getHero();
    private FixtureMaterial fixtureDef = new FixtureMaterial(1, 1, 0.1f);
    //vertices of the arrow's body
    private Vector2[] shapeVertices = new Vector2[]{
            new Vector2(-2.6f, 0),
            new Vector2(0, -0.05f),
            new Vector2(1.6f, 0),
            new Vector2(0, 0.05f),
    };
    private float scale = 1;
    /**
     * Starts ticking only after resolution. When it finishes, the 0.1-second fade runs and then
     * endAttack.
     */
    private CooldownTimer fadeTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            fadeOutArrow();
        }
    });
    //force direction used for the death animations on monster's death
    private Vector2 forceDir = new Vector2();
    /**
     * True if the arrow has pierced someone.
     */
    private boolean attached = false;
    /**
     * Direction from the bone to the arrow's anchor.
     */
    private Vector2 attachDir = new Vector2();
    private Vector2 pivot = new Vector2();
    private Vector2 tmpTarget = new Vector2();
    private float rotationOffset = 0;
    /**
     * Offset from the bone to the arrow tip at the moment it stuck.
     */
    private Vector2 offset = new Vector2();
    /**
     * True if the SkeletonComponent this was attached to is flipped.
     */
    private boolean attachFlipped = false;
    private com.esotericsoftware.spine.Bone attachedPart = null;
    private float attachedAngle;
    private Runnable onFadeEnd = new Runnable() {
        @Override
        public void run() {
            endAttack();
        }
    };
    private float bodyAngle = 0;
    /**
     * Ticked only while the body is active. When it finishes, the body's angle is set to the angle
     * of its velocity.
     */
    private CooldownTimer rotateTimer = new CooldownTimer(0.2f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            body.setTransform(body.getPosition(), bodyAngle);
        }
    });

    public BowWeapon(float scale) {
        this.scale = scale;
    }

    private void fireAtTarget() {
        Monster target = hitState.getHit().getBehavior(Monster.class);

        // A dead target gets nothing attached. hitState stays active, so resolveHit runs again on
        // the next frame.
        if (target.isDead()) return;

        origin.set(arrowSprite.getX(Align.center), arrowSprite.getY(Align.center));
        //ray endpoints behind and ahead of the arrow, for raycasting
        startPoint.set(1, 1);
        // (1,1) has length √2, so these scalings give about 28.3 behind the center and 42.4 ahead.
        // At rotation 0 and center (100,50), that is (71.7,50) to (142.4,50).
        startPoint.setAngle(arrowSprite.getRotation() - 180).scl(20);
        startPoint.add(origin);

        endPoint.set(1, 1);
        endPoint.setAngle(arrowSprite.getRotation()).scl(30);
        endPoint.add(origin);

        attachTo(target, startPoint, endPoint);
    }

    private float rayX(float length, float angle, float degree) {
        return length * MathUtils.cosDeg(angle + degree) + pivot.x;
    }

    private void fadeOutArrow() {
        arrowSprite.addAction(Actions.sequence(
                Actions.fadeOut(0.1f),
                Actions.run(onFadeEnd)
        ));
    }

    private boolean isHitType(String type) {
        return hitState.type.equals(type);
    }

    private void resolveHit() {
        if (isHitType(GameIds.borderName)) {
            endAttack();
        } else if (isHitType(GameIds.groundName)) {
            body.setActive(false);
            // With the body off, no further contacts arrive, and the arrow stays where it landed.
            hitState.setActive(false);
        } else if (isHitType(GameIds.monsterName)) {
            fireAtTarget();
        }

        // This is set for every hit type, so the fade timer starts even while an arrow is stuck.
        resolved = true;
    }

    private void applyDamage(Monster mob, BodyPart part) {
        // Head hits roll piercing damage. Every other part rolls normal damage.
        HitType damage = part.isHead ? hero.rollPiercingDamage() : hero.rollDamage();
        mob.takeHit(damage, part, scale, HitType.typeSeven);
    }

    private void applyHitWithForce(Monster mob, BodyPart part) {
        applyDamage(mob, part);

        // The push happens only on a kill. The force has length 25000, and its angle is shifted by
        // a whole number of degrees from -30 to 30. If setForce was never called, forceDir is zero
        // and stays zero.
        if (mob.isDead()) {
            forceDir.setLength(25000);
            forceDir.setAngle(forceDir.angle() + MathUtils.random(-30, 30));
            part.body.applyForceToCenter(forceDir, true);
        }
    }

    private void attachTo(Monster mob, Vector2 startPoint, Vector2 endPoint) {
        Skeleton skeleton = mob.owner.getBehavior(Skeleton.class);

        if (mob == null || skeleton == null) return;

        // If nothing is hit, hitState stays active, and the attach is retried on the next
        // update.
        SortedEntryArray parts = skeleton.raycastVisual(startPoint, endPoint);
        if (!parts.isEmpty()) {
            body.setActive(false);
            hitState.setActive(false);

            // The flip state is recorded here so updateAttached can tell when the skeleton turns
            // around.
            attachFlipped = skeleton.isFlipped();

            // Get the part we're attached to
            BodyPart part = (BodyPart) ((ObjectMap.Entry) parts.first()).value;

            // Get the bone we're attached to
            attachedPart = part.slot.getBone();
            // Here we store the bone's initial angle
            attachedAngle = attachedPart.getWorldRotationX();

            // Calculate the initial distance for correct
            // angle calculation. At this point we use the
            // bone's coordinates only.
            offset.set(endPoint.x - attachedPart.getWorldX(), endPoint.y - attachedPart.getWorldY());

            // We need to somehow save the arrow's initial angle
            // to calculate the future offsets later.
            rotationOffset = arrowSprite.getRotation() - attachedPart.getWorldRotationX();

            // Pivot around the right edge (the tip)
            arrowSprite.setOrigin(Align.right);

            attached = true;

            if (mob.stats.hasBlood() && GameProfile.getInstance().isBloodOn()) {
                BloodSplash.obtain(part.getX(), part.getY());
            }
            // Damage is applied after the arrow is anchored, so it stays on the part even if this
            // hit kills.
            applyHitWithForce(mob, part);
        }
    }

    private void endAttack() {
        owner.markForRemoval();
    }

    private float rayY(float length, float angle, float degree) {
        return length * MathUtils.sinDeg(angle + degree) + pivot.y;
    }

    private void syncArrow(float delta) {
        // Once the body is off (the arrow stuck or grounded), the sprite stops following the body.
        if (body.isActive()) {
            // The angle is in radians from the velocity, so the arrow points where it is moving.
            bodyAngle = body.getLinearVelocity().angleRad();
            float actorAngle = bodyAngle * MathUtils.radiansToDegrees;
            rotateTimer.tick(delta);
            arrowSprite.setPosition(owner.position.x, owner.position.y, Align.center);
            arrowSprite.setRotation(actorAngle);
        }
    }

    /**
     * Keeps a stuck arrow glued to its bone. This runs every update while attached is true.
     */
    private void updateAttached() {
        // Snapshot angle
        float attachedAngle = attachedPart.getWorldRotationX();

        // Apply offset based on unflipped coordinates
        float arrowAngle = rotationOffset + attachedAngle;

        // Calculate the angle between the initial orientation
        // of the attached bone and the current one. This
        // 'base' angle will be used to keep the arrow on the
        // correct orientation. We can directly track this by
        // comparing the current angle with the one we stored
        // during an attack.
        float baseAngle = attachedAngle - this.attachedAngle;

        // Update pivot-point for the arrow's rotation
        pivot.set(attachedPart.getWorldX(), attachedPart.getWorldY());

        // Create a position based on the initial attack position
        tmpTarget.set(pivot.x + offset.x, pivot.y + offset.y);

        // Direction based on the arrow's pivot, the bone and it's center
        attachDir = tmpTarget.sub(pivot);

        // Grab the new direction's angle to adjust the base angle.
        float dirAngle = attachDir.angle();

        // Remember the distance between bone and anchor. This will
        // be used to ensure that the arrow always has the same
        // distance to our bone.
        float dirLength = offset.len();

        // Check if the flip-state of our bone is different
        // than the one set when the arrow was attached.
        if (hitState.isFlipped() != attachFlipped) {
            // Convert the original offset to flipped offset.
            arrowAngle = attachedAngle - rotationOffset;

            // Update the angle to keep it on the same side of
            // the bone as it was when we got attached.
            baseAngle = attachedAngle - (180 - this.attachedAngle);

            // Mirror the anchor-position horizontally, keep the y.
            float anchorX = attachedPart.getWorldX() - offset.x;
            tmpTarget.set(anchorX, pivot.y + offset.y);
            // The x component is mirrored, giving (-offset.x, offset.y). Its angle is therefore
            // 180 minus offset's angle, and its length is unchanged.
            attachDir = tmpTarget.sub(pivot);
            dirAngle = attachDir.angle();
        }

        // Position of the arrow relative to the bone
        float rayOriginX = rayX(dirLength, baseAngle, dirAngle);
        // The point lies dirLength from pivot at angle baseAngle + dirAngle. For example, length
        // 10 with angles 30 and 0 gives pivot + (8.66, 5).
        float rayOriginY = rayY(dirLength, baseAngle, dirAngle);

        // Rotate and position the arrow
        arrowSprite.setRotation(arrowAngle);
        // With a right alignment, the tip is the point placed here.
        arrowSprite.setPosition(rayOriginX, rayOriginY, Align.right);
    }

    public void setTextureRegion(String regionWeapon) {
        arrowSprite.setTextureRegion(regionWeapon);
    }

    public void setForce(Vector2 force) {
        forceDir.set(force.x, force.y);
    }

    @Override
    public void onAttach() {
        // Build body
        BodyBuilder builder = BodyBuilder.create();
        // This must run before onReset or any update, because the body and sprite are created
        // here.
        builder.setBodyType(BodyDef.BodyType.DynamicBody);
        builder.setMaterial(fixtureDef);
        builder.setCategoryBits((short) 64);
        builder.setMaskBits((short) 2061);
        builder.setBullet(true);
        builder.setPolygon(shapeVertices);
        // As a sensor, the body reports contacts but gets no collision response.
        builder.setSensor(true);
        body = builder.build();


        // Add components
        owner.addBehavior(new PhysicsBodyActor(body, false));

        // Build sprite
        arrowSprite = new TextureImage(arrowSpriteName);
        arrowSprite.setOrigin(Align.center);
        GameRenderer.instance.worldStage.addActor(arrowSprite);
    }

    @Override
    public void onContactBegin(GameObject object, Object event) {
        // The first contact wins. Later ones are dropped until hitState is cleared.
        if (hitState.isActive()) return;

        Contact contact = (Contact) event;

        // The contact is turned off for this step.
        contact.setEnabled(false);

        if (targetTypes.contains(object.name, true)) {
            hitState.set(object, true);
        }
    }

    @Override
    public void onContactEnd(GameObject object, Object message) {
        // A message from a monster reopens contact registration.
        if (object.name.equals(GameIds.monsterName)) hitState.setActive(false);
    }

    @Override
    public void drawDebug(ShapeRenderer renderer) {
        renderer.setColor(Color.ORANGE);
        renderer.line(startPoint, endPoint);
        renderer.setColor(Color.RED);
    }

    @Override
    public void onReset() {
        attached = false;
        resolved = false;

        hitState.setActive(false);
        // White restores full alpha after the fade-out.
        arrowSprite.setColor(Color.WHITE);
        arrowSprite.setOrigin(Align.center);
        body.setActive(true);

    }

    @Override
    public void onUpdate(float delta) {
        // Order: sync, then resolve, then the timer, then follow the bone. An arrow attached in
        // resolveHit is placed on its bone in the same frame.
        syncArrow(delta);

        if (hitState.isActive()) {
            resolveHit();
        }

        if (resolved) {
            fadeTimer.tick(delta);
        }

        if (attached) {
            updateAttached();
        }
    }

    /**
     * Holds the last object hit in onContactBegin.
     */
    private class HitState {
        private GameObject hitHolder;
        private Skeleton hitComponent;
        private String type;

        private boolean active = false;

        private boolean isFlipped() {
            return hitComponent.isFlipped();
        }

        private GameObject getHit() {
            return hitHolder;
        }

        private void set(GameObject object, boolean enabled) {
            type = object.name;
            active = enabled;
            hitHolder = object;
            hitComponent = object.getBehavior(Skeleton.class);
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean value) {
            active = value;
        }
    }
}
