/*
 * Fires an instant line shot: each shot runs from the shoot position to a point maxRange units
 * along the aim direction, handed to a SingleShot made on attach whose sprite is removed with the
 * behavior; subclasses can override computeTarget and createShooter.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.hero.ThingModel;

/**
 * Spawns instant ray (travels with speed of light) aka laser.
 */
public class TrajectoryWeapon extends WeaponBehavior {

    protected static float maxRange = 1200f;

    protected LineBehavior shooter;

    protected Vector2 tmpVector = new Vector2();

    public TrajectoryWeapon(ThingModel thingModel) {
        super(thingModel);
    }

    @Override
    public void fireShot() {
        super.fireShot();

        Vector2 aimDirection = getAimDirection();
        Vector2 shooterPosition = getShootPosition();
        Vector2 target = computeTarget(shooterPosition, aimDirection);

        shooter.fire(shooterPosition, target);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The shooter is created here, so fireShot and onRemove depend on onAttach having run.
        createShooter();
    }

    protected Vector2 computeTarget(Vector2 shooterPosition, Vector2 aimDirection) {
        // Returns the shared tmpVector, so the next call overwrites it; aim (1, 0) from (100, 50)
        // gives (1300, 50).
        tmpVector.set(aimDirection);
        tmpVector.setLength(maxRange);
        tmpVector.add(shooterPosition);
        return tmpVector;
    }

    protected void createShooter() {
        shooter = new SingleShot(this, hero, maxRange);
    }

    @Override
    public void onRemove() {
        super.onRemove();
        shooter.removeSprite();
    }
}
