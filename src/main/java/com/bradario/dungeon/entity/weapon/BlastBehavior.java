/*
 * Runs a fused explosive effect on its owner. onAttach loads the explosion skeleton and gives the
 * owner a dynamic circle body. The fuse or a monster contact then sets exploded, and the next
 * onUpdate shakes the camera, plays the sound and calls explode. explode gathers overlapping
 * targets into hitList, hides the sprite, disables the body, starts the blow animation and passes
 * each target to onTargetHit for subclasses. onReset restores the sprite, body, fuse, flag and
 * list so the same object can be used again.
 */
package com.bradario.dungeon.entity.weapon;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.physics.BodyBuilder;
import com.bradario.dungeon.spawn.GameIds;
import com.bradario.dungeon.entity.CameraFollower;
import com.bradario.dungeon.entity.SpriteHolder;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.SkeletonActor;

/**
 * Explosive with a fuse. A monster contact, or the fuse running out, arms it. Next onUpdate it
 * hits every monster, and the hero if hitsAllies is set, inside a square around the owner. The
 * owner is removed on the blow animation's event.
 */
public class BlastBehavior extends Effect {
    protected float power, range;
    protected PhysicsBodyActor bodyHolder;
    protected SpriteHolder view;
    protected SkeletonActor effect;

    protected String blowAnim = "blow";
    protected String explosionPath = AssetPaths.fxDir + "explosion";
    protected String blastSound = AssetPaths.explosionSound;
    protected boolean hitsAllies;

    /**
     * halfRadius is kept at half of radius through setRadius. The default gives a 100 by 100
     * square centred on the owner.
     */
    private float radius = 100, halfRadius = radius / 2;
    private boolean exploded = false;
    protected Rectangle blastBounds = new Rectangle();
    private Array<GameObject> hitList = new Array<GameObject>();
    /**
     * Fuse of 2, counted down by onUpdate's delta, until the blast is armed.
     */
    private CooldownTimer fuse = new CooldownTimer(2, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            trigger();
        }
    });

    /**
     * Matches the animation by name, so completing any other animation never removes the owner.
     */
    com.esotericsoftware.spine.AnimationState.AnimationStateAdapter animListener = new com.esotericsoftware.spine.AnimationState.AnimationStateAdapter() {

        @Override
        public void complete(com.esotericsoftware.spine.AnimationState.TrackEntry entry) {
            if (entry.getAnimation().getName().equals(blowAnim)) {
                owner.markForRemoval();
            }
        }

    };

    /**
     * The arguments overwrite the values set just above, so power and range end up as given.
     */
    public BlastBehavior(float power, float range) {
        GameProfile.getInstance().getHero();
        this.power = 10;
        this.range = 2;
        hitsAllies = true;
        this.power = power;
        this.range = range;
    }

    public void setRadius(float value) {
        radius = value;
        halfRadius = radius / 2;
    }

    /**
     * Centres the square on the owner. Example: owner at (300, 200) with radius 100 gives x 250, y
     * 150, width and height 100.
     */
    protected void updateBounds() {
        blastBounds.set(owner.position.x - halfRadius, owner.position.y - halfRadius, radius, radius);
    }

    @Override
    public void onAttach() {
        effect = SkeletonActor.create(explosionPath);
        // Clearing first leaves animListener as the only listener, even when the effect skeleton
        // is reused.
        effect.getAnimationState().clearListeners();
        effect.getAnimationState().addListener(animListener);
        view = owner.getBehavior(SpriteHolder.class);
        BodyBuilder bodyBuilder = BodyBuilder.create();
        bodyBuilder.setBodyType(BodyDef.BodyType.DynamicBody);
        // Circle radius is half the owner's width.
        bodyBuilder.setCircle(owner.size.x / 2);
        bodyBuilder.setMaterialValues(1, 1, 0.3f);
        bodyBuilder.setCategoryBits((short) 64);
        bodyBuilder.setMaskBits((short) 2061);
        bodyBuilder.setFixedRotation(false);
        Body body = bodyBuilder.build();
        bodyHolder = owner.addBehavior(new PhysicsBodyActor(body, false));
    }

    @Override
    public void onContactBegin(GameObject e2, Object data) {
        if (e2.name.equals(GameIds.monsterName)) {
            trigger();
        }
    }

    @Override
    public void drawDebug(ShapeRenderer r) {
        // Recomputes the bounds, so the debug square follows the owner's current position.
        updateBounds();
        r.rect(blastBounds.x, blastBounds.y, blastBounds.width, blastBounds.height);
    }

    @Override
    public void onReset() {
        view.getSprite().setVisible(true);
        bodyHolder.setActive(true);
        // A reused blast counts the full fuse again.
        fuse.restart();
        exploded = false;
        // Without clearing, targets from the previous blast would be hit again.
        hitList.clear();
        setActive(true);
    }

    @Override
    public void onUpdate(float delta) {
        // exploded is not cleared here; only onReset clears it. The shake and sound run before
        // explode.
        if (exploded) {
            CameraFollower.getInstance().startShake(power, range);
            AudioManager.getInstance().playSound(blastSound);
            explode();
            setActive(false);
        } else {
            // The fuse only advances while the blast is unarmed.
            fuse.tick(delta);
        }
    }

    protected void explode() {
        collectTargets();
        view.getSprite().setVisible(false);
        GameRenderer.instance.worldStage.addActor(effect);
        // The effect is bottom-aligned 50 below the owner's position.
        effect.setPosition(owner.position.x, owner.position.y - 50, Align.bottom);
        effect.setAnimation(blowAnim, false);
        bodyHolder.setActive(false);
        for (int i = 0; i < hitList.size; i++) {
            onTargetHit(hitList.get(i));
        }
    }

    protected void trigger() {
        // Only arms the blast. The work happens in the next onUpdate.
        exploded = true;
    }

    /**
     * Uses exact name equality, and appends to hitList without clearing it. Only monsters are
     * added, plus the hero when hitsAllies is set, and only if their bounds overlap the blast
     * square.
     */
    protected void collectTargets() {
        updateBounds();
        for (int i = 0; i < GameObject.allObjects.size; i++) {
            GameObject entity = GameObject.allObjects.get(i);
            if (entity.name.equals(GameIds.monsterName) || (hitsAllies && entity.name.equals(GameIds.heroName))) {
                if (entity.getBounds().overlaps(blastBounds)) {
                    hitList.add(entity);
                }
            }
        }
    }

    protected void onTargetHit(GameObject entity) {
        throw null;
    }

}
