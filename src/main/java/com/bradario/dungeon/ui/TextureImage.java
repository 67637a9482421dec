/*
 * Image built from named atlas regions, nine-patches or a tiled standalone texture. It adds
 * helpers for scaled size, alignment, fitting and swapping regions in place. Several getters
 * return the same reused Vector2, so a caller must copy the result before calling another of them.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.util.GameUtils;

public class TextureImage extends Image {
    private Vector2 tmpVector = new Vector2();
    /**
     * Reused by setTextureRegion, so repeated swaps share one drawable.
     */
    private TextureRegionDrawable regionDrawable = new TextureRegionDrawable();

    public TextureImage() {
        super();
    }

    public TextureImage(String regionName) {
        super(Assets.getTextureRegion(regionName));
        // The region name becomes the actor name, which applyRepeatTexture uses to find the
        // matching ".png" file.
        setName(regionName);
    }

    public TextureImage(String regionName, int left, int right, int top, int bottom, float width, float height) {
        super(GameUtils.createNinePatch(Assets.getTextureRegion(regionName), left, right, top, bottom, width, height));
        setName(regionName);
    }

    public TextureImage(String regionName, Frame frame) {
        this(regionName, frame.left, frame.right, frame.top, frame.bottom, frame.width, frame.height);
    }


    /**
     * Tile counts below 1 become 1. A region larger than the texture, combined with the Repeat
     * wrap, makes the texture tile.
     */
    private static TextureImage applyRepeatTexture(TextureImage ret, int tileX, int tileY) {
        tileX = Math.max(1, tileX);
        tileY = Math.max(1, tileY);

        // Loads the file as its own texture, not the atlas region; Assets keeps one per file and
        // releases it on dispose.
        Texture t = Assets.load(ret.getName() + ".png", Texture.class);
        t.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);
        TextureRegion region = new TextureRegion(t);
        // Example: a 32x32 texture with 3x2 tiles gives a 96x64 region and actor size.
        region.setRegion(0, 0, t.getWidth() * tileX, t.getHeight() * tileY);
        ret.setDrawable(new TextureRegionDrawable(region));

        ret.setSize(t.getWidth() * tileX, t.getHeight() * tileY);
        return ret;
    }

    public static TextureImage createScaled(String textureName, float desiredW, float desiredH) {
        TextureImage ret = new TextureImage(textureName);

        // Floor keeps the result no larger than requested, for example 100 / 32 = 3.125 gives 3
        // tiles; a request smaller than one tile still gets 1.
        int tileX = MathUtils.floor(desiredW / (float) ret.getWidth());
        int tileY = MathUtils.floor(desiredH / (float) ret.getHeight());

        applyRepeatTexture(ret, tileX, tileY);

        return ret;
    }

    public TextureImage withName(String name) {
        setName(name);
        return this;
    }

    public float getHalfHeight() {
        return getScaledHeight() / 2f;
    }

    public float getHalfWidth() {
        return getScaledWidth() / 2f;
    }

    /**
     * tmpVector is shared with the other vector getters, so the value is overwritten by the next
     * such call.
     */
    public Vector2 getCenter() {
        return tmpVector.set(getWidth() / 2f, getHeight() / 2f);
    }

    public void hide() {
        setVisible(false);
    }

    public int getIntName() {
        // Pairs with setId; a name that is not numeric throws NumberFormatException.
        return Integer.parseInt(getName());
    }

    public Vector2 getAlignedPoint(int align) {
        return tmpVector.set(this.getX(align), this.getY(align));
    }

    public float getScaledHeight() {
        return getHeight() * getScaleY();
    }

    public Vector2 getHalfSize() {
        return tmpVector.set(getHalfWidth(), getHalfHeight());
    }

    public float getScaledWidth() {
        return getWidth() * getScaleX();
    }

    public Vector2 getScaledCenter() {
        // Uses the bottom-left corner plus half the scaled size, so origin and rotation are not
        // taken into account.
        return tmpVector.set(getX(Align.bottomLeft) + getHalfWidth(), getY(Align.bottomLeft) + getHalfHeight());
    }

    /**
     * The centre is kept fixed while the size changes to the new region's natural size.
     */
    public TextureImage setTextureRegion(String region) {
        float oldX = getX(Align.center);
        float oldY = getY(Align.center);
        regionDrawable.setRegion(Assets.getTextureRegion(region));
        setDrawable(regionDrawable);
        setSize(regionDrawable.getMinWidth(), regionDrawable.getMinHeight());
        setPosition(oldX, oldY, Align.center);
        return this;
    }

    public void setInteractive(boolean interactive) {
        setTouchable(interactive ? Touchable.enabled : Touchable.disabled);
        setColor(interactive ? Colors.WHITE : Colors.FADED);
    }

    public void setId(int id) {
        setName("" + id);
    }

    public void setPositionVector(Vector2 pos) {
        setPosition(pos.x, pos.y);
    }

    public void setPositionAligned(Vector2 pos, int align) {
        setPosition(pos.x, pos.y, align);
    }

    /**
     * Uniform scale by the smaller ratio, for example 200x100 into 100x100 gives ratios 1 and 0.5,
     * so the size becomes 100x50. Smaller images are enlarged.
     */
    public void fitInside(float width, float height) {
        float hr = height / getHeight();
        float wr = width / getWidth();
        float r = hr > wr ? wr : hr;
        setSize(getWidth() * r, getHeight() * r);
    }

    public void shrinkToFit(float w, float h) {
        // Only shrinks; images already inside the bounds keep their size.
        if (getWidth() > w || getHeight() > h) {
            fitInside(w, h);
        }
    }

    public void show() {
        setVisible(true);
    }
}
