/*
 * The dungeon level screen. show() saves a weapon value on every equipped item, picks music for
 * the current dungeon, attaches the debug menu, and builds and wires a new HUD. It then loads the
 * level map and fills the world stage, counts the play, reports the screen and may show an
 * interstitial ad. The HUD buttons pause the renderer when a menu opens and resume it when the
 * menu closes. hide() unloads the monster and boss JSON files and the map, resets the world,
 * unhooks this screen from the singleton skill menu, detaches the HUD and saves the game.
 */
package com.bradario.dungeon.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.audio.DebugMenu;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.LevelMusic;
import com.bradario.dungeon.ads.InterstitialController;
import com.bradario.dungeon.hero.ThingModel;
import com.bradario.dungeon.ui.hud.GameHud;
import com.bradario.dungeon.misc.rate.PlayCounter;
import com.bradario.dungeon.storage.GamePrefs;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.entity.CloudBackground;
import com.bradario.dungeon.spawn2.DungeonData;
import com.bradario.dungeon.spawn2.LevelMap;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.ScreenRouter;

import com.bradario.dungeon.events.EventSink;

public class LobbyScreen extends ScreenAdapter {
    /**
     * Each screen instance owns its own ad controller. It is asked at the end of every show().
     */
    private InterstitialController interstitial = new InterstitialController();

    /**
     * Заполнить игровую сцену объектами.
     */
    private void addWorldActors() {
        // The map must be loaded first because pngPath, getLeft and getRight below all read the
        // loaded map.
        LevelMap.load(DungeonData.INS.tmxPath);

        CloudBackground clouds = EntityFactory.createClouds();
        Stage stage = GameRenderer.instance.worldStage;

        //Создаем задний фон.

        Image back = new Image(Assets.findRegion("back"));
        back.setName("back");

        TextureImage front = new TextureImage(LevelMap.pngPath);
        front.withName("front");

        // The order of addition is the draw order: the back image first, then the clouds, then the
        // front layer over both.
        stage.addActor(back);
        stage.addActor(clouds.getStage());
        stage.addActor(front);

        // The dungeon is bounded by the map's left and right edges.
        EntityFactory.createDungeon(LevelMap.getLeft(), LevelMap.getRight());

        // The renderer is resumed only after the world is built. The buttons pause it again while
        // a menu is open.
        GameRenderer.instance.resume();
    }

    private void setupButtons() {
        // A new HUD is made on every show(), so its listeners are attached fresh each time.
        final GameHud hud = new GameHud();

        hud.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        GameRenderer.instance.hudStage.addActor(hud);

        hud.backpackButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The world is paused before the skill menu opens. closeListener resumes it when
                // the menu's close button is pressed.
                GameRenderer.instance.pause();
                com.bradario.dungeon.hud.GameHud.getInstance().getSkillMenu().show();
            }
        });

        hud.optionsButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameRenderer.instance.pause();
                hud.settingsWindow.show();
                AudioManager.getInstance().playSound(AssetPaths.openWindowSound);
                EventSink.onPauseMenuOpened();
            }
        });

        // Every listener already on the close button is removed, so a click runs only the one
        // below.
        hud.settingsWindow.closeButton.clearListeners();
        hud.settingsWindow.closeButton.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                GameRenderer.instance.resume();
                hud.settingsWindow.hide();
                AudioManager.getInstance().playSound(AssetPaths.openWindowSound);

            }
        });

        // The skill menu is a singleton that outlives this screen. hide() removes this listener so
        // a later screen does not inherit it.
        com.bradario.dungeon.hud.GameHud.getInstance().getSkillMenu().closeButton.addListener(closeListener);


        //Установить слушатели для той части интерфейса, что расположена на HUD-Stage.
        hud.settingsWindow.homeButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Leaving through ScreenRouter triggers this screen's hide(), which does the
                // cleanup.
                ScreenRouter.showMenu();
            }
        });

        hud.resultDialog.homeGroup.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                ScreenRouter.showMenu();
            }
        });

        hud.resultDialog.nextWaveButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Next wave calls loadMonsterWave and retry calls onWaveEnd. Both then go through
                // the loading screen.
                DungeonData.INS.loadMonsterWave();
                ScreenRouter.showDungeon();
            }
        });

        hud.resultDialog.restartGroup.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                DungeonData.INS.onWaveEnd();
                ScreenRouter.showDungeon();
            }
        });
    }

    /**
     * Очищаем кеш с описанием всех монстров.
     */
    private void clearCachedJson() {
        // Each path is monsterDir plus the id plus .json; for example, the id slime gives
        // skeletons/monster/slime.json. Monster and boss ids go through the same folder.
        DungeonData dungeonData = DungeonData.INS;
        String monsterPath;
        for (String monsterName : dungeonData.monsterIds) {
            monsterPath = AssetPaths.monsterDir + monsterName + ".json";
            Assets.unload(monsterPath);
        }

        for (String bossName : dungeonData.bossIds) {
            monsterPath = AssetPaths.monsterDir + bossName + ".json";
            Assets.unload(monsterPath);
        }
    }


    @Override
    public void hide() {
        // This reads DungeonData's id lists, so it relies on them still holding the ids used for
        // this level.
        clearCachedJson();
        LevelMap.unload();
        GameRenderer.instance.resetWorld();
        //Отписываемся от слушаний событий в кнопках.
        com.bradario.dungeon.hud.GameHud.getInstance().getSkillMenu().closeButton.removeListener(closeListener);
        GameHud.instance.detach();
        // Unlike the mine screen, this screen always saves when it hides.
        GamePrefs.saveGame();
    }

    /**
     * This is kept as a field so the same instance can be removed in hide().
     */
    private ClickListener closeListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            GameRenderer.instance.resume();
        }
    };

    @Override
    public void pause() {
        // The menu is refreshed whenever the app is paused during a level.
        GameHud.instance.refreshMenu();
    }

    @Override
    public void show() {
        // Every item in the hero's equipment map stores its weapon value before the level starts.
        for (ThingModel assetItem : GameProfile.getInstance().getHero().getEquipment().getItems().values()) {
            assetItem.storeWeaponValue();
        }

        LevelMusic.playFor(DungeonData.INS);

        DebugMenu.attachTo(GameRenderer.instance.hudStage);

        // The HUD is built before the world, so its buttons exist by the time addWorldActors
        // resumes the renderer.
        setupButtons();
        addWorldActors();

        // The counter goes up once per show(), so a retry or next wave counts as another play.
        PlayCounter.increment();

        EventSink.onScreenShown("dungeon");

        interstitial.maybeShowInterstitial();
    }
}
