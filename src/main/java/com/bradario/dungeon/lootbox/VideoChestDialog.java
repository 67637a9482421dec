/*
 * Builds the common chest dialog: a full-world backdrop, a 600x500 panel with a corner close
 * button, and a content table whose rows updateViews rebuilds with the title, the normal quality
 * odds, an optional views counter, and the watch button. It starts hidden, and the table stays
 * empty until the first updateViews call.
 */
package com.bradario.dungeon.lootbox;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;

public class VideoChestDialog extends BaseGroup {
    public TextureImage closeButton;
    public DarkButton watchButton;
    private TextureImage background = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    private TextureImage panel;
    private TouchableLabel videoChestLabel = new TouchableLabel(Translator.translate("open_videochest1"), GameStyles.highlightStyle);
    private TouchableLabel descLabel = new TouchableLabel("Desc: ", GameStyles.outlineStyle);
    private TouchableLabel viewsLabel = new TouchableLabel(Translator.translate("views") + "1/1", GameStyles.outlineStyle);
    /**
     * Filled only by updateViews, which clears and refills it on every call.
     */
    private Table contentTable = new Table();

    public VideoChestDialog() {
        closeButton = new TextureImage("close_btn");
        watchButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("watch"));

        setSize(600, 500);
        panel = new TextureImage("gui_back", 20, 20, 20, 20, 600, 500);
        background.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        videoChestLabel.setAlignment(Align.center);
        videoChestLabel.setWrap(true);
        videoChestLabel.setWidth(560);

        descLabel.setAlignment(Align.top);
        descLabel.setWrap(true);
        descLabel.setWidth(560);
        descLabel.setText(LootRoller.describeNormal());

        // With the panel left at (0,0), this centers the close button on the dialog's top-right
        // corner at (600, 500).
        closeButton.setPosition(panel.getX(Align.right), panel.getY(Align.top), Align.center);
        contentTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(background);
        addActor(panel);
        addActor(contentTable);
        addActor(closeButton);
        hide();
    }

    public void updateViews(int watched, int max) {
        // Clearing first lets the views row be left out or added on each call without duplicating
        // rows.
        contentTable.clear();
        contentTable.add(videoChestLabel);
        contentTable.row();
        contentTable.add(descLabel);
        contentTable.row();

        // The counter row appears only when several views are needed. With max 1 each view rolls a
        // chest and the row is left out, while max 5 after two views shows "2/5".
        if (max > 1) {
            viewsLabel.setText(Translator.translate("views") + " " + watched + "/" + max);
            contentTable.add(viewsLabel);
            contentTable.row();
        }
        contentTable.add(watchButton);
        // Recentered on the dialog's middle at (300, 250) after the rows change.
        contentTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
    }
}
