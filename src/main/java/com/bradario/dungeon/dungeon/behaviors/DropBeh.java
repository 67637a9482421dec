/*
 * Base behavior for pick-ups dropped into the world. On attach it adds an image and a dynamic
 * circular physics body. On start or reset it launches the body at a random velocity and looks up
 * the hero. After ground contact the body is turned off and the image bobs up and down.
 * Overlapping the hero's rectangle calls tryPickUp; if that succeeds, a sound plays, the object is
 * removed and onPickUpDone runs. Subclasses hook in through init, tryPickUp, onGroundContact and
 * onPickUpDone.
 */
package com.bradario.dungeon.dungeon.behaviors;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.test.AssetPath;

public class DropBeh extends Behavior {

    /**
     * Half the height of the bob after landing: the image moves between landing Y plus and minus
     * this.
     */
    protected static float DERG_LENGTH = 8;
    /**
     * Launch velocity bounds: X in [-10, 10], Y in [20, 30].
     */
    protected static float XASIX_FORCE = 10;
    protected static float YASIX_FORCE = 20;

    protected Vector2 tmp = new Vector2();
    protected GameObject heroGO;
    protected boolean onGround = false,collected = false;

    protected ImageBehavior imageBehavior;
    protected BodyBehavior bodyBehavior;

    /**
     * yA is the Y the bob is heading to, yB the opposite end; they swap at each turn.
     */
    private float yA, yB;


    public boolean isCollected() {
        return collected;
    }

    @Override
    public void onAttach() {
        imageBehavior = go.addBehavior(new ImageBehavior("bitcoin"));
        // The circle radius is half the object's width, so the object must be sized before attach.
        // Category and mask bits decide which fixtures this body collides with.
        Body body = BodyFactory.create().
                Type(BodyDef.BodyType.DynamicBody).
                Circle(go.size.x / 2).
                Mat(1, 1, 0.3f).
                Category((short) 512).
                Mask((short) 12).
                FixedRotation(true).
                build();
        bodyBehavior = go.addBehavior(new BodyBehavior(body, false));
    }

    @Override
    public void onContactBegin(GameObject other, Object fixture) {
        // Only contact with the object named GROUND counts as landing.
        if (other.name.equals(GONames.GROUND)) {
            setOnGround();
            onGroundContact();
        }

    }

    @Override
    public void onFinish() {
        bodyBehavior.setActive(false);
        imageBehavior.setActive(false);
    }

    public boolean onGround() {
        return onGround;
    }

    protected void onGroundContact() {

    }

    protected void onPickUpDone() {
    }

    @Override
    public void onResetAfterPool() {
        // collected is reset in init, which runs next.
        onGround = false;
        bodyBehavior.setActive(true);
        imageBehavior.setActive(true);
        init();
    }

    @Override
    public void onStart() {
        init();
    }

    @Override
    public void onUpdate(float dt) {
        // Stops a second pickup and all bobbing once collected.
        if (isCollected()) return;
        if (go.getRectangle().overlaps(heroGO.getRectangle())) {
            pickUp();
        }

        // On the first grounded update the body is still active, so startFly turns it off. Every
        // later update finds it inactive and bobs.
        if (onGround) {
            if (bodyBehavior.isActive()) {
                startFly();
            } else updateFly();
        }
    }

    public void pickUp() {
        if (tryPickUp()) {
            collected = true;
            SoundManager.ins().playSound(AssetPath.COLLECT);
            go.remove();
            onPickUpDone();
        }
    }

    protected void init() {
        float vX = MathUtils.random(-XASIX_FORCE, XASIX_FORCE);
        // YASIX_FORCE + 0 keeps the lower bound at exactly 20.
        float vY = MathUtils.random(YASIX_FORCE + 0, YASIX_FORCE + 10);

        tmp.set(vX, vY);
        bodyBehavior.setLinearVelocity(tmp);

        // The hero is looked up on every init, so a pooled drop finds the current hero.
        heroGO = GameObject.find(GONames.HERO);
        collected = false;
    }

    protected void setOnGround() {
        onGround = true;
    }

    private void startFly() {
        bodyBehavior.setActive(false);
        bodyBehavior.setLinearVelocity(0, 0);
        // With a landing Y of 100, the bob runs between 108 and 92.
        yA = imageBehavior.actor.getY() + DERG_LENGTH;
        yB = imageBehavior.actor.getY() - DERG_LENGTH;
    }

    private void updateFly() {
        final float follow = 0.03f;
        // Moves 3% of the remaining gap each update. From y 100 toward yA 108 the first step
        // reaches 100.24, and the steps shrink as it closes in.
        float y = MathUtils.lerp(imageBehavior.actor.getY(), yA, follow);
        float range = Math.abs(y - yA);
        imageBehavior.actor.setY(y);

        // Within 1 unit of the target the ends swap, so the image turns back toward the other end.
        if (range < 1) {
            float t = yA;
            yA = yB;
            yB = t;
        }
    }

    /**
     * Base drops always accept pickup; subclasses can refuse by returning false.
     */
    public boolean tryPickUp() {
        return true;
    }
}
