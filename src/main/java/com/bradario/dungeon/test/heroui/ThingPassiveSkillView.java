/*
 * A table that lists an item's passive stat modifiers as badges, looking up each modifier's sprite
 * by name in the database. Each updateView call clears the table and rebuilds it. The two
 * constructors differ only in size and alignment.
 */
package com.bradario.dungeon.test.heroui;

import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.db.Database;
import com.bradario.dungeon.test.StatMod;
import com.bradario.dungeon.test.jsonwrappers.PassiveSkillWrapper;

public class ThingPassiveSkillView extends Table {
    static float SIZE = 120;

    public ThingPassiveSkillView(float w, float h) {
        setSize(w, h);
        align(Align.topLeft);
    }

    public void updateView(Array<StatMod> passiveSkills) {
        updateView(passiveSkills, true);
    }

    public void updateView(Array<StatMod> passiveSkills, boolean rows) {
        // Removes the previous badges so that repeated calls do not add up.
        clear();
        //set up skills
        for (int i = 0; i < passiveSkills.size; i++) {
            StatMod ps = passiveSkills.get(i);
            // Looks up the wrapper by the modifier's name; the wrapper supplies the sprite and the
            // modifier supplies the displayed value.
            PassiveSkillWrapper perk = Database.get(PassiveSkillWrapper.class, ps.name);
            add(new ThingPassiveSkillCell(perk.sprite, ps.getValue()));
            // With rows on, a row break follows each even index, so the rows hold 1, 2, 2, ...
            // badges; with rows off, every badge stays in one row.
            if (rows && i % 2 == 0) row();
        }
    }

    public ThingPassiveSkillView() {
        // A fixed variant, 120 units square, with its contents aligned bottom-left.
        setSize(SIZE, SIZE);
        align(Align.bottomLeft);
    }
}
