/*
 * applyHit deals damage through applyEffect. If the monster is then dead, it pushes the hit body
 * part with a force of 25000 along the aim direction, turned by up to 30 degrees either way.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.entity.Monster;

/**
 * Ray of a weapon; its color comes from the weapon's "lineColor" value, white by default.
 */
public class LineBehavior extends RayWeapon {

    private static String LINE_COLOR_KEY = "lineColor";

    protected WeaponBehavior owner;
    protected Hero hero;

    public LineBehavior(WeaponBehavior wc, Hero hero, float targetOffset) {
        super(targetOffset);
        owner = wc;
        this.hero = hero;
        // The beam length starts at targetOffset.
        length = targetOffset;
        ObjectMap custom = owner.thingModel.getWrapper().paramsString;
        if (custom.containsKey(LINE_COLOR_KEY)) {
            // libGDX Color.valueOf parses a hex color string.
            setBeamColor(Color.valueOf((String) custom.get(LINE_COLOR_KEY)));
        } else {
            setBeamColor(Color.WHITE);
        }
    }

    @Override
    public void removeSprite() {
        beamSprite.remove();
    }

    @Override
    public void applyHit(Monster source, BodyPart part) {
        applyEffect(source, part);
        // simple impulse applicator.
        if (source.isDead()) {
            Vector2 impulse = owner.getAimDirection();
            // The length is set before the angle, so the random turn keeps the 25000 magnitude.
            impulse.setLength(25000);
            impulse.setAngle(impulse.angle() + MathUtils.random(-30, 30));
            part.body.applyForceToCenter(impulse, true);
        }
    }

    public void applyEffect(Monster source, BodyPart part) {
        // Head parts take the piercing damage roll; other parts take the normal roll.
        source.takeHit(part.isHead ? hero.rollPiercingDamage() : hero.rollDamage(), part, owner.pushForceScale, HitType.typeOne);
    }
}
