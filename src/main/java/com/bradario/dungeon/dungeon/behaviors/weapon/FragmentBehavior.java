/*
 * Shrapnel piece with a dynamic circular Box2D body. On touching a monster or the ground, it hides
 * its image, disables its body and removes its game object, damaging a living monster it struck.
 * onContactBegin only records the contact. The work happens in the next onUpdate, outside the
 * physics callback, where Box2D does not allow changes to the world. onResetAfterPool re-enables
 * the image, body and behavior so the piece can be reused.
 */
package com.bradario.dungeon.dungeon.behaviors.weapon;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.ImageBehavior;
import com.bradario.dungeon.dungeon.behaviors.MovingJumping;
import com.bradario.dungeon.dungeon.behaviors.SimpleMonsterLogic;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.test.Damage;

public class FragmentBehavior extends Behavior {
    /**
     * Push on an already dead monster is (dx, 25) rescaled to length 15.
     */
    private static int MAX_PUSH_UP_POWER = 25, MIN_PUSH_LEN = 15;
    private ImageBehavior imageBehavior;
    private BodyBehavior bodyBehavior;
    //Урон
    private float damageValue = 1;
    //Коэффицент для увеличения/уменьшения силы отталкивания при попадании
    private float pushForceScaleFactor = 1;

    private Vector2 tmp = new Vector2();
    private boolean isContact = false;
    /**
     * Last contact recorded; a later contact before the next update replaces it.
     */
    private GameObject contactGo = null;

    public FragmentBehavior(float forceScale) {
        pushForceScaleFactor = forceScale;
    }

    /**
     * A dead monster, or an object without monster logic, is pushed away and upward through
     * MovingJumping instead of being damaged.
     */
    private void addDamage(GameObject go) {
        SimpleMonsterLogic simpleMonsterLogic = go.getBehavior(SimpleMonsterLogic.class);

        if (simpleMonsterLogic != null && !simpleMonsterLogic.isDie()) {
            simpleMonsterLogic.damage(Damage.COMMON.setValue(damageValue), null, pushForceScaleFactor, Damage.EXPLOSION);
        } else {
            tmp.set(go.position.x - this.go.position.x, MAX_PUSH_UP_POWER);
            tmp.setLength(MIN_PUSH_LEN);
            MovingJumping jb = go.getBehavior(MovingJumping.class);
            jb.push(tmp);
        }
    }

    private void onContact(GameObject contactGo) {
        imageBehavior.getActor().setVisible(false);
        bodyBehavior.setActive(false);

        // Ground contacts only end the fragment, with no damage.
        if (contactGo.name.equals(GONames.MONSTER)) addDamage(contactGo);

        go.remove();
    }

    @Override
    public void onAttach() {
        imageBehavior = go.getBehavior(ImageBehavior.class);

        // The circle radius is half the game object's width.
        float radius = go.size.x / 2;
        Body b2dBody = BodyFactory.create()
                .Type(BodyDef.BodyType.DynamicBody)
                .Circle(radius)
                .Mat(1f, 1f, 0.3f)
                .Category((short) 64)
                .Mask((short) 2061)
                .FixedRotation(false)
                .build();

        bodyBehavior = go.addBehavior(new BodyBehavior(b2dBody, false));

    }

    @Override
    public void onContactBegin(GameObject go, Object obj) {
        // Contacts with anything other than a monster or the ground are ignored.
        if (go.name.equals(GONames.MONSTER)||go.name.equals(GONames.GROUND)) {
            contactGo = go;
            isContact = true;
        }
    }


    @Override
    public void onResetAfterPool() {
        // Clears any pending contact so a reused fragment does not act on a stale one.
        isContact = false;
        imageBehavior.getActor().setVisible(true);
        bodyBehavior.setActive(true);
        setActive(true);
    }

    @Override
    public void onUpdate(float dt) {
        // The flag is cleared after handling, so each recorded contact is processed once.
        if (isContact) {
            onContact(contactGo);
            isContact = false;
        }
    }

    public void setDamage(float damage) {
        damageValue = damage;
    }


}
