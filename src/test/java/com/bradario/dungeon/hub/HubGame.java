package com.bradario.dungeon.hub;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.storage.GamePrefs;
import com.bradario.dungeon.mine.MineScreen;
import com.bradario.dungeon.misc.purchase.PurchaseHandler;
import com.bradario.dungeon.screens.GameplayScreen;
import com.bradario.dungeon.util.PlatformServices;
import com.bradario.dungeon.util.ScreenRouter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The game as the desktop start runs it (no platform bridge), in a headless libGDX whose GL does
 * nothing and whose internal files are the project's assets, brought to the hub.
 */
public final class HubGame {
    private static HeadlessApplication app;
    private static CountDownLatch ended;
    private static final File PREFS = new File(System.getProperty("user.home"), ".hub-test-prefs-" + ProcessHandle.current().pid());

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(HubGame::wipeSaves));
    }

    private HubGame() {
    }

    public static MineScreen hub() {
        return MineScreen.instance;
    }

    /**
     * Starts the game anew, as a new process of the desktop start does, and opens the hub.
     */
    public static synchronized void start() throws Exception {
        stop();
        // A new process starts without a profile in memory.
        for (Class<?> c : new Class[]{GameProfile.class, GamePrefs.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        wipeSaves();
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // Headless keeps preferences under the home directory, in a folder of this process.
        config.preferencesDirectory = PREFS.getName() + "/";
        DungeonGame created = new DungeonGame(null, "normal");
        CountDownLatch over = new CountDownLatch(1);
        ended = over;
        app = new HeadlessApplication(new ApplicationListener() {
            @Override
            public void create() {
                GL30 gl = noGl();
                Gdx.gl = Gdx.gl20 = Gdx.gl30 = gl;
                Files headless = Gdx.files;
                Files files = (Files) Proxy.newProxyInstance(HubGame.class.getClassLoader(), new Class[]{Files.class}, (p, m, a) -> {
                    boolean internal = m.getName().equals("internal")
                            || m.getName().equals("getFileHandle") && a[1] == Files.FileType.Internal;
                    if (internal) return new AssetFile(new File((String) a[0]));
                    return m.invoke(headless, a);
                });
                Gdx.files = files;
                networkTime(System.currentTimeMillis());
                created.create();
            }

            @Override
            public void resize(int width, int height) {
                created.resize(width, height);
            }

            @Override
            public void render() {
                created.render();
            }

            @Override
            public void pause() {
                created.pause();
            }

            @Override
            public void resume() {
                created.resume();
            }

            @Override
            public void dispose() {
                over.countDown();
            }
        }, config);
        long end = System.currentTimeMillis() + 120000;
        // The splash loads the assets, then opens the language picker (first run) or the hub.
        while (!(created.getScreen() instanceof GameplayScreen) && !(created.getScreen() instanceof com.bradario.dungeon.screens.MainMenuScreen)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("the game did not leave the splash");
            Thread.sleep(50);
        }
        openHub();
    }

    private static void wipeSaves() {
        File[] saved = PREFS.listFiles();
        if (saved != null) for (File f : saved) f.delete();
        PREFS.delete();
    }

    /**
     * Ends the game, so nothing of it runs while other tests of this process run.
     */
    public static synchronized void stop() {
        if (app == null) return;
        // Leaving the hub lets go of what it registered with the program's static parts.
        onGl(() -> DungeonGame.instance.setScreen(null));
        app.exit();
        try {
            ended.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        app = null;
        Bridge.uninstall();
    }

    /**
     * Opens the hub anew, as coming back from a fight does.
     */
    public static void openHub() {
        onGl(() -> ScreenRouter.showNormalLevel());
        frames(2);
    }

    public static void onGl(Runnable r) {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Throwable> failure = new AtomicReference<>();
        app.postRunnable(() -> {
            try {
                r.run();
            } catch (Throwable t) {
                failure.set(t);
            }
            done.countDown();
        });
        try {
            if (!done.await(60, TimeUnit.SECONDS)) throw new AssertionError("the game thread did not answer");
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (failure.get() instanceof RuntimeException) throw (RuntimeException) failure.get();
        if (failure.get() instanceof Error) throw (Error) failure.get();
        if (failure.get() != null) throw new AssertionError(failure.get());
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
    public static <T> List<T> find(Group root, Class<T> type) {
        List<T> found = new ArrayList<>();
        onGl(() -> collect(root, type, found));
        return found;
    }

    private static <T> void collect(Group root, Class<T> type, List<T> found) {
        for (Actor a : root.getChildren().toArray(Actor.class)) {
            if (type.isInstance(a)) found.add(type.cast(a));
            if (a instanceof Group) collect((Group) a, type, found);
        }
    }

    public static String text(Label label) {
        return label.getText().toString();
    }

    /**
     * The network answers every request with a date header holding the given time.
     */
    public static void networkTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date(millis));
        Net.HttpResponse response = (Net.HttpResponse) Proxy.newProxyInstance(HubGame.class.getClassLoader(),
                new Class[]{Net.HttpResponse.class}, (p, m, a) -> m.getName().equals("getHeader") ? date : defaultValue(m.getReturnType()));
        Gdx.net = (Net) Proxy.newProxyInstance(HubGame.class.getClassLoader(), new Class[]{Net.class}, (p, m, a) -> {
            if (m.getName().equals("sendHttpRequest")) ((Net.HttpResponseListener) a[1]).handleHttpResponse(response);
            return defaultValue(m.getReturnType());
        });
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
                        if (m.getName().equals("queryProduct")) Gdx.app.postRunnable((Runnable) a[1]);
                        if (m.getName().equals("purchase")) {
                            String id = (String) a[0];
                            Gdx.app.postRunnable(() -> {
                                if (paid) PurchaseHandler.onPurchased(id);
                                else PurchaseHandler.onPurchaseCanceled();
                            });
                        }
                        // Signing in runs the task after it, as signing out does.
                        if (m.getName().equals("postToMain") || m.getName().equals("runInBackground")) {
                            signedIn = m.getName().equals("postToMain");
                            Gdx.app.postRunnable((Runnable) a[0]);
                        }
                        if (m.getName().equals("isSignedIn")) return signedIn;
                        if (m.getName().equals("getPrice")) return "1$";
                        if (m.getName().equals("getLanguage")) return "1.0";
                        return defaultValue(m.getReturnType());
                    }));
            return this;
        }

        public static void uninstall() {
            new PlatformServices(null);
        }
    }

    /**
     * An internal file: its path stays as the game names it, its content lies under assets/.
     */
    private static class AssetFile extends FileHandle {
        AssetFile(File file) {
            super(file, Files.FileType.Internal);
        }

        @Override
        public File file() {
            return new File("assets", file.getPath());
        }

        @Override
        public FileHandle child(String name) {
            return new AssetFile(file.getPath().isEmpty() ? new File(name) : new File(file, name));
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new AssetFile(parent == null ? new File("") : parent);
        }

        @Override
        public FileHandle sibling(String name) {
            return parent().child(name);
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

    /**
     * A GL that draws nothing: every call answers zero, except that objects get a name, shaders
     * compile and link and frame buffers are complete.
     */
    private static GL30 noGl() {
        return (GL30) Proxy.newProxyInstance(HubGame.class.getClassLoader(), new Class[]{GL30.class}, (p, m, a) -> {
            String name = m.getName();
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
                    && ((int) a[1] == GL20.GL_COMPILE_STATUS || (int) a[1] == GL20.GL_LINK_STATUS)) {
                ((IntBuffer) a[2]).put(0, 1);
            }
            if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
            if (name.startsWith("glCreate") || name.startsWith("glGen") && m.getReturnType() == int.class) return 1;
            return defaultValue(m.getReturnType());
        });
    }
}
