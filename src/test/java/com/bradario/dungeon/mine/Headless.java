package com.bradario.dungeon.mine;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ObjectMap;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Headless libGDX for the hub tests: the mock backend, files read from assets/, the desktop start's
 * 1280x720 screen and a GL that draws nothing (shaders compile, every query answers zero). The test
 * thread is the render thread: it drives the game's frames itself.
 */
public final class Headless {
    public static final int WIDTH = 1280, HEIGHT = 720;
    /** The frame time the game reads from Gdx.graphics. */
    public static float delta = 1 / 60f;
    private static HeadlessApplication app;
    private static final ObjectMap<String, Preferences> prefs = new ObjectMap<>();
    private static File prefsDir;

    private Headless() {
    }

    private static Files files;
    private static com.badlogic.gdx.Graphics graphics;
    private static GL30 gl;
    private static com.badlogic.gdx.Net net;

    public static void start() {
        if (app != null) {
            // Other tests in this JVM may have installed their own libGDX since.
            Gdx.app = app;
            Gdx.files = files;
            Gdx.graphics = graphics;
            Gdx.gl = Gdx.gl20 = Gdx.gl30 = gl;
            Gdx.net = net;
            Gdx.input = app.getInput();
            Gdx.audio = app.getAudio();
            return;
        }
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        clearPreferences();
        app = new HeadlessApplication(new ApplicationAdapter() {
        }, config) {
            @Override
            public Preferences getPreferences(String name) {
                if (!prefs.containsKey(name)) {
                    prefs.put(name, new HeadlessPreferences(name, prefsDir.getPath()));
                }
                return prefs.get(name);
            }

            {
                // The mock loop thread is stopped: frames and posted runnables run on the test
                // thread.
                exit();
                try {
                    mainLoopThread.join(5000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        Gdx.files = new AssetFiles(Gdx.files, new File("assets").getAbsoluteFile());
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() {
                return WIDTH;
            }

            @Override
            public int getHeight() {
                return HEIGHT;
            }

            @Override
            public int getBackBufferWidth() {
                return WIDTH;
            }

            @Override
            public int getBackBufferHeight() {
                return HEIGHT;
            }

            @Override
            public float getDeltaTime() {
                return delta;
            }
        };
        gl = (GL30) Proxy.newProxyInstance(Headless.class.getClassLoader(), new Class[]{GL30.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) && args[2] instanceof IntBuffer) {
                        int pname = (Integer) args[1];
                        IntBuffer out = (IntBuffer) args[2];
                        out.put(out.position(), pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                        return null;
                    }
                    if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
                        IntBuffer out = (IntBuffer) args[1];
                        out.put(out.position(), 4096);
                        return null;
                    }
                    Class<?> r = method.getReturnType();
                    if (name.equals("glCheckFramebufferStatus")) return GL20.GL_FRAMEBUFFER_COMPLETE;
                    if (r == int.class) return name.startsWith("glGen") || name.startsWith("glCreate") ? 1 : 0;
                    if (r == boolean.class) return false;
                    if (r == float.class) return 0f;
                    if (r == long.class) return 0L;
                    if (r == String.class) return "";
                    return null;
                });
        Gdx.gl = Gdx.gl20 = gl;
        Gdx.gl30 = gl;
        files = Gdx.files;
        graphics = Gdx.graphics;
        networkTime();
    }

    /** Internal files come from the project's assets/ folder, as the desktop start reads them. */
    private static final class AssetFiles implements Files {
        private final Files files;
        private final File assets;

        AssetFiles(Files files, File assets) {
            this.files = files;
            this.assets = assets;
        }

        @Override
        public FileHandle getFileHandle(String path, FileType type) {
            return type == FileType.Internal ? internal(path) : files.getFileHandle(path, type);
        }

        @Override
        public FileHandle classpath(String path) {
            return files.classpath(path);
        }

        @Override
        public FileHandle internal(String path) {
            return new FileHandle(path, FileType.Internal) {
                @Override
                public File file() {
                    return new File(assets, path());
                }

                @Override
                public FileHandle child(String name) {
                    return internal(path().isEmpty() ? name : path() + "/" + name);
                }

                @Override
                public FileHandle parent() {
                    File p = new File(path()).getParentFile();
                    return internal(p == null ? "" : p.getPath());
                }

                @Override
                public FileHandle sibling(String name) {
                    return parent().child(name);
                }
            };
        }

        @Override
        public FileHandle external(String path) {
            return files.external(path);
        }

        @Override
        public FileHandle absolute(String path) {
            return files.absolute(path);
        }

        @Override
        public FileHandle local(String path) {
            return files.local(path);
        }

        @Override
        public String getExternalStoragePath() {
            return files.getExternalStoragePath();
        }

        @Override
        public boolean isExternalStorageAvailable() {
            return files.isExternalStorageAvailable();
        }

        @Override
        public String getLocalStoragePath() {
            return files.getLocalStoragePath();
        }

        @Override
        public boolean isLocalStorageAvailable() {
            return files.isLocalStorageAvailable();
        }
    }

    /** Forgets every saved preference, as a first install would have none. */
    public static void clearPreferences() {
        prefs.clear();
        try {
            prefsDir = java.nio.file.Files.createTempDirectory("hub-prefs").toFile();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        prefsDir.deleteOnExit();
    }

    /** Runs what was posted to the application, as a frame would. */
    public static void runPosted() {
        app.executeRunnables();
    }

    private static com.badlogic.gdx.math.Vector2 onScreen(Actor actor) {
        Stage stage = actor.getStage();
        if (stage == null) throw new AssertionError(actor + " is not on a stage");
        com.badlogic.gdx.math.Vector2 p = actor.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        com.badlogic.gdx.math.Vector2 screen = stage.stageToScreenCoordinates(p.cpy());
        if (screen.x < 0 || screen.y < 0 || screen.x >= WIDTH || screen.y >= HEIGHT) {
            // Off screen: the view is panned onto the actor first, as a player would drag it.
            stage.getCamera().position.set(p.x, p.y, 0);
            stage.getCamera().update();
            screen = stage.stageToScreenCoordinates(p.cpy());
        }
        return screen;
    }

    /** A finger put on one actor, moved in steps and lifted over the other. */
    public static void drag(Actor from, Actor to) {
        Stage stage = from.getStage();
        com.badlogic.gdx.math.Vector2 a = onScreen(from), b = onScreen(to);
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

    /**
     * Answers every HTTP request as a server whose clock reads {@link #clock} would: with a date
     * header (the game asks the network for the time). No request leaves the machine.
     */
    /** The network's clock; null stands for no network, so every request fails. */
    public static java.util.function.LongSupplier clock;

    private static void networkTime() {
        Gdx.net = (com.badlogic.gdx.Net) Proxy.newProxyInstance(Headless.class.getClassLoader(), new Class[]{com.badlogic.gdx.Net.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendHttpRequest") && clock == null) {
                        ((com.badlogic.gdx.Net.HttpResponseListener) args[1]).failed(new java.io.IOException("no network"));
                    } else if (method.getName().equals("sendHttpRequest")) {
                        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", java.util.Locale.US);
                        f.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
                        String date = f.format(new java.util.Date(clock.getAsLong()));
                        com.badlogic.gdx.Net.HttpResponse response = (com.badlogic.gdx.Net.HttpResponse) Proxy.newProxyInstance(
                                Headless.class.getClassLoader(), new Class[]{com.badlogic.gdx.Net.HttpResponse.class},
                                (p2, m2, a2) -> m2.getName().equals("getHeader") && "date".equalsIgnoreCase((String) a2[0]) ? date
                                        : m2.getName().equals("getResultAsString") ? "" : null);
                        ((com.badlogic.gdx.Net.HttpResponseListener) args[1]).handleHttpResponse(response);
                    }
                    return method.getReturnType() == boolean.class ? false : null;
                });
        net = Gdx.net;
    }

    /** A tap at the centre of the actor, through the stage's own input path. */
    public static void tap(Actor actor) {
        Stage stage = actor.getStage();
        com.badlogic.gdx.math.Vector2 screen = onScreen(actor);
        int x = (int) screen.x, y = (int) screen.y;
        stage.touchDown(x, y, 0, 0);
        stage.touchUp(x, y, 0, 0);
    }
}
