/*
 * A modal picker that lets the player put one of the available active skills into a slot, or clear
 * the slot. The window is built hidden. Each show call fills the grid with fresh SkillCells for
 * the given skills. A click on a cell, or on the remove button, acts on the slot the window was
 * opened for and then hides the window. The grid and the remove listener are both replaced on
 * every show, so nothing is carried over from the previous slot.
 */
package com.bradario.dungeon.test.heroui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.model.ActiveSkill;
import com.bradario.dungeon.test.model.Skill;
import com.bradario.dungeon.test.translation.Tr;

public class SelectActiveSkillWindow extends DarkGroup {
    /**
     * Sets the number of cells per row; it is a float only because it is compared with the float
     * counter.
     */
    private static final float TABLE_COL_COUNT = 3;
    private static final float TABLE_PAD = 10;
    /**
     * This backdrop is the size of the stage and is centred on the window; it is added first, so
     * it is drawn behind everything else.
     */
    private DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
    protected Label title = new Label(Tr.get("select_skill"), LabelStyles.showcard_gothicoutline25);
    public DarkButton remove = new DarkButton("sell_btn", LabelStyles.showcard_gothicoutline25, Tr.get("remove"));

    private DarkImage back;
    private Table table = new Table();

    public SelectActiveSkillWindow() {
        super(800, 600);
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        title.setAlignment(Align.top);
        title.setPosition(getWidth() / 2, getHeight() - 30, Align.top);
        remove.setPosition(getWidth() / 2, 30, Align.bottom);
        table.setSize(getWidth() * 0.8f, getHeight() * 0.7f);
        table.align(Align.top);
        table.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(blackQuad);
        addActor(back);
        addActor(title);
        addActor(remove);
        addActor(table);

        // Starts hidden and appears only through show.
        hide();
    }

    public void show(final ActiveSkillView.SkillSlotView slot, Array<Skill> availableSkills) {
        show();
        toFront();
        // Drops the cells from the previous call before the grid is filled again.
        table.clear();

        float counter = 0;
        for (final Skill skill : availableSkills) {
            SkillCell cell = new SkillCell(skill);
            cell.hideUpgradeInfo();
            // A new row starts before the 4th, 7th, ... cell; with 5 skills, for example, the rows
            // hold 3 and 2 cells.
            if (counter >= TABLE_COL_COUNT) {
                counter = 0;
                table.row();
            }
            table.add(cell).pad(TABLE_PAD);
            cell.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The cast requires availableSkills to hold only ActiveSkill instances; any
                    // other Skill throws ClassCastException on click.
                    slot.setSkill((ActiveSkill) skill);
                    hide();
                }
            });
            counter++;
        }
        // Clearing first keeps only the listener for the current slot; otherwise a click on remove
        // would also empty slots from earlier calls.
        remove.clearListeners();
        remove.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                slot.removeSkill();
                hide();
            }
        });
    }

}
