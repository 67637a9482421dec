/*
 * Moves the owner toward a point 500 units to one side of the hero, resting on the ground, while
 * the hero is hidden and invulnerable. After 0.25 seconds it shows the hero again, slows the
 * motion and removes itself. onStart finds the target by casting a ray straight down from a high
 * point and sets a fixed-speed velocity toward it. onUpdate re-applies that velocity each frame
 * and ticks the timer, whose callback is reappear.
 */
package com.bradario.dungeon.skills;

import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.weapon.AimLine;
import com.bradario.dungeon.misc.PoofEffect;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.util.GameUtils;

public class AirStrike extends Effect {

    private PlayerBehavior hero;
    private Polygon groundShape;
    private Vector2 aimVelocity = new Vector2();
    private Vector2 spawnPosition = new Vector2();
    private AimLine trajectory = new AimLine();
    private float spawnOffset = 500;
    private CooldownTimer reappearTimer = new CooldownTimer(0.25f,new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            reappear();
        }
    });

    @Override
    public void onStart() {
        hero = owner.getBehavior(PlayerBehavior.class);
        groundShape = LevelMap.groundPolygon;
        // A flipped animator places the spawn point 500 units to the right of the hero, otherwise
        // 500 units to the left.
        float dir = hero.animator.isFlipped() ? spawnOffset : -spawnOffset;
        spawnPosition.set(hero.owner.position.x + dir, 1000);
        trajectory.set(spawnPosition.x, spawnPosition.y, AimLine.DOWN, 2000);
        float h = GameUtils.rayPolygonDistance(trajectory.offset, trajectory.result, groundShape);
        // Drops the point by the ray's distance to the ground, then lifts it by the owner's
        // height; e.g. start y 1000, ground 800 below and height 40 give y 240.
        spawnPosition.set(spawnPosition.x, spawnPosition.y - h + owner.size.y);
        // Normalising before scaling gives a speed of 50 whatever the distance.
        aimVelocity.set(spawnPosition).sub(owner.position).nor().scl(50);
        hero.motor.move(aimVelocity);
        hero.animator.getView().setVisible(false);
        hero.setHealthBarVisible(false);
        hero.startInvulnerability();
        PoofEffect.spawn(owner.position.x,owner.position.y);
    }

    @Override
    public void onUpdate(float delta) {
        hero.motor.move(aimVelocity);
        reappearTimer.tick(delta);
    }

    public void reappear() {
        PoofEffect.spawn(owner.position.x,owner.position.y);
        hero.animator.getView().setVisible(true);
        hero.setHealthBarVisible(true);
        hero.endInvulnerability();

        //finish
        aimVelocity.scl(0.25f);
        // After the quarter scaling the last move request has length 12.5, not 50.
        hero.motor.move(aimVelocity);
        this.remove();
    }
}
