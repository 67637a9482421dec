/*
 * A 750 by 600 overlay screen that lists gift cells one per row in a scrolling table. It has a
 * title, close and update buttons, a centred message label and a gear overlay shown while gifts
 * load. GiftManager drives it: clearCells and addCell rebuild the list, showMessage and
 * hideMessage toggle the text, and setOverlayVisible toggles the gear. showMessage and
 * setOverlayVisible both empty the table, so cells have to be added after them. The window starts
 * hidden.
 */
package com.bradario.dungeon.gifts;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.misc.effects.GearActor;
import com.bradario.dungeon.misc.OverlayScreen;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;

public class GiftsWindow extends OverlayScreen {
    public static String windowName = "GiftsWindow";

    public Label title = new Label("GIFTS", GameStyles.outlineStyle);
    public TextureImage closeButton = new TextureImage("close_btn");
    public DarkButton updateButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, "UPDATE");
    public Label messageLabel = new Label("GIFTS", GameStyles.outlineStyle);

    /**
     * A quad the size of the whole world, centred on the window, so it covers the screen behind
     * it.
     */
    private TextureImage border = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    private GearActor overlay = new GearActor();
    public TextureImage panel;
    public Table table;
    private ScrollPane scrollPane;

    public GiftsWindow() {
        super(750, 600);
        setName(windowName);

        border.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(border);

        panel = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());

        table = new Table();
        // Top alignment keeps a short list at the top of the scroll area instead of in the middle.
        table.align(Align.top);

        scrollPane = new ScrollPane(table);
        // A 15 px inset on each side gives a 720 by 570 scroll area.
        scrollPane.setSize(getWidth() - 30, getHeight() - 30);
        scrollPane.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        scrollPane.setOverscroll(false, false);
        // With cancel touch focus off, starting a scroll does not cancel a press already under way
        // on a cell's GET button.
        scrollPane.setCancelTouchFocus(false);

        ScrollPane.ScrollPaneStyle scrollPaneStyle = scrollPane.getStyle();
        scrollPaneStyle.vScrollKnob = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("cell_round"), 20, 20, 20, 20, 40, 40));
        scrollPaneStyle.vScroll = new NinePatchDrawable(GameUtils.createNinePatch(Assets.findRegion("gui_back"), 20, 20, 20, 20, 40, 40));

        // The button is anchored by its bottom-right corner, 4 px below the window's top, at the
        // right edge.
        closeButton.setPosition(getWidth(), getHeight() - 4, Align.bottomRight);
        title.setPosition(getWidth() / 2, closeButton.getY(Align.center), Align.center);
        updateButton.setPosition(0, getHeight() - 4, Align.bottomLeft);
        messageLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        messageLabel.setVisible(false);
        messageLabel.setAlignment(Align.top);

        // Add order is draw order, so the overlay, added last, draws over everything else.
        addActor(panel);
        addActor(scrollPane);
        addActor(updateButton);
        addActor(closeButton);
        addActor(title);
        addActor(messageLabel);
        addActor(overlay);
        overlay.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        overlay.setVisible(false);

        GameUtils.addClickToHide(closeButton, this);

        hide();
    }

    @Override
    public void show() {
        super.show();
        // In scene2d a scroll percent of 0 is the top, so each show starts at the first gift.
        scrollPane.setScrollPercentY(0);
    }

    public void addCell(GiftCell giftCell) {
        table.add(giftCell).row();
    }

    public void clearCells() {
        table.clear();
    }

    public void hideMessage() {
        messageLabel.setVisible(false);
    }

    public void showMessage(String message) {
        setOverlayVisible(false);

        messageLabel.setVisible(true);
        messageLabel.setText(message);
    }

    public void setOverlayVisible(boolean bool) {
        overlay.setVisible(bool);
        // The table is cleared both when the overlay is shown and when it is hidden.
        clearCells();

    }
}
