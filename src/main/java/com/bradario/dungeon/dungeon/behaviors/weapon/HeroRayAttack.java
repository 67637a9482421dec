/*
 * Hero beam weapon built on RayAttack. Its line color comes from the weapon model, and a hit on a
 * ragdoll part deals head or body damage. When that hit kills the monster, the part is also
 * thrown.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.model.Hero;

public class HeroRayAttack extends RayAttack {
    private static String LINE_COLOR_KEY = "lineColor";
    protected WeaponBehavior weaponBehavior;
    protected Hero hero;

    public HeroRayAttack(WeaponBehavior weaponBehavior, Hero hero, float m) {
        super(m);
        this.weaponBehavior = weaponBehavior;
        this.hero = hero;
        shootMinLength = m;
        // A "lineColor" parameter in the model is parsed with Color.valueOf; without one, the line
        // is white.
        ObjectMap<String, String> params = weaponBehavior.thingModel.getParamsString();
        //Check if the model has custom color
        if (params.containsKey(LINE_COLOR_KEY))
            this.setPixelColor(Color.valueOf(params.get(LINE_COLOR_KEY)));
        else this.setPixelColor(Color.WHITE);
    }

    @Override
    public void dispose() {
        pixel.remove();
    }

    public void onMonsterDamage(SimpleMonsterLogic monster, SpineRagdollPart part) {
        // Head parts use the hero's headshot damage and all other parts normal damage, with the
        // weapon's push-force factor and the bullet damage type.
        monster.damage(part.isHead ? hero.calcHeadshotDamage() : hero.calcDamage(),
                part,
                weaponBehavior.pushForceScaleFactor,
                Damage.BULLET);
    }

    @Override
    public void onMonsterPartHit(SimpleMonsterLogic monster, SpineRagdollPart part) {
        onMonsterDamage(monster, part);
        // The ragdoll is only pushed once the damage has killed the monster. The force is 25,000
        // along the shoot direction, turned by a random whole angle from -30 to 30 degrees, so
        // corpses scatter.
        if (monster.isDie()) {
            //add force to ragdoll
            Vector2 dir = weaponBehavior.getShootDir();
            dir.setLength(25_000f);
            dir.setAngle(dir.angle() + MathUtils.random(-30, 30));
            part.body.applyForceToCenter(dir, true);
        }
    }
}
