package com.bradario.dungeon.hub;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.map.PointButton;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.purchase.PurchaseHandler;
import com.bradario.dungeon.screens.GameplayScreen;
import com.bradario.dungeon.screens.MainMenuScreen;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ScreenRouter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game as the desktop start runs it (no platform bridge), in a {@link GameRun} whose network
 * answers with the time, brought to the hub. A test class that extends it gets one game for all its
 * tests, back at the hub and without a platform bridge after each.
 */
public abstract class HubGame {
    private static GameRun run;

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(GameRun::wipeSaves));
    }

    public static MineScreen hub() {
        return MineScreen.instance;
    }

    /**
     * Starts the game anew, as a new process of the desktop start does, and opens the hub.
     */
    @BeforeClass
    public static synchronized void start() throws Exception {
        stop();
        GameRun.wipeSaves();
        long now = System.currentTimeMillis();
        run = new GameRun("normal") {
            @Override
            protected void setUp() {
                networkTime(now);
            }
        };
        long end = System.currentTimeMillis() + 120000;
        // The splash loads the assets, then opens the language picker (first run) or the hub.
        for (Screen s = null; !(s instanceof GameplayScreen) && !(s instanceof MainMenuScreen); s = run.onGameThread(run.game::getScreen)) {
            run.checkNoFailure();
            if (System.currentTimeMillis() > end) throw new AssertionError("the game did not leave the splash");
            Thread.sleep(50);
        }
        openHub();
    }

    /**
     * Ends the game, so nothing of it runs while other tests of this process run.
     */
    @AfterClass
    public static synchronized void stop() {
        if (run == null) return;
        try {
            // Leaving the hub lets go of what it registered with the program's static parts.
            onGl(() -> DungeonGame.instance.setScreen(null));
            run.exit();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        } finally {
            run = null;
            Bridge.uninstall();
        }
    }

    @After
    public void backToDesktop() {
        Bridge.uninstall();
        // A purchase the desktop left unanswered is given up.
        onGl(PurchaseHandler::onPurchaseCanceled);
        openHub();
    }

    /**
     * Opens the hub anew, as coming back from a fight does.
     */
    public static void openHub() {
        onGl(() -> ScreenRouter.showMenu());
        frames(2);
    }

    public static void onGl(Runnable r) {
        try {
            run.onGameThread(() -> {
                r.run();
                return null;
            });
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        run.checkNoFailure();
    }

    /**
     * Lets n frames pass, so posted work (ad answers, purchase answers, actions) runs.
     */
    public static void frames(int n) {
        for (int i = 0; i < n; i++) onGl(() -> {
        });
    }

    /**
     * A tap on the actor: its click listeners run as the stage runs them.
     */
    public static void click(Actor actor) {
        onGl(() -> {
            InputEvent event = new InputEvent();
            event.setType(InputEvent.Type.touchUp);
            event.setListenerActor(actor);
            event.setTarget(actor);
            for (EventListener l : actor.getListeners().toArray(EventListener.class)) {
                if (l instanceof ClickListener) ((ClickListener) l).clicked(event, actor.getWidth() / 2, actor.getHeight() / 2);
            }
        });
    }

    /**
     * Every actor of the given type under root, in drawing order.
     */
    public static <T extends Actor> List<T> find(Group root, Class<T> type) {
        List<T> found = new ArrayList<>();
        onGl(() -> found.addAll(Arrays.asList(GameRun.find(root, type).toArray(type))));
        return found;
    }

    /**
     * Whether the map point of the button is open to the player, read on the game's thread: it walks
     * the same points while it draws.
     */
    public static boolean unlocked(PointButton b) {
        boolean[] open = new boolean[1];
        onGl(() -> open[0] = GameProfile.getInstance().getMap().getColorChain().contains(b.getPoint().getZone(), true));
        return open[0];
    }

    public static String text(Label label) {
        return label.getText().toString();
    }

    /**
     * The network answers every request with a date header holding the given time.
     */
    public static void networkTime(long millis) {
        GameRun.clock = () -> millis;
        GameRun.localNetwork();
    }

    /**
     * A platform bridge for the tests that need one: it records the purchases asked for and, when
     * paid is set, answers them as the billing service does for a paid one; otherwise as for a
     * cancelled one. It is signed in when signedIn is set; its sign-in and sign-out run the task
     * handed with them.
     */
    public static class Bridge {
        public final List<String> calls = new ArrayList<>();
        public final java.util.Map<String, Object[]> args = new java.util.HashMap<>();
        public boolean paid;
        public boolean signedIn;

        public Bridge install() {
            new PlatformServices((PlatformServices.PlatformBridge) Proxy.newProxyInstance(HubGame.class.getClassLoader(),
                    new Class[]{PlatformServices.PlatformBridge.class}, (p, m, a) -> {
                        calls.add(m.getName() + (a != null && a.length > 0 && a[0] instanceof String ? " " + a[0] : ""));
                        args.put(m.getName(), a);
                        // The server confirms the claim of a gift, then the claim runs.
                        if (m.getName().equals("deleteGift")) Gdx.app.postRunnable((Runnable) a[1]);
                        if (m.getName().equals("purchase")) {
                            String id = (String) a[0];
                            Gdx.app.postRunnable(() -> {
                                if (paid) PurchaseHandler.onPurchased(id);
                                else PurchaseHandler.onPurchaseCanceled();
                            });
                        }
                        // Signing in runs the task after it, as signing out does.
                        if (m.getName().equals("signIn") || m.getName().equals("signOut")) {
                            signedIn = m.getName().equals("signIn");
                            Gdx.app.postRunnable((Runnable) a[0]);
                        }
                        if (m.getName().equals("isSignedIn")) return signedIn;
                        if (m.getName().equals("getPrice")) return "1$";
                        if (m.getName().equals("getPackageVersion")) return "1.0";
                        return defaultValue(m.getReturnType());
                    }));
            return this;
        }

        public static void uninstall() {
            new PlatformServices(null);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        if (type == String.class) return "";
        return null;
    }
}
