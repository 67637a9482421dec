/*
 * Moves a beam tip from its origin along a fixed angle on each update and stretches the flash
 * graphic to the distance covered. The beam stops when the tip leaves the level bounds or lands
 * inside a live monster. start must follow onAttach, because it uses the graphic created there.
 * stop fades the graphic, and the fade listener then marks the owner for removal. On contact the
 * monster's skeleton is raycast from origin to tip, and the first body part found takes
 * hero-rolled damage. A part of a monster that dies from the hit is pushed along the beam with a
 * random spread. Subclasses learn the damage through onBeamHit.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.hero.Hero;
import com.bradario.dungeon.physics.BodyPart;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.ActorHolder;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.Skeleton;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.SortedEntryArray;
import com.bradario.dungeon.util.IntLimit;

// Лазеры
public class BeamBehavior extends Effect {
    /**
     * Range in degrees for the random turn added to the push on a killed monster's body part.
     */
    private IntLimit spreadRange = new IntLimit(-30, 30);
    private Vector2 beamEnd = new Vector2();
    private Hero hero = GameProfile.getInstance().getHero();

    protected ActorHolder actorHolder;
    protected FlashEffect beamGraphic;
    protected boolean firing = false;
    private Vector2 beamStart = new Vector2();
    private Vector2 origin = new Vector2();
    private float beamLength = 1;
    private float beamSpeed;

    protected float beamAngle;
    protected Vector2 beamDirection = new Vector2();

    /**
     * The owner is removed only when the fade has finished, so the flash can play out after stop.
     */
    private FlashEffect.FadeListener fadeListener = new FlashEffect.FadeListener() {
        @Override
        public void onFinished() {
            owner.markForRemoval();
        }
    };

    @Override
    public void onAttach() {
        actorHolder = owner.getBehavior(ActorHolder.class);
        beamGraphic = new FlashEffect(fadeListener);
    }

    /**
     * origin is stored as the caller's own Vector2 object, so a later change to that vector moves
     * the base that onUpdate measures from.
     */
    public void start(float length, Vector2 direction, Vector2 origin, float speed, boolean hasGraphic) {
        this.beamLength = length;
        this.beamDirection.set(direction);
        this.beamAngle = beamDirection.angle();
        this.origin = origin;
        this.beamSpeed = speed;

        // The owner's position is the beam tip: it starts at the origin and onUpdate advances it.
        owner.position.set(origin);
        owner.rotation = beamAngle;

        beamGraphic.showAt(origin, beamAngle);
        beamGraphic.setVisible(hasGraphic);
        firing = true;
    }

    protected void stop() {
        beamGraphic.fadeOut();
        firing = false;
        actorHolder.setVisible2(false);
    }

    @Override
    public void drawDebug(ShapeRenderer shapeRenderer) {
        shapeRenderer.line(origin, beamEnd.set(owner.position.x, owner.position.y));
    }

    @Override
    public void onReset() {
        // setFiring only shows the holder and this behavior again; the firing flag itself is set
        // only by start.
        setFiring(true);
    }

    @Override
    public void onUpdate(float delta) {
        // (Graphic) Проказывает луч с заданной скоростью.
        if (!firing) {
            return;
        }
        // Step is speed times delta along the angle; at speed 1000, delta 0.016 and angle 0 the
        // tip moves 16 units along x.
        float tx = MathUtils.cosDeg(beamAngle) * beamSpeed * delta;
        float ty = MathUtils.sinDeg(beamAngle) * beamSpeed * delta;
        owner.position.add(tx, ty);
        // beamStart serves as scratch space: sub changes it in place to tip minus origin, and the
        // length of that result is the width drawn.
        this.beamStart.set(owner.position.x, owner.position.y);
        float width = this.beamStart.sub(origin).len();

        // A hit calls stop, which clears firing, so the next update returns early.
        findTarget();

        beamGraphic.setWidth(width);
        // Leaving the level area ends the beam even when nothing was hit.
        if (!LevelMap.bounds.contains(owner.position)) {
            stop();
        }
    }

    /**
     * Changes visibility only and leaves the firing flag untouched.
     */
    private void setFiring(boolean firing) {
        actorHolder.setVisible2(firing);
        setVisible2(firing);
    }

    /**
     * Tests the tip point against each monster's bounds and skips monsters that need starting or
     * are dead. The loop breaks at the first match, so at most one monster is hit per update.
     */
    protected void findTarget() {
        for (GameObject go : GameObject.allObjects) {
            // Пропускаем объекты, которые не являются монстрами.
            if (!GameIds.monsterName.equals(go.name)) {
                continue;
            }

            Monster monster = go.getBehavior(Monster.class);
            if (monster.needStart || monster.isDead()) continue;
            if (go.getBounds().contains(owner.position)) {
                fireBeam(monster, origin, owner.position);
                break;
            }

        }
    }

    /**
     * Casts a ray from the beam origin to the tip through the monster's body parts and hits only
     * the first entry of the sorted results. If no part lies on the ray, nothing happens and the
     * beam keeps flying.
     */
    private void fireBeam(Monster monster, Vector2 start, Vector2 end) {
        Skeleton skeleton = monster.owner.getBehavior(Skeleton.class);
        if (monster == null || skeleton == null) return;

        SortedEntryArray allHits = skeleton.raycastBody(start, end);
        if (!allHits.isEmpty()) {
            ObjectMap.Entry<Float, BodyPart> entry = allHits.first();
            applyBeamHit(monster, entry.value);
        }
    }

    // Наносит урон пучу, параметр part - первая часть тела на пути луча.
    private void applyBeamHit(Monster monster, BodyPart part) {
        applyHit(monster, part);
        if (monster.isDead()) {
            // applyHit has already stopped the beam, so reshaping beamDirection into a force of
            // length 25000 does not alter the flight, which reads beamAngle.
            beamDirection.setLength(25000);
            beamDirection.setAngle(beamDirection.angle() + randomSpread());
            part.body.applyForceToCenter(beamDirection, true);
        }
    }

    private float randomSpread() {
        return MathUtils.random(spreadRange.min, spreadRange.max);
    }

    protected void applyHit(Monster monster, BodyPart part) {
        // Head parts roll piercing damage and other parts roll regular damage; beamLength is
        // passed as the third argument of takeHit.
        HitType hitType = part.isHead ? hero.rollPiercingDamage() : hero.rollDamage();
        monster.takeHit(hitType, part, beamLength, HitType.typeOne);
        // The halved figure goes only to onBeamHit, while takeHit received the full roll. A
        // disabled monster hit for 40 reports 20.
        float damage = monster.isDisabled() ? hitType.getValue() / 2 : hitType.getValue();
        onBeamHit(monster, damage);
        // Any landed hit ends the beam.
        stop();
    }

    /**
     * Has no effect here; subclasses override it to react to the reported damage.
     */
    protected void onBeamHit(Monster monster, float damage) {

    }
}
