/*
 * Spawns and drives an arrow projectile: a sensor bullet body that is pushed at a fixed velocity
 * each frame, with an image that follows the body and turns to face its direction of travel.
 * Physics callbacks only record a border, ground or hero contact; onUpdate then reacts to it by
 * removing the arrow at a border, freezing it on the ground, or casting a short ray along the
 * arrow against the hero's ragdoll. On a ragdoll hit the arrow deals damage and is pinned to the
 * struck bone, following its position and rotation. Once onContact has run, a one-second timer
 * fades the image and removes the object, and onResetAfterPool readies a pooled arrow for reuse.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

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
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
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
import com.esotericsoftware.spine.Bone;

public class KupidonArrowBehavior extends Behavior {
    /**
     * Names of the only objects whose contact is recorded; contains is called with identity
     * comparison, so the names must be the same String instances as those in GONames.
     */
    private static Array<String> VALID_GO_FOR_CONTACT = new Array<>(new String[]{GONames.BORDER, GONames.GROUND, GONames.HERO});
    private static String ARROW_TEXTURE = "bow_arrow";
    private static String KUPIDON_BOW_ARROW = "kupidon_bow_arrow";

    private Body body;
    private DarkImage arrowActor;
    private Vector2 startRay = new Vector2();
    private Vector2 endRay = new Vector2();
    private Vector2 actorPos = new Vector2();
    private ArrowContact arrowContact = new ArrowContact();

    /**
     * Set by the first handled contact and never cleared until the arrow is reset, so the fade-out
     * countdown keeps running.
     */
    private boolean startTimer = false;

    private Material arrowMat = new Material(1, 1, 0.1f);
    private Vector2[] arrowVerts = new Vector2[]{new Vector2(-2.6f, 0),
            new Vector2(0, -0.05f), new Vector2(1.6f, 0), new Vector2(0, 0.05f)};
    /**
     * After one second of counting, fades the image over 0.1 s and then removes the arrow through
     * removeArrowRunnable.
     */
    private DarkTimer fadeOutTimer = new DarkTimer(1, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            fadeOut();
        }
    });
    private Vector2 shootDir = new Vector2();
    /**
     * True once the arrow is stuck in a hero bone; from then on the image follows that bone
     * instead of the body.
     */
    private boolean hasBone = false;
    private float hitBoneRotation;
    private Vector2 offsetDirection = new Vector2();
    private Vector2 bonePosition = new Vector2();
    private Vector2 arrowOffsetPosition = new Vector2();
    /**
     * Angle between the arrow and the bone at the moment of the hit, kept so the arrow holds that
     * angle as the bone turns.
     */
    private float rotationOffset = 0;
    /**
     * Vector from the bone origin to the ray end at the hit, measured in world space at hit time.
     */
    private Vector2 positionOffset = new Vector2();
    private boolean hitFlipX = false;
    private Bone bone = null;
    private Vector2 velocity = new Vector2();
    private Runnable removeArrowRunnable = new Runnable() {
        @Override
        public void run() {
            removeArrow();
        }
    };
    private float angleRad = 0;
    /**
     * Turns the body to the current travel angle, using the angle stored by updateArrowAngle.
     */
    private DarkTimer.TimerListener setTransformFunc = new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            body.setTransform(body.getPosition(), angleRad);
        }
    };
    /**
     * Updated only while the body is active, so the body's own rotation catches up with its
     * velocity 0.2 s after flight starts.
     */
    private DarkTimer setTransformTimer = new DarkTimer(0.2f, setTransformFunc);
    private float damageValue;

    public KupidonArrowBehavior(float damageValue) {
        this.damageValue = damageValue;
    }

    /**
     * Builds a ray through the image centre along the arrow's rotation and tests it against the
     * hero's ragdoll; a dead hero is skipped so a corpse takes no damage.
     */
    private void arrowToHero() {
        SimpleHeroBehavior simpleHeroBehavior = arrowContact.getObject().getBehavior(SimpleHeroBehavior.class);
        if (simpleHeroBehavior.isDie()) {
            return;
        }

        actorPos.set(arrowActor.getX(Align.center), arrowActor.getY(Align.center));
        // setAngle needs a non-zero vector, so it starts at (1, 1), whose length is about 1.414;
        // after scl(20) the ray starts about 28.3 units behind the centre, and the end, scaled by
        // 30, lies about 42.4 units ahead.
        startRay.set(1, 1);
        startRay.setAngle(arrowActor.getRotation() - 180).scl(20);
        startRay.add(actorPos);

        endRay.set(1, 1);
        endRay.setAngle(arrowActor.getRotation()).scl(30);
        endRay.add(actorPos);

        rayAttackMonsterPart(simpleHeroBehavior, startRay, endRay);
    }

    /**
     * Gives the world x of a point at distance d from the bone at the summed angle; sin below
     * gives the matching y.
     */
    private float cos(float d, float angleDeg, float angleArcDeg) {
        return d * MathUtils.cosDeg(angleDeg + angleArcDeg) + bonePosition.x;
    }

    /**
     * A pooled object already carries this behaviour, so only its damage is replaced; otherwise a
     * new behaviour is added. setActorImage relies on arrowActor, which is created in onAttach.
     */
    public static GameObject createKupidonBowArrow(String actorTexture, Vector2 shootDir, float damage) {
        GameObject arrowGO = GameObject.create(KUPIDON_BOW_ARROW, true);
        KupidonArrowBehavior arrowBehavior;
        if (arrowGO.fromPool) {
            arrowBehavior = arrowGO.getBehavior(KupidonArrowBehavior.class);
            arrowBehavior.damageValue = damage;
        } else {
            arrowBehavior = arrowGO.addBehavior(new KupidonArrowBehavior(damage));
        }
        arrowBehavior.setShootDir(shootDir);
        arrowBehavior.setActorImage(actorTexture);

        return arrowGO;
    }

    /**
     * The fade runs as an actor action, so removal happens only after the 0.1 s fade ends.
     */
    private void fadeOut() {
        arrowActor.addAction(Actions.sequence(Actions.fadeOut(0.1f), Actions.run(removeArrowRunnable)));
    }

    private boolean isContactWith(String name) {
        return arrowContact.contactName.equals(name);
    }

    /**
     * Runs from onUpdate every frame while the contact flag stays set; a hero contact that misses
     * the ray test keeps the flag set and is retried each frame until onContactEnd clears it.
     */
    private void onContact() {
        if (isContactWith(GONames.BORDER)) {
            // Hides the image at once, because the object is removed without the fade.
            arrowActor.getColor().a = 0;
            removeArrow();
        } else if (isContactWith(GONames.GROUND)) {
            // Deactivating the body stops it and ends further contacts, so the arrow stays where
            // it landed until the fade removes it.
            body.setActive(false);
            arrowContact.setTouching(false);
        } else if (isContactWith(GONames.HERO)) {
            arrowToHero();
        }

        // Every handled contact, hit or miss, starts the fade-out countdown.
        startTimer = true;
    }

    /**
     * Applies damage scaled by damageValue; if that hit killed the hero, the struck part is thrown
     * along the shot direction with a force of length 25000, turned by a whole random angle from
     * -30 to 30 degrees.
     */
    private void onPartHit(SimpleHeroBehavior heroBehavior, SpineRagdollPart part) {
        heroBehavior.damage(Damage.COMMON.setValue(damageValue));
        if (heroBehavior.isDie()) {
            shootDir.setLength(25000);
            shootDir.setAngle(shootDir.angle() + MathUtils.random(-30, 30));
            part.body.applyForceToCenter(shootDir, true);
        }
    }

    /**
     * Only the first collision entry is used; it is read as a map entry whose value is the struck
     * ragdoll part. Without a RagdollBehavior on the hero nothing happens.
     */
    private void rayAttackMonsterPart(SimpleHeroBehavior simpleHeroBehavior, Vector2 startRay, Vector2 endRay) {
        RagdollBehavior ragdollBehavior = simpleHeroBehavior.go.getBehavior(RagdollBehavior.class);
        if (ragdollBehavior == null) return;
        SkeletonCollisionOutputArray collisionOutputArray = ragdollBehavior.accurateCheckCollision(startRay, endRay);
        if (!collisionOutputArray.isEmpty()) {
            body.setActive(false);
            arrowContact.setTouching(false);

            hitFlipX = ragdollBehavior.getFlipX();
            SpineRagdollPart part = (SpineRagdollPart) ((ObjectMap.Entry) collisionOutputArray.first()).value;
            bone = part.slot.getBone();
            hitBoneRotation = bone.getWorldRotationX();
            // The ray end, not the image centre, is stored relative to the bone, so the arrow tip
            // stays where it entered the part.
            positionOffset.set(endRay.x - bone.getWorldX(), endRay.y - bone.getWorldY());
            rotationOffset = arrowActor.getRotation() - bone.getWorldRotationX();
            // The image is now placed and rotated about its right edge, so later rotation keeps
            // that edge on the stored point.
            arrowActor.setOrigin(Align.right);
            hasBone = true;

            BloodActor.create(part.getWorldX(), part.getWorldY());
            onPartHit(simpleHeroBehavior, part);
        }
    }

    private void removeArrow() {
        go.remove();
    }

    private float sin(float d, float angleDeg, float angleArcDeg) {
        return d * MathUtils.sinDeg(angleDeg + angleArcDeg) + bonePosition.y;
    }

    /**
     * While the body flies, the image is centred on the game object and rotated to the velocity
     * angle, for example 90 degrees for a velocity of (0, 70).
     */
    private void updateArrowAngle(float delta) {
        if (body.isActive()) {
            angleRad = body.getLinearVelocity().angleRad();
            float angleDeg = angleRad * MathUtils.radiansToDegrees;
            // Runs the timer that later applies angleRad to the body.
            setTransformTimer.update(delta);

            arrowActor.setPosition(go.position.x, go.position.y, Align.center);
            arrowActor.setRotation(angleDeg);
        }
    }

    /**
     * Rotates the stored offset about the bone by how far the bone has turned since the hit.
     * Example: offset (10, 0) has angle 0; if the bone has turned 90 degrees since then, the arrow
     * point becomes bone position plus (0, 10).
     */
    private void updateArrowWithBone() {
        float rotation = bone.getWorldRotationX();
        float arrowRotation = rotation + rotationOffset;

        bonePosition.set(bone.getWorldX(), bone.getWorldY());
        float x = bonePosition.x + positionOffset.x;
        float y = bonePosition.y + positionOffset.y;
        arrowOffsetPosition.set(x, y);
        float diffBoneAngle = rotation - hitBoneRotation;
        // sub changes arrowOffsetPosition in place and returns it, so offsetDirection is that same
        // vector and equals positionOffset.
        offsetDirection = arrowOffsetPosition.sub(bonePosition);
        float offsetAngleDeg = offsetDirection.angle();
        float distance = positionOffset.len();
        // Compares the hero ragdoll's current flip with the flip recorded at the hit; a change
        // means the skeleton is mirrored.
        boolean heroAndBoneSameFace = arrowContact.isFlipX() == hitFlipX;
        if (!heroAndBoneSameFace) {
            // When mirrored, the angle offset is negated and the bone turn is measured from the
            // mirrored hit angle 180 minus hitBoneRotation.
            arrowRotation = rotation - rotationOffset;
            diffBoneAngle = rotation - (180f - hitBoneRotation);

            // Mirroring also flips the horizontal part of the offset, so the direction becomes
            // (-offset.x, offset.y) while y is kept.
            x = bone.getWorldX() - positionOffset.x;
            arrowOffsetPosition.set(x, y);
            offsetDirection = arrowOffsetPosition.sub(bonePosition);
            offsetAngleDeg = offsetDirection.angle();
        }
        float xWorld = cos(distance, diffBoneAngle, offsetAngleDeg);
        float yWorld = sin(distance, diffBoneAngle, offsetAngleDeg);

        arrowActor.setRotation(arrowRotation);
        arrowActor.setPosition(xWorld, yWorld, Align.right);
    }

    @Override
    public void onAttach() {
        // Builds a dynamic sensor bullet with the given collision filter bits and a thin
        // four-point shape about 4.2 units long, and hands the body to a BodyBehavior.
        body = BodyFactory.create().Type(BodyDef.BodyType.DynamicBody)
                .Mat(arrowMat).Category((short) 1024).Mask((short) 14)
                .Bullet(true).Polygon(arrowVerts).IsSensor(true).build();
        go.addBehavior(new BodyBehavior(body, false));

        arrowActor = new DarkImage(ARROW_TEXTURE);
        arrowActor.setOrigin(Align.center);
        // The image lives on the shared game stage, separate from the body, and is moved by hand
        // every frame.
        Engine.instance.gameStage.addActor(arrowActor);
    }

    @Override
    public void onContactBegin(GameObject contacted, Object contact) {
        // While a contact is pending, new ones are ignored, so only one is recorded until it is
        // handled or cleared. Each reported contact is disabled.
        if (arrowContact.isTouching()) return;
        ((Contact) contact).setEnabled(false);
        if (VALID_GO_FOR_CONTACT.contains(contacted.name, true)) {
            arrowContact.setContact(contacted, true);
        }
    }

    /**
     * Only leaving the hero clears the flag; ground and border contacts stay recorded until
     * onContact runs.
     */
    @Override
    public void onContactEnd(GameObject contacted, Object contact) {
        if (contacted.name.equals(GONames.HERO)) {
            arrowContact.setTouching(false);
        }
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {
        shapeRenderer.setColor(Color.ORANGE);
        shapeRenderer.line(startRay, endRay);
        shapeRenderer.setColor(Color.RED);
    }

    /**
     * Undoes the state left by a previous flight: hit and fade flags, the alpha set by the fade or
     * border hit, the right-edge origin set by a bone hit, and the deactivated body.
     */
    @Override
    public void onResetAfterPool() {
        hasBone = false;
        startTimer = false;
        arrowContact.setTouching(false);

        arrowActor.setColor(Color.WHITE);
        arrowActor.setOrigin(Align.center);
        body.setActive(true);
    }

    /**
     * Order matters: the image is placed from the body before the contact is handled, so a bone
     * hit in this frame is followed at once by updateArrowWithBone.
     */
    @Override
    public void onUpdate(float delta) {
        updateArrowAngle(delta);

        if (arrowContact.isTouching()) {
            onContact();
        }
        if (startTimer) {
            fadeOutTimer.update(delta);
        }

        if (hasBone) {
            updateArrowWithBone();
        } else {
            // Forcing the stored velocity every frame keeps the flight straight at constant speed.
            body.setLinearVelocity(velocity);
        }
    }

    public void setActorImage(String textureName) {
        arrowActor.set(textureName);
    }

    public void setShootDir(Vector2 shootDir) {
        this.shootDir.set(shootDir.x, shootDir.y);
    }

    public void setVelocity(Vector2 velocity) {
        this.velocity.set(velocity);
    }

    /**
     * Holds the last recorded contact target; contactRagdoll is whatever RagdollBehavior that
     * target has, and isFlipX is only reached after a bone hit.
     */
    private class ArrowContact {
        private boolean touching = false;
        private String contactName;
        private GameObject contactObject;
        private RagdollBehavior contactRagdoll;

        private boolean isFlipX() {
            return contactRagdoll.getFlipX();
        }

        private GameObject getObject() {
            return contactObject;
        }

        private void setContact(GameObject go, boolean touching) {
            contactName = go.name;
            this.touching = touching;
            contactObject = go;
            contactRagdoll = go.getBehavior(RagdollBehavior.class);
        }

        public boolean isTouching() {
            return touching;
        }

        public void setTouching(boolean touching) {
            this.touching = touching;
        }
    }
}
