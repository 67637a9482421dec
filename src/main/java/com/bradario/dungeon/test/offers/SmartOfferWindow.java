/*
 * Builds a modal offer panel with a stage-sized dimming image, a framed background, a centred
 * title, a top-left count label, a scroll pane around a table of product actors, and a close
 * button. Callers set the label texts, rebuild the contents with clearTable and addProduct, then
 * show the window. When needPause is set beforehand, show and hide also pause and resume the
 * engine.
 */
package com.bradario.dungeon.test.offers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.uihelper.UiBuilder;

public class SmartOfferWindow extends Window {

    public Label nameLabel = new Label("WEAPON OFFER", LabelStyles.showcard_gothicoutline25);
    public Label countLabel = new Label("WEAPON OFFER", LabelStyles.showcard_gothicoutline25);
    private final Table mainTable = new Table();
    private ScrollPane pane;

    /**
     * Read on every show and hide, so it must keep the same value from a show to its hide for each
     * pause to be matched by one resume.
     */
    private boolean needPause = false;

    public SmartOfferWindow(float w, float h) {
        setSize(w, h);

        //back
        Actor quad = new DarkImage("quad_pause", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
        quad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(quad);

        Actor back = new DarkImage("gui_back", 20, 20, 20, 20, w, h);
        addActor(back);

        //label
        nameLabel.setAlignment(Align.center);
        nameLabel.setPosition(getWidth() / 2, getHeight() - 10, Align.top);
        addActor(nameLabel);

        countLabel.setAlignment(Align.left);
        countLabel.setPosition(20, getHeight() - 10, Align.topLeft);
        addActor(countLabel);

        //Main table
        mainTable.align(Align.center);
        mainTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        pane = new ScrollPane(mainTable);
        pane.setOverscroll(false, false);
        // The pane is 50 smaller in each dimension, so once centred it leaves a 25-unit margin on
        // every side inside the background.
        pane.setSize(getWidth() - 50, getHeight() - 50);
        pane.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(pane);

        //close
        Actor closeButton = UiBuilder.createCloseButton("close_btn", this);
        closeButton.setPosition(getWidth(), getHeight(), Align.topRight);
        addActor(closeButton);

        // Runs while needPause still holds its initial false, so building the window never calls
        // resume.
        hide();
    }

    public void addProduct(Actor button) {
        // No row() is ever called, so every product goes into one horizontal row, which the pane
        // scrolls when it is wider than the pane.
        mainTable.add(button).padRight(10);
    }

    public void clearTable() {
        mainTable.clear();
    }

    @Override
    public void hide() {
        if (needPause) {
            Engine.instance.resume();
        }
        super.hide();
    }

    public void needPause(boolean needPause) {
        this.needPause = needPause;
    }

    @Override
    public void show() {
        if (needPause) {
            Engine.instance.pause();
        }
        super.show();
    }
}
