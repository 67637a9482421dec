package com.bradario.dungeon.inventory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Overlay that puts lock icons over locked cells and shows a "tap to unlock" label.
 */
public class ItemCard extends BaseGroup {
    private Label label;
    private String iconName;

    /**
     * Lock icons are added on top of the label; lockCell brings the label back to the front.
     */
    public ItemCard(float width, float height) {
        label = new Label(Translator.translate("tap_to_unlock"), GameStyles.outlineStyle);
        iconName = "lock";

        setSize(width, height);

        label.setAlignment(Align.center);
        label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(label);
    }

    public void lockCell(TextureImage slot) {
        Actor image = new TextureImage(iconName);
        // Converts the slot's centre into this group's space by subtracting this group's position.
        // This assumes the slot and the card share a parent.
        image.setPosition(slot.getX(Align.center) - getX(), slot.getY(Align.center) - getY(), Align.center);

        addActor(image);

        slot.setColor(Color.LIGHT_GRAY);

        // make the text always in front of the item.
        label.toFront();
    }
}
