/*
 * Base for pickups that are thrown up as dynamic circle bodies, land, then bob until the hero
 * touches them. onAttach adds the sprite and the physics body. respawn launches the pickup with a
 * random velocity and finds the hero. onUpdate tests overlap with the hero's bounds on every
 * update. After ground contact, the first hovering update turns physics off and fixes the bob
 * range, and later updates ease the sprite between its two ends. Subclasses supply canCollect and
 * may extend respawn and onGroundContact.
 */
package com.bradario.dungeon.entity;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.physics.BodyBuilder;

public class FloatingPickup extends Effect {

    /**
     * Launch velocity ranges are x between -10 and 10 and y between 20 and 30.
     */
    protected static float maxSpeedX = 10f;
    protected static float baseHeight = 20f;
    protected static float bobAmplitude = 8f;

    /**
     * Applied velocity.
     */
    protected Vector2 velocity = new Vector2();

    protected boolean hovering = false;
    protected boolean collected = false;
    private float topY;
    private float bottomY;


    protected PhysicsBodyActor bodyActor;
    protected SpriteHolder sprite;
    protected GameObject heroObject;

    private void startBob() {
        bodyActor.setActive(false);
        bodyActor.setVelocity(0, 0);
        // The bob range is ±8 around where the sprite stopped; at y 100 it runs from 92 to 108.
        topY = sprite.actor.getY() + bobAmplitude;
        bottomY = sprite.actor.getY() - bobAmplitude;
    }

    private void bob() {
        // Each update moves 3% of the remaining gap toward topY; from 100 toward 108 that gives
        // 100.24. Once within 1 unit the ends swap, so the motion reverses.
        float newY = MathUtils.lerp(sprite.actor.getY(), topY, 0.03f);
        float diff = Math.abs(newY - topY);
        sprite.actor.setY(newY);
        if (diff < 1) {
            //swap values
            float temp = topY;
            topY = bottomY;
            bottomY = temp;
        }
    }

    public boolean isCollected() {
        return collected;
    }

    public void tryCollect() {
        // canCollect itself applies the reward. The collected flag stops onUpdate from calling
        // it again.
        if (canCollect()) {
            collected = true;
            AudioManager.getInstance().playSound(AssetPaths.collectSound);
            owner.markForRemoval();
            onCollected();
        }
    }

    protected void onCollected() {
    }

    /**
     * Every subclass must override this to apply its reward and return whether the pickup is
     * taken; the base throws.
     */
    public boolean canCollect() {
        throw null;
    }

    protected void startHovering() {
        hovering = true;
    }

    @Override
    public void onAttach() {
        sprite = owner.addBehavior(new SpriteHolder("bitcoin"));
        //set up body
        BodyBuilder builder = BodyBuilder.create();
        builder.setBodyType(BodyDef.BodyType.DynamicBody);
        // The radius is half the owner's width, read at attach time.
        builder.setCircle(owner.size.x / 2);
        builder.setMaterialValues(1, 1f, 0.3f);

        builder.setCategoryBits((short) 512);
        builder.setMaskBits((short) 12);
        builder.setFixedRotation(true);
        Body body = builder.build();
        bodyActor = owner.addBehavior(new PhysicsBodyActor(body, false));
    }

    @Override
    public void onContactBegin(GameObject sender, Object event) {
        // Ground contact starts hovering; the next update moves on to bobbing.
        if (sender.name.equals(GameIds.groundName)) {
            startHovering();
            onGroundContact();
        }
    }

    @Override
    public void onDestroy() {
        bodyActor.setActive(false);
        sprite.setActive(false);
    }

    @Override
    public void onReset() {
        // Undoes startBob and onDestroy by clearing hovering and reactivating the body and sprite
        // before relaunching.
        hovering = false;
        bodyActor.setActive(true);
        sprite.setActive(true);
        respawn();
    }

    @Override
    public void onStart() {
        respawn();
    }

    @Override
    public void onUpdate(float delta) {
        if (isCollected()) {
            return;
        }

        // heroObject is set in respawn, so onStart or onReset must run before the first update.
        if (owner.getBounds().overlaps(heroObject.getBounds())) {
            tryCollect();
        }

        if (hovering) {
            if (bodyActor.isBodyActive()) {
                startBob();
            } else {
                bob();
            }
        }
    }

    protected void respawn() {
        float x = MathUtils.random(-maxSpeedX, maxSpeedX);
        float y = MathUtils.random(baseHeight, baseHeight + 10);
        velocity.set(x, y);
        bodyActor.setVelocityVector(velocity);
        heroObject = GameObject.find(GameIds.heroName);
        collected = false;
    }

    protected void onGroundContact() {

    }
}
