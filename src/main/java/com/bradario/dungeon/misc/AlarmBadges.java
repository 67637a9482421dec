/*
 * Keeps a static registry that maps each target actor to at most one badge. addBadge replaces any
 * existing badge, adds the new one to the target's parent, and places it one z-index above the
 * target so it draws on top. A badge is a group holding a single dot image. It ignores touches so
 * clicks reach the target, and it pulses its scale forever.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

import java.util.HashMap;

public class AlarmBadges {
    /**
     * This static map is shared by every caller. Keys are the target actors, so each actor has at
     * most one badge.
     */
    public static HashMap<Actor, AlarmBadge> badges = new HashMap<Actor, AlarmBadge>();

    /**
     * Создаем индикатор для апдейта, устанавливаем правильную Z-позицию и добавляем в сцену ad.
     */
    public static AlarmBadge addBadge(Actor ad) {
        // Removing first keeps the one-badge-per-actor rule and detaches the old badge from the
        // stage.
        removeBadge(ad);
        AlarmBadge badge = new AlarmBadge(ad);
        badges.put(ad, badge);
        // The target must already be inside a group. If getParent() returns null, this line throws
        // a NullPointerException.
        ad.getParent().addActor(badge);
        // The z-index is the position among the parent's children. One above the target means the
        // badge is drawn right after it, over it.
        badge.setZIndex(ad.getZIndex() + 1);
        return badge;
    }

    public static void clearAll() {
        badges.clear();
    }

    public static void removeBadge(Actor ad) {
        if (badges.containsKey(ad)) {
            AlarmBadge badge = badges.remove(ad);
            // The badge is taken out of the map and also detached from its parent group, so it
            // stops drawing.
            badge.remove();
        }
    }

    public static class AlarmBadge extends BaseGroup {
        public TextureImage dot = new TextureImage("alarm_dot");
        public Actor target;

        public AlarmBadge(Actor target) {
            // Transform must be on for the group's scale to apply to its children; without it the
            // pulse has no visible effect.
            setTransform(true);
            this.target = target;
            // The group takes the dot's size, so centering the dot at half width and height puts
            // it exactly inside the group's bounds.
            sizeToActor(dot);
            addActor(dot);
            dot.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
            // With touches disabled, a tap on the badge falls through to the button beneath it.
            setTouchable(Touchable.disabled);
            // The origin is centered so the pulse shrinks toward the middle instead of the
            // bottom-left corner.
            setOrigin(Align.center);
            // One pulse takes 1.5 seconds: 0.75 s to shrink to 80% and 0.75 s to return to full
            // size.
            addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, .75f),
                    Actions.scaleTo(1f, 1f, .75f))));
        }

        public void bottomLeft() {
            // The badge's bottom-left corner goes on the target's bottom-left corner.
            setPosition(target.getX(Align.left), target.getY(Align.bottom), Align.bottomLeft);
        }

        /**
         * Aligns the badge's top-right corner with the target's top-right corner. This uses the
         * target's coordinates in the shared parent.
         */
        public void updatePosition() {
            setPosition(target.getX(Align.right), target.getY(Align.top), Align.topRight);
        }
    }
}
