/*
 * Runs one dungeon battle. show reloads ammo on every equipped item, starts the zone music, builds
 * the UI layer with its button handlers, loads the map and fills the game stage, counts the battle
 * and may show an interstitial. The buttons pause or resume Engine.instance around the hero and
 * settings windows, and switch to the menu or a new dungeon through SceneManager. hide undoes
 * show: it unloads monster skeletons and map data, clears the engine, detaches its listener from
 * the shared hero UI and saves preferences.
 */
package com.bradario.dungeon.screens;

import com.talmetec.Analytic;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.dungeon.behaviors.CloudsBehaviour;
import com.bradario.dungeon.dungeon.model.DungeonBuilder;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.engine.EngineDebugButtons;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.ZoneMusic;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.dungeongame.DungeonUILayer;
import com.bradario.dungeon.test.model.ThingModel;
import com.bradario.dungeon.test.monetisation.InterstitialController;
import com.bradario.dungeon.test.rating.GameStatistics;
import com.bradario.dungeon.test.saving.GamePrefs;

public class DungeonScreen extends ScreenAdapter {
    private InterstitialController interstitialController = new InterstitialController();

    /**
     * Kept as a field so hide can remove this exact instance. The hero UI comes from the CommonUI
     * singleton and outlives this screen, so without removal every show would stack another resume
     * listener on its close button.
     */
    private ClickListener hideHeroUiListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            Engine.instance.resume();
        }
    };

    private void createGame() {
        // The map loads first because the front layer name and the dungeon bounds used below are
        // read from DungeonBuilder.
        DungeonBuilder.load(DungeonData.INS.tmxPath);
        CloudsBehaviour clouds = GOFactory.createClouds();
        Stage stage = Engine.instance.gameStage;

        Image back = new Image(Assets.getRegion("back"));
        back.setName("back");
        DarkImage front = new DarkImage(DungeonBuilder.frontName).Tag("front");
        // Actors added later draw on top, so this order gives background, then clouds, then the
        // front layer.
        stage.addActor(back);
        stage.addActor(clouds.getHolder());
        stage.addActor(front);

        GOFactory.createDungeon(DungeonBuilder.getLeftX(), DungeonBuilder.getRightX());

        // Play resumes only after the whole world has been built.
        Engine.instance.resume();
    }

    private void initUI() {
        DungeonUILayer uiLayer = new DungeonUILayer();

        uiLayer.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        Engine.instance.uiStage.addActor(uiLayer);

        // Opening the hero UI pauses the engine; the matching resume comes from hideHeroUiListener
        // on the hero UI close button.
        uiLayer.bagBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Engine.instance.pause();

                CommonUI.getInstance().getHeroUI().show();
                Analytic.ins.HomeOpen("dungeon");
            }
        });

        uiLayer.pauseBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Engine.instance.pause();
                uiLayer.settingsWindow.show();
                SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
                Analytic.ins.OptionsOpen("dungeon");

            }
        });
        // Drops any listeners the close button already had, so that closing the settings window
        // also resumes the paused engine.
        uiLayer.settingsWindow.close.clearListeners();
        uiLayer.settingsWindow.close.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Engine.instance.resume();
                uiLayer.settingsWindow.hide();
                SoundManager.ins().playSound(AssetPath.OPEN_WINDOW);
            }
        });

        CommonUI.getInstance().getHeroUI().closeButton.addListener(hideHeroUiListener);

        uiLayer.settingsWindow.menu.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Analytic.ins.OptionsClickHome();
                SceneManager.showMenu();
            }
        });

        uiLayer.waveEndWindow.home.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                SceneManager.showMenu();
            }
        });

        uiLayer.waveEndWindow.restart.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Analytic.ins.DungeonRestart();
                // Dungeon data is reset before the scene switch, so the next show builds from the
                // restarted state.
                DungeonData.INS.restart();
                SceneManager.showDungeon();
            }
        });

        uiLayer.waveEndWindow.nextWave.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Analytic.ins.BattleWavePlus1();
                // Next wave reinitializes data the same way the battle menu does, then shows the
                // dungeon again.
                DungeonData.INS.initFromBattleMenu();
                SceneManager.showDungeon();
            }
        });
    }

    private void unloadMonstersSkeletons() {
        // Regular monsters and bosses share one path pattern, AssetPath.MONSTER plus the id plus
        // ".json".
        for (String monsterId : DungeonData.INS.monsterIds) {
            Assets.unloadNow(AssetPath.MONSTER + monsterId + ".json");
        }
        for (String bossId : DungeonData.INS.bossIds) {
            Assets.unloadNow(AssetPath.MONSTER + bossId + ".json");
        }
    }

    @Override
    public void hide() {
        // Skeletons are unloaded first, while DungeonData still lists the ids that were used in
        // this battle.
        unloadMonstersSkeletons();
        DungeonBuilder.unload();
        Engine.instance.clear();
        CommonUI.getInstance().getHeroUI().closeButton.removeListener(hideHeroUiListener);
        DungeonUILayer.instance.dispose();
        // Preferences are saved last, after all teardown.
        GamePrefs.Save();
    }

    @Override
    public void pause() {
        // Goes through the UI layer's static instance, so it relies on initUI having run in show.
        DungeonUILayer.instance.onPause();
    }

    @Override
    public void show() {
        for (ThingModel thingModel : GameManager.getInstance().getHero().getEquipment().getItems().values()) {
            thingModel.reloadAmmo();
        }
        ZoneMusic.playMusic(DungeonData.INS);

        EngineDebugButtons.addToStage(Engine.instance.uiStage);
        // initUI runs before createGame, so the UI layer already exists when createGame resumes
        // the engine.
        initUI();
        createGame();

        // Counted on every show, including restarts and next waves, since both re-enter this
        // screen.
        GameStatistics.incBattleCount();
        interstitialController.tryShow();
    }
}
