/*
 * Drives a projectile ball whose damage comes from a MakaronaBossBehavior. onAttach gives it a
 * dynamic circle body, contacts mark a hero hit or a landing, and onUpdate applies the hero
 * damage. A landing on ground or a border plays a sound, shakes the camera, and fades the image
 * out over 2 seconds before removing the object. set must be called before a hero hit is
 * processed, and onResetAfterPool restores flags, image and body so a pooled instance can be used
 * again.
 */
package com.bradario.dungeon.dungeon.behaviors.bosses;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.dungeon.GONames;
import com.bradario.dungeon.dungeon.behaviors.CameraFollow;
import com.bradario.dungeon.dungeon.behaviors.ImageBehavior;
import com.bradario.dungeon.dungeon.behaviors.SimpleHeroBehavior;
import com.bradario.dungeon.dungeon.behaviors.weapon.BodyBehavior;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.engine.GameObject;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.physics.BodyFactory;
import com.bradario.dungeon.test.AssetPath;

public class FrikadelkaBehavior extends Behavior {
    private BodyBehavior bodyBehavior;
    private ImageBehavior imageBehavior;
    private MakaronaBossBehavior makaronaBossBehavior;
    private GameObject senderGo;
    private float cameraShakeIntensity;
    private float cameraShakeDuration;

    /**
     * isHit limits hero damage to one hit per use, and onGround limits the landing effects to one
     * per use; only onResetAfterPool clears them.
     */
    private boolean isHit = false;
    /**
     * Set by a hero contact and consumed by onUpdate, so damage is dealt in the update step rather
     * than inside the contact callback.
     */
    private boolean attackHero = false;
    private boolean onGround = false;

    private static final float REMOVE_FADE_OUT_TIME = 2;

    public FrikadelkaBehavior(float cameraShakeIntensity, float cameraShakeDuration) {
        this.cameraShakeDuration = cameraShakeDuration;
        this.cameraShakeIntensity = cameraShakeIntensity;
    }

    private void attackHero() {
        SimpleHeroBehavior hb = senderGo.getBehavior(SimpleHeroBehavior.class);
        hb.damage(makaronaBossBehavior.getFrikaDamage());
        SoundManager.ins().playSound(AssetPath.PUNCH);
    }

    private boolean groundContact(GameObject senderGo) {
        // Matches by substring, so any name containing the border or ground name counts.
        return senderGo.name.contains(GONames.BORDER) || senderGo.name.contains(GONames.GROUND);
    }

    private Action removeAction() {
        return Actions.sequence(
                Actions.fadeOut(REMOVE_FADE_OUT_TIME),
                Actions.run(removeRunnable())
        );
    }

    private Runnable removeRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                // Runs after the fade ends, deactivating the body before the object is removed.
                bodyBehavior.setActive(false);
                go.remove();
            }
        };
    }

    @Override
    public void onAttach() {
        // The radius is half the object's width. The ImageBehavior is looked up afterwards, so it
        // must already be on the object for the landing and reset code to work.
        Body body = BodyFactory
                .create()
                .Type(BodyDef.BodyType.DynamicBody)
                .Circle(go.size.x / 2f)
                .Mat(1, 1, 0.3f)
                .Category((short) 1024)
                .Mask((short) 14)
                .FixedRotation(false)
                .build();
        bodyBehavior = go.addBehavior(new BodyBehavior(body, false));
        imageBehavior = go.getBehavior(ImageBehavior.class);
    }

    @Override
    public void onContactBegin(GameObject senderGo, Object contact) {
        // Hero and ground contacts are checked independently, so one ball may hit the hero and
        // later land.
        if (senderGo.name.contains(GONames.HERO) && !isHit) {
            this.senderGo = senderGo;
            attackHero = true;
            isHit = true;
        }

        if (groundContact(senderGo) && !onGround) {
            onGround = true;
            imageBehavior.getActor().addAction(removeAction());
            SoundManager.ins().playSound(AssetPath.PUNCH);
            CameraFollow.getInstance().shake(cameraShakeIntensity, cameraShakeDuration);
        }
    }

    @Override
    public void onResetAfterPool() {
        isHit = false;
        attackHero = false;
        imageBehavior.getActor().clearActions();
        // White restores the full alpha lost to the fade-out.
        imageBehavior.getActor().setColor(Color.WHITE);
        bodyBehavior.setActive(true);
        onGround = false;
    }

    @Override
    public void onUpdate(float dt) {
        if (attackHero) {
            attackHero();
            attackHero = false;
        }
    }

    public void set(MakaronaBossBehavior makaronaBossBehavior){
        this.makaronaBossBehavior = makaronaBossBehavior;
    }
}
