/*
 * Scene2d actor that draws a Spine skeleton, advances its animations each frame and can be
 * recycled through ObjectPools under a string key. create and obtain reuse a pooled actor or build
 * one, load it and record its key, and remove later returns it to that pool. act advances and
 * applies the animation state. draw re-places the skeleton from the actor's position, swaps in an
 * optional shader effect around rendering and records the drawn bounds. Pausing freezes both the
 * animation update and the position refresh.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.ShaderEffect;

public class SkeletonActor extends Actor implements ObjectPools.Poolable {
    public com.esotericsoftware.spine.Skeleton skeleton;
    protected com.esotericsoftware.spine.AnimationState animationState;
    protected Vector2 offset = new Vector2();
    protected Array<com.esotericsoftware.spine.Animation> animations;
    protected boolean paused = false;
    private com.esotericsoftware.spine.SkeletonData skeletonData;
    private ShaderProgram savedShader;
    private String poolKey;
    private ShaderEffect effect = null;
    private Rectangle bounds = new Rectangle();
    private boolean locked = false;

    public SkeletonActor() {

    }

    public static SkeletonActor create(String name) {
        return obtain(name, name);
    }

    /**
     * A reused actor already has a skeleton, so load leaves it as it is and only the pool key is
     * updated.
     */
    public static SkeletonActor obtain(String json, String poolKey) {
        SkeletonActor a = ObjectPools.obtain(poolKey);
        if (a == null) a = new SkeletonActor();
        a.load(json);
        a.setPoolKey(poolKey);
        return a;
    }


    private void restoreShader(Batch batch, float parentAlpha) {
        if (hasEffect())
            batch.setShader(savedShader);
    }

    /**
     * The batch's current shader is saved first so that restoreShader can put it back after the
     * skeleton is drawn.
     */
    private void applyEffectShader(Batch batch, float parentAlpha) {
        if (hasEffect()) {
            savedShader = batch.getShader();
            batch.setShader(effect.getShader());
            effect.apply();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!paused) {
            animationState.update(delta);
            animationState.apply(skeleton);
        }
    }

    public void applyState() {
        animationState.apply(skeleton);
    }

    /**
     * While the actor is paused, the skeleton keeps its last position and world transform even if
     * the actor has moved.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!paused) updatePosition();
        skeleton.setColor(getColor());
        applyEffectShader(batch, parentAlpha);
        GameRenderer.instance.skeletonRenderer.draw(batch, skeleton);

        restoreShader(batch, parentAlpha);
        bounds.set(getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Only pushes this actor onto its pool; reset is empty, so the animation state, effect and
     * flags carry over to the next user.
     */
    protected void release() {
        ObjectPools.free(poolKey, this);
    }

    public com.esotericsoftware.spine.Animation getAnimation(String name) {
        for (int i = 0; i < animations.size; i++) {
            com.esotericsoftware.spine.Animation animation = animations.get(i);
            if (animation.getName().equals(name))
                return animation;
        }
        return null;
    }

    public com.esotericsoftware.spine.AnimationState getAnimationState() {
        return animationState;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public boolean isFlipped() {
        return skeleton.getFlipX();
    }

    public com.esotericsoftware.spine.Skeleton getSkeleton() {
        return skeleton;
    }

    public com.esotericsoftware.spine.Skin getSkin() {
        return skeleton.getData().getDefaultSkin();
    }

    public boolean hasAnimation(String name) {
        for (int i = 0; i < animations.size; i++) {
            com.esotericsoftware.spine.Animation animation = animations.get(i);
            if (animation.getName().equals(name))
                return true;
        }
        return false;
    }

    public boolean hasEffect() {
        return effect != null;
    }

    /**
     * Builds the skeleton only when none exists yet. updateWorldTransform must run before
     * getBounds, which fills offset with the lower-left corner and size with the extent; the actor
     * is then sized to that box.
     */
    public SkeletonActor load(String json) {
        if (skeleton == null) {
            setPosition(-1e5f, -1e4f);
            skeletonData = Assets.load(json + ".json", com.esotericsoftware.spine.SkeletonData.class);
            skeleton = new com.esotericsoftware.spine.Skeleton(skeletonData);

            animationState = new com.esotericsoftware.spine.AnimationState(new com.esotericsoftware.spine.AnimationStateData(skeletonData));
            animations = skeleton.getData().getAnimations();
            skeleton.updateWorldTransform();

            Vector2 size = new Vector2();
            skeleton.getBounds(offset, size);
            setSize(size.x, size.y);
        }
        return this;
    }

    /**
     * Checks track 0 only, comparing the name of its current animation.
     */
    public boolean isPlaying(String name) {
        if (animationState.getTracks().size > 0)
            return animationState.getCurrent(0) != null
                    && animationState.getCurrent(0).getAnimation().getName().equals(name);
        return false;
    }

    @Override
    public boolean remove() {
        // Every remove returns the actor to its pool, so after removing it the caller should not
        // keep using it, because obtain may hand it out again.
        release();
        return super.remove();
    }

    public void setAnimation(String animation, boolean repeat) {
        // The animation is set only when an animation with that name exists.
        if (hasAnimation(animation)) {
            animationState.setAnimation(0, animation, repeat);
        }
    }

    @Override
    public void setPosition(float x, float y, int align) {
        super.setPosition(x, y, align);

        // The offset aligns the skeleton's bounding box with the actor, and flipping mirrors it.
        // For example, a width of 50 and an offset.x of -20 give an ix of -20 unflipped and -30
        // flipped, placing the skeleton at x+20 or x+30.
        float ix = skeleton.getFlipX() ? -getWidth() - offset.x : offset.x;
        skeleton.setPosition(getX() - ix, getY() - offset.y);
    }

    @Override
    public void setRotation(float degrees) {
        super.setRotation(degrees);

        // A flipped skeleton gets the mirrored angle, so 30 degrees becomes 330.
        skeleton.getRootBone().setRotation(isFlipped() ? 360 - getRotation() : getRotation());
    }

    public void playRandomAnimation(boolean repeat) {
        animationState.setAnimation(0, animations.random(), repeat);
    }

    public void setEffect(ShaderEffect eff) {
        // While the actor is locked, new effects, including null, are ignored.
        if (!locked)
            effect = eff;
    }

    public void setFlipX(boolean flipX) {
        if (skeleton.getFlipX() != flipX) {
            skeleton.setFlipX(flipX);
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setPoolKey(String poolKey) {
        this.poolKey = poolKey;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Uses the same placement as setPosition, followed by updateWorldTransform so the bones
     * reflect the new root position before rendering.
     */
    public void updatePosition() {
        float ix = skeleton.getFlipX() ? -getWidth() - offset.x : offset.x;
        skeleton.setPosition(getX() - ix, getY() - offset.y);
        skeleton.updateWorldTransform();
    }

    @Override
    public void reset() {
    }
}
