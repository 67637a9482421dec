/*
 * Handles the first launch. show draws the menu background images and opens a language picker.
 * Picking a language stores it in GameManager, hides the picker and opens a privacy window.
 * Accepting the privacy window goes to the main menu, records consent and requests notification
 * permission. The ad banner is hidden while this flow is on screen.
 */
package com.bradario.dungeon.screens;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.common.SceneManager;
import com.bradario.dungeon.engine.Engine;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.PrivacyWindow;
import com.bradario.dungeon.test.translation.LangSelectWindow;

public class FirstLaunchScreen extends ScreenAdapter {
    private PrivacyWindow privacyPolicyWindow;
    private DarkImage back = new DarkImage("main_menu_back");
    private DarkImage front = new DarkImage("main_menu");

    /**
     * onSelect reads gameMan, which is declared further down. This works because the callback only
     * runs after construction has assigned every field.
     */
    private LangSelectWindow langWnd = new LangSelectWindow() {
        @Override
        public void onSelect(String newLang) {
            gameMan.setLang(newLang);
            langWnd.hide();
            createAndShowPrivacyPolicyWindow();
        }
    };
    private GameManager gameMan = GameManager.getInstance();

    private void createAndShowPrivacyPolicyWindow() {
        // A new window is built on each language selection and replaces the field's previous
        // reference.
        privacyPolicyWindow = new PrivacyWindow();
        privacyPolicyWindow.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        Engine.instance.uiStage.addActor(privacyPolicyWindow);
        privacyPolicyWindow.show();

        // Create listener for accept privacy policy button
        ClickListener acceptButtonHandler = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Hide privacy window
                privacyPolicyWindow.hide();
                // Proceed to the menu
                SceneManager.showMenu();
                // Grant user consent
                ActionResolver.setConsent(true);
                // Request permission for notifications
                ActionResolver.requestNotificationPermission();
            }
        };
        privacyPolicyWindow.addAcceptListener(acceptButtonHandler);
    }

    @Override
    public void hide() {
        // Clearing the engine removes the images and windows that show and the language callback
        // added.
        Engine.instance.clear();
    }

    @Override
    public void show() {
        // Front is sized 100 by 50 larger than the stage, then scaled by 1.5 around its center, so
        // it overflows every screen edge.
        front.setSizeIn(DarkStage.w + 100, DarkStage.h + 50);
        front.setOrigin(Align.center);
        front.setScale(1.5f);
        Engine.instance.gameStage.addActor(back);
        Engine.instance.gameStage.addActor(front);
        langWnd.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        langWnd.show();
        Engine.instance.uiStage.addActor(langWnd);
        // The banner is hidden here; only MenuScreen's show turns it back on.
        ActionResolver.HideBanner();
    }
}
