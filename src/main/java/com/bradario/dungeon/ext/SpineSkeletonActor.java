/*
 * Wraps a Spine skeleton as a scene2d actor that is reused through HashPools. Create either
 * obtains a pooled instance or builds a new one, init loads skeleton data only the first time, and
 * remove hands the actor back to the pool under its pool id. Each act advances and applies the
 * animation state. Each draw realigns the skeleton with the actor's position and renders it
 * through the engine's shared skeleton renderer, swapping in an optional effect shader around that
 * call. Setting turnOffAnimationUpdate freezes both the state update and the world transform
 * refresh.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.Effect;
import com.bradario.dungeon.engine.Engine;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Skin;

public class SpineSkeletonActor extends Actor implements HashPools.Poolable {
    public String path = null;
    public Skeleton skeleton;
    /**
     * Lower-left corner of the skeleton's bounds relative to the skeleton origin, measured once in
     * init; it lines the bounds up with the actor's position.
     */
    protected Vector2 skeletonOffset = new Vector2();
    protected boolean turnOffAnimationUpdate = false;
    protected Array<Animation> animations;
    protected AnimationState state;
    private SkeletonData data;
    private Effect effect = null;
    private Rectangle rectBB = new Rectangle();
    private String poolId;
    private ShaderProgram oldShader;
    /**
     * While true, setEffect leaves the current effect in place.
     */
    private boolean holdEffect = false;

    public SpineSkeletonActor() {
    }

    public static SpineSkeletonActor create(String path) {
        return create(path, path);
    }

    public static SpineSkeletonActor create(String path, String poolId) {
        // A pooled actor already holds its skeleton, so init keeps it and only the pool id is
        // refreshed; only a newly built actor loads data from assets.
        SpineSkeletonActor skeletonActor = (SpineSkeletonActor) HashPools.obtain(poolId);
        if (skeletonActor == null) {
            skeletonActor = new SpineSkeletonActor();
        }

        skeletonActor.init(path).setPoolId(poolId);
        return skeletonActor;
    }

    private void onPostDraw(Batch batch, float parentAlpha) {
        // Restores the shader saved by onPreDraw, only when an effect was drawn.
        if (hasEffect()) {
            batch.setShader(oldShader);
        }
    }

    /**
     * Swaps in the effect's shader, if there is an effect.
     */
    private void onPreDraw(Batch batch, float parentAlpha) {
        if (hasEffect()) {
            // The batch's previous shader is saved so onPostDraw can restore it, which means the
            // two calls must always wrap the render call as a pair.
            oldShader = batch.getShader();
            batch.setShader(effect.getShaderProgram());
            effect.updateUniforms();
        }
    }

    /**
     * Should be called to update animations
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (!turnOffAnimationUpdate) {
            // The pose is applied every frame so the bones follow the current tracks; draw then
            // turns those bone poses into world transforms.
            state.update(delta);
            state.apply(skeleton);
        }
    }

    public void applyState() {
        state.apply(skeleton);
    }

    public void clearSizeAndOffset() {
        setSize(0, 0);
        skeletonOffset.setZero();
    }

    /**
     * Updates  world transform for the skeleton and draw it on the stage's batch
     *
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (!turnOffAnimationUpdate) {
            updateSkeletonWorldTransform();
        }

        // The actor's color, alpha included, tints the whole skeleton.
        skeleton.setColor(getColor());

        onPreDraw(batch, parentAlpha);
        Engine.instance.skeletonRenderer.draw(batch, skeleton);
        onPostDraw(batch, parentAlpha);

        // The box is recorded in the actor's own coordinates after drawing, so it holds the
        // position and size of the latest frame.
        rectBB.set(getX(), getY(), getWidth(), getHeight());
    }

    protected void free() {
        HashPools.free(poolId, this);
    }

    public Animation getAnimation(String animationName) {
        for (int i = 0; i < animations.size; i++) {
            Animation a = animations.get(i);
            if (a.getName().equals(animationName)) return a;
        }
        return null;
    }

    /**
     * Returns the animation state, which can be used to set the current animations on the actor.
     */
    public AnimationState getAnimationState() {
        return state;
    }

    public Array<Animation> getAnimations() {
        return animations;
    }

    public Rectangle getBoundingBox() {
        return rectBB;
    }

    public boolean getFlipX() {
        return skeleton.getFlipX();
    }

    public boolean getFlipY() {
        return skeleton.getFlipY();
    }

    public SkeletonRenderer getRenderer() {
        return Engine.instance.skeletonRenderer;
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public Skin getSkin() {
        return skeleton.getData().getDefaultSkin();
    }

    public boolean hasAnimation(String animationName) {
        for (int i = 0; i < animations.size; i++) {
            Animation a = animations.get(i);
            if (a.getName().equals(animationName)) return true;
        }
        return false;
    }

    public boolean hasEffect() {
        return effect != null;
    }

    /**
     * Loads the skeleton on first use; does nothing if it is already loaded.
     *
     * @param path path to the skeleton json file, without the extension
     */
    public SpineSkeletonActor init(String path) {
        if (skeleton == null) {
            // A new actor is parked far off screen until the caller positions it.
            setPosition(-100000, -10000);
            this.path = path;
            data = Assets.loadNow(path + ".json", SkeletonData.class);
            skeleton = new Skeleton(data);
            state = new AnimationState(new AnimationStateData(data));

            animations = skeleton.getData().getAnimations();

            skeleton.updateWorldTransform();
            Vector2 size = new Vector2();
            // Bounds are measured in the setup pose after one world transform update; the offset
            // receives the lower-left corner and the size receives the extent, which becomes the
            // actor's size.
            skeleton.getBounds(skeletonOffset, size);

            setSize(size.x, size.y);
        }

        return this;
    }

    public boolean isHoldEffect() {
        return holdEffect;
    }

    public boolean isPlayingAnimation(String animationName) {
        // Only track 0 is checked, the same track that playAnimation and playAnimationRandom use.
        if (state.getTracks().size > 0) {
            return state.getCurrent(0) != null
                    && state.getCurrent(0).getAnimation().getName().equals(animationName);
        }
        return false;
    }

    @Override
    public void onPoolDispose() {
    }

    public void playAnimation(String animationName, boolean loop) {
        // Unknown names are ignored rather than passed on to setAnimation.
        if (hasAnimation(animationName)) {
            state.setAnimation(0, animationName, loop);
        }
    }

    public void playAnimationRandom(boolean loop) {
        // Replaces whatever plays on track 0 with one of the skeleton's animations picked at
        // random.
        state.setAnimation(0, animations.random(), loop);
    }

    @Override
    public boolean remove() {
        // Returns to the pool only when the actor was actually detached from a parent.
        boolean removed = super.remove();
        if (removed) {
            free();
        }
        return removed;
    }

    public void setAnimationState(AnimationState state) {
        this.state = state;
    }

    /**
     * Sets the effect whose shader program is used for drawing; ignored while the effect is held.
     *
     * @param effect the effect
     */
    public void setEffect(Effect effect) {
        if (!holdEffect)
            this.effect = effect;
    }

    public void setFlipX(boolean flip) {
        if (skeleton.getFlipX() != flip)
            skeleton.setFlipX(flip);
    }

    public void setFlipY(boolean flip) {
        if (skeleton.getFlipY() != flip)
            skeleton.setFlipY(flip);
    }

    public void setHoldEffect(boolean holdEffect) {
        this.holdEffect = holdEffect;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    @Override
    public void setPosition(float x, float y, int alignment) {
        super.setPosition(x, y, alignment);
        // Shifts the skeleton origin so its bounds start at the actor's x either way. With width
        // 50 and offset.x -20, unflipped gives skX -20, placing the origin at x+20. Flipped gives
        // skX -30, placing it at x+30, so the mirrored bounds from x+30-30 still begin at x.
        float skX = skeleton.getFlipX() ? -getWidth() - skeletonOffset.x : skeletonOffset.x;
        skeleton.setPosition(getX() - skX, getY() - skeletonOffset.y);
    }

    @Override
    public void setRotation(float degrees) {
        super.setRotation(degrees);
        // Mirrors the direction when flipped, so 30 degrees becomes 330.
        skeleton.getRootBone().setRotation(getFlipX() ? 360 - getRotation() : getRotation());
    }

    public void setSkeleton(Skeleton skeleton) {
        this.skeleton = skeleton;
    }

    public void turnOffAnimationUpdate(boolean flag) {
        turnOffAnimationUpdate = flag;
    }

    public void updateSkeletonWorldTransform() {
        // Repeats the alignment from setPosition every frame, so moves that bypass that override
        // are still followed before the world transform is rebuilt.
        float skX = skeleton.getFlipX() ? -getWidth() - skeletonOffset.x : skeletonOffset.x;
        skeleton.setPosition(getX() - skX, getY() - skeletonOffset.y);
        skeleton.updateWorldTransform();
    }
}
