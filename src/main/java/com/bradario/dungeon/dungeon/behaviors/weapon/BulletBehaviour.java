/*
 * Moves a bullet in a straight line from its start point at a fixed speed and tests each frame
 * whether it has hit a monster. It stretches a trail to the distance travelled and stops at the
 * dungeon border. Nothing moves until set() runs, and set() relies on the trail that onAttach
 * creates. On a hit, a ray from the start point to the current position finds the ragdoll part
 * that was struck. That part takes damage, the bullet stops, and if the monster died the part is
 * pushed along the shot direction. The game object is removed only when the trail's fade-out ends.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.common.DarkLimit;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.ActorBehavior;
import com.bradario.dungeon.dungeon.behaviors.RagdollBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.ext.SkeletonCollisionOutputArray;
import com.bradario.dungeon.physics.SpineRagdollPart;
import com.bradario.dungeon.test.Damage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.model.Hero;

/**
 * Поведение пули
 */

public class BulletBehaviour extends Behavior {
    /**
     * Fetched in onAttach; stopBullet switches it off and a pool reset switches it back on.
     */
    protected ActorBehavior actorBehavior;
    protected Trail trail;
    protected boolean isReady = false;
    /**
     * Angle of the shot in degrees, taken from direction.angle() and fed to cosDeg/sinDeg when
     * moving.
     */
    protected float rotation;
    /**
     * Copy of the shot direction; onMonsterPartHit rescales and rotates it in place for the kill
     * push, and the next set() overwrites it.
     */
    protected Vector2 shootDir = new Vector2();
    //Коэффицент для увеличения/уменьшения силы отталкивания при попадании
    private float pushForceScaleFactor = 1;
    /**
     * Distance moved per unit of dt along the rotation angle.
     */
    private float speed;
    /**
     * Range in degrees of the random angle added to the kill push.
     */
    private DarkLimit JIGGLE_LIMIT = new DarkLimit(-30, 30);
    private Vector2 tmp = new Vector2();
    /**
     * Read once when the behavior is constructed; it supplies the normal and headshot damage
     * values.
     */
    private Hero hero = GameManager.getInstance().getHero();
    /**
     * Scratch vector; after the sub in onUpdate it holds the offset from the start point, not a
     * position.
     */
    private Vector2 currentPos = new Vector2();
    /**
     * set() stores the passed vector itself here; it is the ray origin for hit tests and one end
     * of the debug line.
     */
    private Vector2 startPos = new Vector2();
    /**
     * Removing the game object is left to the trail, once its fade-out finishes after stopBullet.
     */
    private Trail.TrailListener trailListener = new Trail.TrailListener() {
        @Override
        public void onFadeOutEnd() {
            go.remove();
        }
    };

    /**
     * Random float between -30 and 30 degrees.
     */
    private float getJiggle() {
        return MathUtils.random(JIGGLE_LIMIT.min, JIGGLE_LIMIT.max);
    }

    /**
     * Damage is applied first, and only a hit that kills the monster gets the physical push on the
     * struck part.
     */
    private void onMonsterPartHit(SimpleMonsterLogic monster, SpineRagdollPart part) {
        onMonsterDamage(monster, part);
        if (!monster.isDie()) return;

        // A fixed force magnitude is used, whatever the damage was.
        shootDir.setLength(25000);
        // For example, a shot at 0 degrees with a jiggle of 12 gives a force of 25000 at 12
        // degrees.
        shootDir.setAngle(shootDir.angle() + getJiggle());
        part.body.applyForceToCenter(shootDir, true);
    }

    /**
     * Refines the coarse rectangle test: without a RagdollBehavior, or if the segment crosses no
     * part, no damage is dealt and the bullet keeps flying.
     */
    private void rayAttackMonsterPart(SimpleMonsterLogic monster, Vector2 from, Vector2 to) {
        RagdollBehavior rb = monster.go.getBehavior(RagdollBehavior.class);
        if (rb == null) return;

        SkeletonCollisionOutputArray output = rb.checkCollision(from, to);
        if (output.isEmpty()) {
            return;
        }

        // Only the first part in the collision output is hit.
        SpineRagdollPart part = output.first().value;

        onMonsterPartHit(monster, part);
    }


    private void setActiveGoAndImage(boolean active) {
        actorBehavior.setActive(active);
        setActive(active);
    }

    /**
     * Empty hook that receives the push power; FeedbackBulletBehavior overrides it.
     */
    protected void OnMonsterDamaged(SimpleMonsterLogic monster, float damage) {
    }

    //проверяем попадание по монстрам
    protected void checkTargets() {
        // Stops at the first live, started monster whose rectangle contains the bullet position,
        // so at most one monster is tested per frame, even if its ragdoll ray misses.
        for (GameObject go : GameObject.gameObjects) {
            if (!GONames.MONSTER.equals(go.name)) continue;

            SimpleMonsterLogic monster = go.getBehavior(SimpleMonsterLogic.class);
            // Monsters that have not started yet are skipped.
            if (monster.needStart) continue;
            if (monster.isDie()) continue;
            if (go.getRectangle().contains(this.go.position)) {
                //наносим урон по монстру и если после атаки монстр убит, то отбрасываем в направлении полета пули
                rayAttackMonsterPart(monster, startPos, this.go.position);
                break;
            }
        }
    }

    @Override
    public void onAttach() {
        // ActorBehavior must already be attached to this game object.
        actorBehavior = go.getBehavior(ActorBehavior.class);

        trail = new Trail(trailListener);
    }

    /**
     * Наносит драйнеру повреждения и отталкивает в соответствии с нанесенным уроном /  параметрами пули.
     */
    protected void onMonsterDamage(SimpleMonsterLogic monster, SpineRagdollPart part) {
        // A part flagged as head takes the hero's headshot damage instead of the normal damage.
        Damage damage = part.isHead ? hero.calcHeadshotDamage() : hero.calcDamage();
        float pushPower;
        monster.damage(damage, part, pushForceScaleFactor, Damage.BULLET);
        // Frozen monsters report half the push, e.g. 40 damage gives 20.
        pushPower = monster.isInFreeze() ? damage.getValue() / 2 : damage.getValue();

        OnMonsterDamaged(monster, pushPower);
        // Any damaging hit ends the bullet, so one bullet damages at most one part.
        stopBullet();
    }

    @Override
    public void onRenderShapes(ShapeRenderer shapes) {
        // Debug line from the start point to the current position.
        shapes.line(startPos, tmp.set(go.position.x, go.position.y));
    }

    @Override
    public void onResetAfterPool() {
        // A pooled bullet is made active again, but it stays idle until set() marks it ready.
        setActiveGoAndImage(true);
    }

    @Override
    public void onUpdate(float dt) {
        if (!isReady) return;

        // Example: speed 600 at 90 degrees with dt 0.016 moves the bullet by (0, 9.6).
        go.position.add(speed * MathUtils.cosDeg(rotation) * dt, speed * MathUtils.sinDeg(rotation) * dt);
        currentPos.set(go.position.x, go.position.y);

        float distance = currentPos.sub(startPos).len();

        // A hit here calls stopBullet, but the trail length below is still updated for this frame.
        checkTargets();

        trail.setLength(distance);

        // Leaving the dungeon border rectangle ends the bullet.
        if (!DungeonBuilder.borderRect.contains(go.position)) stopBullet();

    }

    //Задаем пулю
    public void set(float forceScaleFactor, Vector2 direction, Vector2 position, float speed, boolean trailVisible) {
        pushForceScaleFactor = forceScaleFactor;
        shootDir.set(direction);
        rotation = direction.angle();

        startPos = position;

        this.speed = speed;

        go.position.set(position);

        go.rotation = rotation;

        trail.start(position, rotation);
        trail.setVisible(trailVisible);

        // Set last, so onUpdate only runs on a fully configured bullet.
        isReady = true;

    }

    /**
     * Ends movement and hides the actor; the object itself stays until the trail listener removes
     * it.
     */
    protected void stopBullet() {
        trail.stop();
        isReady = false;
        actorBehavior.setActive(false);
    }

}
