/*
 * Drives a fired arrow: onAttach builds a sensor bullet body, wraps it in a BodyBehavior that
 * keeps the body on finish, and adds an arrow image to the stage. While the body is active,
 * onUpdate turns the image along the velocity; onContactBegin records a border, ground or monster
 * contact as pending, and onUpdate handles it. A border removes the arrow, the ground freezes it,
 * and a monster gets a short ray test against its ragdoll that, on a hit, damages the part and
 * pins the image to the hit bone. Once a contact is handled, a one-second timer fades the image
 * and removes the object.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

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
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.SkeletonCollisionOutputArray;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.physics.Material;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.BloodActor;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.Hero;
import com.esotericsoftware.spine.Bone;

public class BowArrowBehavior extends Behavior {
    /**
     * Checked by identity, so an object's name matches only when it is the same String instance as
     * the GONames constant.
     */
    private static Array<String> VALID_GO_FOR_CONTACT = new Array<>(new String[]{GONames.BORDER, GONames.GROUND, GONames.MONSTER});
    private static String ARROW_TEXTURE = "bow_arrow";
    private DarkImage arrowActor;
    private Body body;
    private float hitBoneRotation;
    private Vector2 startRay = new Vector2();
    private Vector2 endRay = new Vector2();
    private Vector2 actorPos = new Vector2();
    private ArrowContact arrowContact = new ArrowContact();
    private boolean startTimer = false;
    /**
     * Fetched once at construction; its damage values are read at hit time.
     */
    private Hero hero = GameManager.getInstance().getHero();
    private Material arrowMat = new Material(1, 1, .1f);

    /**
     * Thin four-point shape from -2.6 to 1.6 along x and 0.1 across, so it lies along the flight
     * line when the body angle matches the velocity.
     */
    private Vector2[] arrowVerts = new Vector2[]{
            new Vector2(-2.6f, 0),
            new Vector2(0, -0.05f),
            new Vector2(1.6f, 0),
            new Vector2(0, 0.05f)
    };

    private float pushForceScaleFactor = 1;
    /**
     * Updated only after startTimer is set by a handled contact.
     */
    private DarkTimer fadeOutTimer = new DarkTimer(1f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            fadeOut();
        }
    });
    private Vector2 shootDir = new Vector2();
    private boolean hasBone = false;
    private Vector2 offsetDirection = new Vector2();
    private Vector2 bonePosition = new Vector2();
    private Vector2 arrowOffsetPosition = new Vector2();
    private float rotationOffset = 0;
    private Vector2 positionOffset = new Vector2();
    private boolean hitFlipX = false;
    private Bone bone = null;
    private Runnable removeArrowRunnable = new Runnable() {
        @Override
        public void run() {
            removeArrow();
        }
    };
    private float angleRad = 0;
    /**
     * After 0.2 s of updates the body itself is turned to the last velocity angle; until then only
     * the image follows the velocity.
     */
    private DarkTimer setTransformTimer = new DarkTimer(.2f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            body.setTransform(body.getPosition(), angleRad);
        }
    });

    public BowArrowBehavior(float pushForceScale) {
        pushForceScaleFactor = pushForceScale;
    }

    private void arrowToMonster() {
        GameObject monsterGO = arrowContact.getContactObject();
        SimpleMonsterLogic monster = monsterGO.getBehavior(SimpleMonsterLogic.class);
        // A dead monster is ignored and the contact cleared, so the body stays active and keeps
        // flying.
        if (monster.isDie()) {
            arrowContact.setContactPending(false);
            return;
        }
        actorPos.set(arrowActor.getX(Align.center), arrowActor.getY(Align.center));
        // setAngle keeps the vector's length, so a non-zero seed is needed; (1,1) has length √2,
        // which puts the start about 28.3 units behind the image centre and the end about 42.4
        // ahead.
        startRay.set(1, 1);
        startRay.setAngle(arrowActor.getRotation() - 180).scl(20);
        startRay.add(actorPos);
        endRay.set(1, 1);
        endRay.setAngle(arrowActor.getRotation()).scl(30);
        endRay.add(actorPos);

        rayAttackMonsterPart(monster, startRay, endRay);
    }

    private float cos(float len, float angle, float deg) {
        return len * MathUtils.cosDeg(angle + deg) + bonePosition.x;
    }

    private void fadeOut() {
        arrowActor.addAction(Actions.sequence(Actions.fadeOut(.1f), Actions.run(removeArrowRunnable)));
    }

    private boolean isContactWith(String name) {
        return arrowContact.contactName.equals(name);
    }

    private void onContact() {
        if (isContactWith(GONames.BORDER))
            removeArrow();
        else if (isContactWith(GONames.GROUND)) {
            // Deactivating stops the body, and updateArrowAngle then leaves the image where it is.
            body.setActive(false);
            arrowContact.setContactPending(false);
        } else if (isContactWith(GONames.MONSTER)) {
            arrowToMonster();
        }
        // Set for every handled contact, including a dead monster or a monster ray that finds no
        // part.
        startTimer = true;
    }

    private void onMonsterDamage(SimpleMonsterLogic monsterLogic, SpineRagdollPart part) {
        // Head parts take the hero's headshot damage and others the normal damage, with the bow's
        // push scale.
        monsterLogic.damage(part.isHead ? hero.calcHeadshotDamage() : hero.calcDamage(), part, pushForceScaleFactor, Damage.ARROW);
    }

    private void onMonsterPartHit(SimpleMonsterLogic monsterLogic, SpineRagdollPart hittedPart) {
        onMonsterDamage(monsterLogic, hittedPart);
        if (monsterLogic.isDie()) {
            float BASE_PUSH = 25000;
            int RADIUS_OFFSET = 30;
            // Only a killing hit adds this push: 25000 force along the shot direction, turned by a
            // random -30 to 30 degrees.
            shootDir.setLength(BASE_PUSH);
            shootDir.setAngle(shootDir.angle() + MathUtils.random(-RADIUS_OFFSET, RADIUS_OFFSET));
            hittedPart.body.applyForceToCenter(shootDir, true);
        }
    }

    private void rayAttackMonsterPart(SimpleMonsterLogic monsterLogic, Vector2 startRay, Vector2 endRay) {
        RagdollBehavior ragdollBehavior = monsterLogic.go.getBehavior(RagdollBehavior.class);
        if (ragdollBehavior == null) return;
        SkeletonCollisionOutputArray outputArray = ragdollBehavior.accurateCheckCollision(startRay, endRay);
        if (!outputArray.isEmpty()) {
            // Stopping the body ends the flight, and updateArrowAngle stops moving the image.
            body.setActive(false);
            arrowContact.setContactPending(false);

            hitFlipX = ragdollBehavior.getFlipX();
            // Only the first collision result is used; its entry value holds the hit ragdoll part.
            SpineRagdollPart hittedPart = (SpineRagdollPart) ((ObjectMap.Entry) outputArray.first()).value;
            bone = hittedPart.slot.getBone();
            hitBoneRotation = bone.getWorldRotationX();
            // The offset from the bone to the ray end and the angle between image and bone are
            // stored at hit time; updateArrowWithBone reapplies them each frame.
            float deltaX = endRay.x - bone.getWorldX();
            float deltaY = endRay.y - bone.getWorldY();
            positionOffset.set(deltaX, deltaY);
            rotationOffset = arrowActor.getRotation() - bone.getWorldRotationX();
            // The right edge becomes the pivot, matching the Align.right placement used while
            // pinned.
            arrowActor.setOrigin(Align.right);
            hasBone = true;

            if (monsterLogic.monsterModel.hasBlood() && GameManager.getInstance().getShowBloodState())
                BloodActor.create(hittedPart.getWorldX(), hittedPart.getWorldY());
            onMonsterPartHit(monsterLogic, hittedPart);
        }
    }

    private void removeArrow() {
        go.remove();
    }

    private float sin(float len, float angle, float deg) {
        return len * MathUtils.sinDeg(angle + deg) + bonePosition.y;
    }

    private void updateArrowAngle(float deltaTime) {
        if (body.isActive()) {
            // Velocity angle in radians, kept in angleRad for setTransformTimer.
            angleRad = body.getLinearVelocity().angleRad();
            float angle = angleRad * MathUtils.radiansToDegrees;
            setTransformTimer.update(deltaTime);
            // go.position is set from the body by BodyBehavior.
            arrowActor.setPosition(go.position.x, go.position.y, Align.center);
            arrowActor.setRotation(angle);
        }
    }

    // Keeps the stuck arrow following the hit bone, mirroring the offset when the monster flips.
    private void updateArrowWithBone() {
        float bRot = bone.getWorldRotationX();
        float angle = bRot + rotationOffset;
        bonePosition.set(bone.getWorldX(), bone.getWorldY());
        float x = bonePosition.x + positionOffset.x;
        float y = bonePosition.y + positionOffset.y;
        arrowOffsetPosition.set(x, y);
        // How far the bone has turned since the hit; the stored offset is rotated by this much.
        // Example: offset (10, 0) gives deg 0, and if the bone has turned 90 degrees the image's
        // right edge goes to the bone plus (0, 10).
        float beginRot = bRot - hitBoneRotation;
        // sub works in place, so offsetDirection becomes arrowOffsetPosition, which now equals
        // positionOffset.
        offsetDirection = arrowOffsetPosition.sub(bonePosition);
        float deg = offsetDirection.angle();
        float len = positionOffset.len();
        // When the monster's flip differs from the one at hit time, the x offset and the rotation
        // offset are mirrored.
        if (arrowContact.isContactFlipped() != hitFlipX) {
            angle = bRot - rotationOffset;
            beginRot = bRot - (180 - hitBoneRotation);
            x = bone.getWorldX() - positionOffset.x;
            arrowOffsetPosition.set(x, y);
            offsetDirection = arrowOffsetPosition.sub(bonePosition);
            deg = offsetDirection.angle();
        }
        x = cos(len, beginRot, deg);
        y = sin(len, beginRot, deg);
        arrowActor.setRotation(angle);
        arrowActor.setPosition(x, y, Align.right);
    }

    @Override
    public void onAttach() {
        // Category and mask decide which fixtures this body meets; as a sensor it reports contacts
        // without a collision response, and bullet mode checks continuously at high speed.
        body = BodyFactory.create()
                .Type(BodyDef.BodyType.DynamicBody)
                .Mat(arrowMat)
                .Category((short) 64)
                .Mask((short) 2061)
                .Bullet(true)
                .Polygon(arrowVerts)
                .IsSensor(true)
                .build();
        // false keeps BodyBehavior.onFinish from destroying this body.
        go.addBehavior(new BodyBehavior(body, false));
        arrowActor = new DarkImage(ARROW_TEXTURE);
        arrowActor.setOrigin(Align.center);
        Engine.instance.gameStage.addActor(arrowActor);
    }

    @Override
    public void onContactBegin(GameObject thisGO, Object contact) {
        // Only one contact is held at a time; while none is pending every contact is disabled, and
        // only border, ground and monster objects are recorded.
        if (arrowContact.isContactPending()) return;
        ((Contact) contact).setEnabled(false);
        if (VALID_GO_FOR_CONTACT.contains(thisGO.name, true)) {
            arrowContact.setContact(thisGO, true);
        }
    }

    @Override
    public void onContactEnd(GameObject thisGO, Object contact) {
        // Leaving a monster clears the pending contact, so a ray that missed stops being retried
        // each frame.
        if (thisGO.name.equals(GONames.MONSTER)) {
            arrowContact.setContactPending(false);
        }
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {
        shapeRenderer.setColor(Color.ORANGE);
        shapeRenderer.line(startRay, endRay);
        shapeRenderer.setColor(Color.RED);
    }

    @Override
    public void onResetAfterPool() {
        // Resets per-shot state for a pooled arrow; the colour is restored because fadeOut lowered
        // its alpha.
        hasBone = false;
        startTimer = false;
        arrowContact.setContactPending(false);
        arrowActor.setColor(Color.WHITE);
        arrowActor.setOrigin(Align.center);
        body.setActive(true);
    }

    @Override
    public void onUpdate(float deltaTime) {
        // The image angle and position are updated first, so the monster ray test uses this
        // frame's values.
        updateArrowAngle(deltaTime);
        if (arrowContact.isContactPending()) {
            onContact();
        }
        if (startTimer) {
            fadeOutTimer.update(deltaTime);
        }
        if (hasBone)
            updateArrowWithBone();
    }

    public void setActorImage(String fileName) {
        arrowActor.set(fileName);
    }

    public void setShootDir(Vector2 shootDir) {
        // Copied so later changes to the caller's vector don't change the push direction.
        this.shootDir.set(shootDir.x, shootDir.y);
    }

    /**
     * Holds the single contact recorded by onContactBegin until onUpdate handles it.
     */
    private class ArrowContact {
        private String contactName;
        private GameObject contactObject;
        private boolean contactPending = false;
        private RagdollBehavior ragdoll;

        private boolean isContactFlipped() {
            // ragdoll can be null for objects without a RagdollBehavior; this is reached only for
            // a pinned arrow, whose hit required one.
            return ragdoll.getFlipX();
        }

        private GameObject getContactObject() {
            return contactObject;
        }

        private void setContact(GameObject contactObj, boolean isContact) {
            contactName = contactObj.name;
            contactPending = isContact;
            contactObject = contactObj;
            ragdoll = contactObject.getBehavior(RagdollBehavior.class);
        }

        public boolean isContactPending() {
            return contactPending;
        }

        public void setContactPending(boolean contactPending) {
            this.contactPending = contactPending;
        }
    }
}
