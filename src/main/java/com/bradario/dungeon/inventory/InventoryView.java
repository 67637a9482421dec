/*
 * Shows inventory cells as a scrollable grid. Cells go into a top-left aligned table inside a
 * ScrollPane, which is inset 50 units from the group's size and centered. There are four cells to
 * a row.
 */
package com.bradario.dungeon.inventory;

import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.ext.DarkGroup;

public class InventoryView extends DarkGroup {
    private Table table = new Table();
    private ScrollPane pane;

    public InventoryView(float w, float h) {
        super(w, h);
        init();
    }

    private void init() {
        table.align(Align.topLeft);
        pane = new ScrollPane(table);
        pane.setSize(getWidth() - 50, getHeight() - 50);
        pane.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        // Overscroll, smoothing and bar fading are turned off, and touch focus is kept. Together
        // these make the pane follow the drag directly, with scroll bars always visible.
        pane.setOverscroll(false, false);
        pane.setFlingTime(-1);
        pane.setSmoothScrolling(false);
        pane.setFadeScrollBars(false);
        pane.setCancelTouchFocus(false);
        pane.getStyle().vScrollKnob = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("cell_round"), 20, 20, 20, 20, 40, 40));
        pane.getStyle().vScroll = new NinePatchDrawable(DarkUtils.createNinePatch(Assets.getRegion("gui_back"), 20, 20, 20, 20, 40, 40));

        addActor(pane);
    }

    public void addCell(InventoryCell cell) {
        int number = 4;

        // A new row starts before cells 0, 4, 8 and so on. For example, with 4 cells already
        // placed, the fifth starts row two.
        if (table.getCells().size % number == 0) {
            table.row();
        }
        table.add(cell).pad(2);
    }

    public void clearTable() {
        table.clear();
    }

    public void removeCell(InventoryCell cell) {
        table.removeActor(cell);
    }

}
