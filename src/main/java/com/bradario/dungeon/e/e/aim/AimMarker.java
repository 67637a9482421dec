/*
 * Draws a spinning marker on the world stage where the equipped weapon's aim ray ends, clipped to
 * the level rectangle. onStart subscribes to the hero's weapon events and adds the marker.
 * Equipping sets the target, and only then does onUpdate move the marker. Each update casts a ray
 * of length range from the owner's position along the aim direction and uses the boundary hit when
 * one is found. onDestroy unsubscribes and removes the marker.
 */
package com.bradario.dungeon.e.e.aim;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.entity.weapon.WeaponBehavior;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class AimMarker extends Effect {
    /**
     * Eight floats hold four corner points. The polygon is static, so every marker rewrites and
     * shares this same instance.
     */
    private static final Polygon shape = new Polygon(new float[8]);

    private WeaponBehavior target;
    private TextureImage marker = new TextureImage("aim_map");

    private float range = 100f;
    private Polygon bounds;

    private Vector2 clampedPos = new Vector2();
    private Vector2 tempPos = new Vector2();

    public AimMarker() {
        super();
        Rectangle rect = LevelMap.bounds;
        GameUtils.setPolygonToRect(rect, shape);
        bounds = shape;
    }

    /**
     * Visibility is decided before 100 is added. An aim distance of 0 hides the marker with range
     * 100, and an aim distance of 50 shows it with range 150.
     */
    private void updateRange() {
        range = GameProfile.getInstance().getAimDistance();
        marker.setVisible(range > 0);
        range += 100f;
    }

    @Override
    public void onDestroy() {
        GameProfile.getInstance().getHero().removeListener(aimListener);
        marker.clearActions();
        marker.remove();
    }

    @Override
    public void onResume() {
        updateRange();
    }

    private Action createSpinAction() {
        return Actions.forever(Actions.rotateBy(10f, 0.1f));
    }

    @Override
    public void onStart() {
        GameProfile.getInstance().getHero().addListener(aimListener);
        marker.setOrigin(Align.center);
        marker.addAction(createSpinAction());
        GameRenderer.instance.worldStage.addActor(marker);
        updateRange();
    }

    @Override
    public void onUpdate(float gameDelta) {
        if (target == null) return;
        /* Keep the marker inside the level bounds */
        Vector2 aim = target.getAimDirection();
        Vector2 from = owner.position;
        // tempPos is reused to avoid allocating each frame. For example, from (10,20), aim (1,0)
        // and range 150 give (160,20).
        Vector2 to = tempPos.set(aim).scl(range).add(from);
        GameUtils.rayPolygonIntersection(from, to, bounds, clampedPos);

        // The clipped point is used only when its x is under GameUtils.maxDistance in magnitude;
        // otherwise the unclipped end point stays.
        if (Math.abs(clampedPos.x) < GameUtils.maxDistance) {
            to.set(clampedPos);
        }

        marker.setPositionAligned(to, Align.center);
        // Keeps the marker drawn above world actors added after it.
        marker.toFront();
    }

    private Hero.HeroListener aimListener = new Hero.HeroListener() {
        @Override
        public void onWeaponUnequipped() {
            // A null target stops onUpdate. Only updateRange on the next equip can show the
            // marker again.
            target = null;
            marker.setVisible(false);
        }

        @Override
        public void onWeaponEquipped(ThingModel weapon) {
            // The weapon component is looked up on the owner again at each equip.
            target = owner.getComponent(WeaponBehavior.class);
            updateRange();
        }
    };
}
