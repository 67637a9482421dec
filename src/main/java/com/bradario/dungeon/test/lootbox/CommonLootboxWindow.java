/*
 * Builds the common-chest popup: a dimmed backdrop sized to the stage, a nine-patch panel, a close
 * image on the panel's top-right corner, and a centered table holding the title, the grade-chance
 * text, an optional view counter and the watch button. The constructor places the fixed actors and
 * ends by calling hide(), but leaves the table empty. updateVideoCount fills the table, so it has
 * to run before the window is first shown. close and ok are public so that a controller can attach
 * click handlers to them.
 */
package com.bradario.dungeon.test.lootbox;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.translation.Tr;

public class CommonLootboxWindow extends DarkGroup {

    private static final float W = 600;
    private static final float H = 500;
    /**
     * The backdrop is sized DarkStage.w by DarkStage.h and is centered on the window's middle
     * rather than on its origin, so it stays aligned with the panel whatever its size.
     */
    private DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
    private DarkImage back;
    private DarkLabel title = new DarkLabel(Tr.get("open_videochest1"), LabelStyles.yellowFont30);
    private DarkLabel description = new DarkLabel("Desc: ", LabelStyles.showcard_gothicoutline25);

    public DarkImage close = new DarkImage("close_btn");
    public DarkButton ok = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("watch"));
    /**
     * This placeholder text is replaced by updateVideoCount whenever the counter row is shown.
     */
    private DarkLabel video1CountLabel = new DarkLabel(Tr.get("views") + "1/1", LabelStyles.showcard_gothicoutline25);
    private Table mainTable = new Table();

    public CommonLootboxWindow() {
        setSize(W, H);
        back = new DarkImage("gui_back", 20, 20, 20, 20, W, H);
        // This runs after setSize, so getWidth() / 2 and getHeight() / 2 give the center point
        // (300, 250).
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        title.setAlignment(Align.center);
        title.setWrap(true);
        // Subtracting 40 leaves a 20-unit margin on each side of the 600-wide panel.
        title.setWidth(W - 40f);

        description.setAlignment(Align.top);
        description.setWrap(true);
        description.setWidth(W - 40f);
        description.setText(LootboxLogic.commonChestGradeDescription());

        // back stays at the group origin with size W by H, so the close image is centered exactly
        // on the corner (600, 500).
        close.setPosition(back.getX(Align.right), back.getY(Align.top), Align.center);

        //layout
        mainTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // The order of addActor sets the draw order: backdrop, then panel, then content, with the
        // close image drawn last and on top.
        addActor(blackQuad);
        addActor(back);
        addActor(mainTable);
        addActor(close);

        hide();
    }

    /**
     * Rebuilds the table from scratch on every call, so rows never pile up. The counter row is
     * added only when videoMax > 1. For example, (2, 3) shows "views 2/3" above the button, while
     * (0, 1) shows only the title, the description and the button.
     */
    public void updateVideoCount(int videoCount, int videoMax) {
        mainTable.clear();
        mainTable.add(title);
        mainTable.row();
        mainTable.add(description);
        mainTable.row();
        if (videoMax > 1) {
            video1CountLabel.setText(Tr.get("views") + " " + videoCount + "/" + videoMax);
            mainTable.add(video1CountLabel);
            mainTable.row();
        }
        mainTable.add(ok);
        mainTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
    }
}
