/*
 * Runs a contact bomb on its owner. onAttach gives the owner a dynamic circle body. onContactBegin
 * records the monster or ground it touched, and the next onUpdate calls detonate. detonate hides
 * the sprite, disables the body, knocks back a monster target and marks the owner for removal.
 * Only the last contact before that onUpdate is kept in trigger.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.misc.HitType;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.Monster;
import com.bradario.dungeon.entity.PlayerMotor;
import com.bradario.dungeon.entity.SpriteHolder;

/**
 * Contact bomb. A contact with a monster or the ground only arms it. The blast happens in the next
 * onUpdate, and the owner is then removed.
 */
public class DetonatorBehavior extends Effect {

    private static int offsetY = 25;
    private static int impulseLength = 15;
    private SpriteHolder view;
    private PhysicsBodyActor physics;
    private float force = 1;
    private float scale = 1;
    private Vector2 direction = new Vector2();
    private boolean triggered = false;
    private GameObject trigger = null;

    public DetonatorBehavior(float force) {
        this.force = force;
    }

    /**
     * A living monster takes a hit scaled by scale. Otherwise the object is pushed through
     * PlayerMotor. Example: entity x 500, owner x 450 gives (50, 25), which becomes about (13.4,
     * 6.7) at length 15.
     */
    private void knockBack(GameObject entity) {
        Monster mon = entity.getBehavior(Monster.class);
        if (mon != null && !mon.isDead()) {
            HitType type = HitType.COMMON;
            // scale is carried to the hit through the hit type's value.
            type.setValue(scale);
            mon.takeHit(type, null, force, HitType.typeTwo);
        } else {
            direction.set(entity.position.x - owner.position.x, offsetY);
            direction.setLength(impulseLength);
            entity.getBehavior(PlayerMotor.class).move(direction);
        }
    }

    private void detonate(GameObject entity) {
        view.getSprite().setVisible(false);
        physics.setActive(false);
        // Ground contact only hides the bomb and removes it.
        if (entity.name.equals(GameIds.monsterName)) knockBack(entity);
        owner.markForRemoval();
    }

    @Override
    public void onAttach() {
        view = owner.getBehavior(SpriteHolder.class);
        BodyBuilder bodyBuilder = BodyBuilder.create();
        bodyBuilder.setBodyType(BodyDef.BodyType.DynamicBody);
        bodyBuilder.setCircle(owner.size.x / 2);
        bodyBuilder.setMaterialValues(1, 1, 0.3f);
        bodyBuilder.setCategoryBits((short) 64);
        bodyBuilder.setMaskBits((short) 2061);
        bodyBuilder.setFixedRotation(false);
        Body body = bodyBuilder.build();
        physics = owner.addBehavior(new PhysicsBodyActor(body, false));
    }

    @Override
    public void onContactBegin(GameObject e2, Object data) {
        if (e2.name.equals(GameIds.monsterName) || e2.name.equals(GameIds.groundName)) {
            // A later contact in the same frame replaces the earlier one.
            trigger = e2;
            triggered = true;
        }
    }

    @Override
    public void onReset() {
        // Needs view and physics, so onAttach must have run first.
        triggered = false;
        view.getSprite().setVisible(true);
        physics.setActive(true);
        setActive(true);
    }

    @Override
    public void onUpdate(float delta) {
        if (triggered) {
            detonate(trigger);
            // Cleared after detonating, so the same contact does not detonate twice.
            triggered = false;
        }
    }

    public void setScale(float value) {
        this.scale = value;
    }
}
