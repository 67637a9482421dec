package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.ui.SortedEntryArray;
import com.bradario.dungeon.ui.TextureImage;

/**
 * The fields and methods responsible for line behavior.
 */
public class RayWeapon {

    /**
     * Default beam width.
     */
    private static float beamWidth = 3;

    /**
     * Beam length.
     */
    protected float length;

    /**
     * The sprite for the beam.
     */
    protected TextureImage beamSprite = new TextureImage("white_pixel");

    /**
     * The map of our current targets sorted by the distance.
     */
    protected OrderedMap<Float, Monster> hitTargets = new OrderedMap<>();

    /* Temporal and auxiliary fields */
    protected Polygon helperBox = new Polygon(new float[8]);
    /**
     * Instant beam weapon. It gathers every live monster the segment crosses, keyed by distance
     * along the ray.
     */
    protected Vector2 tmpVector = new Vector2();

    public RayWeapon(float length) {
        this.length = length;
        initBeam();
    }

    private OrderedMap<Float, Monster> collectTargets(OrderedMap<Float, Monster> targets,
                                                      Vector2 origin, Vector2 endPoint) {

        // The caller's map is emptied, so it holds only this ray's results.
        targets.clear();

        float distance;
        Monster monster;

        for (GameObject object : GameObject.allObjects) {

            if (!GameIds.monsterName.equals(object.name)) continue;

            GameUtils.setPolygonToRect(object.getBounds(), helperBox);

            distance = GameUtils.rayPolygonDistance(origin, endPoint, helperBox);

            // maxDistance means the ray missed this monster's bounds.
            if (distance == GameUtils.maxDistance) continue;

            monster = object.getBehavior(Monster.class);

            // Dead monsters, and monsters whose position lies outside the level bounds, are never
            // targeted.
            if (!monster.isDead() && LevelMap.bounds.contains(monster.owner.position)) {
                // Distance is the key, so two monsters at exactly the same distance keep only the
                // later one.
                targets.put(distance, monster);
            }
        }

        return targets;
    }

    /**
     * Make beam visible and dismiss it with animation.
     */
    public void fadeOut() {
        // The beam flashes for 0.025 seconds, then hides itself.
        beamSprite.addAction(Actions.sequence(
                Actions.visible(true),
                Actions.delay(0.025f),
                Actions.visible(false)));
    }

    /**
     * Auxiliary method that just removes the beam sprite.
     */
    public void removeSprite() {
        beamSprite.remove();
    }

    /**
     * Get the first hit target.
     *
     * @return The first hit target.
     */
    public Monster getFirstTarget() {
        // Requires at least one target, because first() on an empty key array throws. After fire()
        // sorts the keys, this is the nearest monster.
        return hitTargets.get(hitTargets.orderedKeys().first());
    }

    /**
     * Check if beam hit any targets or not.
     *
     * @return True if monster hit.
     */
    public boolean hasTargets() {
        return hitTargets.size > 0;
    }

    /**
     * Raycasts the monster's skeleton, applies the hit to the first body part found
     * and shortens the beam to the hit distance.
     *
     * @param monster    The monster to check.
     * @param startPoint Start point of the ray.
     * @param endPoint   Endpoint of the ray.
     */
    protected void hitFirstTarget(Monster monster, Vector2 startPoint, Vector2 endPoint) {
        Skeleton skeleton = monster.owner.getBehavior(Skeleton.class);

        if (monster == null || skeleton == null) return;

        SortedEntryArray parts = skeleton.raycastBody(startPoint, endPoint);
        if (!parts.isEmpty()) {
            // Only the closest body part gets the hit. The beam is then cut to that part's
            // distance, so it visibly stops there.
            ObjectMap.Entry hit = (ObjectMap.Entry) parts.first();

            float distance = (Float) hit.key;

            applyHit(monster, (BodyPart) hit.value);

            setBeamLength(distance);
        }
    }

    /**
     * Set size to be the same as the one passed in constructor.
     */
    public void resetLength() {
        setBeamLength(length);
    }

    public void setBeamColor(Color color) {
        beamSprite.setColor(color);
    }

    public void setBeamWidth(float width) {
        setBeamSize(beamSprite.getWidth(), width);
    }

    public void setBeamLength(float length) {
        setBeamSize(length, beamSprite.getHeight());
    }

    public void setBeamSize(float width, float height) {
        beamSprite.setSize(width, height);
        // The origin is reset after every resize, so rotation keeps pivoting at the beam's start.
        beamSprite.setOrigin(Align.left);
    }

    public void setBeamVisible(boolean visible) {
        beamSprite.setVisible(visible);
    }

    /**
     * Only for first-time use. Creates our beam box sprite and adds it to the world stage.
     */
    protected void initBeam() {
        // Called once from the constructor. The sprite stays hidden until aim() flashes it.
        GameRenderer.instance.worldStage.addActor(beamSprite);
        setBeamSize(length, beamWidth);
        beamSprite.setVisible(false);
        beamSprite.setOrigin(Align.left);
    }

    public void fire(Vector2 origin, Vector2 endPoint) {
        // The beam is aimed first, which resets its length, so a hit later in this call can
        // shorten it.
        aim(origin, endPoint);

        hitTargets.clear();

        // Sorting the ordered keys ascending makes iteration go from nearest to farthest.
        collectTargets(hitTargets, origin, endPoint).orderedKeys().sort();

        if (hasTargets()) {
            applyHitsAlong(origin, endPoint);
        }
    }

    public void aim(Vector2 origin, Vector2 endPoint) {
        resetLength();

        // The left-center of the beam sits on the origin. Its rotation is the angle toward
        // endPoint in degrees.
        beamSprite.setPositionAligned(origin, Align.left);

        beamSprite.setRotation(tmpVector.set(endPoint).sub(origin).angle());

        fadeOut();
    }

    /**
     * Apply beam effects to specific monster body part.
     *
     * @param monster The monster we hit.
     * @param hit     The specific part of monster that was hit.
     */
    protected void applyHit(Monster monster, BodyPart hit) {
        throw null;
    }

    /**
     * Applies hits to the collected targets.
     */
    protected void applyHitsAlong(Vector2 origin, Vector2 endPoint) {
        throw null;
    }
}
