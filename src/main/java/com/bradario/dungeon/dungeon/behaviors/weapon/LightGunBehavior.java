package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.DarkVector;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.LightingActor;
import com.bradario.dungeon.test.model.ThingModel;

/**
 * Lightning weapon that chains from the gun to the nearest monsters in front of it and damages
 * them, with up to four targets per shot.
 */
public class LightGunBehavior extends WeaponBehavior {
    private static final float effectRemoveTime = 0.25f;
    private static final Color effectColor = new Color(0.5f, 0.5f, 0.5f, 0.0f);
    /**
     * Max distance to find monsters(length of vector).
     */
    private static float MAX_TO_TARGET_LEN = 1000f;


    /**
     * Used to create lighting in the scene.
     */
    private LightingActor actor;
    /**
     * Points for lighting.
     */
    private Array<DarkVector> anchorPoints = new Array<>();
    /**
     * For targets.
     */
    private OrderedMap<Float, SimpleMonsterLogic> targetsMap = new OrderedMap<>();
    private Array<SimpleMonsterLogic> targetsArr = new Array<>();

    public LightGunBehavior(ThingModel model) {
        super(model);

    }


    @Override
    public void onAttach() {
        super.onAttach();
        actor = new LightingActor();
        Engine.instance.gameStage.addActor(actor);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        clearAndFreeCollections();
        actor.remove();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        clearAndFreeCollections();
    }

    @Override
    public void onRenderShapes(ShapeRenderer renderer) {
        super.onRenderShapes(renderer);
        // The color is copied because getColor returns the renderer's own instance, which setColor
        // overwrites.
        Color oldColor = renderer.getColor().cpy();
        renderer.setColor(Color.BLACK);
        renderer.set(ShapeRenderer.ShapeType.Filled);
        for (LightingActor.Segment segment : actor.segments) {
            renderer.rectLine(segment.startPoint.x, segment.startPoint.y, segment.endPoint.x, segment.endPoint.y, 3);
        }
        renderer.setColor(oldColor);
    }

    @Override
    public void shoot() {
        super.shoot();
        Array<DarkVector> anchors = findPoints();
        actor.execute(anchors);
        actor.toFront();
    }

    private void acceptTargets() {
        // The bound on anchorPoints.size - 1 means no target is damaged when tryRotateLighting
        // reset the anchors to the gun point alone. With a mid point inserted, the bound covers
        // every target.
        for (int i = 0; i < targetsArr.size && i < anchorPoints.size - 1; i++) {
            SimpleMonsterLogic monsterLogic = targetsArr.get(i);
            createEffectIfCan(monsterLogic);
            monsterLogic.damage(hero.calcDamage(), null, pushForceScaleFactor, Damage.LIGHTING);
        }
    }

    private void clearAndFreeCollections() {
        // Anchor vectors are pooled. The array returned by findPoints stays valid only until the
        // next shot, detach or finish.
        for (int i = 0; i < anchorPoints.size; i++) {
            anchorPoints.get(i).free();
        }
        anchorPoints.clear();
        targetsMap.clear();
        targetsArr.clear();
    }

    /**
     * Create effect and assign to monster. Effect removed after {@link #effectRemoveTime}.
     *
     * @param logic monster behavior.
     */
    private void createEffectIfCan(SimpleMonsterLogic logic) {
        SpineSkeletonActor skeletonActor = logic.ragdoll.getActor();
        MonsterColorEffect effect = logic.go.getBehavior(MonsterColorEffect.class);
        // A monster that already has a color effect gets no second one. The existing effect
        // removes itself after effectRemoveTime.
        if (effect == null) {
            effect = MonsterColorEffect.create(skeletonActor, effectColor, effectRemoveTime);
            logic.go.addBehavior(effect);
        }
    }


    private Array<DarkVector> findPoints() {
        // Frees the anchors and targets of the previous shot before any are rebuilt.
        clearAndFreeCollections();
        // gun position.
        DarkVector gunV = DarkVector.create(go.position);
        anchorPoints.add(gunV);
        //find targets.
        findTargets();
        //sord targets and limit array.
        sordAndLimitTargets();
        //try to add a mid point along the shoot direction.
        tryRotateLighting(gunV);
        // damage targets.
        acceptTargets();
        // If nothing was hit, the lightning still gets an end point MAX_TO_TARGET_LEN away along
        // the shoot direction.
        if (anchorPoints.size == 1) {
            anchorPoints.add(DarkVector.create(go.position).add(getShootDir().setLength(MAX_TO_TARGET_LEN)));
        }
        return anchorPoints;
    }

    /**
     * Find monsters in shoot direction and distance.
     */
    private void findTargets() {

        // The side check compares signs only. A vertical shot gives sign 0 and matches only
        // monsters at exactly the gun's x.
        int shootSignX = (int) Math.signum(getShootDir().x);
        for (int i = 0; i < GameObject.gameObjects.size; i++) {
            GameObject go = GameObject.gameObjects.get(i);
            if (!go.name.equals(GONames.MONSTER)) {
                continue;
            }
            // Here go is the monster and this.go is the gun.
            float xDiff = go.position.x - this.go.position.x;
            int monsterSignX = (int) Math.signum(xDiff);
            SimpleMonsterLogic monsterLogic = go.getBehavior(SimpleMonsterLogic.class);
            if (shootSignX != monsterSignX || Math.abs(xDiff) > MAX_TO_TARGET_LEN || monsterLogic.isDie() || !monsterLogic.go.isActive()) {
                continue;
            }
            // Monsters are keyed by x distance only. Two monsters at the same distance share a
            // key, and only the later one is kept.
            targetsMap.put(Math.abs(xDiff), monsterLogic);
        }
    }


    /**
     * Insert a mid point along the shoot direction before the first target. If it can't be found, the lighting
     * keeps only the gun point.
     *
     * @param gunV Gun vector.
     */
    private void tryRotateLighting(DarkVector gunV) {
        // anchorPoints holds the gun point plus the target points, so size > 1 means at least one
        // target.
        if (anchorPoints.size > 1) {
            //calc new point.
            DarkVector newPoint = getMidPointsWithWeaponAngle(gunV, anchorPoints.get(1));
            if (newPoint != null) {
                anchorPoints.insert(1, newPoint);
            } else {
                // If the first target is too far off the aim line, the whole chain is dropped. No
                // target is then damaged.
                for (int i = 1; i < anchorPoints.size; i++) {
                    anchorPoints.get(i).free();
                }
                anchorPoints.clear();
                anchorPoints.add(gunV);
            }
        }
    }

    /**
     * Calculate a point on the line of sight ({@link #getShootDir()}) between the gun and the target.
     *
     * @param start gun pos
     * @param end   target anchor.
     * @return calculated anchor or null, if the angle between the shoot direction and the target line is too big.
     */
    private DarkVector getMidPointsWithWeaponAngle(DarkVector start, DarkVector end) {

        // This vector points from the target back to the gun.
        DarkVector startToEndV = DarkVector.create(start).sub(end);
        float distance = startToEndV.len();

        float cosA = MathUtils.cosDeg(getShootDir().angle() - startToEndV.angle());
        float relativeLineLen = distance / cosA;
        // Only targets within about 37 degrees of the shoot line, or of its opposite, pass, since
        // 0.8 is the cosine of that angle. For example, a distance of 300 and |cosA| of 0.9 give a
        // line length of about 333 and a mid point about 167 from the gun.
        if (Math.abs(cosA) < 0.8f) {
            startToEndV.free();
            return null;
        }
        DarkVector temp = DarkVector.create(getShootDir().nor());
        temp.setLength(relativeLineLen / 2);
        temp.add(start);
        startToEndV.free();
        return temp;

    }

    private void sordAndLimitTargets() {
        //order.
        targetsMap.orderedKeys().sort();
        //get anchors
        int targetsCount = MathUtils.random(1, 3);
        for (SimpleMonsterLogic weaponLogic : targetsMap.values()) {
            anchorPoints.add(DarkVector.create(weaponLogic.go.position));
            targetsArr.add(weaponLogic);
            // The break comes after adding, so up to targetsCount + 1 targets are kept. A roll of
            // 3 keeps up to 4.
            if (targetsArr.size > targetsCount) {
                break;
            }
        }
    }
}
