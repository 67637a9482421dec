/*
 * Builds a full-height side panel 250 wide: a background, a row with the power icon and its label,
 * and below it the battle and hell buttons stacked in their own rows. PortalController fills the
 * label and wires the buttons. The panel starts hidden.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.translation.Tr;

public class PortalWindow extends DarkGroup {
    /**
     * BUTTONS_PAD surrounds each button, and PAD surrounds the power icon and its label.
     */
    private static float BUTTONS_PAD = 10, PAD = 5;
    public DarkButton normalButton = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("battle"));
    public DarkButton hellButton = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("hell"));

    public Label powerLabel = new Label("1", LabelStyles.showcard_gothicoutline25);
    public DarkImage powerIcon = new DarkImage("power");


    public PortalWindow() {
        super(250, DarkStage.h);
        Table mainTable = new Table();
        // The explicit size gives the Table its layout bounds, so the rows are centred within 250
        // by the stage height.
        mainTable.setSize(getWidth(), getHeight());

        DarkImage back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        // The background is added with addActor, not add, so it takes no table cell and draws
        // behind the cells added later.
        mainTable.addActor(back);

        Table powerTable = new Table();

        powerTable.add(powerIcon).pad(PAD);
        powerTable.add(powerLabel).pad(PAD);

        mainTable.add(powerTable);
        mainTable.row();

        mainTable.add(normalButton).pad(BUTTONS_PAD).row();
        mainTable.add(hellButton).pad(BUTTONS_PAD).row();

        addActor(mainTable);

        hide();
    }
}
