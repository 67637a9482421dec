/*
 * Group base for UI widgets, with show, hide, enable and size helpers. Transform is off, so the
 * group's rotation and scale are not applied to its children. updateView walks down into nested
 * DarkGroup children, and resetView here just calls it.
 */
package com.bradario.dungeon.ext;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

public class DarkGroup extends Group {
    private Vector2 tmp= new Vector2();
    public boolean needTransform=false;

    public DarkGroup(float w,float h) {
        // needTransform is read during construction, so it is always false here; changing it later
        // does not call setTransform.
        setTransform(needTransform);
        setSize(w,h);
    }

    public DarkGroup() {
        setTransform(needTransform);
    }

    public void calcSize(){
        //Get the Size of Group
        Actor[] actors = getChildren().toArray();
        calcSize(actors);
    }

    public void calcSize(Actor[] actors) {
        //Get the Size of Group
        float MinX = Integer.MAX_VALUE;
        float MaxX = -Integer.MAX_VALUE;
        float MinY = Integer.MAX_VALUE;
        float MaxY = -Integer.MAX_VALUE;
        for (Actor actor : actors) {
            MinX = Math.min(MinX, actor.getX(Align.left));
            MinY = Math.min(MinY, actor.getY(Align.bottom));
            MaxX = Math.max(MaxX, actor.getX(Align.right));
            MaxY = Math.max(MaxY, actor.getY(Align.top));
        }
        // Only the extent is stored; the group's position is not shifted by MinX or MinY.
        setSize(MaxX - MinX, MaxY - MinY);
    }

    public float getCenterX() {
        return getWidth() / 2;
    }

    public float getCenterY() {
        return getHeight() / 2;
    }

    public Vector2 getPosition(int align) {
        // Returns the shared tmp vector, so the caller must copy it before the next call.
        return tmp.set(getX(align),getY(align));
    }

    public void hide() {
        setVisible(false);
    }

    public void resetView() {
        updateView();
    }

    public void setEnabled(boolean enabled) {
        setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
        this.setColor(enabled?DarkColors.enabledColor:DarkColors.disabledColor);
    }

    public void setSize(Actor image) {
        setSize(image.getWidth(), image.getHeight());
    }

    public void setSizeIn(float widthIn, float heightIn) {
        // Uses the smaller of the two ratios so that the result fits inside the box and keeps its
        // aspect; e.g. 200x100 into 100x100 gives k 0.5 and 100x50.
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

    public void show() {
        setVisible(true);
    }

    public void updateView() {
        for (Actor actor : getChildren()) {
            if (actor instanceof DarkGroup) {
                ((DarkGroup) actor).updateView();
            }
        }
    }
}
