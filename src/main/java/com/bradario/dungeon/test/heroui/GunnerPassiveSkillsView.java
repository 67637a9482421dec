/*
 * Places the hero's passive skill cells in a six-column grid inside one group, adds the inherited
 * points label to that group, and centers the group on the inherited background. createCells
 * overrides the parent's cell creation.
 */
package com.bradario.dungeon.test.heroui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.test.GameManager;

/**
 * Class shows list of passives for hero Gunner
 */
public class GunnerPassiveSkillsView extends PassiveSkillsView {

    static float DX = 20, DY = 20;

    static int MAX_COLS = 6;
    static float PADX_BETWEEN_ELS = 173;
    static float PADY_BETWEEN_ELS = 198;
    static float SCROLL_KNOB_SIZE = 60f;
    DarkGroup skillsGrp;
    int test = 234;

    public GunnerPassiveSkillsView(GameManager manager) {
        super(manager);
    }

    @Override
    public void createCells() {
        Array<String> ids = gameManager.getHero().getPassiveSkills().keys().toArray();

        skillsGrp = new DarkGroup(W - 100, H + 50);
        for (int i = 0; i < ids.size; i++) {
            Actor cell = createSkillCell(ids.get(i));

            // Integer division picks the row; for example, i = 7 gives column 1 and row 1, so x =
            // 173 and y = 198 - 1 + 120 = 317. Later rows sit higher because scene2d's y axis
            // points up.
            float x = PADX_BETWEEN_ELS * (i % MAX_COLS);
            float y = PADY_BETWEEN_ELS * (i / MAX_COLS) - 1;
            y += 120;

            cell.remove();
            skillsGrp.addActor(cell);
            cell.setPosition(x, y);
        }

        skillsGrp.addActor(points);
        skillsGrp.calcSize();

        addActor(skillsGrp);

        // Centered only after every child is added and the size is computed.
        skillsGrp.setPosition(back.getX(Align.center), back.getY(Align.center), Align.center);
    }
}
