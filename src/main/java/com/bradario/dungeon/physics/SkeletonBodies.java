/*
 * Ties a Spine skeleton to Box2D bodies, one BodyPart per slot whose attachment is a
 * RegionAttachment. The constructor creates the parts, moves their bodies onto the bones, and then
 * joins each part to the parts on its bone's direct children. Two sync directions share the parts
 * array. syncTransforms pushes bone world transforms into the bodies and the pixel polygons.
 * syncBonesFromBodies, which update runs after setDynamic(true), writes body poses back onto the
 * bones. The raycasts test the pixel polygons rather than Box2D fixtures.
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
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.shape.ShapeCache;
import com.bradario.dungeon.shape.ShapeData;
import com.bradario.dungeon.ui.SortedEntryArray;
import com.bradario.dungeon.ui.TransformPolygon;
import com.bradario.dungeon.tests.ImageToPolygon;
import com.bradario.dungeon.util.GameUtils;

import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.RegionAttachment;

/**
 * Builds one Box2D body per qualifying slot of owner and links them with revolute joints. Bodies
 * start static, sensor and inactive until setDynamic(true).
 */
public class SkeletonBodies {
    /**
     * A bone name containing noCollisionTag gets no part. A child bone whose name contains kickTag
     * is never joined to its parent's part.
     */
    private static String noCollisionTag = "_nocol", kickTag = "kick";
    /**
     * Half-width, in degrees, of each joint's angle limit around its centre angle.
     */
    private static float angleTolerance = 50;

    private Vector2 tmpVector = new Vector2();
    private Array<BodyPart> parts = new Array<BodyPart>();
    private Skeleton owner;
    private boolean mirrored = false, needsSync = false;
    private ShapeData shapeSource;
    /**
     * One result list is reused by both raycast methods, so each call clears what the previous
     * call returned.
     */
    private SortedEntryArray hitResults = new SortedEntryArray();
    /**
     * Collision filter values used when bodies are dynamic (active) or static (idle);
     * setPhysicsState switches between them.
     */
    private short idleCategory = -1, activeCategory = -1;
    private short idleMask = 0, activeMask = 0;
    private Rectangle bounds = new Rectangle();

    public SkeletonBodies(String shapeName, Skeleton owner, boolean mirrored, short idleCategory, short idleMask,
                          short activeCategory, short activeMask) {
        this.owner = owner;
        this.mirrored = mirrored;
        this.idleCategory = idleCategory;
        this.idleMask = idleMask;
        this.activeCategory = activeCategory;
        this.activeMask = activeMask;
        shapeSource = ShapeCache.load(shapeName);
        // Parts are built between owner.setFlipX(mirrored) and owner.setFlipX(false), so owner is
        // always left in the false state whatever mirrored was.
        owner.setFlipX(mirrored);

        owner.updateWorldTransform();// update skeleton transform
        buildParts();
        owner.setFlipX(false);
    }

    // joins two parts with a revolute joint limited around the child bone's angle
    private void linkParts(BodyPart p1, BodyPart p2) {
        // The centre is the child's world rotation moved 90 degrees toward zero. For example, 120
        // becomes 30 with limits -20..80, and 0 (not above zero) becomes 90 with limits 40..140.
        float angle = p2.slot.getBone().getWorldRotationX();
        angle += angle > 0 ? -90 : 90;
        RevoluteJointBuilder b = RevoluteJointBuilder.create();
        // The anchor is the child body's position, so the bodies must already be placed;
        // buildParts calls syncTransforms(true) before linking for this reason.
        b.initialize(p1.body, p2.body, p2.body.getPosition());
        b.setLimitDegrees(angle - angleTolerance, angle + angleTolerance);
        b.build();
    }

    private BodyPart createPart(int index, Slot slot, RegionAttachment attachment) {
        // Half extents, since setAsBox takes half width and half height: width 80 with scale 0.5 gives
        // 20.
        float w = (attachment.getWidth() / 2) * attachment.getScaleX();
        float h = (attachment.getHeight() / 2) * attachment.getScaleY();
        float rotation = attachment.getRotation() * MathUtils.degRad;
        // slot local transform
        Vector2 pos = tmpVector.set(attachment.getX(), attachment.getY()).cpy();
        Vector2 transform = pos.cpy().scl(PhysicsWorld.metersPerPixel);

        PolygonShape shape = new PolygonShape();
        // The box sits at the attachment's local offset, in meters, and is rotated by the
        // attachment rotation.
        shape.setAsBox(PhysicsUnits.toMeters(w), PhysicsUnits.toMeters(h), transform, rotation);
        float[] verts = new float[shape.getVertexCount() * 2];
        float[] drawVerts = new float[shape.getVertexCount() * 2];
        for (int i = 0; i < shape.getVertexCount(); i++) {
            shape.getVertex(i, tmpVector);
            Vector2 vert = tmpVector;
            // When mirrored, x is negated before the vertex is stored. The same flipped vertex is
            // then scaled to pixels for the draw outline.
            if (mirrored)
                vert.x = -vert.x;
            verts[i * 2] = vert.x;
            verts[i * 2 + 1] = vert.y;
            tmpVector.scl(PhysicsWorld.pixelsPerMeter);
            drawVerts[i * 2] = tmpVector.x;
            drawVerts[i * 2 + 1] = tmpVector.y;
        }
        // Replaces the box with the possibly mirrored vertices.
        shape.set(verts);
        Polygon drawShape = createPolygon(drawVerts);// transform shape for drawing with pixels
        Body body = createBody(shape);
        // visual outline, taken from the shape data when present
        float[] tileVerts = shapeSource != null ? shapeSource.getVerts(index) : ImageToPolygon.convertToVerts(slot);
        TransformPolygon tp = new TransformPolygon(tileVerts);
        // Each applyTransform bakes in one step, so the steps compose in order. They shift by the
        // negated half extents, flip y, rotate by the attachment rotation, move to the attachment
        // offset, and finally mirror x when mirrored.
        tp.setPosition(-w, -h);
        tp.applyTransform();
        tp.setScale(1, -1);
        tp.applyTransform();
        tp.setRotation(attachment.getRotation());
        tp.applyTransform();
        tp.setPosition(pos.x, pos.y);
        tp.applyTransform();
        tp.setScale(mirrored ? -1 : 1, 1);
        tp.applyTransform();
        return new BodyPart(slot, attachment, body, drawShape, tp.getPolygon());
    }

    private Body createBody(PolygonShape shape) {
        BodyBuilder bb = BodyBuilder.create();
        bb.setShape(shape);
        bb.setBodyType(BodyDef.BodyType.StaticBody);
        bb.setSensor(true);
        // The category uses every bit while the mask is 0, so the new body collides with nothing
        // until setPhysicsState assigns the real filters.
        bb.setCategoryBits((short) -1);
        bb.setMaskBits((short) 0);
        bb.setMaterialValues(1, 0.1f, 0.01f);
        Body b = bb.build();
        b.setActive(false);
        return b;
    }

    private Polygon createPolygon(float[] verts) {
        Polygon p = new Polygon();
        p.setVertices(verts);
        return p;
    }

    private void buildParts() {
        // This local map shadows the field and is used only for linking. If two slots share a
        // bone, both parts are kept in the list, but only the later one is found in the map.
        ObjectMap<Bone, BodyPart> parts = new ObjectMap<Bone, BodyPart>();
        Array<Slot> slots = owner.getSlots();
        for (int i = 0; i < slots.size; i++) {
            Slot s = slots.get(i);
            // only slots with a supported attachment and without the no-collision tag
            if (isPhysical(s)) {
                RegionAttachment attachment = (RegionAttachment) s.getAttachment();
                BodyPart p = createPart(i, s, attachment);
                this.parts.add(p);
                parts.put(s.getBone(), p);
            }
        }
        // The bodies take their world poses from the bones here, while owner is still flipped to
        // mirrored, because the joints are then anchored at the body positions.
        syncTransforms(true);

        for (ObjectMap.Entry<Bone, BodyPart> entry : parts) {
            BodyPart myPart = entry.value;
            // check all of the bones children for a part to attach to
            Array<Bone> bones = myPart.slot.getBone().getChildren();
            // Only direct children are checked, so a child bone without a part breaks the chain
            // and its own children are not joined to this part.
            for (int i = 0; i < bones.size; i++) {
                Bone bone = bones.get(i);
                if(bone.getData().getName().contains(kickTag)) continue;
                BodyPart otherPart = parts.get(bone);
                if (otherPart != null) {
                    linkParts(myPart, otherPart);
                }
            }
        }
    }

    public static float getAngle(BodyPart bp, boolean mirror) {
        float angle = bp.slot.getBone().getWorldRotationX();
        if (mirror)
            angle += 180;
        return angle;
    }

    private boolean isPhysical(Slot s) {
        return s.getAttachment() instanceof RegionAttachment
                && !s.getBone().getData().getName().contains(noCollisionTag);
    }

    private void setPhysicsState(Body b, boolean active) {
        // Active means a dynamic, non-sensor body with the active filters. Inactive means a static
        // sensor with the idle filters, applied to every fixture.
        b.setType(active ? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody);
        b.setActive(active);
        Array<Fixture> fixtures = b.getFixtureList();
        for (int i = 0; i < fixtures.size; i++) {
            Fixture f = fixtures.get(i);
            f.setSensor(!active);
            Filter filter = f.getFilterData();
            filter.categoryBits = active ? activeCategory : idleCategory;
            filter.maskBits = active ? activeMask : idleMask;
            f.setFilterData(filter);
        }
    }

    /**
     * Both polygons are set in pixels and degrees from the bone's world position and rotation and
     * from the bone's own scale. The body gets the same pose converted to meters and radians.
     */
    public static void updateTransform(BodyPart bp, boolean syncBodies, boolean flipX) {
        Bone bone = bp.slot.getBone();
        float x = bone.getWorldX();
        float y = bone.getWorldY();
        float angle = getAngle(bp, flipX);
        float rad = angle * MathUtils.degRad;
        float sx = bone.getScaleX();
        float sy = bone.getScaleY();
        // With syncBodies false, only the polygons move; this is how the raycasts and the debug
        // draw refresh without disturbing the simulation.
        if (syncBodies)
            bp.body.setTransform(PhysicsUnits.toMeters(x), PhysicsUnits.toMeters(y), rad);
        bp.physicsShape.setPosition(x, y);
        bp.physicsShape.setRotation(angle);
        bp.physicsShape.setScale(sx, sy);
        bp.visualShape.setPosition(x, y);
        bp.visualShape.setRotation(angle);
        bp.visualShape.setScale(sx, sy);
    }

    // parts whose visual shape is crossed by the segment, sorted by distance
    public SortedEntryArray raycastVisual(Vector2 from, Vector2 to) {
        hitResults.clear();
        // The visual polygons are brought up to date with the bones first, so the test uses the
        // current pose.
        syncTransforms(false);
        for (int i = 0; i < parts.size; i++) {
            BodyPart bp = parts.get(i);
            float dist = GameUtils.rayPolygonDistance(from, to, bp.visualShape);
            // GameUtils.maxDistance marks a miss; only hits are queued.
            if (dist != GameUtils.maxDistance)
                hitResults.queue(dist, bp);
        }
        hitResults.sort();
        return hitResults;
    }

    // parts whose physics shape is crossed by the segment, sorted by distance
    public SortedEntryArray raycastBody(Vector2 from, Vector2 to) {
        hitResults.clear();
        syncTransforms(false);
        for (int i = 0; i < parts.size; i++) {
            BodyPart bp = parts.get(i);
            float dist = GameUtils.rayPolygonDistance(from, to, bp.physicsShape);
            if (dist != GameUtils.maxDistance)
                hitResults.queue(dist, bp);
        }
        hitResults.sort();
        return hitResults;
    }

    public void dispose() {
        for (int i = 0; i < parts.size; i++)
            parts.get(i).dispose();
        parts.clear();
        hitResults.clear();
    }

    public Rectangle getBounds() {
        // If there are no parts, x stays Float.MAX_VALUE and width becomes -Float.MAX_VALUE -
        // Float.MAX_VALUE, which is negative infinity. The same Rectangle instance is returned on
        // every call.
        float maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE;
        for (BodyPart bp : parts) {
            // These are the physics polygons as of the last syncTransforms call, not the live
            // bodies.
            float[] verts = bp.physicsShape.getTransformedVertices();
            for (int i = 0; i < verts.length; i += 2) {
                if (minX > verts[i])
                    minX = verts[i];
                if (minY > verts[i + 1])
                    minY = verts[i + 1];
                if (maxX < verts[i])
                    maxX = verts[i];
                if (maxY < verts[i + 1])
                    maxY = verts[i + 1];
            }
        }
        bounds.x = minX;
        bounds.y = minY;
        bounds.width = maxX - minX;
        bounds.height = maxY - minY;
        return bounds;
    }

    public Array<BodyPart> getParts() {
        return this.parts;
    }

    public void restoreParts() {
        for (BodyPart bp : parts)
            bp.restoreState();
    }

    public void setBodiesActive(boolean active) {
        for (int i = 0; i < parts.size; i++)
            parts.get(i).body.setActive(active);
    }

    /**
     * Every body is placed at the same point with zero rotation; Box2D takes the coordinates in
     * meters.
     */
    public void moveBodies(float x, float y) {
        for (int i = 0; i < parts.size; i++)
            parts.get(i).body.setTransform(x, y, 0);
    }

    public void setDynamic(boolean enabled) {
        // The bodies are first snapped to the current bone pose, so a simulation starts from the
        // pose on screen. needsSync makes update drive the bones from the bodies from then on.
        this.needsSync = enabled;
        syncTransforms(true);
        for (int i = 0; i < parts.size; i++)
            setPhysicsState(parts.get(i).body, enabled);
    }

    public void setUserData(Object data) {
        for (int i = 0; i < parts.size; i++)
            parts.get(i).body.setUserData(data);
    }

    public void update() {
        if (needsSync)
            syncBonesFromBodies();
        // When shapes are being drawn, the polygons are refreshed so they follow the bones.
        if (GameRenderer.showShapes)
            syncTransforms(false);
    }

    public void syncTransforms(boolean syncBodies) {
        boolean flipX = owner.getFlipX();
        for (int i = 0; i < parts.size; i++)
            updateTransform(parts.get(i), syncBodies, flipX);
    }

    // moves the bones to follow the simulated bodies
    public void syncBonesFromBodies() {
        for (int i = 0; i < parts.size; i++) {
            BodyPart bp = parts.get(i);
            // Converts the body position from meters back to pixels, reusing tmpVector.
            Vector2 pos = tmpVector.set(bp.body.getPosition()).scl(PhysicsWorld.pixelsPerMeter);
            Bone bone = bp.slot.getBone();
            // Body rotation in degrees minus the parent's world rotation; when flipped it is reflected,
            // so 30 becomes 150.
            Bone parent = bone.getParent();
            float parentRotation = parent != null ? parent.getWorldRotationX() : 0;
            float angle = bp.body.getTransform().getRotation() * MathUtils.radDeg - parentRotation;
            if (owner.getFlipX())
                angle = 180 - angle;
            // A bone with a parent gets a position in its parent's local space. A root bone is
            // made relative to the skeleton position and mirrored in x when the skeleton is
            // flipped.
            if (parent != null) {
                parent.worldToLocal(pos);
            } else {
                pos.x -= owner.getX();
                pos.y -= owner.getY();
                if (owner.getFlipX())
                    pos.x = -pos.x;
            }
            bone.setPosition(pos.x, pos.y);
            bone.setRotation(angle);
            bone.updateWorldTransform();
        }
    }
}
