/*
 * A full-stage window where the player picks a move control from three images and a shot control
 * from two, with a clicked image tinted and kept as the current choice. Pressing start writes both
 * choices' int tags to the game manager, notifies the single dungeon listener and then the
 * registered list, clears the dungeon listener and hides. A toggle button flips the show-control
 * flag, and the settings image opens the handling setup window for the current pair. The
 * constructor preselects from the stored handle types, so both choices are set before any click.
 */
package com.bradario.dungeon.test.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.settings.HandlingSetupWindow;
import com.bradario.dungeon.test.translation.Tr;

public class ChooseControlWindow extends DarkGroup {
    public static String TAG = "ChooseControlWindow";

    private DarkImage blackQuad, front, back;
    private DarkButton start;

    /**
     * Tint for the chosen image; every other image in the same table is reset to white.
     */
    private Color selectedColor = Color.valueOf("39B54A");
    private Color unselecteColor = Color.WHITE;
    private DarkImage selectedMove, selectedShot;
    private GameManager gameMan = GameManager.getInstance();
    private Label chooseTitle, showControlTitle;
    private DarkButton showControl;
    private DarkImage setup;
    /**
     * One-shot listener: it is called first on start and then cleared, so a later start skips it
     * unless it is set again.
     */
    private Listener dungeonListener;

    /**
     * Listeners that stay registered across starts until removeChooseListener; null entries are
     * skipped when notifying.
     */
    private Array<Listener> listeners = new Array<>();

    public ChooseControlWindow() {
        super(DarkStage.w, DarkStage.h);
        setName(TAG);
        back = new DarkImage("main_menu_back");
        front = new DarkImage("main_menu");
        // The front image is stretched 100 wider and 50 taller than the stage.
        front.setSizeIn(DarkStage.w + 100, DarkStage.h + 50);
        blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(back);
        addActor(front);
        addActor(blackQuad);

        start = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "OK");
        start.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        addActor(start);
        chooseTitle = new Label(Tr.get("choose_controls"), LabelStyles.showcard_gothicoutline25);
        chooseTitle.setAlignment(Align.top);
        chooseTitle.setPosition(DarkStage.halfW, DarkStage.h * 0.85f, Align.center);
        addActor(chooseTitle);

        showControl = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "");
        showControl.setPosition(DarkStage.halfW, DarkStage.h * 0.25f, Align.center);
        updateShowControl();
        addActor(showControl);

        showControlTitle = new Label(Tr.get("show_control"), LabelStyles.showcard_gothicoutline25);
        showControlTitle.setPosition(showControl.getX(Align.center), showControl.getY(Align.top), Align.bottom);
        addActor(showControlTitle);

        setup = new DarkImage("settings_btn");
        addActor(setup);
        // y is start's top plus setup's height with bottom alignment, so setup's bottom edge sits
        // one of its own heights above the start button.
        setup.setPosition(start.getX(Align.center), start.getY(Align.top) + setup.getHeight(), Align.bottom);

        // Move pad
        DarkImage myMovingPad = new DarkImage("handling_doubletap");
        DarkImage itsheareMovingPad = new DarkImage("handling_float");
        DarkImage itsMovingPad = new DarkImage("handling_my");

        // Each image carries its handle constant as an int tag, which the start and setup handlers
        // read back with getNameInt.
        myMovingPad.setNameInt(GameManager.HAND_MOVE_DOUBLE_TAP);
        itsheareMovingPad.setNameInt(GameManager.HAND_MOVE_FLOAT);
        itsMovingPad.setNameInt(GameManager.HAND_MOVE_MY);

        final Table moveTable = new Table();
        moveTable.setSize(DarkStage.halfW, DarkStage.h);
        moveTable.add(myMovingPad).pad(10).row();
        moveTable.add(itsheareMovingPad).pad(10).row();
        moveTable.add(itsMovingPad).pad(10);
        moveTable.setPosition(DarkStage.w * 0.25f, DarkStage.halfH, Align.center);
        addActor(moveTable);

        // event.getTarget() is the actor hit under the pointer, so one listener on the table
        // serves all three images; selectItem tints it and returns it as the new move choice.
        moveTable.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                selectedMove = selectItem(moveTable, event.getTarget());
            }
        });

        //Shot pad
        DarkImage circleShot = new DarkImage("handling_circle");
        DarkImage touchpadShot = new DarkImage("handling_touch");

        circleShot.setNameInt(GameManager.HAND_SHOT_CIRCLE);
        touchpadShot.setNameInt(GameManager.HAND_SHOT_TOUCHPAD);

        final Table shotTable = new Table();
        shotTable.setSize(DarkStage.halfW, DarkStage.h);
        shotTable.add(circleShot).pad(10).row();
        shotTable.add(touchpadShot).pad(10);
        shotTable.setPosition(DarkStage.w * 0.75f, DarkStage.halfH, Align.center);
        addActor(shotTable);

        shotTable.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                selectedShot = selectItem(shotTable, event.getTarget());
            }
        });

        start.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Order: save both tags, notify the listeners, drop the one-shot dungeon listener,
                // then hide the window.
                gameMan.setHandle(selectedMove.getNameInt(), selectedShot.getNameInt());
                onChoose();
                // Cleared after onChoose, so the dungeon listener hears only this one start.
                removeDungeonListener();
                hide();
            }
        });

        showControl.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Flips the flag in the game manager first, so updateShowControl reads the new
                // value.
                gameMan.setShowControlState(!gameMan.getShowControlState());
                updateShowControl();
            }
        });

        setup.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Finds the setup window by its tag on the UI stage root and casts it, then builds
                // it for the currently chosen move and shot tags before showing it.
                HandlingSetupWindow w = (HandlingSetupWindow) Engine.instance.uiStage.getRoot().findActor(HandlingSetupWindow.TAG);
                w.createHandling(selectedMove.getNameInt(), selectedShot.getNameInt());
                w.show();
            }
        });

        // A stored float or "my" type selects its own image; any other value falls back to the
        // double-tap image.
        int moveType = gameMan.getHandleMoveType();
        if (moveType == GameManager.HAND_MOVE_FLOAT)
            selectedMove = selectItem(moveTable, itsheareMovingPad);
        else if (moveType == GameManager.HAND_MOVE_MY)
            selectedMove = selectItem(moveTable, itsMovingPad);
        else selectedMove = selectItem(moveTable, myMovingPad);

        // Only the touchpad type selects touchpadShot; every other value selects the circle.
        if (gameMan.getHandleShotType() == GameManager.HAND_SHOT_TOUCHPAD)
            selectedShot = selectItem(shotTable, touchpadShot);
        else selectedShot = selectItem(shotTable, circleShot);

        hide();
    }

    private void onChoose() {
        if (dungeonListener != null) dungeonListener.onChoose();
        sendToListeners();
    }

    /**
     * Resets every child of the table to white, then tints the target and returns it cast to
     * DarkImage so the caller can keep it as the choice.
     */
    private DarkImage selectItem(Table table, Actor target) {
        for (Actor e : table.getChildren()) {
            e.setColor(unselecteColor);
        }
        DarkImage img = (DarkImage) target;
        img.setColor(selectedColor);
        return img;
    }

    /**
     * Notifies in the order listeners were added.
     */
    private void sendToListeners() {
        for (Listener e : listeners)
            if (e != null) e.onChoose();

    }

    private void updateShowControl() {
        // Image and text both follow the same flag: true gives "upgrade_btn" with "yes", false
        // gives "sell_btn" with "no".
        showControl.setImage(gameMan.getShowControlState() ? "upgrade_btn" : "sell_btn");
        showControl.setText(Tr.get(gameMan.getShowControlState() ? "yes" : "no"));
    }

    public void removeDungeonListener() {
        dungeonListener = null;
    }

    public void setDungeonListener(Listener dungeonListener) {
        this.dungeonListener = dungeonListener;
    }

    /**
     * Adding a listener also notifies the whole list at once; for example, adding a second
     * listener calls onChoose on both the first and the second.
     */
    public void setListener(Listener formatable) {
        listeners.add(formatable);
        sendToListeners();
    }

    public void removeChooseListener(Listener listener) {
        // The true argument compares by identity, so only this exact object is removed, not one
        // that is merely equal.
        listeners.removeValue(listener, true);
    }

    public interface Listener {
        void onChoose();
    }

}
