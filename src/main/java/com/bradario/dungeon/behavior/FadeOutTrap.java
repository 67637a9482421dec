package com.bradario.dungeon.behavior;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.PlayerBehavior;
import com.bradario.dungeon.entity.SpriteHolder;
import com.bradario.dungeon.entity.weapon.PhysicsBodyActor;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.spawn.GameIds;

/**
 * A falling trap: it hits the player on first contact, and once it touches the ground
 * or a border it shakes the camera, fades out and is removed.
 */

public class FadeOutTrap extends Effect {

    /**
     * The boss whose createHit is applied on contact; setBoss must be called before the hero can
     * touch the trap.
     */
    private MakaronaBossBehavior boss;
    private GameObject contact;
    private boolean hasContact = false;
    /**
     * Damage from a hero contact is held here and applied in the next onUpdate, not inside
     * onContactBegin.
     */
    private boolean pendingTrigger = false;
    private boolean triggered = false;
    private PhysicsBodyActor bodyComponent;
    private SpriteHolder actorComponent;


    private float impulseX, impulseY;

    public FadeOutTrap (float impulseX, float impulseY) {
        this.impulseY = impulseY;
        this.impulseX = impulseX;
    }

    /**
     * Creates the fade-out action that removes the trap when it ends
     */
    private Action createFadeAction () {
        return Actions.sequence(
                Actions.fadeOut(2f),
                Actions.run(createRemoveRunnable())
        );
    }

    /**
     * Creates a runnable that disables the body and removes the trap
     */
    private Runnable createRemoveRunnable () {
        return new Runnable() {
            @Override
            public void run () {
                bodyComponent.setActive(false);
                owner.markForRemoval();
            }
        };
    }

    /**
     * Applies the boss's hit to the player that touched the trap
     */
    private void applyDamage() {
        contact.getBehavior(PlayerBehavior.class).takeDamage(boss.stats.createHit());
        AudioManager.getInstance().playSound(AssetPaths.punchSound);
    }

    /**
     * Checks whether an event was sent from the floor
     *
     * @param object game object which changes state
     * @return whether the sender is a border or the ground
     */
    private boolean hasTriggerTag(GameObject object) {
        // Matches any name containing either id, not only exact names.
        return object.name.contains(GameIds.borderName) || object.name.contains(GameIds.groundName);
    }

    public void setBoss(MakaronaBossBehavior boss) {
        this.boss = boss;
    }

    @Override
    public void onAttach() {
        BodyBuilder bodyBldr = BodyBuilder.create();
        bodyBldr.setBodyType(BodyDef.BodyType.DynamicBody);
        // The radius is half the owner's width.
        bodyBldr.setCircle(owner.size.x / 2);
        bodyBldr.setMaterialValues(1,1,0.3f);

        // Category bit 10, colliding only with categories 1, 2 and 3.
        bodyBldr.setCategoryBits((short)(1 << 10));
        bodyBldr.setMaskBits((short)(1 << 1 | 1 << 2 | 1 << 3));
        bodyBldr.setFixedRotation(false);
        Body body = bodyBldr.build();
        bodyComponent = owner.addBehavior(new PhysicsBodyActor(body, false));
        actorComponent = owner.getBehavior(SpriteHolder.class);
    }

    @Override
    public void onContactBegin(GameObject sender, Object value) {
        // Only the first hero contact per life causes damage; hasContact stays set until onReset.
        if (sender.name.contains(GameIds.heroName) && !hasContact) {
            hasContact = true;
            pendingTrigger = true;
            contact = sender;
        }
        // Only the first ground or border contact starts the fade; later ones are ignored, but the
        // hero can still be hit during the 2 s fade.
        if (hasTriggerTag(sender) && !triggered) {
            triggered = true;
            actorComponent.getSprite().addAction(createFadeAction());
            AudioManager.getInstance().playSound(AssetPaths.punchSound);
            CameraFollower.getInstance().startShake(impulseX, impulseY);
        }
    }

    @Override
    public void onReset() {
        // Restores the trap for reuse: clearing actions cancels a pending removal, and white
        // restores the faded alpha.
        hasContact = pendingTrigger = false;
        actorComponent.getSprite().clearActions();
        actorComponent.getSprite().setColor(Color.WHITE);
        bodyComponent.setActive(true);
        triggered = false;
    }

    @Override
    public void onUpdate(float delta) {
        if (pendingTrigger) {
            applyDamage();
            pendingTrigger = false;
        }
    }
}
