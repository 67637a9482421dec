/*
 * Blast that breaks into shards. Any contact arms the inherited blast and flags a burst. The next
 * onUpdate runs the blast, then spawns 5 to 10 fragments at the owner's position, each flying at a
 * random angle. Settings come from GrenadeData, either in the constructor or later through
 * configure, which also sets the radius and damage. Allies are not hit.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.MathUtils;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GrenadeData;
import com.bradario.dungeon.spawn.EntityFactory;

public class ScatterEffect extends KnockbackBehavior {
    private String effectName;
    private boolean pendingSpawn = false;
    private static final GridPoint2 SPAWN_COUNT_RANGE = new GridPoint2(5, 10);

    public ScatterEffect(float force, GrenadeData data) {
        super(data.shakeIntensity, data.shakeDuration, force);
        effectName = data.pieceName;
        explosionPath = AssetPaths.fxDir + data.blowFx;
        blastSound = data.sound;
        hitsAllies = false;
    }

    private void spawnShard(int count) {
        // Each shard gets an equal share of knockbackForce. Example: force 30 with 6 shards gives
        // 5 each.
        GameObject sub = EntityFactory.createGrenadeFragment(effectName, knockbackForce / count, knockbackScale);
        PhysicsBodyActor pieceHolder = sub.getBehavior(PhysicsBodyActor.class);
        float angle = MathUtils.random(0, 360);
        // (1, 1) scaled by 20 has length about 28.3. It is then turned by the random angle.
        knockbackVector.set(1, 1).scl(20f).rotate(angle);
        pieceHolder.setPositionAndAngle(owner.position.x, owner.position.y, knockbackVector.angle());
        pieceHolder.setVelocityVector(knockbackVector);
    }

    private void spawnBurst() {
        // MathUtils.random with ints includes both ends, so the count is 5 to 10.
        int count = MathUtils.random(SPAWN_COUNT_RANGE.x, SPAWN_COUNT_RANGE.y);
        for (int i = 0; i < count; i++) {
            spawnShard(count);
        }
    }

    public void configure(float scale, GrenadeData data) {
        knockbackScale = scale;
        range = data.shakeDuration;
        power = data.shakeIntensity;
        effectName = data.pieceName;
        knockbackForce = data.damage;
        setRadius(data.radius);
        explosionPath = AssetPaths.fxDir + data.blowFx;
        blastSound = data.sound;
    }

    @Override
    public void onContactBegin(GameObject e2, Object data) {
        trigger();
        pendingSpawn = true;
    }

    @Override
    public void onUpdate(float delta) {
        // The blast runs first, so shards spawn in the same frame as the explosion.
        super.onUpdate(delta);
        if (pendingSpawn) {
            spawnBurst();
            pendingSpawn = false;
        }
    }
}
