/*
 * Modal 800 by 600 popup that lists candidate skills for one active skill slot, in rows of three.
 * Clicking a candidate equips it into that slot, and the remove button clears the slot; both
 * actions then hide the popup.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.hero.ActiveSkill;
import com.bradario.dungeon.hero.SkillItem;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;

public class SkillSelectPopup extends BaseGroup{
    /**
     * World-sized backdrop centered on the popup's center, so it covers the screen behind the
     * smaller panel.
     */
    private TextureImage quadBack = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
    protected Label titleLabel = new Label(Translator.translate("select_skill"), GameStyles.outlineStyle);
    public DarkButton removeButton = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("remove"));
    private Table itemTable = new Table();
    private TextureImage panelBack;

    public SkillSelectPopup() {
        super(800, 600);

        quadBack.setPosition(getWidth() / 2f, getHeight() / 2f, Align.center);

        panelBack = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());

        titleLabel.setAlignment(Align.top);
        titleLabel.setPosition(getWidth() / 2f, getHeight() - 30, Align.top);

        removeButton.setPosition(getWidth() / 2, 30, Align.bottom);

        // The table is 640 by 420 and centered, with its rows aligned from the top.
        itemTable.setSize(getWidth() * 0.8f, getHeight() * 0.7f);
        itemTable.align(Align.top);
        itemTable.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        addActor(quadBack);
        addActor(panelBack);
        addActor(titleLabel);
        addActor(removeButton);
        addActor(itemTable);

        hide();
    }


    /**
     * Each call clears the previous cells, so an empty list leaves only the remove button. Every
     * item must be an ActiveSkill because of the cast in the click listener.
     */
    public void showCandidates(final SkillShopPanel.SkillSlot target, Array<SkillItem> all) {
        show();
        toFront();

        itemTable.clear();

        float perRow = 3f;
        int counter = 0;
        for (final SkillItem item : all) {
            SkillSlot cell = new SkillSlot(item);
            cell.hideLabels();
            // A new row starts before the fourth, seventh and later cells. With items 0 to 4, item
            // 3 finds the counter at 3, starts a row and resets it.
            if (counter >= perRow) {
                itemTable.row();
                counter = 0;
            }
            itemTable.add(cell).pad(10);

            cell.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    target.equip((ActiveSkill) item);
                    hide();
                }
            });
            counter++;
        }
        // Old listeners are dropped so the remove button unequips only the slot passed in the
        // latest call.
        removeButton.clearListeners();
        removeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                target.unequip();

                hide();
            }
        });
    }
}
