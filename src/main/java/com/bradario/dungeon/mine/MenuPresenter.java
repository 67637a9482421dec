/*
 * Owns a BattleMenu and gives its buttons their actions. Battle and hell each start a mode on
 * DungeonData and then route to the dungeon screen. Map calls onClose, which shows the ZoneScreen.
 * Online routes to multiplayer, signing in first if needed. The menu is built and centred on the
 * stage during construction; the owner adds getMenu() to a stage.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.map.ZoneScreen;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ScreenRouter;

public class MenuPresenter {
    private BattleMenu menu;
    private ZoneScreen controller;

    public MenuPresenter(ZoneScreen controller) {
        this.controller = controller;
        setupMenu();
    }

    private void setupMenu() {
        menu = new BattleMenu();
        // Fills levelLabel from GameProfile.getWave. Call again whenever that value changes.
        refreshLevel();

        menu.battleButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The mode is set on DungeonData before the route call, so it is in place when the
                // dungeon screen opens.
                DungeonData.INS.startBattle();
                ScreenRouter.showDungeon();
            }
        });

        menu.mapButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onClose();
            }
        });
        menu.hellButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                DungeonData.INS.startHell();
                ScreenRouter.showDungeon();
            }
        });
        menu.onlineButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // When signed in, loading starts at once. Otherwise the same call is posted
                // through PlatformServices.signIn.
                if (PlatformServices.isSignedIn()) {
                    ScreenRouter.showMultiplayer();
                    return;
                }
                PlatformServices.signIn(new Runnable() {
                    @Override
                    public void run() {
                        ScreenRouter.showMultiplayer();
                    }
                });
            }
        });

        // Align.center places the menu's centre on the stage centre.
        menu.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
    }

    public BattleMenu getMenu() {
        return menu;
    }

    /**
     * Only calls controller.show; the menu is not hidden here.
     */
    public void onClose() {
        controller.show();
    }

    public void refreshLevel() {
        // Appending "" turns the wave number into label text.
        menu.levelLabel.setText(GameProfile.getInstance().getWave() + "");
    }


}
