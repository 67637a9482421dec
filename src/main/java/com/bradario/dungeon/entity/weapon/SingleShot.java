/*
 * Line shot that hits one monster: applyHitsAlong passes whatever getFirstTarget returns to
 * hitFirstTarget with the same ray endpoints, so later targets along the line are untouched.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.entity.Monster;

/**
 * Single shot behavior implementation.
 */
public class SingleShot extends LineBehavior {

    public SingleShot(WeaponBehavior owner, Hero hero, float length) {
        super(owner, hero, length);
    }

    @Override
    public void applyHitsAlong(Vector2 origin, Vector2 endPoint) {
        Monster first = getFirstTarget();

        hitFirstTarget(first, origin, endPoint);
    }
}
