/*
 * Owns the PortalWindow. The constructor builds the window, fills its power label from the current
 * wave, and places it against the right edge. Both buttons load a dungeon setup into DungeonData,
 * either battle or hell, and then switch to the dungeon scene. update is the only place the label
 * is refreshed, so it must be called again after the wave changes.
 */
package com.bradario.dungeon.test.mainmenu;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;

public class PortalController {
    private PortalWindow window;

    public PortalController() {
        createWindow();
    }

    private void createWindow() {
        window = new PortalWindow();
        update();
        window.normalButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // DungeonData has to be initialised before showDungeon so the scene starts with
                // the chosen mode.
                DungeonData.INS.initFromBattleMenu();
                SceneManager.showDungeon();
                Analytic.ins.MapBattle();
            }
        });
        window.hellButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                DungeonData.INS.initFromHellMenu();
                SceneManager.showDungeon();
                Analytic.ins.MapHell();
            }
        });
        // Anchoring by Align.right at (w, halfH) puts the window's right edge on the stage's right
        // edge, centred vertically.
        window.setPosition(DarkStage.w, DarkStage.halfH, Align.right);

    }

    public PortalWindow getWindow() {
        return window;
    }

    public void show() {
        window.show();
    }

    public void update() {
        int portalLevel = GameManager.getInstance().getCurrentWave();
        window.powerLabel.setText(portalLevel + "");
    }
}
