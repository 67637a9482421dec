/*
 * A popup holding offer panels side by side in a scroll pane, with a title, a counter and a close
 * button. A dim image the size of the whole world sits behind the framed content area. The window
 * starts hidden, and show and hide pause and resume GameRenderer only while pauseGame is set.
 */
package com.bradario.dungeon.p.shop;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.ui.dialog.CloseButtons;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;

public class OfferWindow extends BaseGroup {
    public Label titleLabel = new Label("WEAPON OFFER", GameStyles.outlineStyle);
    public Label counterLabel = new Label("WEAPON OFFER", GameStyles.outlineStyle);

    private final Table contentTable = new Table();
    private ScrollPane scrollPane;

    public OfferWindow(float width, float height) {
        setSize(width, height);


        Actor contentBack = new TextureImage("gui_back", 20, 20, 20, 20, width, height);


        // Sized to the world and centred on the window so it covers the stage around it; added
        // before contentBack so it draws behind.
        Actor background = new TextureImage("quad_pause", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
        background.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(background);

        addActor(contentBack);

        titleLabel.setAlignment(Align.center);
        titleLabel.setPosition(getWidth() / 2f, getHeight() - 10, Align.top);
        addActor(titleLabel);

        counterLabel.setAlignment(Align.left);
        counterLabel.setPosition(20, getHeight() - 10, Align.topLeft);
        addActor(counterLabel);
        contentTable.align(Align.center);
        contentTable.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        scrollPane = new ScrollPane(contentTable);
        // Overscroll is off on both axes.
        scrollPane.setOverscroll(false, false);
        scrollPane.setSize(getWidth() - 50, getHeight() - 50);
        scrollPane.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(scrollPane);

        Actor close_btn = CloseButtons.createCloseButton("close_btn", this);
        close_btn.setPosition(getWidth(), getHeight(), Align.topRight);
        addActor(close_btn);
        // Field initializers run before this body, so pauseGame is already false here and this
        // hide does not resume the renderer.
        hide();
    }

    private boolean pauseGame = false;

    @Override
    public void show() {
        // The renderer is paused on show and resumed on hide only while pauseGame is set.
        if (pauseGame) {
            GameRenderer.instance.pause();
        }
        super.show();
    }

    @Override
    public void hide() {
        if (pauseGame) {
            GameRenderer.instance.resume();
        }
        super.hide();
    }

    public void addContent(Actor actor) {
        // No row() call, so every added actor lands in the same row, with 10 px of space on its
        // right.
        contentTable.add(actor).padRight(10f);
    }

    public void clearContent() {
        contentTable.clear();
    }

    public void setPauseGame(boolean pauseGame) {
        this.pauseGame = pauseGame;
    }
}
