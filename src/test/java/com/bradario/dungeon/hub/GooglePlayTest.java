/*
 * Opens the Google Play window from the settings and checks its buttons with and without a
 * platform bridge. Without a bridge it offers sign-in and shows cloud save faded. The recording
 * bridge flips its signedIn flag on signIn and signOut and posts the task handed with them, which
 * is what lets the window refresh its label and colours.
 */
package com.bradario.dungeon.hub;

import com.badlogic.gdx.graphics.Color;
import com.bradario.dungeon.googleplay.GooglePlayWindow;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.ui.Colors;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Google Play window from the settings: sign in and out, cloud save and screen recording,
 * as far as the platform offers them.
 */
public class GooglePlayTest extends HubGame {

    private static GooglePlayWindow open() {
        click(hub().optionsButton);
        click(hub().settingsWindow.disketteButton);
        // The window is the first of its type under the settings window.
        GooglePlayWindow window = find(hub().settingsWindow, GooglePlayWindow.class).get(0);
        assertTrue(window.isVisible());
        return window;
    }

    @Test
    public void onTheDesktopTheWindowOffersSignInWithCloudSaveOff() {
        GooglePlayWindow window = open();
        assertEquals(Translator.translate("sign_in"), text(window.signInButton.label));
        assertEquals(Colors.FADED, window.cloudSaveButton.getColor());
    }

    @Test
    public void withThePlatformTheWindowSignsInAndOutAndSavesToTheCloud() {
        HubGame.Bridge bridge = new HubGame.Bridge().install();
        GooglePlayWindow window = open();
        click(window.signInButton);
        // The bridge posts the sign-in task, so two frames pass before the label can say sign_out.
        frames(2);
        assertTrue(bridge.signedIn);
        assertEquals(Translator.translate("sign_out"), text(window.signInButton.label));
        assertEquals(Color.WHITE, window.cloudSaveButton.getColor());
        click(window.cloudSaveButton);
        assertTrue(bridge.calls.contains("showSavedGames"));
        // The same button signs out once signed in.
        click(window.signInButton);
        frames(2);
        assertFalse(bridge.signedIn);
        assertEquals(Translator.translate("sign_in"), text(window.signInButton.label));
    }
}
