/*
 * Pooled effect that pairs a Spine view with two body sets, one for each facing, plus one box body
 * used for the owner's movement. create takes a pooled instance or makes one and stores the name
 * and collision bits. onAttach then calls load, which builds or reuses the view, the body sets and
 * the box, and hands the box to the owner. Flipping the view switches which body set is active.
 * Bone lookup, raycasts, overlaps, debug drawing and onUpdate all go through the set that matches
 * the current facing.
 */
package com.bradario.dungeon.entity;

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
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.data.DefaultNames;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.physics.PhysicsWorld;
import com.bradario.dungeon.physics.SkeletonBodies;
import com.bradario.dungeon.ui.ObjectPools;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.ui.SortedEntryArray;
import com.bradario.dungeon.util.GameUtils;
import com.esotericsoftware.spine.AnimationState;

/**
 * Handle skeletons, provide skeleton bodies
 * Skeleton can flip
 */

public class Skeleton extends Effect {
    //drawing
    private SkeletonActor view;
    //physics
    private SkeletonBodies normalBodies;
    private SkeletonBodies flippedBodies;
    //data
    private String name = null;

    short category;
    short mask;
    private boolean inverseX = false;
    /**
     * Instances come only from create, or from pooling inside this class.
     */
    private Skeleton() {
    }

    public static Skeleton create(String name, short category, short mask, boolean inverseX) {
        // Pooled under name + "skeleton"; onDestroy frees it under the same key.
        Skeleton obtainedSkeleton = ObjectPools.obtain(name + "skeleton");
        // init overwrites only name, bits and inverseX. A reused instance keeps its old view and
        // bodies, and load decides whether to keep them.
        Skeleton instance = obtainedSkeleton;
        if (instance == null)
            instance = new Skeleton();
        instance.init(name, category, mask, inverseX);
        return instance;
    }

    public String skeletonName = DefaultNames.SKELETON;

    private Body body;

    /**
     * load passes half the view's width and height. The category 1 and mask 196 set here are
     * replaced right after by setFilter in load.
     */
    private Body createBody(float width, float height) {
        BodyBuilder builder = BodyBuilder.create();
        builder.setBox(width, height);
        builder.setBodyType(BodyDef.BodyType.DynamicBody);
        builder.setFixedRotation(true);
        builder.setMaterialValues(1f, 1f, 0.01f);
        builder.setCategoryBits((short) 1);
        builder.setMaskBits((short) 196);
        return builder.build();
    }

    public BodyPart findBone(String slotName) {
        // Searches only the parts of the set for the current facing and returns null when no slot
        // name matches.
        for (BodyPart b : getBones()) {
            if (b.slotName.equals(slotName)) return b;
        }
        return null;
    }

    private SkeletonBodies currentSkeleton() {
        if (isFlipped()) return flippedBodies;
        else return normalBodies;
    }
    private void moveOffscreen() {
        // Parks the box and both body sets at the same point, (-1000, -1000), away from the play
        // area.
        body.setTransform(-1000, -1000, 0);
        normalBodies.moveBodies(-1000, -1000);
        flippedBodies.moveBodies(-1000, -1000);
    }

    private void resetView() {
        // Restores both sets' parts and parks the view at the same offscreen point; onUpdate later
        // moves it to the owner.
        flippedBodies.restoreParts();
        normalBodies.restoreParts();
        view.setPosition(-1000, -1000);
        view.updatePosition();
    }
    private void setUserData(Object userData) {
        // All three receive the same object; load passes the owner.
        normalBodies.setUserData(userData);
        flippedBodies.setUserData(userData);
        body.setUserData(userData);
    }
    public SkeletonActor getView() {
        return view;
    }

    public AnimationState getAnimationState() {
        return view.getAnimationState();
    }

    public boolean isFlipped() {
        return view.skeleton.getFlipX();
    }
    public int getFacingSign() {
        // A flipped view gives 1 and an unflipped one gives -1.
        return isFlipped() ? 1 : -1;
    }
    /**
     * Returns all parts of the current skeleton.
     */
    public Array<BodyPart> getBones() {
        return currentSkeleton().getParts();
    }
    public com.esotericsoftware.spine.Skeleton getSkeleton() {
        return view.getSkeleton();
    }
    public String getSkeletonName() {
        return skeletonName;
    }
    public boolean hasAnimation(String name) {
        return view.hasAnimation(name);
    }
    public void init(String name, short category, short mask, boolean inverseX) {
        this.name = name;
        this.category = category;
        this.mask = mask;
        this.inverseX = inverseX;
    }
    public boolean isAnimationPlaying(String animationName) {
        return view.isPlaying(animationName);
    }
    public void playAnimation(String name, boolean loop) {
        view.setAnimation(name, loop);
    }
    /**
     * Starts the animation unless it is already playing.
     */
    public void playAnimationIfIdle(String name, boolean loop) {
        if (!isAnimationPlaying(name)) {
            playAnimation(name, loop);
        }
    }

    public void deactivate() {
        // Turns off the box, makes both sets non-dynamic and parks everything offscreen, so load
        // must have run first.
        body.setActive(false);
        normalBodies.setDynamic(false);
        flippedBodies.setDynamic(false);
        moveOffscreen();
    }

    public void setFilter(short group, short mask) {
        // Changes only the box body's fixtures; the body sets keep the bits given to them when
        // they are built in load.
        for (Fixture f : body.getFixtureList()) {
            Filter filterData = f.getFilterData();
            filterData.categoryBits = group;
            filterData.maskBits = mask;
            f.setFilterData(filterData);
        }
    }
    public void setDead(boolean dead) {
        // Only the set for the current facing becomes dynamic, and the animation pauses while the
        // box goes inactive; passing false reverses all three.
        currentSkeleton().setDynamic(dead);
        view.setPaused(dead);
        body.setActive(!dead);
    }
    public void setFlipped(boolean flipped) {
        // mirrored skeletons invert the requested direction
        if (this.inverseX) {
            // With inverseX true, a request of false becomes true and true becomes false, so a
            // mirrored skeleton faces the other way for the same call.
            if (!flipped) {
                flipped = true;
            } else {
                flipped = false;
            }
        }
        // do nothing if there is no change
        if (flipped == view.skeleton.getFlipX()) {
            // Returning early also skips re-toggling the body sets when the facing is unchanged.
            return;
        }
        view.skeleton.setFlipX(flipped);
        // Only the set that matches the new facing stays active.
        normalBodies.setBodiesActive(!flipped);
        flippedBodies.setBodiesActive(flipped);
    }
    public void setSkin(String skinName) {
        load(skinName, false);
    }
    /**
     * Unless compatible is true, the previous view and bodies are disposed first.
     */
    public void load(String skeletonName, boolean compatible) {
        this.skeletonName = skeletonName;
        if (!compatible) {
            if (view != null) {
                view.remove();
                view = null;
            }

            // Both sets are built together, so checking normalBodies covers flippedBodies. Setting
            // only normalBodies to null is enough to make the next block rebuild both.
            if (normalBodies != null) {
                normalBodies.dispose();
                flippedBodies.dispose();

                normalBodies = null;
            }
        }

        // A new view is created unless a compatible load can keep the existing one.
        if (view == null) {
            view = SkeletonActor.create(skeletonName);
        }

        // The non-compatible branch uses this actor, so the owner must already have one.
        PhysicsBodyActor physicsBody = owner.getBehavior(PhysicsBodyActor.class);
        if (normalBodies == null) {
            normalBodies = new SkeletonBodies(name, view.skeleton, false,
                    (short) 16, (short) 4, (short) 32, (short) 12);
            flippedBodies = new SkeletonBodies(name, view.skeleton, true,
                    (short) 16, (short) 4, (short) 32, (short) 12);

            // Sizes come from the unflipped set's bounds. For example, bounds of 2 by 4 size the
            // view 2 by 4 and build the box with 1 and 2.
            Rectangle bounds = normalBodies.getBounds();
            view.setSize(bounds.width, bounds.height);
            body = createBody(view.getWidth() / 2, view.getHeight() / 2);
        }
        // The compatible path from onAttach adds a new actor for the box and parks it offscreen;
        // setSkin's path puts the box into the owner's existing actor.
        if (compatible) {
            owner.addBehavior(new PhysicsBodyActor(body, false));
            moveOffscreen();
        } else {
            physicsBody.setBody(body, true);
        }
        //fill data
        body.setActive(true);
        view.clearActions();
        view.setColor(Color.WHITE);
        view.skeleton.setColor(Color.WHITE);
        setUserData(owner);
        owner.setSize(view.getWidth(), view.getHeight());
        // category and mask are applied as the fixture category and mask bits.
        setFilter(category, mask);
        resetView();
        // The view is added on every load, including a compatible one that kept the view from
        // earlier use.
        GameRenderer.instance.worldStage.addActor(view);
    }

    @Override
    public void reset() {
        // Disposes both sets and destroys the box, but leaves the view alone.
        normalBodies.dispose();
        flippedBodies.dispose();
        PhysicsWorld.destroyBody(body);
    }

    @Override
    public void onAttach() {
        load(name, true);
    }

    @Override
    public void onDestroy() {
        // Bodies are parked rather than disposed, and the view is unpaused and set back to white.
        // A later create with the same name followed by a compatible load therefore reuses the
        // view and bodies.
        deactivate();
        view.setPaused(false);
        view.setColor(Color.WHITE);
        view.remove();
        ObjectPools.free(name + "skeleton", this);
    }
    @Override
    public void drawDebug(ShapeRenderer renderer) {
        // Physics shapes are drawn in red and visual shapes in yellow, both from the set for the
        // current facing.
        for (BodyPart b : currentSkeleton().getParts()) {
            renderer.setColor(Color.RED);
            renderer.polygon(b.physicsShape.getTransformedVertices());
        }
        for (BodyPart b : currentSkeleton().getParts()) {
            renderer.setColor(Color.YELLOW);
            renderer.polygon(b.visualShape.getTransformedVertices());
        }

        renderer.setColor(Color.PINK);
    }
    @Override
    public void onUpdate(float delta) {
        // The current set is updated before the view is centred on the owner's position.
        currentSkeleton().update();
        // follow owner position
        view.setPosition(owner.position.x, owner.position.y, Align.center);
    }

    /**
     * Tests visual shapes, while raycastBody tests physics shapes.
     */
    public SortedEntryArray raycastVisual(Vector2 start, Vector2 nEnd) {
        return currentSkeleton().raycastVisual(start, nEnd);
    }
    public SortedEntryArray raycastBody(Vector2 start, Vector2 nEnd) {
        return currentSkeleton().raycastBody(start, nEnd);
    }
    public boolean overlaps(String boneName, Rectangle r) {

        // Use SAT algorithm
        Polygon polygon = GameUtils.emptyPolygon;
        // The shared GameUtils polygon serves as scratch, filled with the rectangle's corners.
        GameUtils.setPolygonToRect(r, polygon);

        BodyPart bone = findBone(boneName);
        // Apply transform
        SkeletonBodies.updateTransform(bone, false, isFlipped());
        // Separating-axis test on two convex polygons: false when an axis separates them,
        // otherwise true.
        if (!Intersector.overlapConvexPolygons(polygon, bone.physicsShape)) return false;

        return true;


    }
}
