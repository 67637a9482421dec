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

/**
 * Actor recycled through ObjectPools under a string key.
 */
public class SkeletonActor extends Actor implements ObjectPools.Poolable {
    public f.c.c.m skeleton;
    protected f.c.c.b animationState;
    protected Vector2 offset = new Vector2();
    protected Array<f.c.c.a> slots;
    protected boolean paused = false;
    private f.c.c.o skeletonData;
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

    public static SkeletonActor obtain(String json, String poolKey) {
        // A reused actor that already has a skeleton skips loading, so it keeps its first data;
        // the pool key and json must match, as in create.
        SkeletonActor a = (SkeletonActor) ObjectPools.obtain(poolKey);
        if (a == null) a = new SkeletonActor();
        a.load(json);
        a.setPoolKey(poolKey);
        return a;
    }


    private void restoreShader(Batch batch, float parentAlpha) {
        batch.setShader(savedShader);
    }

    private void applyEffectShader(Batch batch, float parentAlpha) {
        if (hasEffect()) {
            // Only an actor with an effect swaps the shader; restoreShader sets back the one saved
            // here.
            savedShader = batch.getShader();
            batch.setShader(effect.getShader());
            effect.apply();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (!paused) {
            animationState.v(delta);
            animationState.c(skeleton);
        }
    }

    public void applyState() {
        animationState.c(skeleton);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // While paused the skeleton stays where it was last placed.
        if (!paused) updatePosition();
        skeleton.l(getColor());
        applyEffectShader(batch, parentAlpha);
        GameRenderer.instance.batches.a(batch, skeleton);

        restoreShader(batch, parentAlpha);
        bounds.set(getX(), getY(), getWidth(), getHeight());
    }

    protected void release() {
        ObjectPools.free(poolKey, this);
    }

    public f.c.c.a findSlot(String name) {
        for (int i = 0; i < slots.size; i++) {
            f.c.c.a slot = slots.get(i);
            if (slot.d().equals(name))
                return slot;
        }
        return null;
    }

    public f.c.c.b getAnimationState() {
        return animationState;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public boolean isFlipped() {
        return skeleton.h();
    }

    public f.c.c.m getSkeleton() {
        return skeleton;
    }

    public f.c.c.s getRootBone() {
        return skeleton.g().j();
    }

    public boolean hasSlot(String name) {
        for (int i = 0; i < slots.size; i++) {
            f.c.c.a slot = slots.get(i);
            if (slot.d().equals(name))
                return true;
        }
        return false;
    }

    public boolean hasEffect() {
        return effect != null;
    }

    public SkeletonActor load(String json) {
        if (skeleton == null) {
            // Parked at (-100000, -10000) until the caller positions it.
            setPosition(-1e5f, -1e4f);
            skeletonData = Assets.load(json + ".json", f.c.c.o.class);
            skeleton = new f.c.c.m(skeletonData);

            animationState = new f.c.c.b(new f.c.c.c(skeletonData));
            slots = skeleton.g().i();
            skeleton.z();

            Vector2 size = new Vector2();
            skeleton.e(offset, size);
            setSize(size.x, size.y);
        }
        return this;
    }

    public boolean isPlaying(String name) {
        if (animationState.m().size > 0)
            return animationState.k(0).a().d().equals(name);
        return false;
    }

    @Override
    public boolean remove() {
        // The actor goes back to its pool before detaching and must not be used afterwards.
        release();
        return super.remove();
    }

    public void setAnimation(String animation, boolean repeat) {
        // The animation is set only when a slot with that name exists.
        if (hasSlot(animation)) {
            animationState.q(0, animation, repeat);
        }
    }

    @Override
    public void setPosition(float x, float y, int align) {
        super.setPosition(x, y, align);

        // When flipped, the x offset is measured from the other side: -width - offset.x.
        float ix = skeleton.h() ? -getWidth() - offset.x : offset.x;
        skeleton.o(getX() - ix, getY() - offset.y);
    }

    @Override
    public void setRotation(float degrees) {
        super.setRotation(degrees);

        // A flipped skeleton gets the mirrored angle: 30 becomes 330.
        skeleton.j().s(isFlipped() ? 360 - getRotation() : getRotation());
    }

    public void playRandomTime(boolean repeat) {
        animationState.p(0, slots.random(), repeat);
    }

    public void setEffect(ShaderEffect eff) {
        // While locked, the effect cannot change, not even to null.
        if (!locked)
            effect = eff;
    }

    public void setFlipX(boolean flipX) {
        if (skeleton.h() != flipX) {
            skeleton.m(flipX);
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

    public void updatePosition() {
        skeleton.z();

        float ix = skeleton.h() ? -getWidth() - offset.x : offset.x;
        skeleton.o(getX() - ix, getY() - offset.y);
    }

    @Override
    public void reset() {
    }
}
