/*
 * A square cell that draws a rounded frame at its top centre and, once setIcon is called, a
 * thing's sprite centred inside that frame, with the frame tinted by the thing's quality colour.
 */
package com.bradario.dungeon.test.offers;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.test.model.ThingModel;

public class ItemCell extends DarkGroup {
    DarkImage icon;
    DarkImage frame;

    public ItemCell(float width, float height) {
        setSize(width, height);
        frame = new DarkImage("cell_round", 20, 20, 20, 20, 110, 110);
        // This placeholder is never added as a child; setIcon replaces it before any icon is
        // shown.
        icon = new DarkImage("cell_round", 20, 20, 20, 20, 110, 110);

        frame.setPosition(getWidth() / 2, getHeight(), Align.top);
        addActor(frame);
    }

    protected void setIcon(ThingModel thingModel) {
        icon = new DarkImage(thingModel.getUiSprite());

        //if icon more frame then we must scale icon
        if (icon.getWidth() > frame.getWidth() - 20) {
            icon.setSizeIn(frame.getWidth() - 20, frame.getHeight());
        }

        // Centring on the frame's own centre keeps the icon aligned wherever the constructor
        // placed the frame.
        icon.setPosition(frame.getX(Align.center), frame.getY(Align.center), Align.center);
        frame.setColor(thingModel.getQualityColor());

        addActor(icon);
    }

}
