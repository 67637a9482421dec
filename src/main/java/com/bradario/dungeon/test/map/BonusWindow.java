/*
 * Point window for bonus points: updateView keeps the base view, then sets a fixed translated
 * title and a description with one line per visible stat of the model.
 */
package com.bradario.dungeon.test.map;

import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.OrderedMap;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.translation.Tr;

public class BonusWindow extends PointWindow {

    public BonusWindow() {
        super(650, 400);
    }

    public String createDescription() {
        // The model must be a BonusPointModel or this cast fails; stats flagged hidden are
        // skipped, so a point whose stats are all hidden shows an empty description.
        OrderedMap<String, StatMod> bonusStats = ((BonusPointModel) model).getBonusStats();
        String description = "";
        for (ObjectMap.Entry<String, StatMod> stat : bonusStats.entries()) {
            if (!stat.value.hidden)
                description += stat.value.valueAsStringWithName() + "\n";
        }
        return description;
    }

    @Override
    public void updateView() {
        super.updateView();

        nameLabel.setText(Tr.get("bonus_window_name"));
        descriptionLabel.setText(createDescription());

    }
}
