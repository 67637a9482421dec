/*
 * Builds a 500 by 500 popup with a power icon and a level label at the top, then a column of
 * battle, map, hell and online buttons, and a close image at the top-right corner. The buttons get
 * no listeners here, so an owner must attach click actions through the public fields and set the
 * label's text. The group ends hidden, so its owner must show it before it can be seen.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class BattleMenu extends BaseGroup {

    public DarkButton onlineButton;
    public DarkButton battleButton;
    public DarkButton mapButton;
    public DarkButton hellButton;
    /**
     * Starts as "1" until an owner writes the current value.
     */
    public Label levelLabel;
    public TextureImage closeButton;

    /**
     * Static padding shared by every instance: padding surrounds the icon and label in the header
     * row, and buttonPadding surrounds each button cell.
     */
    private static float padding = 5;
    private static float buttonPadding = 10;

    public BattleMenu() {
        super(500, 500);
        onlineButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "Online");
        battleButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("battle"));
        mapButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("map"));
        hellButton = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("hell"));
        levelLabel = new Label("1", GameStyles.outlineStyle);
        closeButton = new TextureImage("close_btn");

        GameUtils.addCenteredQuad(this);
        Table buttonTable = new Table();
        // The table spans the whole group, so its cells are laid out centred inside the 500 by 500
        // area.
        buttonTable.setSize(getWidth(), getHeight());

        // Added as a plain child rather than a cell, so the background fills the table without
        // taking part in the layout.
        buttonTable.addActor(new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight()));

        Table levelByRow = new Table();
        levelByRow.add(new TextureImage("power")).pad(padding);
        levelByRow.add(levelLabel).pad(padding);

        buttonTable.add(levelByRow);
        // Ends the header row, so each button below goes on a row of its own.
        buttonTable.row();
        buttonTable.add(battleButton).pad(buttonPadding).row();
        buttonTable.add(mapButton).pad(buttonPadding).row();
        buttonTable.add(hellButton).pad(buttonPadding).row();
        buttonTable.add(onlineButton).pad(buttonPadding).row();

        // With bottomRight alignment at (width, height - 4), the image's right edge is flush with
        // the panel and nearly all of it sits above the top edge.
        closeButton.setPosition(getWidth(), getHeight() - 4, Align.bottomRight);
        GameUtils.addClickToHide(closeButton, this);

        addActor(buttonTable);
        // Added after the table, so the close image draws on top and is hit before the buttons.
        addActor(closeButton);

        hide();
    }


}
