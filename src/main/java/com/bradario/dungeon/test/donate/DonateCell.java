/*
 * Builds one fixed-size shop card. It stacks a nine-patch header strip on top of a taller body,
 * with a centred title, a table for arbitrary content, a priced buy button and a no-ads corner
 * icon. A static factory picks the colour, and the card is then filled through addContent,
 * setTitle, setButtonText and setButtonRunnable.
 */
package com.bradario.dungeon.test.donate;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.NinePatchParameter;

public class DonateCell extends DarkGroup {
    private DarkLabel title = new DarkLabel("SHOP", LabelStyles.showcard_gothicoutline25);
    private DarkImage header, body;
    private DarkButton buyBtn;
    private Table contentTable = new Table();
    /**
     * Icon pinned to the body's top-right corner; its visibility is changed through
     * setNoAdsVisible.
     */
    DarkImage noads = new DarkImage("noads_icon");

    public DonateCell(float w, float cellHeight, String headerRegion, String backRegion) {
        super(w, cellHeight);
        // The header takes one sixth of the cell and the body takes the rest; for a 262.5 cell
        // height that gives 43.75 and 218.75.
        float headerHeight = cellHeight / 6;
        float backgroundHeight = cellHeight - headerHeight;
        header = new DarkImage(headerRegion, 20, 20, 20, 20, w, headerHeight);
        body = new DarkImage(backRegion, 30, 30, 30, 30, w, backgroundHeight);

        // The body stays at the group origin, so the header sits with its bottom edge on the
        // body's top edge, and the title is centred on the header.
        header.setPosition(body.getX(Align.center), body.getY(Align.top), Align.bottom);
        title.setPosition(header.getX(Align.center), header.getY(Align.center), Align.center);

        title.setAlignment(Align.center);

        buyBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "0$", new NinePatchParameter(20, 20, 20, 20, w - 20, 80));

        buyBtn.setPosition(body.getX(Align.center), body.getY(Align.bottom) + 10, Align.bottom);

        contentTable.align(Align.center);
        // Content spans the full width and the body height left above the button and its 10-pixel
        // gap, starting at the button's top, so added actors do not overlap the button.
        contentTable.setSize(getWidth(), body.getHeight() - buyBtn.getHeight() - 10);
        contentTable.setPosition(body.getX(Align.center), buyBtn.getY(Align.top), Align.bottom);

        noads.setPosition(body.getX(Align.right), body.getY(Align.top), Align.topRight);

        // Children are drawn in add order, so the header covers the body and the no-ads icon is
        // drawn over everything else.
        addActor(body);
        addActor(header);
        addActor(title);
        addActor(contentTable);
        addActor(buyBtn);
        addActor(noads);
    }

    public static DonateCell CreateBlue(float w, float cellHeight) {
        return new DonateCell(w, cellHeight, "donate_cell_header_blue", "donate_cell_back_blue");
    }

    public static DonateCell CreateOrange(float w, float cellHeight) {
        return new DonateCell(w, cellHeight, "donate_cell_header_blue", "donate_cell_back_orange");
    }

    public static DonateCell CreatePurple(float w, float cellHeight) {
        return new DonateCell(w, cellHeight, "donate_cell_header_purple", "donate_cell_back_purple");
    }

    public static DonateCell CreateYellow(float w, float cellHeight) {
        return new DonateCell(w, cellHeight, "donate_cell_header_yellow", "donate_cell_back_yellow");
    }

    /**
     * Each actor goes into a new cell on the same row of the centred content table.
     */
    public void addContent(Actor actor) {
        contentTable.add(actor);
    }

    public float getContentHeight() {
        return contentTable.getHeight();
    }

    public float getContentWidth() {
        return contentTable.getWidth();
    }

    /**
     * Existing listeners are cleared first, so calling this again replaces the click action
     * instead of adding another one.
     */
    public void setButtonRunnable(Runnable action) {
        buyBtn.clearListeners();
        buyBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                action.run();
            }
        });
    }

    public void setButtonText(String s){
        buyBtn.setText(s);
    }

    public void setNoAdsVisible(boolean b) {
        // Passing true hides the icon; the controller passes the game's no-ads state, so the icon
        // disappears once that state is set.
        noads.setVisible(!b);
    }

    public void setTitle(String s) {
        title.setText(s);
    }
}
