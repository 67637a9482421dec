package com.bradario.dungeon;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.storage.GamePrefs;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.LongSupplier;

/**
 * One run of the game as a player starts it: a new DungeonGame in a headless libGDX whose internal
 * files are the project's assets and whose preferences live in one test folder, so a later run
 * finds what an earlier one saved. A GL stand-in lets shaders "compile"; nothing is drawn.
 */
public class GameRun {
    // One folder per test process, so test runs side by side don't share saves.
    private static final String PREFS_DIR = ".prefs/dungeon-start-test-" + ProcessHandle.current().pid() + "/";

    static {
        // The folder goes with the test process.
        Runtime.getRuntime().addShutdownHook(new Thread(GameRun::wipeSaves));
    }

    public final DungeonGame game;
    private final HeadlessApplication app;
    private final Array<Class<?>> screensSeen = new Array<>();
    private volatile Throwable failure;
    private final CountDownLatch disposed = new CountDownLatch(1);

    /**
     * Removes every saved preference, so the next run is a first run.
     */
    public static void wipeSaves() {
        File dir = new File(System.getProperty("user.home"), PREFS_DIR);
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) f.delete();
        dir.delete();
    }

    // A new process starts without a profile in memory.
    private static void forgetProfile() throws Exception {
        Field profile = GameProfile.class.getDeclaredField("instance");
        profile.setAccessible(true);
        profile.set(null, null);
        Field prefs = GamePrefs.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    public GameRun(String sessionCause) throws Exception {
        forgetProfile();
        game = new DungeonGame(null, sessionCause);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = PREFS_DIR;
        config.updatesPerSecond = 60;
        app = new HeadlessApplication(new ApplicationListener() {
            public void create() {
                Gdx.gl = Gdx.gl20 = fakeGl();
                Gdx.files = assetFiles(Gdx.files);
                guard(GameRun.this::setUp);
                guard(game::create);
            }

            public void resize(int width, int height) {
                guard(() -> game.resize(width, height));
            }

            public void render() {
                guard(() -> {
                    game.render();
                    Screen screen = game.getScreen();
                    if (screen != null && (screensSeen.size == 0 || screensSeen.peek() != screen.getClass())) {
                        screensSeen.add(screen.getClass());
                    }
                });
            }

            public void pause() {
                guard(game::pause);
            }

            public void resume() {
                guard(game::resume);
            }

            public void dispose() {
                guard(game::dispose);
                disposed.countDown();
            }
        }, config);
    }

    private void guard(Runnable r) {
        if (failure != null) return;
        try {
            r.run();
        } catch (Throwable t) {
            failure = t;
        }
    }

    /**
     * Runs the task on the game's thread between two frames and returns its result.
     */
    public <T> T onGameThread(Callable<T> task) throws Exception {
        final Object[] result = new Object[1];
        final Throwable[] error = new Throwable[1];
        final CountDownLatch done = new CountDownLatch(1);
        app.postRunnable(() -> {
            try {
                result[0] = task.call();
            } catch (Throwable e) {
                error[0] = e;
            } finally {
                done.countDown();
            }
        });
        if (!done.await(60, TimeUnit.SECONDS)) throw new AssertionError("game thread did not answer");
        if (error[0] instanceof Exception) throw (Exception) error[0];
        if (error[0] != null) throw (Error) error[0];
        @SuppressWarnings("unchecked") T t = (T) result[0];
        return t;
    }

    /**
     * Waits until the game shows a screen of the given class and returns it.
     */
    public <S extends Screen> S waitForScreen(Class<S> type) throws Exception {
        long end = System.currentTimeMillis() + 120_000;
        while (System.currentTimeMillis() < end) {
            if (failure != null) throw new AssertionError("the game failed", failure);
            Screen s = onGameThread(game::getScreen);
            if (type.isInstance(s)) return type.cast(s);
            Thread.sleep(20);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown; screens: " + screensSeen);
    }

    public Array<Class<?>> screensSeen() throws Exception {
        return onGameThread(() -> new Array<>(screensSeen));
    }

    public void checkNoFailure() {
        if (failure != null) throw new AssertionError("the game failed", failure);
    }

    public void exit() throws Exception {
        app.exit();
        disposed.await(30, TimeUnit.SECONDS);
        checkNoFailure();
    }

    /**
     * Every actor of the type under the group, depth first.
     */
    public static <A extends Actor> Array<A> find(Group group, Class<A> type) {
        Array<A> found = new Array<>();
        for (Actor a : group.getChildren()) {
            if (type.isInstance(a)) found.add(type.cast(a));
            if (a instanceof Group) found.addAll(find((Group) a, type));
        }
        return found;
    }

    /**
     * The frame time a run driven by the test thread reports.
     */
    public float delta = 1 / 60f;

    /**
     * A run whose frames the test thread plays (see {@link #frame()}): the loop thread is stopped,
     * the screen is width x height and every frame lasts {@link #delta} seconds.
     */
    public GameRun(String sessionCause, int width, int height) throws Exception {
        forgetProfile();
        game = new DungeonGame(null, sessionCause);
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = PREFS_DIR;
        app = new HeadlessApplication(new ApplicationAdapter() {
        }, config) {
            {
                exit();
                mainLoopThread.join(5000);
            }
        };
        disposed.countDown();
        Gdx.gl = Gdx.gl20 = fakeGl();
        Gdx.files = assetFiles(Gdx.files);
        Gdx.graphics = new MockGraphics() {
            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getBackBufferWidth() {
                return width;
            }

            public int getBackBufferHeight() {
                return height;
            }

            public float getDeltaTime() {
                return delta;
            }
        };
        setUp();
        game.create();
        game.resize(width, height);
    }

    /**
     * One frame of a run driven by the test thread: what was posted, then the game's render.
     */
    public void frame() {
        app.executeRunnables();
        game.render();
    }

    /**
     * Runs on the game's thread before the game is created: a test puts its stand-ins in here.
     */
    protected void setUp() {
    }

    /**
     * The clock of the network {@link #localNetwork()} installs; null stands for no network.
     */
    public static volatile LongSupplier clock;

    /**
     * Answers every HTTP request here, as a server whose clock reads {@link #clock} would: with a
     * date header (the game asks the network for the time). No request leaves the machine.
     */
    public static void localNetwork() {
        Gdx.net = (Net) Proxy.newProxyInstance(GameRun.class.getClassLoader(), new Class<?>[]{Net.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendHttpRequest")) {
                Net.HttpResponseListener listener = (Net.HttpResponseListener) args[1];
                LongSupplier now = clock;
                if (now == null) {
                    listener.failed(new IOException("no network"));
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("GMT"));
                    String date = format.format(new Date(now.getAsLong()));
                    listener.handleHttpResponse((Net.HttpResponse) Proxy.newProxyInstance(GameRun.class.getClassLoader(),
                            new Class<?>[]{Net.HttpResponse.class}, (p, m, a) -> m.getName().equals("getHeader") && "date".equalsIgnoreCase((String) a[0]) ? date
                                    : m.getName().equals("getResultAsString") ? "" : null));
                }
            }
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    private static Files assetFiles(final Files files) {
        return new Files() {
            public FileHandle getFileHandle(String path, FileType type) {
                return type == FileType.Internal ? internal(path) : files.getFileHandle(path, type);
            }

            public FileHandle internal(String path) {
                return new AssetHandle(new File(path));
            }

            public FileHandle classpath(String path) {
                return files.classpath(path);
            }

            public FileHandle external(String path) {
                return files.external(path);
            }

            public FileHandle absolute(String path) {
                return files.absolute(path);
            }

            public FileHandle local(String path) {
                return files.local(path);
            }

            public String getExternalStoragePath() {
                return files.getExternalStoragePath();
            }

            public boolean isExternalStorageAvailable() {
                return files.isExternalStorageAvailable();
            }

            public String getLocalStoragePath() {
                return files.getLocalStoragePath();
            }

            public boolean isLocalStorageAvailable() {
                return files.isLocalStorageAvailable();
            }
        };
    }

    /**
     * A GL that does nothing, hands out non-zero object ids and reports every shader compiled and
     * linked.
     */
    public static GL20 fakeGl() {
        return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class}, (proxy, method, args) -> {
            String name = method.getName();
            if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))) {
                int pname = (Integer) args[1];
                ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                return null;
            }
            if (name.equals("glGetIntegerv")) {
                ((IntBuffer) args[1]).put(0, 4096);
                return null;
            }
            Class<?> r = method.getReturnType();
            if (r == int.class) return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
            if (r == boolean.class) return false;
            if (r == float.class) return 0f;
            if (r == String.class) return "";
            return null;
        });
    }

    /**
     * An internal file read from the assets folder; its path stays the one the game asked for.
     */
    private static class AssetHandle extends FileHandle {
        AssetHandle(File relative) {
            super(relative, Files.FileType.Internal);
        }

        @Override
        public File file() {
            return new File("assets", file.getPath());
        }

        @Override
        public FileHandle child(String name) {
            return new AssetHandle(file.getPath().isEmpty() ? new File(name) : new File(file, name));
        }

        @Override
        public FileHandle sibling(String name) {
            return new AssetHandle(new File(file.getParent(), name));
        }

        @Override
        public FileHandle parent() {
            File parent = file.getParentFile();
            return new AssetHandle(parent == null ? new File("") : parent);
        }
    }
}
