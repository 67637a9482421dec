/*
 * Shows a centred "tap to unlock" label on a fixed-size group, and addLock places a lock image
 * over each icon it is given and greys that icon.
 */
package com.bradario.dungeon.test.newinventory;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.translation.Tr;

public class LockLine extends DarkGroup {
    private Label label = new Label(Tr.get("tap_to_unlock"), LabelStyles.showcard_gothicoutline25);
    private String LOCK_NAME = "lock";

    public LockLine(float w, float h) {
        setSize(w, h);
        label.setAlignment(Align.center);
        label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(label);
    }

    public void addLock(DarkImage icon) {
        DarkImage lock = new DarkImage(LOCK_NAME);
        // Subtracts this group's position, treating the icon's coordinates as lying in the same
        // parent space as this line, so the lock lands on the icon's centre.
        lock.setPosition(icon.getX(Align.center) - getX(),
                icon.getY(Align.center) - getY(), Align.center);
        addActor(lock);
        icon.setColor(Color.LIGHT_GRAY);
        // Keeps the label drawn above every lock added so far.
        label.toFront();
    }
}
