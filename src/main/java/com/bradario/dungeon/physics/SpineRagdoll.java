/*
 * Builds a ragdoll from a Spine skeleton: one Box2D body per slot that shows a region attachment,
 * with limited revolute joints between parent and child bones' bodies, and two outline polygons
 * per part for segment hit tests. While not breaking, the bodies are inactive static sensors that
 * follow the bones. setBreaking(true) makes them dynamic with the break filter, and update then
 * drives the bones from the simulated bodies. The tmp vector and collisionOutput are shared
 * scratch state, so each collision query overwrites the previous result.
 */
package com.bradario.dungeon.physics;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkPolygon;
import com.bradario.dungeon.ext.SkeletonCollisionOutputArray;
import com.bradario.dungeon.test.cache.MonsterPolyCache;
import com.bradario.dungeon.test.cache.MonstersPolyCacheGenerator;
import com.bradario.dungeon.tests.ImageToPolygon;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

public class SpineRagdoll {
    private static String KICK_KEY = "kick";
    private static String NOCOL = "_nocol";
    /**
     * Half-width in degrees of each joint's allowed swing around its centre angle.
     */
    private static float limitAngle = 50.0f;
    /**
     * Scratch vector shared by createPart and updateSlotsFollowBodies, so its value does not carry
     * across calls.
     */
    private Vector2 tmp = new Vector2();
    private Array<SpineRagdollPart> parts = new Array<>();
    private Skeleton skeleton;
    private boolean flipX = false;
    private boolean breaking = false;
    /**
     * Reused by both collision queries: callers always get this same instance back, cleared and
     * refilled.
     */
    private SkeletonCollisionOutputArray collisionOutput = new SkeletonCollisionOutputArray();
    /**
     * When null, createPart traces each outline from the slot image instead of reading it from the
     * cache.
     */
    private MonsterPolyCache polyCache;
    /**
     * Filter bits for the normal (sensor) and breaking (dynamic) states, applied by setBodyState.
     */
    private short categoryNormal = -1;
    private short categoryBreak = -1;
    private short maskNormal = 0;
    private short maskBreak = 0;
    private Rectangle bounds = new Rectangle();

    public SpineRagdoll(String cacheKey, Skeleton skeleton, boolean flipX, short categoryNormal, short maskNormal,
                        short categoryBreak, short maskBreak) {
        this.skeleton = skeleton;
        this.flipX = flipX;
        this.categoryNormal = categoryNormal;
        this.maskNormal = maskNormal;
        this.categoryBreak = categoryBreak;
        this.maskBreak = maskBreak;
        polyCache = MonstersPolyCacheGenerator.getPolyCache(cacheKey);

        // The flip and world transform must be in place before parts are built, because the joint
        // angles and initial body placement read world values; afterwards the skeleton flip is
        // reset to false.
        skeleton.setFlipX(flipX);
        skeleton.updateWorldTransform();
        createPartsAndJoints();
        skeleton.setFlipX(false);
    }

    /**
     * The joint is anchored at the child body's position, and its limits are centred on the bone's
     * world rotation turned 90 degrees towards zero. Example: rotation 30 gives upAngle -60 and
     * limits -110..-10; rotation -30 gives 60 and limits 10..110.
     */
    private void createJoint(SpineRagdollPart parentPart, SpineRagdollPart part) {
        float angle = part.slot.getBone().getWorldRotationX();
        float addAngle = angle > 0 ? -90 : 90;
        float upAngle = angle + addAngle;

        RevoluteJointFactory factory = RevoluteJointFactory.create();
        factory.Init(parentPart.body, part.body, part.body.getPosition())
                .LimitDeg(upAngle - limitAngle, upAngle + limitAngle)
                .build();
    }

    /**
     * Builds a box from the region's size and scale, centred on the region offset and rotated by
     * the region rotation, mirrored in x when flipX. Example: width 40 with scaleX 0.5 gives
     * halfWidth 10.
     */
    private SpineRagdollPart createPart(int index, Slot slot, RegionAttachment region) {
        float halfWidth = region.getWidth() / 2f * region.getScaleX();
        float halfHeight = region.getHeight() / 2f * region.getScaleY();
        float shapeAngle = region.getRotation() * MathUtils.degreesToRadians;

        // Copied so v1 keeps the region offset after tmp is reused in the vertex loop.
        Vector2 v1 = tmp.set(region.getX(), region.getY()).cpy();

        Vector2 position = v1.cpy().scl(Physics.WORLD_TO_BOX);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(PhUtils.toBox(halfWidth), PhUtils.toBox(halfHeight), position, shapeAngle);

        float[] worldVerts = new float[shape.getVertexCount() * 2];
        float[] boxVerts = new float[shape.getVertexCount() * 2];

        for (int i = 0; i < shape.getVertexCount(); i++) {
            shape.getVertex(i, tmp);

            if (flipX) {
                tmp.x = -tmp.x;
            }

            // boxVerts stay in Box2D units for the shape, and worldVerts are scaled back to world
            // units for the coarse polygon.
            int verInd = i * 2;
            boxVerts[verInd] = tmp.x;
            boxVerts[verInd + 1] = tmp.y;

            tmp.scl(Physics.BOX_TO_WORLD);
            worldVerts[verInd] = tmp.x;
            worldVerts[verInd + 1] = tmp.y;
        }
        // Replaces the box with the mirrored vertices so the fixture matches flipX.
        shape.set(boxVerts);

        Polygon polygon = createPartPolygon(worldVerts);
        Body body = createPartBody(shape);

        float[] verts;
        // The detailed outline is looked up by the slot's index in the skeleton, so the cache must
        // list outlines in the same slot order.
        if (polyCache != null) {
            verts = polyCache.getVerts(index);
        } else {
            verts = ImageToPolygon.convertToVerts(slot);
        }

        DarkPolygon p = new DarkPolygon(verts);
        // Applied in this order: centre the traced outline on the origin, flip y, rotate like the
        // region, move to the region offset, then mirror x when flipX.
        p.setPosition(-halfWidth, -halfHeight).rewriteVerts();
        p.setScale(1, -1).rewriteVerts();
        p.setRotation(region.getRotation()).rewriteVerts();
        p.setPosition(v1.x, v1.y).rewriteVerts();
        p.setScale(!flipX ? 1 : -1, 1).rewriteVerts();
        Polygon accuratePolygon = p.getPolygon();

        return new SpineRagdollPart(slot, region, body, polygon, accuratePolygon);
    }

    /**
     * Category -1 sets every bit, but mask 0 makes the fixture collide with nothing until
     * setBodyState assigns the real filter.
     */
    private Body createPartBody(PolygonShape shape) {
        Body body = BodyFactory
                .create()
                .Shape(shape)
                .Type(BodyDef.BodyType.StaticBody)
                .IsSensor(true)
                .Category((short) -1)
                .Mask((short) 0)
                .Mat(1, 0.1f, 0.01f)
                .build();
        body.setActive(false);
        return body;
    }

    private Polygon createPartPolygon(float[] worldVerts) {
        Polygon polygon = new Polygon();
        polygon.setVertices(worldVerts);
        return polygon;
    }

    /**
     * Parts are kept in slot order. The map is keyed by bone, so if two slots share a bone, only
     * the last one's part gets joints.
     */
    private void createPartsAndJoints() {
        ObjectMap<Bone, SpineRagdollPart> mappedParts = new ObjectMap<>();
        Array<Slot> slots = skeleton.getSlots();

        for (int i = 0; i < slots.size; i++) {
            Slot slot = slots.get(i);
            if (!isValidSlot(slot)) {
                continue;
            }

            RegionAttachment region = (RegionAttachment) slot.getAttachment();
            SpineRagdollPart part = createPart(i, slot, region);
            parts.add(part);
            mappedParts.put(slot.getBone(), part);
        }

        // Bodies must sit at the bone positions before joints are made, since each joint anchors
        // at the child body's current position.
        updateBodiesFollowSlots(true);

        //create joints
        for (ObjectMap.Entry<Bone, SpineRagdollPart> mappedPart : mappedParts) {
            Bone slotBone = mappedPart.value.slot.getBone();
            SpineRagdollPart parentPart = mappedPart.value;
            Array<Bone> children = slotBone.getChildren();

            boolean contains;
            for (int i = 0; i < children.size; i++) {
                // Child bones whose name contains "kick" get no joint.
                contains = children.get(i).getData().getName().contains(KICK_KEY);
                if (contains) {
                    continue;
                }

                SpineRagdollPart childPart = mappedParts.get(children.get(i));
                // Children without a part (no region attachment, or a "_nocol" bone) are skipped.
                // Only direct children are checked, so a partless bone breaks the chain.
                if (childPart == null) {
                    continue;
                }

                createJoint(parentPart, childPart);
            }
        }
    }

    private float getBoneRotationX(SpineRagdollPart part) {
        return getBoneRotationX(part, skeleton.getFlipX());
    }

    /**
     * A slot qualifies only when it shows a RegionAttachment and its bone's name lacks "_nocol".
     */
    private boolean isValidSlot(Slot slot) {
        return (slot.getAttachment() instanceof RegionAttachment) &&
                !slot.getBone().getData().getName().contains(NOCOL);
    }

    /**
     * Dynamic means an active non-sensor with the break filter; otherwise an inactive static
     * sensor with the normal filter.
     */
    private void setBodyState(Body body, boolean dynamic) {
        body.setType(dynamic ? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody);

        body.setActive(dynamic);
        Array<Fixture> fixtureList = body.getFixtureList();
        for (int i = 0; i < fixtureList.size; i++) {
            Fixture fixture = fixtureList.get(i);
            fixture.setSensor(!dynamic);

            Filter filter = fixture.getFilterData();
            filter.categoryBits = dynamic ? categoryBreak : categoryNormal;
            filter.maskBits = dynamic ? maskBreak : maskNormal;
            fixture.setFilterData(filter);
        }
    }

    /**
     * The polygons are placed in world units and the body in Box2D units through PhUtils.toBox.
     * With moveBody false only the polygons are refreshed.
     */
    public static void updateBodyFollowSlot(SpineRagdollPart part, boolean moveBody, boolean flipX) {
        Bone bone = part.slot.getBone();
        float worldX = bone.getWorldX();
        float worldY = bone.getWorldY();
        float rotation = getBoneRotationX(part, flipX);
        float rotationRadians = rotation * MathUtils.degreesToRadians;
        float scaleX = bone.getScaleX();
        float scaleY = bone.getScaleY();
        if (moveBody) {
            part.body.setTransform(PhUtils.toBox(worldX), PhUtils.toBox(worldY), rotationRadians);
        }
        part.polygon.setPosition(worldX, worldY);
        part.polygon.setRotation(rotation);
        part.polygon.setScale(scaleX, scaleY);
        part.accuratePolygon.setPosition(worldX, worldY);
        part.accuratePolygon.setRotation(rotation);
        part.accuratePolygon.setScale(scaleX, scaleY);
    }

    /**
     * Polygons are refreshed from the current bones first, then every part whose detailed outline
     * the segment crosses is added and sorted.
     */
    public SkeletonCollisionOutputArray accurateCheckCollision(Vector2 beg, Vector2 end) {
        collisionOutput.clear();
        updateBodiesFollowSlots(false);
        for (int i = 0; i < parts.size; i++) {
            SpineRagdollPart part = parts.get(i);
            float intersection = DarkUtils.intersectSegmentPolygon(beg, end, part.accuratePolygon);
            if (intersection != DarkUtils.NO_INTERSECTION) {
                collisionOutput.put(intersection, part);
            }
        }
        collisionOutput.sort();
        return collisionOutput;
    }

    /**
     * Same as accurateCheckCollision but tested against the coarse box polygons.
     */
    public SkeletonCollisionOutputArray checkCollision(Vector2 beg, Vector2 end) {
        collisionOutput.clear();
        updateBodiesFollowSlots(false);
        for (int i = 0; i < parts.size; i++) {
            SpineRagdollPart part = parts.get(i);
            float intersection = DarkUtils.intersectSegmentPolygon(beg, end, part.polygon);
            if (intersection != DarkUtils.NO_INTERSECTION) {
                collisionOutput.put(intersection, part);
            }
        }
        collisionOutput.sort();
        return collisionOutput;
    }

    /**
     * After this, parts is empty, so later calls act on nothing.
     */
    public void dispose() {
        for (int i = 0; i < parts.size; i++) {
            parts.get(i).dispose();
        }
        parts.clear();
        collisionOutput.clear();
    }

    /**
     * Uses the coarse polygons as last placed. With no parts, the bounds start at Float.MAX_VALUE
     * and width and height become negative infinity.
     */
    public Rectangle getBoundixBox() {
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        for (SpineRagdollPart part : parts) {
            float[] vertices = part.polygon.getTransformedVertices();
            int length = vertices.length;
            for (int i = 0; i < length; i += 2) {
                float x = vertices[i];
                float y = vertices[i + 1];
                minX = minX > x ? x : minX;
                minY = minY > y ? y : minY;
                maxX = maxX < x ? x : maxX;
                maxY = maxY < y ? y : maxY;
            }
        }
        bounds.x = minX;
        bounds.y = minY;
        bounds.width = maxX - minX;
        bounds.height = maxY - minY;
        return bounds;
    }

    /**
     * A flip adds 180 degrees: a bone at 30 gives 210.
     */
    public static float getBoneRotationX(SpineRagdollPart part, boolean flipX) {
        float angle = part.slot.getBone().getWorldRotationX();
        if (flipX) {
            angle += 180;
        }
        return angle;
    }

    public Array<SpineRagdollPart> getParts() {
        return parts;
    }

    public boolean isBreaking() {
        return breaking;
    }

    /**
     * Restores the bone local transforms captured when each part was created. Bodies are not
     * moved.
     */
    public void resetTransformedParts() {
        for (SpineRagdollPart part : parts) {
            part.resetToStartTransform();
        }
    }

    public void setActive(boolean active) {
        for (int i = 0; i < parts.size; i++) {
            parts.get(i).body.setActive(active);
        }
    }

    /**
     * Puts every body at the same point in Box2D units with angle 0.
     */
    public void setBoxPosition(float x, float y) {
        for (int i = 0; i < parts.size; i++) {
            parts.get(i).body.setTransform(x, y, 0);
        }
    }

    /**
     * Bodies are snapped to the current pose first, so the simulation starts from where the
     * skeleton is.
     */
    public void setBreaking(boolean breaking) {
        this.breaking = breaking;
        updateBodiesFollowSlots(true);
        for (int i = 0; i < parts.size; i++) {
            setBodyState(parts.get(i).body, breaking);
        }
    }

    public void setUserData(Object object) {
        for (int i = 0; i < parts.size; i++) {
            parts.get(i).body.setUserData(object);
        }
    }

    /**
     * While breaking, the bones follow the bodies. The debug renderer needs the polygons refreshed
     * every frame.
     */
    public void update() {
        if (breaking) {
            updateSlotsFollowBodies();
        }
        if (Engine.debugShapeRenderer) {
            updateBodiesFollowSlots(false);
        }
    }

    public void updateBodiesFollowSlots(boolean moveBody) {
        boolean flipX = skeleton.getFlipX();
        for (int i = 0; i < parts.size; i++) {
            updateBodyFollowSlot(parts.get(i), moveBody, flipX);
        }
    }

    /**
     * Each part's bone must have a parent, because the body's pose is converted into the parent's
     * local space.
     */
    public void updateSlotsFollowBodies() {
        for (int i = 0; i < parts.size; i++) {
            SpineRagdollPart part = parts.get(i);
            Vector2 worldPosition = tmp.set(part.body.getPosition()).scl(Physics.BOX_TO_WORLD);
            Bone bone = part.slot.getBone();
            // The local angle is the body angle minus the parent's world rotation, and a flip
            // mirrors it. Example: body 100, parent 30 gives 70, and 110 when flipped.
            float angle = part.body.getTransform().getRotation() * MathUtils.radiansToDegrees
                    - bone.getParent().getWorldRotationX();
            if (skeleton.getFlipX()) {
                angle = 180f - angle;
            }
            Vector2 localPosition = bone.getParent().worldToLocal(worldPosition);
            bone.setPosition(localPosition.x, localPosition.y);
            bone.setRotation(angle);
            bone.updateWorldTransform();
        }
    }
}
