/*
 * Aims a beam from a point, sorts the registered targets by where that ray meets their bounds, and
 * hits the nearest one. The setters move the AimLine and the ColorBeam indicator together. refresh
 * follows the source bone if one is set, then rebuilds sortedTargets from the targets list, then
 * raycasts the nearest target's skeleton to shorten the indicator and apply the hit.
 * effectTriggered is shared state across these calls. It is set after a hit, and it is cleared
 * when an object named as the hero is missed by the ray or when setEffectTriggered is called. So
 * the effect lands once until the hero leaves the ray.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.boss.hands.HeadHandsBossBehavior;
import com.bradario.dungeon.ui.SortedEntryArray;
import com.bradario.dungeon.util.GameUtils;

public class AimTracker {
    com.esotericsoftware.spine.Bone aimSource;
    Array<GameObject> targets = new Array<GameObject>();
    /**
     * Keyed by ray distance, with nearest first after sorting. Two targets at exactly the same
     * distance share one key, so the later one replaces the earlier.
     */
    protected OrderedMap<Float, GameObject> sortedTargets = new OrderedMap<>();
    Polygon boundsPolygon = new Polygon(new float[8]);
    /**
     * Guards applyHitOnce so the effect is applied once until it is cleared again.
     */
    boolean effectTriggered = false;
    private float angle = 0;
    private HeadHandsBossBehavior owner;
    public AimLine aim;
    public ColorBeam indicator;

    /**
     * The indicator is added to the world stage as soon as the tracker is built.
     */
    public AimTracker(HeadHandsBossBehavior boss) {
        owner = boss;
        aim = new AimLine();
        indicator = new ColorBeam(Color.RED, 10);
        GameRenderer.instance.worldStage.addActor(indicator);
    }
    /**
     * Fills out with each target whose bounds polygon the ray from sensorPoint toward
     * directionPoint reaches. The key is the distance returned by rayPolygonDistance, and
     * maxDistance means a miss. Example: targets hit at 300 and 120 end up ordered 120 then 300.
     */
    private OrderedMap<Float, GameObject> sortTargets(OrderedMap<Float, GameObject> out, Vector2 sensorPoint, Vector2 directionPoint) {
        out.clear();
        for (GameObject target : targets) {
            Rectangle r = target.getBounds();
            GameUtils.setPolygonToRect(r, boundsPolygon);
            float t = GameUtils.rayPolygonDistance(sensorPoint, directionPoint, boundsPolygon);
            if (t != GameUtils.maxDistance) {
                // The empty branch drops dead monsters, so they never block the ray. Objects whose
                // name contains the monster id must carry a Monster behavior.
                if (target.name.contains(GameIds.monsterName) && target.getBehavior(Monster.class).isDead()) {
                } else {
                    out.put(t, target);
                }
            } else {
                // A hero outside the ray re-arms the effect for its next entry.
                if (target.name.contains(GameIds.heroName)) {
                    effectTriggered = false;
                }
            }
        }
        // Sorts sortedTargets, which is the map refresh passes in as out.
        sortedTargets.orderedKeys().sort();
        return out;
    }

    private void applyHitOnce(GameObject target) {
        // Only objects not named as monsters get the effect, and they must have a PlayerBehavior.
        if (!target.name.contains(GameIds.monsterName) && !effectTriggered) {
            // A new shield effect is built for each hit.
            target.getBehavior(PlayerBehavior.class).takeDamage(owner.createShieldEffect());
            effectTriggered = true;
        }
    }

    public void setSource(com.esotericsoftware.spine.Bone source) {
        aimSource = source;
    }

    public void addTarget(GameObject entity) {
        targets.add(entity);
    }

    /**
     * Sets the aim and the indicator in one call. The width equals length until updateHitDistance
     * shortens it to a body hit.
     */
    public void updateAim(float x, float y, Vector2 direction, float length) {
        aim.set(x, y, direction, length);
        indicator.setWidth(length);
        indicator.setPosition(x, y);
        indicator.setRotation(direction.angle());
    }

    /**
     * The map must not be empty, because libGDX Array.first throws on an empty array. Callers
     * check hasTargets or size first.
     */
    public GameObject getFirstTarget() {
        return sortedTargets.get(sortedTargets.orderedKeys().first());
    }

    public boolean hasTargets() {
        return sortedTargets.size > 0;
    }

    /**
     * The origin is moved before sorting so the ray starts at the bone's current world position.
     */
    public void refresh() {
        if (aimSource != null) {
            setOrigin(aimSource.getWorldX(), aimSource.getWorldY());
        }
        sortTargets(sortedTargets, aim.offset, aim.result);
        if (sortedTargets.size > 0) {
            GameObject target = getFirstTarget();
            updateHitDistance(target, aim.offset, aim.result);
        }
    }

    /**
     * raycastBody returns entries whose first key is the hit distance along the ray. Example: a
     * body hit at 240 sets the indicator width to 240 and applies the hit. With no body hit, the
     * width stays at the aim length.
     */
    protected void updateHitDistance(GameObject e, Vector2 pos, Vector2 hit) {
        Skeleton s = e.getBehavior(Skeleton.class);
        if (e == null || s == null) return;
        SortedEntryArray items = s.raycastBody(pos, hit);
        if (!items.isEmpty()) {
            ObjectMap.Entry first = (ObjectMap.Entry) items.first();
            float length = (float) first.key;
            applyHitOnce(e);
            indicator.setWidth(length);
        }
    }

    /**
     * Turns the aim by value times delta. Example: 90 per second over 0.5 seconds turns it by 45.
     */
    public void rotateAim(float value, float delta) {
        aim.setAngle(aim.getAngle() + value * delta);
        indicator.setRotation(aim.getAngle());
        if (angle > 359) angle = 0;
    }

    public void setEffectTriggered(boolean value) {
        effectTriggered = value;
    }

    public void setAimDirection(Vector2 direction) {
        aim.setDirection(direction);
        indicator.setRotation(direction.angle());
    }

    public void setLength(float length) {
        aim.setLength(length);
        indicator.setWidth(length);
    }

    /**
     * Origin changes move both the aim offset and the indicator.
     */
    public void setOrigin(float ox, float oy) {
        aim.setOffset(ox, oy);
        indicator.setPosition(ox, oy);
    }

    public void setVisible(boolean value) {
        indicator.setVisible(value);
    }

    public void bringToFront() {
        indicator.toFront();
    }

}
