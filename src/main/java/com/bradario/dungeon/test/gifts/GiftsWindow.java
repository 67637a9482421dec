/*
 * Window that lists gift rows in a vertical scroll pane, with title, close and UPDATE buttons, a
 * centred info label and a gear actor for the busy state. Actors are added back to front, so the
 * info label and gear draw above the list. showGear and setInfo both empty the list, and setInfo
 * also hides the gear, so callers switch between loading, message and list states through them
 * before adding widgets.
 */
package com.bradario.dungeon.test.gifts;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.actors.GearActor;

public class GiftsWindow extends Window {
    public static String TAG = "GiftsWindow";
    public DarkImage back;
    public Label title = new Label("GIFTS", LabelStyles.showcard_gothicoutline25);

    public DarkImage close = new DarkImage("close_btn");
    public DarkButton updateBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, "UPDATE");

    public Table scrollTable;
    public Label infoLabel = new Label("GIFTS", LabelStyles.showcard_gothicoutline25);
    private DarkImage blackQuad;
    private GearActor gearActor;
    private ScrollPane pane;

    public GiftsWindow() {
        super(750, 600);
        setName(TAG);
        // A stage-sized dark quad centred on the window covers the screen behind it.
        blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
        gearActor = new GearActor();
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(blackQuad);
        back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        scrollTable = new Table();
        scrollTable.align(Align.top);
        pane = new ScrollPane(scrollTable);
        // The pane is inset 15 pixels on each side of the 750 by 600 window.
        pane.setSize(getWidth() - 30, getHeight() - 30);
        pane.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        pane.setOverscroll(false, false);
        // Keeps scrolling from cancelling touches that the rows' buttons are tracking.
        pane.setCancelTouchFocus(false);
        // The scrollbar knob and track use nine-patch textures from the atlas.
        pane.getStyle().vScrollKnob = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("cell_round"),
                20, 20, 20, 20, 40, 40));
        pane.getStyle().vScroll = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("gui_back"),
                20, 20, 20, 20, 40, 40));

        // Aligning the bottom-right corner at height minus 4 places the close button above the
        // window's top edge; the title and the UPDATE button line up with that strip.
        close.setPosition(getWidth(), getHeight() - 4, Align.bottomRight);
        title.setPosition(getWidth() / 2, close.getY(Align.center), Align.center);
        updateBtn.setPosition(0, getHeight() - 4, Align.bottomLeft);
        infoLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        infoLabel.setVisible(false);

        infoLabel.setAlignment(Align.top);

        addActor(back);

        addActor(pane);
        addActor(updateBtn);
        addActor(close);
        addActor(title);
        addActor(infoLabel);
        addActor(gearActor);

        gearActor.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        gearActor.setVisible(false);

        DarkUtils.addCloseListener(close, this);
        // Built hidden; show must be called to display it.
        this.hide();
    }

    public void addWidget(GiftWidget giftWidget) {
        // Each widget takes its own table row.
        scrollTable.add(giftWidget).row();
    }

    public void clearWidgets() {
        scrollTable.clear();
    }

    public void hideInfo() {
        infoLabel.setVisible(false);
    }

    public void setInfo(String info) {
        showGear(false);
        infoLabel.setVisible(true);
        infoLabel.setText(info);
    }

    @Override
    public void show() {
        super.show();
        // Resets the list to its top whenever the window opens.
        pane.setScrollPercentY(0f);
    }


    public void showGear(boolean show) {
        gearActor.setVisible(show);
        clearWidgets();
    }
}
