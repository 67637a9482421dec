/*
 * Shows an icon centered in the group with a label beside it; show shrinks the icon to the group's
 * size only when it is larger, never enlarging it.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

public class TextBanner extends BaseGroup {
    public TextureImage icon;
    private Label label;

    public TextBanner() {
        icon = new TextureImage();
        label = new Label("", GameStyles.outlineStyle);
        addActor(icon);
        addActor(label);
    }

    /**
     * The group must be sized before this call, since fitting and centering both use its width and
     * height.
     */
    public void show(String iconKey, String text) {
        icon.setTextureRegion(iconKey);
        if (icon.getWidth() > getWidth() || icon.getHeight() > getHeight())
            icon.fitInside(getWidth(), getHeight());
        icon.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);

        label.setText(text);
        label.setAlignment(Align.center);
        // The bottom-right anchor ends the text at the icon's right edge, level with its bottom.
        label.setPosition(icon.getX(Align.right), icon.getY(), Align.bottomRight);
    }
}
