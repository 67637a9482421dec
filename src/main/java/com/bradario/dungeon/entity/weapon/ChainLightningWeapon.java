/*
 * ChainLightningWeapon fires a chain of hits drawn as lightning. On each fireShot it rebuilds a
 * path of points: the owner's position, an optional bounce point, then the nearest live monsters
 * on the aimed side. It damages and tints each monster on that path. If no target is found or the
 * bounce is rejected, the path becomes a straight line of MAX_RANGE along the aim. chainPoints,
 * targetsByDistance and chainTargets are scratch state, cleared before every build and on remove
 * and destroy; the Lightning actor lives from onAttach to onRemove.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.misc.Lightning;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.ui.DarkVector;
import com.bradario.dungeon.ui.SkeletonActor;

public class ChainLightningWeapon extends WeaponBehavior {
    private static final Color CHAIN_COLOR = new Color(0.5f, 0.5f, 0.5f, 0f);
    private static float MAX_RANGE = 1000f;
    private Lightning chainLines;
    private Array<DarkVector> chainPoints = new Array<>();
    private OrderedMap<Float, Monster> targetsByDistance = new OrderedMap<>();
    private Array<Monster> chainTargets = new Array<>();

    public ChainLightningWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    private void damageChainTargets() {
        // The second bound ties damage to the built path. After a rejected bounce chainPoints
        // holds only the origin, so size - 1 is 0 and nobody is hit, even though chainTargets
        // still lists monsters. With a bounce and two targets chainPoints has 4 entries, so both
        // targets are hit.
        for (int i = 0; i < chainTargets.size && i < chainPoints.size - 1; i++) {
            Monster monster = chainTargets.get(i);
            applyChainTint(monster);
            monster.takeHit(hero.rollDamage(), null, pushForceScale, HitType.typeFive);
        }
    }

    private void clearChain() {
        // Each point came from DarkVector.copyOf, so it is released before the array is emptied.
        for (int i = 0; i < chainPoints.size; i++) {
            chainPoints.get(i).release();
        }
        chainPoints.clear();
        targetsByDistance.clear();
        chainTargets.clear();
    }

    private void applyChainTint(Monster monster) {
        SkeletonActor view = monster.animator.getView();
        TintEffect tintEffect = monster.owner.getBehavior(TintEffect.class);
        if (tintEffect == null) {
            tintEffect = TintEffect.obtain(view, CHAIN_COLOR, 0.25f);
            monster.owner.addBehavior(tintEffect);
        }
    }

    /**
     * Returns positions, that describes multi chain shoot path.
     */
    private Array<DarkVector> buildChain() {
        // The order is required: clear, put the origin at index 0, append targets from index 1,
        // then let addBounce insert before the first hit, and only then damage along the final
        // path.
        clearChain();
        DarkVector origin = DarkVector.copyOf(owner.position);
        chainPoints.add(origin);
        collectTargets();
        selectTargets();
        addBounce(origin);
        damageChainTargets();
        // fallback to simple line shoot
        if (chainPoints.size == 1) {
            // Example: with the owner at (200,50) and aim (1,0), the end point is (1200,50).
            // setLength works on the shared scratch vector, not on the stored aim.
            DarkVector lineEndPoint = DarkVector.copyOf(owner.position);
            lineEndPoint.addVec(getAimDirection().setLength(MAX_RANGE));
            chainPoints.add(lineEndPoint);
        }
        return chainPoints;
    }

    private void collectTargets() {
        Vector2 aimDirection = getAimDirection();
        // Only the horizontal side counts. A monster qualifies when the sign of its x offset
        // equals the sign of aim.x and |dx| is at most MAX_RANGE. With aim.x of 0 the sign is 0,
        // so only monsters at exactly the owner's x qualify.
        int direction = (int) Math.signum(aimDirection.x);
        for (int i = 0; i < GameObject.allObjects.size; i++) {
            GameObject other = GameObject.allObjects.get(i);
            if (other.name.equals(GameIds.monsterName)) {
                float xDistance = other.position.x - owner.position.x;
                int xTargetDirection = (int) Math.signum(xDistance);
                Monster target = other.getBehavior(Monster.class);
                boolean actualTarget = direction == xTargetDirection
                        && !(Math.abs(xDistance) > MAX_RANGE) && !target.isDead() && target.owner.isActive();
                if (actualTarget) {
                    // Keys are |dx|, so two monsters at the same horizontal distance share a key,
                    // and the later one replaces the earlier.
                    targetsByDistance.put(Math.abs(xDistance), target);
                }
            }
        }
    }

    /**
     * Angles are in degrees. reflectPosition is origin minus target, angleA is the aim angle minus
     * that vector's angle, and alpha is its cosine. Example: origin (0,0), target (100,0), aim
     * (1,0) gives reflectPosition (-100,0) at 180, angleA -180, alpha -1, perpendicular -100. The
     * result lies along the aim from origin, scaled to half of perpendicular.
     */
    private DarkVector computeBounce(DarkVector origin, DarkVector target) {
        DarkVector reflectPosition = DarkVector.copyOf(origin);
        reflectPosition.subtractVec(target);
        float hypotenuse = reflectPosition.len();
        float angleA = getAimDirection().angle() - reflectPosition.angle();
        float alpha = MathUtils.cosDeg(angleA);
        float perpendicular = hypotenuse / alpha;
        // position is invalid. Don't create bounce point.
        if (Math.abs(alpha) < 0.8f) {
            reflectPosition.release();
            return null;
        }
        // nor() normalises the shared scratch vector in place before it is copied, because the
        // stored aim is not unit length.
        DarkVector result = DarkVector.copyOf(getAimDirection().nor());
        result.setLengthUnits(perpendicular / 2f);
        result.addVec(origin);
        reflectPosition.release();
        return result;
    }

    private void selectTargets() {
        // sort by distance
        Array<Float> distances = targetsByDistance.orderedKeys();
        // orderedKeys is the map's own key order, so sorting it in place makes values() iterate
        // nearest first.
        distances.sort();
        // maxChain is 1 to 3 inclusive, but the break is checked after adding, so up to maxChain +
        // 1 monsters join. With maxChain 1, the nearest two are chained.
        int maxChain = MathUtils.random(1, 3);
        for (Monster monster : targetsByDistance.values()) {
            chainPoints.add(DarkVector.copyOf(monster.owner.position));
            chainTargets.add(monster);
            if (chainTargets.size > maxChain) break;

        }
    }

    private void addBounce(DarkVector origin) {
        // A rejected bounce releases every target point but keeps the origin, which is still in
        // use at index 0. buildChain then takes its straight-line fallback.
        if (chainPoints.size > 1) {
            DarkVector firstHit = chainPoints.get(1);
            DarkVector bouncePosition = computeBounce(origin, firstHit);
            if (bouncePosition != null) {
                chainPoints.insert(1, bouncePosition);
            } else {
                for (int i = 1; i < chainPoints.size; i++) {
                    chainPoints.get(i).release();
                }
                chainPoints.clear();
                chainPoints.add(origin);
            }
        }
    }

    @Override
    public void fireShot() {
        super.fireShot();
        // The weapon's own array is passed on, and its points are released and replaced on the
        // next shot.
        Array<DarkVector> points = buildChain();
        chainLines.buildFromPath(points);
        chainLines.toFront();
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Created in each onAttach and removed again in onRemove.
        chainLines = new Lightning();
        GameRenderer.instance.worldStage.addActor(chainLines);
    }

    @Override
    public void onRemove() {
        super.onRemove();
        // The points are released before the Lightning actor leaves the stage.
        clearChain();
        chainLines.remove();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearChain();
    }

    @Override
    public void drawDebug(ShapeRenderer renderer) {
        super.drawDebug(renderer);
        // The current colour is copied and restored afterwards, so later shape drawing is not left
        // black.
        Color temp = renderer.getColor().cpy();
        renderer.setColor(Color.BLACK);
        renderer.set(ShapeRenderer.ShapeType.Filled);
        for (Lightning.Bolt bolt : chainLines.bolts) {
            Vector2 start = bolt.start;
            Vector2 end = bolt.end;
            renderer.rectLine(start.x, start.y, end.x, end.y, 3f);
        }
        renderer.setColor(temp);
    }

}
