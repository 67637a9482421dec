/*
 * Centers an icon in the group and pins a text label to the icon's bottom-right corner. set must
 * run after the group is sized, because it scales and places the icon from the group's current
 * width and height.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;

/**
 * This component is an icon with an upgrade count label at its bottom right corner
 */
public class ThingIconWithUpgradeLabel extends DarkGroup {
    public DarkImage icon;
    private Label upgradeLabel;

    public ThingIconWithUpgradeLabel() {
        icon = new DarkImage();
        upgradeLabel = new Label("", LabelStyles.showcard_gothicoutline25);

        addActor(icon);
        addActor(upgradeLabel);
    }

    public void set(String iconPath, String lvl) {
        icon.set(iconPath);
        // The icon is resized only when it exceeds the group in either dimension; smaller icons
        // keep their own size.
        if (icon.getWidth() > getWidth() || icon.getHeight() > getHeight()) {
            icon.setSizeIn(getWidth(), getHeight());
        }
        icon.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        upgradeLabel.setText(lvl);
        upgradeLabel.setAlignment(Align.center);
        // Runs after the icon is placed, because the label's bottom-right corner is put at the
        // icon's bottom-right corner.
        upgradeLabel.setPosition(icon.getX(Align.right),
                icon.getY(),
                Align.bottomRight);
    }
}
