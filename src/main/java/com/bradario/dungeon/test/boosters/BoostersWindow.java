/*
 * Builds a modal boosters window from a full-stage dimming quad, a background panel, a table that
 * stacks the booster table above the OK button, and a pause label just above its top edge. Showing
 * it pauses Engine.instance and hiding it resumes it. The constructor ends with hide(), so
 * creating a window also resumes the engine. showQueButton is created and styled here but placed
 * in no layout; its click handling is attached by BoostersController.
 */
package com.bradario.dungeon.test.boosters;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.translation.Tr;

public class BoostersWindow extends DarkGroup {

    public static final float BOOSTER_TABLE_PAD = 10;
    public static final float W = 900;
    private static final float H = 600;

    private DarkLabel pause;
    private DarkImage blackQuad;
    private DarkImage back;

    public DarkButton mainOK;
    public DarkButton showQueButton;
    public Table boostersTable;


    public BoostersWindow() {
        boostersTable = new Table();
        mainOK = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("ok"));
        showQueButton = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("yes"));

        setSize(W, H);
        pause = new DarkLabel(Tr.get("pause"), LabelStyles.yellowFont30);
        // The quad is stage-sized and centred on the window, so it dims the whole screen around
        // the panel.
        blackQuad = new DarkImage("quad_pause", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
        back = new DarkImage("gui_back", 20, 20, 20, 20, W, H);
        //main
        blackQuad.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);
        mainOK.setPosition(getWidth() / 2f, 50, Align.bottom);

        Table main = new Table();
        main.setSize(W, H);
        main.add(boostersTable);
        main.row();
        main.add(mainOK);
        main.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);

        // The label's bottom sits 10 px above the window's top edge.
        pause.setPosition(getWidth() / 2f, getHeight() + 10, Align.bottom);

        addActor(blackQuad);
        addActor(back);
        addActor(main);
        //ui elements
        addActor(pause);

        //start hidden
        hide();
    }

    /**
     * Overrides the group's hide so the engine resumes whenever the window closes, including the
     * close done by the constructor.
     */
    @Override
    public void hide() {
        super.hide();
        Engine.instance.resume();
    }

    @Override
    public void show() {
        super.show();
        Engine.instance.pause();
    }

    /**
     * True gives the upgrade_btn image with "yes" text, and false gives sell_btn with "no".
     */
    public void updateShowQueButtonState(boolean state) {
        showQueButton.setImage(state ? "upgrade_btn" : "sell_btn");
        showQueButton.setText(Tr.get(state ? "yes" : "no"));
    }
}
