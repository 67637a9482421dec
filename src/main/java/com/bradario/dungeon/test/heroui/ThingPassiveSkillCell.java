/*
 * A round 60-unit badge that shows a passive skill's sprite, with its bonus as a "+N" label in the
 * bottom-right corner.
 */
package com.bradario.dungeon.test.heroui;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;

public class ThingPassiveSkillCell extends DarkGroup {

    static float SIZE = 60;

    DarkImage back, icon;
    Label upLevel;

    public ThingPassiveSkillCell(String sprite, float skillUpValue) {
        back = new DarkImage("cell_round");
        icon = new DarkImage(sprite);
        // The bonus is cast to int, so the fraction is dropped and 2.9 shows as "+2".
        upLevel = new Label("+" + (int) skillUpValue, LabelStyles.showcard_gothicoutline25);

        back.setSize(SIZE, SIZE);
        icon.setSizeIn(SIZE, SIZE);
        setSize(SIZE, SIZE);

        // The icon is centred on the background, and the label's bottom-right corner is inset 5
        // units from the badge's corner.
        icon.setPosition(back.getX(Align.center), back.getY(Align.center), Align.center);
        upLevel.setAlignment(Align.bottomRight);
        upLevel.setPosition(back.getX(Align.right) - 5, back.getY() + 5, Align.bottomRight);

        addActor(back);
        addActor(icon);
        addActor(upLevel);
    }
}
