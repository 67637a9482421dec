package com.bradario.dungeon.mine;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.localization2.LanguageWindow;
import com.bradario.dungeon.screens.GameplayScreen;
import com.bradario.dungeon.screens.MainMenuScreen;
import com.bradario.dungeon.storage.GamePrefs;
import com.bradario.dungeon.ui.DarkButton;

import java.util.function.BooleanSupplier;

/**
 * The game as the desktop start runs it, on headless libGDX, with frames played by the test.
 */
final class HubSession {
    final DungeonGame game;

    private HubSession() {
        Headless.start();
        // A new process starts without a profile in memory.
        try {
            for (Class<?> c : new Class<?>[]{com.bradario.dungeon.misc.GameProfile.class, GamePrefs.class}) {
                java.lang.reflect.Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        game = new DungeonGame(null, "normal");
        game.create();
        game.resize(Headless.WIDTH, Headless.HEIGHT);
    }

    /** A first install: splash, language picker, English, then the hub with the tutorial. */
    static HubSession firstRun() {
        Headless.clearPreferences();
        HubSession s = new HubSession();
        s.until(() -> s.game.getScreen() instanceof MainMenuScreen, 3000);
        s.frames(2);
        LanguageWindow picker = s.find(GameRenderer.instance.hudStage.getRoot(), LanguageWindow.class).first();
        Headless.tap(s.buttonWithText(picker, "English"));
        s.until(() -> s.game.getScreen() instanceof GameplayScreen && MineScreen.instance != null, 60);
        s.frames(2);
        return s;
    }

    /** A player who has saved once: the hub opens without the tutorial. */
    static HubSession returning() {
        HubSession s = firstRun();
        GamePrefs.saveGame();
        com.bradario.dungeon.util.ScreenRouter.showNormalLevel();
        s.frames(3);
        return s;
    }

    /** Leaves the hub as the game does and drops the profile, so the next session starts anew. */
    void close() {
        game.setScreen(null);
        com.bradario.dungeon.misc.GameProfile.reset();
        com.bradario.dungeon.hud.GameHud.reset();
        game.dispose();
    }

    MineScreen hub() {
        return MineScreen.instance;
    }

    void frames(int n) {
        for (int i = 0; i < n; i++) {
            Headless.runPosted();
            game.render();
        }
    }

    /** Plays frames of the given length for the given seconds of game time. */
    void play(float seconds) {
        float old = Headless.delta;
        Headless.delta = 0.25f;
        for (float t = 0; t < seconds; t += Headless.delta) frames(1);
        Headless.delta = old;
    }

    void until(BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            if (condition.getAsBoolean()) return;
            frames(1);
            try {
                // The asset manager loads on its own threads; a frame gives them a moment.
                Thread.sleep(2);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) throw new AssertionError("not reached in " + maxFrames + " frames");
    }

    void tap(Actor actor) {
        Headless.tap(actor);
        frames(1);
    }

    <T extends Actor> Array<T> find(Group root, Class<T> type) {
        Array<T> found = new Array<>();
        collect(root, type, found);
        return found;
    }

    private <T extends Actor> void collect(Group root, Class<T> type, Array<T> found) {
        for (Actor a : root.getChildren()) {
            if (type.isInstance(a)) found.add(type.cast(a));
            if (a instanceof Group) collect((Group) a, type, found);
        }
    }

    DarkButton buttonWithText(Group root, String text) {
        for (DarkButton b : find(root, DarkButton.class)) {
            if (b.label != null && text.contentEquals(b.label.getText())) return b;
        }
        throw new AssertionError("no button " + text);
    }
}
