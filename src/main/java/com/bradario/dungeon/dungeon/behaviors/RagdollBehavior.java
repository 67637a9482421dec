/*
 * Attaches a Spine skeleton actor to a game object, along with two physics ragdolls (one built for
 * the normal pose and one for the mirrored pose) and a dynamic box body used for coarse collision.
 * Instances come from a pool keyed by path plus "skeleton": create reuses or builds one, init
 * stores the settings, and onAttach builds the actor, ragdolls and box through setSkin, which
 * reads the owner game object go. Each update steps the ragdoll that matches the current flip and
 * centres the actor on go.position. Collision queries and part lookups go to that same ragdoll,
 * and onFinish parks everything off-stage before returning the instance to the pool.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.HashPools;
import com.bradario.dungeon.ext.SkeletonCollisionOutputArray;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.physics.Physics;
import com.bradario.dungeon.physics.SpineRagdoll;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.tests.HeroSkin;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Skeleton;

public class RagdollBehavior extends Behavior {
    private String path = null;
    private SpineSkeletonActor actor;
    /**
     * When true, setFlipX inverts the requested flip before applying it.
     */
    private boolean inverseX = false;
    /**
     * Collision filter bits that setSkin writes to the box fixtures, replacing the category 1 and
     * mask 196 given in createBoundingBoxBody.
     */
    short bbCategory, bbMask;
    private SpineRagdoll ragdollNormal, ragdollInverse;
    //bounding box body for a collision detection
    private Body boundingBox;
    /**
     * Holds the last name passed to setSkin; because onAttach passes path, after attaching this
     * holds path rather than HeroSkin.HERO.
     */
    public String skin = HeroSkin.HERO;

    /**
     * Private, so callers get instances through create.
     */
    private RagdollBehavior() {

    }

    /**
     * Reuses a pooled instance under the same key that onFinish frees it under, or builds a new
     * one. A reused instance still holds its previous actor, ragdolls and box until setSkin
     * rebuilds them.
     */
    public static RagdollBehavior create(String path, short bbCategory, short bbMask, boolean inverseX) {
        RagdollBehavior flipBeh = (RagdollBehavior) HashPools.obtain(path + "skeleton");
        if (flipBeh == null) {
            flipBeh = new RagdollBehavior();
        }
        flipBeh.init(path, bbCategory, bbMask, inverseX);
        return flipBeh;
    }


    /**
     * Only stores settings; no actor or body exists until onAttach runs setSkin.
     */
    public void init(String path, short bbCategory, short bbMask, boolean inverseX) {
        this.path = path;
        this.bbCategory = bbCategory;
        this.bbMask = bbMask;
        this.inverseX = inverseX;
    }

    /**
     * setSkin passes half the actor's width and height. Fixed rotation keeps the box upright
     * however it is pushed.
     */
    private Body createBoundingBoxBody(float width, float height) {
        return BodyFactory.create()
                .Box(width, height)
                .Type(BodyDef.BodyType.DynamicBody)
                .FixedRotation(true)
                .Mat(1, 1, 0.01f)
                .Category((short) 1)
                .Mask((short) 196)
                .build();
    }


    @Override
    public void onAttach() {
        setSkin(path, true);
    }

    /**
     * Inform all bodies about owner game object
     */
    private void setBodiesUserData(Object userData) {
        ragdollNormal.setUserData(userData);
        ragdollInverse.setUserData(userData);
        boundingBox.setUserData(userData);
    }

    /**
     * Set parameters for bounding box collision.
     */
    public void setBoundingBoxFilter(short categoryBits, short maskBits) {
        // Box2D applies a filter change only once it is written back with setFilterData, so each
        // fixture's filter is edited and then set again.
        Array<Fixture> fixtureList = boundingBox.getFixtureList();
        for (Fixture f : fixtureList) {
            Filter filterData = f.getFilterData();
            filterData.categoryBits = categoryBits;
            filterData.maskBits = maskBits;
            f.setFilterData(filterData);
        }
    }

    /**
     * Reset all bodies and remove it from world.
     */
    public void resetBodies() {
        // An inactive box stops taking part in collisions, and neither ragdoll stays in its
        // breaking state.
        boundingBox.setActive(false);
        ragdollNormal.setBreaking(false);
        ragdollInverse.setBreaking(false);

        resetBodiesPositions();
    }

    /**
     * Move all bodies to outside of stage.
     */
    private void resetBodiesPositions() {
        // -1000 on both axes puts the bodies far outside the playing area until the object is
        // placed again.
        boundingBox.setTransform(-1000, -1000, 0);
        ragdollNormal.setBoxPosition(-1000, -1000);
        ragdollInverse.setBoxPosition(-1000, -1000);
    }

    /**
     * Move actor and transform all parts to start position.
     */
    private void resetGraphics() {
        //reset transform parts
        ragdollInverse.resetTransformedParts();
        ragdollNormal.resetTransformedParts();

        //reset actor transform
        actor.setPosition(-1000, -1000);
        // Recomputes bone world positions after the move, so drawing and collision use the parked
        // pose.
        actor.updateSkeletonWorldTransform();
    }


    private SpineRagdoll getRagdoll() {
        // A flipped skeleton uses the inverse ragdoll; setFlipX activates the same one, so queries
        // always hit the active physics.
        return getFlipX() ? ragdollInverse : ragdollNormal;
    }

    /**
     * Check collision with ACCURATE polygon.
     */
    public SkeletonCollisionOutputArray accurateCheckCollision(Vector2 colliderPos, Vector2 colliderSize) {
        return getRagdoll().accurateCheckCollision(colliderPos, colliderSize);
    }

    /**
     * Check SIMPLE collision with polygon of all parts of model.
     */
    public SkeletonCollisionOutputArray checkCollision(Vector2 colliderPos, Vector2 colliderSize) {
        return getRagdoll().checkCollision(colliderPos, colliderSize);
    }

    /**
     * Check collision between 'slotName' and rect.
     */
    public boolean checkSlotCollisionWithRect(String slotName, Rectangle rect) {
        // The result lands in the shared DarkUtils.tmpPolygon, so it is only valid until that
        // polygon is reused.
        Polygon poly = DarkUtils.rectToPoly(rect, DarkUtils.tmpPolygon);
        SpineRagdollPart part = findPartWithSlotName(slotName);
        // Brings the part's polygon up to the slot's current pose and flip before the overlap
        // test, rather than relying on the last onUpdate.
        SpineRagdoll.updateBodyFollowSlot(part, false, getFlipX());
        if (Intersector.overlapConvexPolygons(poly, part.polygon)) {
            return true;
        }
        return false;
    }

    /**
     * Find part of the model with given name.
     */
    public SpineRagdollPart findPartWithSlotName(String name) {
        // Searches only the active ragdoll's parts, returns the first slot-name match, and returns
        // null when none matches.
        for (SpineRagdollPart part : getParts()) {
            if (part.slotName.equals(name)) return part;
        }
        return null;
    }


    public SpineSkeletonActor getActor() {
        return actor;
    }


    public AnimationState getAnimationState() {
        return actor.getAnimationState();
    }

    public boolean getFlipX() {
        return actor.skeleton.getFlipX();
    }

    public int getFlipXDir() {
        // Returns 1 when the skeleton is flipped and -1 otherwise.
        return getFlipX() ? 1 : -1;
    }


    public Array<SpineRagdollPart> getParts() {
        return getRagdoll().getParts();
    }

    public Skeleton getSkeleton() {
        return actor.getSkeleton();
    }

    public String getSkin() {
        return skin;
    }

    public boolean hasAnimation(String animationName) {
        return actor.hasAnimation(animationName);
    }

    public boolean isPlayingAnimation(String aniName) {
        return actor.isPlayingAnimation(aniName);
    }

    public void playAnimation(String animationName, boolean loop) {
        actor.playAnimation(animationName, loop);
    }

    public void playAnimationIfNot(String ani, boolean loop) {
        // Avoids restarting an animation that is already running.
        if (!isPlayingAnimation(ani)) playAnimation(ani, loop);
    }

    public void playAnimationRandom(boolean loop) {
        actor.playAnimationRandom(loop);
    }


    /**
     * Breaks only the active ragdoll, stops animation updates and disables the box while broken;
     * passing false reverses all three.
     */
    public void setBreak(boolean b) {
        getRagdoll().setBreaking(b);
        actor.turnOffAnimationUpdate(b);
        boundingBox.setActive(!b);
    }

    /**
     * Flip model along x axis.
     */
    public void setFlipX(boolean b) {
        // With inverseX set, the request is inverted: setFlipX(false) flips the skeleton and
        // setFlipX(true) unflips it.
        if (inverseX) {
            if (!b) b = true;
            else b = false;
        }
        // Returns early when the skeleton already has the target flip, leaving ragdoll activation
        // untouched. For example, with inverseX set, setFlipX(false) targets true, so nothing
        // changes on a skeleton that is already flipped.
        if (b == actor.skeleton.getFlipX()) return;
        actor.skeleton.setFlipX(b);
        // Keeps exactly one ragdoll active, the one matching the new flip.
        ragdollNormal.setActive(!b);
        ragdollInverse.setActive(b);
    }

    public void turnOffAnimationUpdate(boolean b) {
        actor.turnOffAnimationUpdate(b);
    }

    @Override
    public void onFinish() {
        // Parks and deactivates the bodies, re-enables animation and resets the tint so a reused
        // instance starts clean, removes the actor from the stage, then pools the instance under
        // the key create looks up.
        resetBodies();
        actor.turnOffAnimationUpdate(false);
        actor.setColor(Color.WHITE);
        actor.remove();
        HashPools.free(path + "skeleton", this);
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapeRenderer) {

        // Debug drawing: simple part polygons of the active ragdoll in red, accurate polygons in
        // yellow.
        for (SpineRagdollPart part : getRagdoll().getParts()) {
            shapeRenderer.setColor(Color.RED);
            shapeRenderer.polygon(part.polygon.getTransformedVertices());
        }

        for (SpineRagdollPart part : getRagdoll().getParts()) {
            shapeRenderer.setColor(Color.YELLOW);
            shapeRenderer.polygon(part.accuratePolygon.getTransformedVertices());
        }
        shapeRenderer.setColor(Color.PINK);
    }

    @Override
    public void onUpdate(float delta) {
        // Steps the active ragdoll first, then centres the actor on the game object's position.
        getRagdoll().update();
        actor.setPosition(go.position.x, go.position.y, Align.center);
    }

    public void setSkin(String skinName) {
        // A skin change after attachment: the old actor is removed and the old ragdolls are freed
        // before rebuilding.
        setSkin(skinName, false);
    }


    /**
     * Change skin of actor.
     */
    public void setSkin(String skinName, boolean firstInit) {
        skin = skinName;
        //free current actor
        if (firstInit == false) {
            if (actor != null) {
                actor.remove();
                actor = null;
            }

            //free current ragdoll
            if (ragdollNormal != null) {
                // Both ragdolls are disposed, but only ragdollNormal is nulled, because the null
                // check on it decides whether to rebuild below.
                ragdollNormal.dispose();
                ragdollInverse.dispose();
                ragdollNormal = null;
            }
        } else if (ragdollNormal != null) {
            // A pooled instance keeps ragdolls and box built on its previous actor's skeleton;
            // rebuild them for the new actor.
            ragdollNormal.dispose();
            ragdollInverse.dispose();
            ragdollNormal = null;
            // The old box is destroyed because a new one is built below for the new skeleton.
            Physics.destroyBody(boundingBox);
        }

        //create actor and model
        actor = SpineSkeletonActor.create(skinName);
        // Used only when firstInit is false; on first init go may not yet have a BodyBehavior.
        BodyBehavior b = go.getBehavior(BodyBehavior.class);
        if (ragdollNormal == null) {
            // Both ragdolls are built on the new actor's skeleton and differ only in the mirrored
            // flag.
            ragdollNormal = new SpineRagdoll(path, actor.skeleton, false, (short) 16, (short) 4, (short) 32, (short) 12);
            ragdollInverse = new SpineRagdoll(path, actor.skeleton, true, (short) 16, (short) 4, (short) 32, (short) 12);
            // The normal ragdoll's bounds size the actor, and half the actor's size goes to the
            // box builder.
            Rectangle bb = ragdollNormal.getBoundixBox();
            actor.setSize(bb.width, bb.height);
            boundingBox = createBoundingBoxBody(actor.getWidth() / 2f, actor.getHeight() / 2);
        }

        if (firstInit) {
            // First init wraps the box in a new BodyBehavior; later skin changes swap the new box
            // into the existing one.
            go.addBehavior(new BodyBehavior(boundingBox, false));
            // Keeps the new box off-stage until the game object is positioned.
            resetBodiesPositions();
        } else {
            b.updateBody(boundingBox, true);
        }

        boundingBox.setActive(true);

        actor.clearActions();
        actor.setColor(Color.WHITE);
        actor.skeleton.setColor(Color.WHITE);

        // Every body carries go as user data so collision handling can reach the owner.
        setBodiesUserData(go);
        go.setSize(actor.getWidth(), actor.getHeight());
        // Runs after the box may have been rebuilt, so a new box gets bbCategory and bbMask too.
        setBoundingBoxFilter(bbCategory, bbMask);
        resetGraphics();
        Engine.instance.gameStage.addActor(actor);
    }

    @Override
    public void onPoolDispose() {
        // Frees both ragdolls and the box when the pool discards this instance for good.
        ragdollNormal.dispose();
        ragdollInverse.dispose();
        Physics.destroyBody(boundingBox);
    }
}
