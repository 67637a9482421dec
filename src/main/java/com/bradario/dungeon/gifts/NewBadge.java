/*
 * Draws a small label badge: a nine-patch background of the given texture and tint, sized width by
 * height, with a centred, tinted label on top. GiftCell uses it at 80 by 40 in red, with white
 * "NEW" text.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.Frame;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Small badge: a tinted background with a centred label.
 */
public class NewBadge extends BaseGroup {
    private TextureImage backgroundCell;
    private Label label;

    public NewBadge(String backgroundName, Color backgroundColor,
                    String labelName, Color labelColor ,
                    int width, int height) {
       super(width,height);
        layoutBadge(backgroundName, backgroundColor,
                labelName, labelColor,
                width, height);
    }

    private void layoutBadge( String backgroundName, Color backgroundColor,
                              String labelName, Color labelColor,
                            int width, int height) {

        Frame frame = new Frame(20, 20, 20, 20, width, height);
        backgroundCell = new TextureImage(backgroundName, frame);
        backgroundCell.setColor(backgroundColor);

        label = new Label(labelName,GameStyles.outlineStyle);
        label.setAlignment(Align.center);
        label.setColor(labelColor);

        // The background is added first so the label draws above it.
        addActor(backgroundCell);
        backgroundCell.setPosition(getWidth()/2, getHeight()/2, Align.center);

        addActor(label);
        // The label is centred on the background, which is itself centred in the group.
        label.setPosition(backgroundCell.getX(Align.center), backgroundCell.getY(Align.center), Align.center);
    }
}
