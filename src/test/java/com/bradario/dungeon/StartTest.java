/*
 * Starts real game runs in one shared preferences folder and checks what a player sees at start.
 * It also checks what a run saves and what the next run finds. Saves are wiped before and after
 * each test but not between the runs inside one test, so a later run reads what an earlier run
 * wrote. Every read of game state goes through onGameThread, so it happens between frames. The
 * last test checks that a truncated polygon cache is rejected by the decompressor.
 */
package com.bradario.dungeon;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.audio.GameObject;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.data.TranslationWrapper;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.localization2.LanguageWindow;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.screens.GameplayScreen;
import com.bradario.dungeon.screens.MainMenuScreen;
import com.bradario.dungeon.screens.SplashScreen;
import com.bradario.dungeon.storage.GamePrefs;
import com.bradario.dungeon.tutorial.steps.TutorialStepOne;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.util.Decompressor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.zip.DataFormatException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * The start as a player meets it: the first run picks a language and lands in the hub with the
 * tutorial, a later run goes straight to the hub with the profile that was saved.
 */
public class StartTest {
    private GameRun run;

    @Before
    public void firstRunState() {
        GameRun.wipeSaves();
    }

    @After
    public void stop() throws Exception {
        // The run exits before the wipe, so anything written while the game is disposed is removed
        // too.
        if (run != null) run.exit();
        GameRun.wipeSaves();
    }

    /**
     * Matches the label text exactly. When nothing matches it throws an AssertionError naming the
     * text, so a call whose result is ignored still asserts the button is there.
     */
    private static DarkButton button(Array<DarkButton> buttons, String text) {
        for (DarkButton b : buttons) {
            if (b.label.getText().toString().equals(text)) return b;
        }
        throw new AssertionError("no button " + text);
    }

    private static String russian(String key) {
        // Reads the translation table registered as "translation", by key and then by the "ru"
        // column.
        return DataRegistry.getAs(TranslationWrapper.class, "translation").data.get(key).get("ru");
    }

    @Test
    public void firstRunShowsSplashThenLanguagePickerAndPickingOpensHubInThatLanguageWithTutorial() throws Exception {
        run = new GameRun("normal");

        SplashScreen splash = run.waitForScreen(SplashScreen.class);
        // Progress is taken while the splash is showing. It must be at most 1 then, and exactly 1
        // once the menu is up.
        float progress = run.onGameThread(Assets::getProgress);
        assertEquals("KESTREL", run.onGameThread(() -> splash.label.getText().toString()));

        run.waitForScreen(MainMenuScreen.class);
        assertEquals(SplashScreen.class, run.screensSeen().first());
        assertTrue(progress <= 1f && run.onGameThread(Assets::getProgress) == 1f);

        // The scene graph is searched on the game thread. The asserts inside are thrown back to
        // the test thread by onGameThread.
        Array<DarkButton> buttons = run.onGameThread(() -> {
            Array<LanguageWindow> windows = GameRun.find(GameRenderer.instance.hudStage.getRoot(), LanguageWindow.class);
            assertEquals(1, windows.size);
            assertTrue(windows.first().isVisible());
            return GameRun.find(windows.first(), DarkButton.class);
        });
        assertEquals(2, buttons.size);
        DarkButton russianButton = button(buttons, "Русский");
        button(buttons, "English");

        run.onGameThread(() -> {
            russianButton.click();
            return null;
        });
        run.waitForScreen(GameplayScreen.class);

        run.onGameThread(() -> {
            assertEquals("ru", GameProfile.getInstance().getLanguage());
            // Exactly one hub is expected on the HUD stage.
            Array<MineScreen> hub = GameRun.find(GameRenderer.instance.hudStage.getRoot(), MineScreen.class);
            assertEquals(1, hub.size);
            boolean russianText = false;
            for (Label l : GameRun.find(hub.first(), Label.class)) {
                // The hub counts as Russian if any of its labels equals the Russian text of
                // "options".
                if (l.getText().toString().equals(russian("options"))) russianText = true;
            }
            assertTrue("hub shows its text in Russian", russianText);
            boolean tutorial = false;
            // The tutorial counts as running if any game object carries a TutorialStepOne
            // behavior.
            for (GameObject go : GameObject.allObjects) {
                if (go.getBehavior(TutorialStepOne.class) != null) tutorial = true;
            }
            assertTrue("tutorial step one runs", tutorial);
            return null;
        });
        run.checkNoFailure();
    }

    @Test
    public void laterRunGoesStraightToHubWithSavedProfileAndPauseSavesIt() throws Exception {
        run = new GameRun("normal");
        // A first run stops at the language picker. The profile is saved explicitly here, so the
        // second run starts as a later run.
        run.waitForScreen(MainMenuScreen.class);
        run.onGameThread(() -> {
            GameProfile profile = GameProfile.getInstance();
            profile.setLanguage("ru");
            profile.addEnergy(1234);
            profile.setMasterVolume(0.3f);
            GamePrefs.saveGame();
            return null;
        });
        // Read after saving, so the value already includes the 1234 added above.
        long coins = run.onGameThread(() -> GameProfile.getInstance().getEnergy());
        run.exit();

        run = new GameRun("normal");
        run.waitForScreen(GameplayScreen.class);
        // A later run must never pass through the main menu.
        assertFalse(run.screensSeen().contains(MainMenuScreen.class, true));
        run.onGameThread(() -> {
            GameProfile profile = GameProfile.getInstance();
            assertEquals(coins, profile.getEnergy());
            assertEquals("ru", profile.getLanguage());
            assertEquals(0.3f, profile.getMasterVolume(), 0f);
            assertEquals(1, GameRun.find(GameRenderer.instance.hudStage.getRoot(), MineScreen.class).size);

            profile.addEnergy(10);
            // The third run expects coins + 10, so this pause must write the profile.
            run.game.pause();
            return null;
        });
        run.exit();

        run = new GameRun("normal");
        run.waitForScreen(GameplayScreen.class);
        // onGameThread returns a boxed Long. The cast makes assertEquals compare two longs.
        assertEquals(coins + 10, (long) run.onGameThread(() -> GameProfile.getInstance().getEnergy()));
    }

    @Test
    public void firstRunSavesNothingSoTheNextRunAsksForTheLanguageAgain() throws Exception {
        run = new GameRun("normal");
        run.waitForScreen(MainMenuScreen.class);
        run.onGameThread(() -> {
            GameProfile.getInstance().addEnergy(10);
            // On a first run, pausing keeps isFirstRun true and saves nothing. The next run shows
            // the main menu again and never reaches gameplay.
            run.game.pause();
            assertTrue(run.game.isFirstRun());
            return null;
        });
        run.exit();

        run = new GameRun("normal");
        run.waitForScreen(MainMenuScreen.class);
        assertFalse(run.screensSeen().contains(GameplayScreen.class, true));
    }

    /**
     * The timeout turns a decompressor that loops forever into a test failure.
     */
    @Test(timeout = 10_000)
    public void aCutPolygonCacheFailsToInflateInsteadOfHanging() throws Exception {
        byte[] cache = Files.readAllBytes(Paths.get("assets/kryo/monster_poly_cache.kryo"));
        // The file is cut to half its length, for example 1000 bytes to 500, and inflating it must
        // throw DataFormatException.
        assertThrows(DataFormatException.class, () -> Decompressor.inflate(Arrays.copyOf(cache, cache.length / 2)));
    }
}
