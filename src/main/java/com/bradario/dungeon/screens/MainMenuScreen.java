/*
 * The language picker screen. show() puts a background and an enlarged title on the world stage
 * and a centered language window on the HUD stage, then turns the banner off. Picking a language
 * saves it to the profile, hides the window, writes a log line and routes to the menu. hide()
 * resets only the world stage.
 */
package com.bradario.dungeon.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.localization2.LanguageWindow;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.util.GameUtils;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ScreenRouter;

import com.bradario.dungeon.events.EventSink;

public class MainMenuScreen extends ScreenAdapter {
    private TextureImage backgroundImage = new TextureImage("main_menu_back");
    private TextureImage titleImage = new TextureImage("main_menu");
    private GameProfile profile;
    /**
     * The window is an anonymous subclass. Its callback uses profile, which the constructor sets,
     * and it can run only after show(), when profile is already set.
     */
    private LanguageWindow languageWindow = new LanguageWindow() {
        @Override
        public void selectLanguage(String language) {
            profile.setLanguage(language);
            languageWindow.hide();
            GameUtils.log("gameMan.setTutorialCanShow();");
            ScreenRouter.showMenu();
        }
    };

    public MainMenuScreen() {
        profile = GameProfile.getInstance();
    }

    @Override
    public void hide() {
        // Only the world stage is reset here. The language window added to the HUD stage is not
        // removed by this method.
        GameRenderer.instance.resetWorld();
    }

    @Override
    public void show() {
        // The title is fitted to a box 100 units wider and 50 taller than the world, then scaled
        // 1.5 times about its center, so it extends beyond the fitted size.
        titleImage.fitInside(GameStage.worldWidth + 100, GameStage.worldHeight + 50);
        titleImage.setOrigin(Align.center);
        titleImage.setScale(1.5f);
        GameRenderer.instance.worldStage.addActor(backgroundImage);
        GameRenderer.instance.worldStage.addActor(titleImage);
        languageWindow.setPosition(GameStage.centerX, GameStage.centerY, Align.center);
        languageWindow.show();
        GameRenderer.instance.hudStage.addActor(languageWindow);
        EventSink.onMainMenuShown();
        PlatformServices.disableBanner();
    }
}
