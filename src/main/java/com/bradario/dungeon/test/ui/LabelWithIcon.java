/*
 * A scene2d table that shows one image and one text label side by side, with the image on the left
 * or the right. Each set call swaps the image, clears the cells, re-adds both actors in the chosen
 * order and packs the table to its new preferred size, while setText changes only the label text.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkColors;
import com.bradario.dungeon.ext.DarkImage;

public class LabelWithIcon extends Table {
    private static String DEFAULT_ICON = "bitcoin";
    private static float LABEL_PAD = 5;

    public Label label;
    public DarkImage icon;

    private boolean iconLeft;


    public LabelWithIcon(boolean iconLeft) {
        label = new Label("1234", LabelStyles.showcard_gothicoutline25);
        icon = new DarkImage(DEFAULT_ICON);
        // This value is replaced at once by set, which stores the iconLeft argument.
        this.iconLeft = true;
        set(DEFAULT_ICON, iconLeft);
    }

    /**
     * yes - add icon from the left.
     */
    public void set(String iconName, boolean iconLeft) {
        this.iconLeft = iconLeft;
        icon.set(iconName);
        clear();
        if (iconLeft) {
            // The icon cell keeps at least the image's width and height as read after icon.set has
            // run.
            add(icon).minSize(icon.getWidth(), icon.getHeight());
            add(label).pad(LABEL_PAD);
        } else {
            add(label).pad(LABEL_PAD);
            add(icon).minSize(icon.getWidth(), icon.getHeight());
        }
        pack();
    }

    public void setEnabled(boolean enabled) {
        setTouchable(enabled ? Touchable.enabled : Touchable.disabled);
        setColor(enabled ? DarkColors.enabledColor : DarkColors.disabledColor);
    }


    public LabelWithIcon setText(String text) {
        label.setText(text);
        return this;
    }

    public LabelWithIcon(String iconName, boolean iconLeft) {
        label = new Label("1234", LabelStyles.showcard_gothicoutline25);
        icon = new DarkImage(DEFAULT_ICON);
        this.iconLeft = true;
        set(iconName, iconLeft);
    }

    /**
     * Resets the image to the default name while choosing a side.
     */
    public void set(boolean iconLeft) {
        set(DEFAULT_ICON, iconLeft);
    }

    /**
     * Keeps the last chosen side and swaps only the image.
     */
    public void set(String iconName) {
        set(iconName, iconLeft);
    }

}
