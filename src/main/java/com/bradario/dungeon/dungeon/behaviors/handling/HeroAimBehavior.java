/*
 * Keeps an aim polygon anchored at the weapon's shoot position and picks a monster inside it.
 * onStart decides whether the weapon is ranged; without a ranged weapon, updatePolygon,
 * rotatePolygon and changeAngleForTarget change nothing. onUpdate moves and mirrors the polygon
 * each frame, and GamepadAimShotHandling rotates it and, when ready, asks changeAngleForTarget to
 * replace its angle with the direction to the chosen monster. AIM_POLY is static, so every
 * instance shares one polygon.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkLimit;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;

/**
 * Поворачивает аим и наводит на ближайшего монстра, если начать играть через игровой пад
 */
public class HeroAimBehavior extends Behavior {
    /**
     * A candidate's distance must lie strictly between LEN_LIMIT.min and LEN_LIMIT.max.
     */
    private static final DarkLimit LEN_LIMIT = new DarkLimit(200, 800);
    private static final float W = 900;
    private static final float START_H = 50;
    private static final float END_H = 150;
    /**
     * A wedge 900 units long, spanning 0 to 50 at the start and -150 to 150 at the far end.
     */
    private static final Polygon AIM_POLY = new Polygon(new float[]{0, 0, 0, START_H, W, END_H, W, -END_H});

    private WeaponBehavior weaponBehavior;
    private boolean weaponHasRangeType = false;
    private Polygon monsterPolygon = new Polygon(new float[8]);
    private Vector2 tmp = new Vector2();

    private GameObject getTarget() {
        GameObject target = null;
        float dist;
        // Starting at the maximum means only monsters nearer than it can be chosen.
        float minDist = LEN_LIMIT.max;
        for (GameObject go : GameObject.gameObjects) {
            if (go.name.equals(GONames.MONSTER) && !go.getBehavior(SimpleMonsterLogic.class).isDie()) {
                // rectToPoly reuses monsterPolygon so the loop does not allocate per monster.
                monsterPolygon = DarkUtils.rectToPoly(go.getRectangle(), monsterPolygon);
                if (Intersector.overlapConvexPolygons(AIM_POLY, monsterPolygon)) {
                    dist = Vector2.dst(go.position.x, go.position.y, this.go.position.x, this.go.position.y);
                    dist = Math.abs(dist);

                    // Strictly less keeps the first monster found on equal distances.
                    if (LEN_LIMIT.min < dist && dist < minDist) {
                        minDist = dist;
                        target = go;
                    }
                }
            }
        }
        return target;
    }

    private void updatePolygon() {
        if (weaponHasRangeType) {
            Vector2 shootPos = weaponBehavior.getShootPos();
            AIM_POLY.setPosition(shootPos.x, shootPos.y);
            // Scale y of -1 mirrors the wedge vertically when the gun is not flipped.
            AIM_POLY.setScale(1, weaponBehavior.getGunFlipX() ? 1 : -1);
        }
    }

    /**
     * Метод для поворота аима
     * @param angle
     */
    public void rotatePolygon(float angle) {
        if (weaponHasRangeType) {
            AIM_POLY.setRotation(angle);
        }
    }

    /**
     * Переопределяет угол, если есть таковой
     */
    public void changeAngleForTarget(GamepadAimShotHandling shotHandling) {
        if (weaponHasRangeType) {
            GameObject target = getTarget();
            if (target != null) {
                // The direction is measured from the hero's position, not from the shoot position
                // the polygon uses.
                shotHandling.setAngle(tmp.set(target.position).sub(go.position).nor().angle());
            }
        }
    }

    @Override
    public void onStart() {
        // Sets the rotation pivot to (0, 12.5) in the wedge's local space.
        AIM_POLY.setOrigin(0, 12.5f);
        weaponBehavior = go.getBehavior(WeaponBehavior.class);
        weaponHasRangeType = weaponBehavior != null && weaponBehavior.isRangeType();
    }

    @Override
    public void onUpdate(float deltaTime) {
        updatePolygon();
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapes) {
        // The polygon is drawn even when the weapon is not ranged.
        shapes.polygon(AIM_POLY.getTransformedVertices());
    }
}
