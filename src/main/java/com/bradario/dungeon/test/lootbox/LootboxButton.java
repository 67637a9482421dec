/*
 * A fixed 240 by 200 table tile that shows a chest image above a caption; isElite chooses both the
 * image name and the translation key. The nine-patch background is added with addActor rather than
 * as a cell, so the table layout does not place it. Because it is added first, it draws behind the
 * cells.
 */
package com.bradario.dungeon.test.lootbox;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.test.translation.Tr;

public class LootboxButton extends Table {
    private static final float W = 240;
    private static final float H = 200;
    private static final NinePatchParameter patchParameter = new NinePatchParameter(20, 20, 20, 20, W, H);
    private DarkImage back = new DarkImage("upgrade_btn", patchParameter);
    public DarkImage chest = new DarkImage("common_chest");
    public DarkLabel desc = new DarkLabel("desc", LabelStyles.showcard_gothicoutline25);

    public LootboxButton(boolean isElite) {
        setSize(W, H);
        addActor(back);
        add(chest);
        row();
        add(desc);
        // chest is built with the common image and switched here, so one field covers both
        // variants.
        chest.set(isElite ? "elite_chest" : "common_chest");
        desc.setAlignment(Align.center);
        desc.setText(Tr.get(isElite ? "open_elite_chest" : "open_common_chest"));
    }
}
