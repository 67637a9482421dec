package com.bradario.dungeon.mine;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.audio.GameRenderer;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.inventory.BuyDialog;
import com.bradario.dungeon.inventory.InventoryScreen;
import com.bradario.dungeon.inventory.ItemCard;
import com.bradario.dungeon.localization2.LanguageWindow;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.p.skillui.SkillMenu;
import com.bradario.dungeon.screens.GameplayScreen;
import com.bradario.dungeon.screens.MainMenuScreen;
import com.bradario.dungeon.storage.GamePrefs;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.TextureImage;

import java.util.function.BooleanSupplier;

/**
 * The game as the desktop start runs it (its 1280x720 screen), on headless libGDX, with frames
 * played by the test; the network answers here, with the time of {@link GameRun#clock}.
 */
final class HubSession {
    static final int WIDTH = 1280, HEIGHT = 720;
    final GameRun run;
    final DungeonGame game;

    private HubSession() {
        try {
            run = new GameRun("normal", WIDTH, HEIGHT) {
                @Override
                protected void setUp() {
                    localNetwork();
                }
            };
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        game = run.game;
    }

    /** A first install: splash, language picker, English, then the hub with the tutorial. */
    static HubSession firstRun() {
        GameRun.wipeSaves();
        HubSession s = new HubSession();
        s.until(() -> s.game.getScreen() instanceof MainMenuScreen, 3000);
        s.frames(2);
        LanguageWindow picker = s.find(GameRenderer.instance.hudStage.getRoot(), LanguageWindow.class).first();
        press(s.buttonWithText(picker, "English"));
        s.until(() -> s.game.getScreen() instanceof GameplayScreen && MineScreen.instance != null, 60);
        s.frames(2);
        return s;
    }

    /** A player who has saved once: the hub opens without the tutorial. */
    static HubSession returning() {
        HubSession s = firstRun();
        GamePrefs.saveGame();
        com.bradario.dungeon.util.ScreenRouter.showMenu();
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
        for (int i = 0; i < n; i++) run.frame();
    }

    /** Plays frames of the given length for the given seconds of game time. */
    void play(float seconds) {
        float old = run.delta;
        run.delta = 0.25f;
        for (float t = 0; t < seconds; t += run.delta) frames(1);
        run.delta = old;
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
        press(actor);
        frames(1);
    }

    <T extends Actor> Array<T> find(Group root, Class<T> type) {
        return GameRun.find(root, type);
    }

    DarkButton buttonWithText(Group root, String text) {
        for (DarkButton b : find(root, DarkButton.class)) {
            if (b.label != null && text.contentEquals(b.label.getText())) return b;
        }
        throw new AssertionError("no button " + text);
    }

    TextureImage imageNamed(Group root, String name) {
        for (TextureImage t : find(root, TextureImage.class)) if (name.equals(t.getName())) return t;
        throw new AssertionError("no image " + name);
    }

    /**
     * The network answers from now on, with the time the returned clock holds; the app comes back
     * from the background.
     */
    long[] online() {
        long[] now = {System.currentTimeMillis()};
        GameRun.clock = () -> now[0];
        game.getScreen().resume();
        frames(2);
        return now;
    }

    /** The hero's window opened from the home building, on its passive skills tab. */
    SkillMenu passiveSkills() {
        SkillMenu menu = GameHud.getInstance().getSkillMenu();
        tap(hub().getHomeButton());
        tap(menu.tabPassive);
        return menu;
    }

    /** The passive skills reset, confirmed. */
    void resetSkills(SkillMenu menu) {
        tap(buttonWithText(menu.passivePanel, Translator.translate("reset")));
        tap(GameHud.getInstance().getBuyDialog().confirmButton);
    }

    /** Buys an inventory row in the hero's window. */
    void buyInventoryRow(InventoryScreen screen) {
        // The locked rows sit at the bottom of the grid: the player scrolls down to them.
        screen.gridScroll.layout();
        screen.gridScroll.setScrollPercentY(1);
        screen.gridScroll.updateVisualScroll();
        frames(1);
        tap(find(screen, ItemCard.class).peek());
        tap(find(screen, BuyDialog.class).first().confirmButton);
    }

    private static Vector2 onScreen(Actor actor) {
        Stage stage = actor.getStage();
        if (stage == null) throw new AssertionError(actor + " is not on a stage");
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        Vector2 screen = stage.stageToScreenCoordinates(p.cpy());
        if (screen.x < 0 || screen.y < 0 || screen.x >= WIDTH || screen.y >= HEIGHT) {
            // Off screen: the view is panned onto the actor first, as a player would drag it.
            stage.getCamera().position.set(p.x, p.y, 0);
            stage.getCamera().update();
            screen = stage.stageToScreenCoordinates(p.cpy());
        }
        return screen;
    }

    /** A tap at the centre of the actor, through the stage's own input path; no frame follows. */
    static void press(Actor actor) {
        Stage stage = actor.getStage();
        Vector2 screen = onScreen(actor);
        int x = (int) screen.x, y = (int) screen.y;
        stage.touchDown(x, y, 0, 0);
        stage.touchUp(x, y, 0, 0);
    }

    /** A finger put on one actor, moved in steps and lifted over the other. */
    static void drag(Actor from, Actor to) {
        Stage stage = from.getStage();
        Vector2 a = onScreen(from), b = onScreen(to);
        stage.touchDown((int) a.x, (int) a.y, 0, 0);
        for (int i = 1; i <= 10; i++) {
            stage.touchDragged((int) (a.x + (b.x - a.x) * i / 10), (int) (a.y + (b.y - a.y) * i / 10), 0);
        }
        try {
            // DragAndDrop takes a drop only from a drag that lasted its dragTime (a quarter second).
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        stage.touchDragged((int) b.x, (int) b.y, 0);
        stage.touchUp((int) b.x, (int) b.y, 0, 0);
    }
}
