/*
 * Full-screen overlay holding a centered table for reward widgets, drawn over a world-sized quad.
 * It centers itself on the stage and starts hidden. Widgets are added through addWidget; the
 * refresh button is positioned bottom-left only when the overlay flag is on.
 */
package com.bradario.dungeon.dailyreward;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.misc.OverlayScreen;
import com.bradario.dungeon.test.uihelper.UiBuilder;

public class RewardsWindow extends OverlayScreen {

    public static String TAG = "RewardWindow";

    private TextureImage blackQuad = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);

    private Table table = new Table();

    public DarkButton refresh;

    public RewardsWindow(float width, float height) {
        this.refresh = UiBuilder.GreenButton("Reset");
        setSize(width, height);

        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        table.align(Align.center);
        table.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(blackQuad);
        addActor(table);
        setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        if (GameRenderer.overlayEnabled)
            refresh.setPosition(0, 0, Align.bottomLeft);
        // Hiding here means the window appears only when a caller shows it.
        hide();
    }

    public void addWidget(Actor widget) {
        // Each widget goes in the same row with 10 of right padding.
        table.add(widget).padRight(10);
    }

    public void dispose() {
        table.clear();
    }
}
