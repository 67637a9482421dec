/*
 * Draws one bonus as a square cell: a round background, the sprite fitted inside it and centred,
 * and a "+N" caption in the bottom-right corner.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.TextureImage;

public class BonusIcon extends BaseGroup {
    TextureImage cellBackground, icon;
    Label bonusLabel;
    static float size = 60;

    public BonusIcon(String textureReqion, float bonus) {
        cellBackground = new TextureImage("cell_round");
        icon = new TextureImage(textureReqion);
        // The int cast truncates the bonus, so a value of 2.9 reads "+2".
        bonusLabel = new Label("+" + (int) bonus, GameStyles.outlineStyle);

        cellBackground.setSize(size, size);
        icon.fitInside(size, size);

        setSize(size, size);

        icon.setPosition(cellBackground.getX(Align.center), cellBackground.getY(Align.center), Align.center);
        bonusLabel.setAlignment(Align.bottomRight);
        // The caption sits 5 units in from the right and bottom edges of the background.
        bonusLabel.setPosition(cellBackground.getX(Align.right) - 5, cellBackground.getY() + 5, Align.bottomRight);

        addActor(cellBackground);
        addActor(icon);
        addActor(bonusLabel);
    }
}
