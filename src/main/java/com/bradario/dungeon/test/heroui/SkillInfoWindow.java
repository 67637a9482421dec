/*
 * A popup that describes one skill: its translated name, a preview cell, a stats text and an
 * upgrade button whose action the caller supplies. The public show stores the skill. The private
 * show then refreshes the content, swaps in the caller's listener and makes the window visible.
 * updateView can be called again later to re-read the same skill after its level changes. The
 * layout is built once in the constructor, with each element placed below the one above it, and
 * the window stays hidden until a skill is shown.
 */
package com.bradario.dungeon.test.heroui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.model.Skill;
import com.bradario.dungeon.test.translation.Tr;

public class SkillInfoWindow extends DarkGroup {
    private DarkImage blackQuad = new DarkImage("quad", 5, 5, 5, 5, DarkStage.w, DarkStage.h);
    protected DarkImage back;

    protected Label name;
    protected SkillCell skillCell;
    protected Label desc;
    protected DarkButton upgradeBtn;
    protected DarkImage close;
    protected Skill skillRef;

    public SkillInfoWindow() {
        // The size must be set first, because the backdrop, background and separator lines are
        // laid out from getWidth and getHeight.
        setSize(600, 520);
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
        addActor(blackQuad);
        back = new DarkImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());
        name = new Label("Name", LabelStyles.showcard_gothicoutline25);
        skillCell = new SkillCell(null);
        desc = new Label("stats", LabelStyles.showcard_gothicoutline25);
        upgradeBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("upgrade"));
        close = new DarkImage("close_btn");

        name.setAlignment(Align.center);
        name.setPosition(back.getX(Align.center), back.getY(Align.top) - 20, Align.top);

        // The elements form a stack: the cell hangs 20 units below the name's bottom edge, and the
        // description hangs 40 units below the cell, so they must be positioned in this order.
        skillCell.setPosition(name.getX(Align.center), name.getY() - 20, Align.top);

        desc.setAlignment(Align.center);
        desc.setWrap(true);
        // A fixed box 150 units high, with wrapping, holds the description between the two
        // separator lines placed on its top and bottom edges.
        desc.setSize(getWidth() - 40, 150);
        desc.setPosition(name.getX(Align.center), skillCell.getY() - 40, Align.top);

        upgradeBtn.setPosition(back.getX(Align.right) - 20, back.getY() + 20, Align.bottomRight);

        // The close button's bottom-right corner sits 4 units below the background's top-right
        // corner, so the button overlaps that corner.
        close.setPosition(back.getX(Align.right), back.getY(Align.top) - 4, Align.bottomRight);

        Actor l1 = new DarkImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);
        l1.setPosition(desc.getX(Align.center), desc.getY(Align.top), Align.top);

        Actor l2 = new DarkImage("white_quad", 1, 1, 1, 1, getWidth() - 50, 3);
        l2.setPosition(desc.getX(Align.center), desc.getY(Align.bottom), Align.bottom);

        addActor(back);
        addActor(name);
        addActor(skillCell);
        addActor(desc);
        addActor(upgradeBtn);
        addActor(close);
        addActor(l1);
        addActor(l2);

        close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });

        hide();
    }

    public boolean hasSkill(){
        return skillRef != null;
    }

    @Override
    public void hide() {
        // Only hides the window; the stored skill is kept, so hasSkill stays true after the window
        // is closed.
        setVisible(false);
    }

    public void show(Skill skillRef, ClickListener listener){
        this.skillRef = skillRef;
        show(listener);
    }

    @Override
    public void updateView(){
        if (hasSkill()){
            String id = skillRef.getId();
            // Uses the skill's own name when the id has no translation.
            String text = Tr.has(id) ? Tr.get(id) : skillRef.getName();
            name.setText(text);
            skillCell.setSkillRef(skillRef);
            // At max level the window shows the current stats and hides the upgrade button; below
            // max it shows the upgrade stats.
            if (skillRef.isMaxUpgrade()){
                desc.setText(skillRef.currentStatsString());
            }else {
                desc.setText(skillRef.upgradeStatsString());
            }
            upgradeBtn.setVisible(!skillRef.isMaxUpgrade());
        }
    }

    private void show(ClickListener listener){
        // updateView runs before the window becomes visible, so the text from the previous skill
        // is never shown.
        updateView();
        // Replacing the listener leaves exactly one upgrade action, bound to the skill just shown.
        upgradeBtn.clearListeners();
        upgradeBtn.addListener(listener);
        setVisible(true);
    }
}
