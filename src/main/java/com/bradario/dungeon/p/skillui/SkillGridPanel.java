/*
 * Lays the hero's passive skills out as a fixed grid of slots, six per row, inside one group that
 * also takes over the title label and is then centered on the inherited background.
 */
package com.bradario.dungeon.p.skillui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.BaseGroup;

public class SkillGridPanel extends SkillResetPanel {
    static int columns = 6;
    static float cellWidth = 173, cellHeight = 198;
    BaseGroup grid;

    public SkillGridPanel(GameProfile player) {
        super(player);

    }

    @Override
    public void init() {
        Array<String> skills = player.getHero().getPassiveSkills().keys().toArray();

        grid = new BaseGroup(width - 100, height + 50);
        for (int i = 0; i < skills.size; i++) {
            Actor slot = createSlot(skills.get(i));

            // Placement is row-major: slot 7 gets column 1 and row 1, so x = 173 and y = 1 * 198 +
            // 119 = 317. Later rows sit higher because scene2d y grows upward.
            int x = i % columns;
            int y = i / columns;
            float xx = x * cellWidth;
            float yy = -1 + y * cellHeight + 120;
            slot.remove();
            grid.addActor(slot);
            slot.setPosition(xx, yy);
        }
        grid.addActor(titleLabel);
        grid.fitSizeToChildren();
        addActor(grid);
        grid.setPosition(background.getX(Align.center), background.getY(Align.center), Align.center);
    }
}
