/*
 * Shows a spinning aim sprite on the game stage, placed along the weapon's shoot direction and
 * pulled back to the dungeon border when that line crosses it. A hero listener tracks weapon
 * changes: setting a weapon fetches the WeaponBehavior and recomputes the radius, removing one
 * clears it and hides the sprite. onStart and onResume also recompute the radius. onUpdate moves
 * the sprite only while a weapon behavior is known, and onFinish detaches the listener and removes
 * the sprite.
 */
package com.bradario.dungeon.dungeon.behaviors.handling;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.dungeon.behaviors.weapon.WeaponBehavior;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.ThingModel;

/**
 * Отображает мишеньку у оружия, при условии поднятого прицела
 */
public class HeroAimSpriteBehavior extends Behavior {
    private static final String TEXTURE_NAME = "aim_map";
    public static final float DEFAULT_RADIUS = 100;
    private static final float RADIUS_STEP = 100;
    //угол радиус поворота и время поворота
    private static final float ROT_AMOUNT = 10, ROT_TIME = 0.1f;
    /**
     * Static output buffer filled by rectToPoly, shared by every instance.
     */
    private static final Polygon poly // Возвращаемый полигон rectToPoly();
            = new Polygon(new float[8]);

    private WeaponBehavior weaponBehavior;
    private DarkImage aim = new DarkImage(TEXTURE_NAME);
    private float radius = DEFAULT_RADIUS;
    /**
     * The dungeon border rectangle is read once, when the behavior is constructed.
     */
    private Polygon dungPoly = DarkUtils.rectToPoly(DungeonBuilder.borderRect, poly);
    private Vector2 borderIntersection = new Vector2();
    private Vector2 tmp = new Vector2();
    private Hero.Listener aimListener = new Hero.Listener() {
        @Override
        public void onWeaponSet(ThingModel weapon) {
            weaponBehavior = go.getBehavior(WeaponBehavior.class);
            checkRadius();
        }

        @Override
        public void onWeaponRemove() {
            weaponBehavior = null;
            aim.setVisible(false);
        }
    };

    private void checkRadius() {
        radius = GameManager.getInstance().getAimDistance();
        aim.setVisible(radius > 0);
        // An aim distance of 200 shows the sprite at radius 300; a distance of 0 hides it, yet
        // radius 100 is still used for placement.
        radius += RADIUS_STEP;
    }

    private Action rotateAction() {
        // Turns 10 degrees every 0.1 seconds without end, 100 degrees per second.
        return Actions.forever(Actions.rotateBy(ROT_AMOUNT, ROT_TIME));
    }

    @Override
    public void onStart() {
        GameManager.getInstance().getHero().addListener(aimListener);
        aim.setOrigin(Align.center);
        aim.addAction(rotateAction());
        Engine.instance.gameStage.addActor(aim);
        checkRadius();
    }

    @Override
    public void onResume() {
        checkRadius();
    }

    @Override
    public void onUpdate(float deltaTime) {
        if (weaponBehavior != null) {
            Vector2 dir = weaponBehavior.getShootDir();
            //Так же проверка на стену
            Vector2 startPos = go.position;
            // tmp is reused, so aimPos is the start position plus the shoot direction scaled by
            // radius.
            Vector2 aimPos = tmp.set(dir).scl(radius).add(startPos);

            DarkUtils.intersectSegmentPolygonNearestPoint(startPos, aimPos, dungPoly, borderIntersection);
            //Если прицел упирается в стену, ставим его в точку пересечения
            if (Math.abs(borderIntersection.x) < DarkUtils.NO_INTERSECTION) {
                aimPos.set(borderIntersection);
            }

            aim.setPosition(aimPos, Align.center);
            // Raised each frame so other actors added later never cover the sprite.
            aim.toFront();
        }
    }

    @Override
    public void onFinish() {
        GameManager.getInstance().getHero().removeListener(aimListener);
        aim.clearActions();
        aim.remove();
    }
}
