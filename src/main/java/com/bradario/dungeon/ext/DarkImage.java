/*
 * Image subclass with helpers for swapping the region, fitting sizes, enabling, and reading
 * positions and centers. Images built from an Assets name also store that name as the actor name,
 * and CreateRepeat relies on it to load a standalone texture. All position and center getters fill
 * and return one shared tmp vector, so the next such call on the same image overwrites the result.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Assets;

public class DarkImage extends Image {
    /**
     * Shared return buffer for the Vector2 getters; callers must copy it before keeping it.
     */
    private Vector2 tmp = new Vector2();
    /**
     * Reused by set, so each call swaps the region of the same drawable instead of making a new
     * one.
     */
    private TextureRegionDrawable tmpRegionDrawable = new TextureRegionDrawable();

    /**
     * Creates and Repeat Image And Set it on TextureRegionDrawable
     *
     * @param image
     * @param w
     * @param h
     * @return
     */
    public static DarkImage CreateRepeat(String image, float w, float h) {
        DarkImage target = new DarkImage(image);
        // Counts the whole tiles that fit; e.g. 250 wide over a 100-wide image gives 2. The
        // remainder is dropped, and CreateRepeat then raises 0 to 1.
        int repX = MathUtils.floor(w / target.getWidth());
        int repY = MathUtils.floor(h / target.getHeight());
        return CreateRepeat(target, repX, repY);
    }

    private static DarkImage CreateRepeat(DarkImage target, int repX, int repY) {
        repX = Math.max(1, repX);
        repY = Math.max(1, repY);

        // Wrap mode applies to a whole texture. So a standalone texture is loaded from getName()
        // plus ".png" instead of the Assets region. The name must be a path under internal files.
        // The asset manager loads it once and releases it on dispose.
        Texture texture = Assets.loadNow(target.getName() + ".png", Texture.class);
        // Repeat wrap makes a region larger than the texture tile it instead of stretching its
        // edge pixels.
        texture.setWrap(Texture.TextureWrap.Repeat, Texture.TextureWrap.Repeat);

        TextureRegion textureRegion = new TextureRegion(texture);

        // Value of repeat
        int W = texture.getWidth() * repX;
        int H = texture.getHeight() * repY;

        // A region larger than the texture maps texture coordinates beyond 1, which the repeat
        // wrap turns into tiles.
        textureRegion.setRegion(0, 0, W, H);
        TextureRegionDrawable textureRegionDrawable = new TextureRegionDrawable(textureRegion);
        target.setDrawable(textureRegionDrawable);

        // The size is whole tiles times the texture size, not the requested w and h; e.g. 2 by 3
        // tiles of a 64-pixel texture give 128 by 192.
        target.setSize(W, H);
        return target;
    }

    public DarkImage() {
        super();
    }

    public DarkImage Color(float r, float g, float b, float a) {
        setColor(r, g, b, a);
        return this;
    }

    public DarkImage Tag(String name) {
        setName(name);
        return this;
    }

    public float getHalfScaleHeight() {
        // Half of the scaled height, used for centers that take scale into account.
        return getScaleHeight() / 2;
    }

    public float getHalfScaleWidth() {
        return getScaleWidth() / 2;
    }

    public Vector2 getLocalCenter() {
        tmp.set(getWidth() / 2, getHeight() / 2);
        return tmp;
    }

    public int getNameInt() {
        // Throws NumberFormatException unless the name holds digits, as set by setNameInt; a name
        // set from an image path fails here.
        return Integer.parseInt(getName());
    }

    public Vector2 getPosition(int align) {
        return tmp.set(getX(align), getY(align));
    }

    public float getScaleHeight() {
        return getHeight() * getScaleY();
    }

    public Vector2 getScaleLocalCenter() {
        tmp.set(getHalfScaleWidth(), getHalfScaleHeight());
        return tmp;
    }

    public float getScaleWidth() {
        return getWidth() * getScaleX();
    }

    public Vector2 getScaleWorldCenter() {
        // The bottom-left corner plus half the scaled size. getX with Align ignores scale, so this
        // differs from getWorldCenter when the image is scaled.
        tmp.set(getX(Align.bottomLeft) + getHalfScaleWidth(), getY(Align.bottomLeft) + getHalfScaleHeight());
        return tmp;
    }

    public Vector2 getWorldCenter() {
        return tmp.set(getX(Align.center), getY(Align.center));
    }

    public void hide() {
        setVisible(false);
    }

    public DarkImage set(String image) {
        // The center is saved first so that the new region stays centered where the old one was,
        // even when it has a different size.
        float a = getX(Align.center);
        float b = getY(Align.center);

        tmpRegionDrawable.setRegion(Assets.getImage(image));
        setDrawable(tmpRegionDrawable);
        // The size becomes the region's natural size, dropping any size set earlier.
        setSize(tmpRegionDrawable.getMinWidth(), tmpRegionDrawable.getMinHeight());
        setPosition(a, b, Align.center);

        return this;
    }

    /**
     * Sets touchable and tints the image with the enabled or disabled color
     */
    public void setEnabled(boolean enabled) {
        setEnabled(enabled, enabled ? Touchable.enabled : Touchable.disabled);
    }

    public void setNameInt(int n) {
        setName(n + "");
    }

    public void setPosition(Vector2 position) {
        setPosition(position.x, position.y);
    }

    public void setSize(Vector2 v) {
        setSize(v.x, v.y);
    }

    public void setSizeFromScale(float factor) {
        setSize(getWidth() * factor, getHeight() * factor);
    }

    public void setSizeIn(float widthIn, float heightIn) {
        // Picks the smaller ratio so that the image fits inside widthIn by heightIn and keeps its
        // aspect; e.g. 300x150 into 100x100 gives k 1/3 and 100x50. A current size of 0 divides to
        // infinity or NaN.
        float k1 = heightIn / getHeight();
        float k2 = widthIn / getWidth();

        float k = k1;
        if (k1 > k2)
            k = k2;

        setSize(getWidth() * k, getHeight() * k);
    }

    public void setSizeIn(Image image) {
        setSizeIn(image.getWidth(), image.getHeight());
    }

    /***
     * Changes the size of the image only if it is larger than the required
     *  @param w
     * @param h
     */
    public void setSizeUpIn(float w, float h) {
        // Only shrinks: a 50x50 image in a 100x100 box stays 50x50, while 200x100 becomes 100x50.
        if (getWidth() > w || getHeight() > h) {
            setSizeIn(w, h);
        }
    }

    public void show() {
        setVisible(true);
    }

    /**
     * Sets the given touchable and tints the image with the enabled or disabled color
     *
     * @param enabled
     * @param touchable
     */
    public void setEnabled(boolean enabled, Touchable touchable) {
        setTouchable(touchable);
        // Only the color follows enabled; touch follows the given Touchable, so an image tinted as
        // disabled can still receive touches.
        this.setColor(enabled?DarkColors.enabledColor:DarkColors.disabledColor);
    }

    public void setPosition(Vector2 position, int align) {
        setPosition(position.x, position.y, align);
    }


    public DarkImage(Texture texture) {
        super(texture);
    }

    public DarkImage(String image) {
        super(Assets.getImage(image));
        // The asset path is kept as the name. CreateRepeat reads it back to find the texture file,
        // so Tag or setNameInt change what it loads.
        setName(image);
    }

    public DarkImage(String image, int ninePatch_left, int ninePatch_right, int ninePatch_top, int ninePatch_bottom, float w, float h) {
        super(DarkUtils.createNinePatch(Assets.getImage(image), ninePatch_left, ninePatch_right, ninePatch_top, ninePatch_bottom, w, h));
        setName(image);
    }

    public DarkImage(String image, NinePatchParameter patch) {
        // Passes the NinePatchParameter fields to the nine-patch constructor.
        this(image, patch.left, patch.right, patch.top, patch.bottom, patch.width, patch.height);
    }

    public DarkImage(TextureRegion region) {
        super(region);
    }
}
