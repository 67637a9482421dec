/*
 * Draws a thing's UI sprite centred over a background image that is tinted with the thing's UI
 * colour. The constructor sizes the cell and anchors the background at its top centre; setItem
 * then builds the icon from the thing and adds it.
 */
package com.bradario.dungeon.p.shop;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

public class ItemCell extends BaseGroup {
    TextureImage icon, background;


    public ItemCell(float width, float height) {
        setSize(width, height);
        background = new TextureImage("cell_round", 20, 20, 20, 20, 110, 110);
        icon = new TextureImage("cell_round", 20, 20, 20, 20, 110, 110);


        // Background hangs from the top centre of the cell.
        background.setPosition(getWidth() / 2f, getHeight(), Align.top);
        addActor(background);
    }

    protected void setItem(ThingModel tm) {
        icon = new TextureImage(tm.getUiSprite());

        // Shrinks only when the sprite is wider than the background minus a 20 px margin; the fit
        // box keeps the background's full height.
        if (icon.getWidth() > (background.getWidth() - 20)) {
            icon.fitInside(background.getWidth() - 20, background.getHeight());
        }
        // Centres the icon on the background's centre.
        icon.setPosition(background.getX(Align.center), background.getY(Align.center), Align.center);
        background.setColor(tm.getUiColor());
        addActor(icon);
    }
}
