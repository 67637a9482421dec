/*
 * Extends ItemInfoPanel with a coin cost view in its footer. setSkill swaps the cost view's click
 * listener and shows the given item, and refresh keeps the cost text matched to unit's base value.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.controls.CoinButtonWindow;
import com.bradario.dungeon.controls.ItemInfoPanel;
import com.bradario.dungeon.hero.ThingModel;

public class SkillItemView extends ItemInfoPanel {
    private CoinButtonWindow costView;

    public SkillItemView() {
        costView = new CoinButtonWindow(true);
        footerGroup.addActor(costView);
        costView.setPosition(footerGroup.getX(Align.center), footerGroup.getY(Align.center), Align.center);
    }

    @Override
    public void refresh() {
        super.refresh();
        costView.setCoinText(unit.getBaseValue() + "");
    }

    public void setSkill(ThingModel thingModel, ClickListener listener) {
        // Clearing first leaves only the listener from the latest setSkill call, so repeated calls
        // don't stack actions.
        costView.clearListeners();
        costView.addListener(listener);
        super.showUnit(thingModel);
    }
}
