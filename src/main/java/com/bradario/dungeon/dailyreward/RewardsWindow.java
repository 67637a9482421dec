package com.bradario.dungeon.dailyreward;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.uihelper.UiBuilder;

/**
 * Full-screen holder that dims the stage and centers the reward widget.
 */
public class RewardsWindow extends Window {

    public static String TAG = "RewardWindow";

    /**
     * Stage-sized and centered on this smaller window, so it overhangs by 10 px per side and
     * covers the whole stage.
     */
    private DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);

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
        // The window centers on the stage and starts hidden until the calendar button shows it.
        setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        if (Engine.debugAll)
            refresh.setPosition(0, 0, Align.bottomLeft);
        hide();
    }

    public void addWidget(Actor widget) {
        // Widgets are laid out in one row, each with 10 px on its right.
        table.add(widget).padRight(10);
    }

    public void dispose() {
        table.clear();
    }
}
