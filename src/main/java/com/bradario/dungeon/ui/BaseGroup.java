/*
 * Base scene2d group for UI panels. It draws children without its own transform, provides
 * show/hide and enabled-state helpers, can size itself to its children's bounding box, and
 * forwards refresh calls down through nested BaseGroups.
 */
package com.bradario.dungeon.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.SnapshotArray;

public class BaseGroup extends Group {
    public boolean selected = false;
    //Tmp vars
    Vector2 T = new Vector2();

    public BaseGroup() {
        super();
        // With transform off, the group's rotation and scale are not applied to its children, and
        // it skips the extra batch flush a transformed group needs.
        setTransform(false);
    }

    public BaseGroup(float width, float height) {
        this();
        setSize(width, height);
    }

    /**
     * Size becomes the span of the children's edges in this group's coordinates, for example
     * children covering x 10..50 and y 0..20 give 40x20. The group's position and the children are
     * not moved, so a nonzero minimum leaves an offset.
     */
    public void fitSizeToChildren() {
        SnapshotArray<Actor> children = getChildren();
        Actor[] arr = (Actor[]) children.toArray();

        float minX = Integer.MAX_VALUE;
        float minY = Integer.MAX_VALUE;
        float maxX = -Integer.MAX_VALUE;
        float maxY = -Integer.MAX_VALUE;
        for (Actor c : arr) {
            minX = Math.min(minX, c.getX(Align.left));
            minY = Math.min(minY, c.getY(Align.bottom));
            maxX = Math.max(maxX, c.getX(Align.right));
            maxY = Math.max(maxY, c.getY(Align.top));
        }
        setSize(maxX - minX, maxY - minY);
    }

    public void refresh() {
        refreshRecursive();
    }

    public void hide() {
        this.setVisible(false);
    }

    public void show() {
        this.setVisible(true);
    }

    public float getCenterX() {
        return getWidth() / 2;
    }

    public float getCenterY() {
        return getHeight() / 2;
    }

    public void setEnabledState(boolean enabled) {
        setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
        // Disabled groups take the FADED tint (alpha 0.4), the same as
        // TextureImage.setInteractive.
        setColor(enabled ? Colors.WHITE : Colors.FADED);
    }

    public void sizeToActor(Actor actor) {
        this.setSize(actor.getWidth(), actor.getHeight());
    }

    /**
     * The walk descends only through children that are BaseGroups; a nested plain Group stops it,
     * and at this level nothing else is done.
     */
    public void refreshRecursive() {
        for (Actor a : getChildren()) {
            if (a instanceof BaseGroup) {
                BaseGroup bg = (BaseGroup) a;
                bg.refreshRecursive();
            }
        }
    }
}
