/*
 * Drives the game's frame. create builds the assets, three GameStages, the physics world, fonts
 * and debug renderers. update advances input, stages, audio, physics and all GameObjects, and
 * render draws the stages and then an optional debug overlay. A static instance and many static
 * switches are shared with other code, while clearCaches, resetWorld and dispose tear state down
 * to different depths. create must run before update, render, resize or dispose, since they all
 * use fields it fills.
 */
package com.bradario.dungeon.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.misc.FileUtils;
import com.bradario.dungeon.hud.GameHud;
import com.bradario.dungeon.physics.PhysicsDebugRenderer;
import com.bradario.dungeon.physics.PhysicsWorld;
import com.bradario.dungeon.ui.CooldownTimer;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.ObjectPools;

import com.esotericsoftware.spine.SkeletonRenderer;

public class GameRenderer {
    //DEBUG
    public static boolean showShapes = false;

    public static boolean showDebug = false;

    private static String fpsSuffix = " FPS";

    //CONFIG
    public static float narrowAspect = 1.6f;
    public static float narrowScale = 1.2f;
    public static float wideScale = 1f;

    public static GameRenderer instance;
    public static boolean overlayEnabled = false;
    public static boolean showFps = false;
    public static boolean showStats = false;
    public static boolean showGrid = false;
    public static Vector2 GRAVITY = new Vector2(0, -30);
    private static String FONT_PATH = "font/arial_bold100.fnt";
    private Assets assets;
    //game worlds
    public GameStage worldStage;
    public GameStage hudStage;
    public GameStage menuStage;
    private PhysicsWorld physics;
    private BitmapFont fpsFont;
    public BitmapFont fontLarge;
    public ShapeRenderer shapeRenderer;
    PhysicsDebugRenderer debugRenderer;
    public OrthogonalTiledMapRenderer mapRenderer;

    public float delta = 0;

    public float timeScale = 1;
    /**
     * Scale is chosen once, when the renderer is constructed, from the window aspect at that
     * moment. A 720x1280 window gives 0.5625, which is at most narrowAspect 1.6, so the scale is
     * 1.2 and the sizes become 960x2040 portrait and 960x960 landscape. A 1280x720 window gives
     * 1.78, so the scale stays 1 and the sizes 800x1700 and 800x800. Later resizes do not change
     * these sizes.
     */
    private float scale = computeScale();
    private Vector2 portraitSize = new Vector2(800, 1700).scl(scale);
    private Vector2 landscapeSize = new Vector2(800, 800).scl(scale);

    public boolean paused = false;
    public SkeletonRenderer<Batch> skeletonRenderer = new SkeletonRenderer<>();
    public AudioManager audioManager = new AudioManager();
    private StringBuilder fpsText = new StringBuilder(10);
    private StringBuilder statsText = new StringBuilder(1000);
    /**
     * update ticks this timer with unscaled frame time, and its callback rebuilds the overlay text
     * rather than doing so every frame.
     */
    private CooldownTimer textTimer = new CooldownTimer(0.5f, new CooldownTimer.Callback() {
        @Override
        public void onFinished() {
            updateText();
        }
    });


    private static float computeScale() {
        return isNarrow() ? narrowScale : wideScale;
    }

    /**
     * Clears the static object lists, pools and HUD instance.
     */
    public static void clearCaches() {
        // Acts only once a renderer instance exists.
        if (instance != null) {
            GameObject.allObjects.clear();
            ObjectPools.pools.clear();
            GameHud.instance = null;
        }
    }

    private void handleInput() {

        if (Gdx.input.isKeyJustPressed(Input.Keys.ENTER)) {
            // XOR with true flips the flag, so ENTER toggles pause; unlike pause() and resume(),
            // it neither calls the GameObject pause hooks nor touches music.
            paused ^= true;
        }
    }

    public static boolean isNarrow() {
        // Aspect ratios at or below narrowAspect count as narrow, which takes in every portrait
        // window and near-square landscape ones.
        return aspectRatio() <= narrowAspect;
    }

    /**
     * Computes window aspect ratio (width / height)
     */
    public static float aspectRatio() {
        // The float cast avoids integer division; a zero height gives infinity, or NaN when the
        // width is also zero.
        return (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
    }

    private void drawOverlay() {
        if (!overlayEnabled)
            return;

        Batch batch = worldStage.getBatch();
        //DrawObject shapes
        if (showShapes) {

            // Borrowing the world batch's projection makes the debug outlines line up with
            // world-space objects.
            shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());

            shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

            GameObject.drawAllDebug(shapeRenderer);

            shapeRenderer.end();
        }
        if (showDebug) {
            Matrix4 projection = batch.getProjectionMatrix();

            // The pixels-per-meter ratio converts physics meter coordinates into the world stage's
            // pixel space.
            float ratio = PhysicsWorld.pixelsPerMeter;
            debugRenderer.render(projection, ratio, physics.world);
        }
        if (showFps || showStats) {
            // FPS and stats are drawn in their own begin/end pass on the HUD batch, so they use
            // HUD coordinates and sit above everything drawn earlier.
            Batch b = hudStage.getBatch();
            b.begin();

            if (showFps) {
                BitmapFont font = fpsFont;
                // Subtracting the cap height keeps the top of the FPS text inside the upper edge.
                font.draw(b, fpsText, GameStage.centerX, GameStage.worldHeight - font.getCapHeight());
            }

            if (showStats) {

                fpsFont.draw(b, statsText, GameStage.worldWidth * 0.75f, GameStage.worldHeight - 10);
            }
            b.end();
        }

    }


    private void updateText() {
        if (showFps) {
            // setLength(0) reuses the builder's buffer instead of allocating a new string on each
            // refresh.
            fpsText.setLength(0);
            fpsText.append(Gdx.graphics.getFramesPerSecond());
            fpsText.append(fpsSuffix);
        }

        if (showStats) {
            statsText.setLength(0);
            statsText.append(physics.getStats());
            statsText.append(GameObject.debugInfo());
            statsText.append(ObjectPools.describePools());
        }
    }

    /**
     * Clears objects, all three stages, the file cache and the pools, and stops looping sounds,
     * but keeps the renderer, physics world and loaded assets for the next round.
     */
    public void resetWorld() {
        GameObject.resetAll();
        worldStage.clear();
        hudStage.clear();
        menuStage.clear();
        FileUtils.clearCache();
        ObjectPools.freeAll();
        AudioManager.getInstance().stopLoopingSounds();
    }

    public void dispose() {
        audioManager.unbindSettings();
        GameObject.disposeAll();

        // The listener is detached while the world still exists, ahead of physics.dispose below;
        // the input processor is likewise cleared before the stages it routes to are gone.
        PhysicsWorld.instance.world.setContactListener(null);

        worldStage.dispose();
        hudStage.dispose();
        menuStage.dispose();
        Gdx.input.setInputProcessor(null);
        physics.dispose();
        assets.dispose();
        fpsFont.dispose();
        fontLarge.dispose();
        mapRenderer.dispose();
        shapeRenderer.dispose();
        debugRenderer.dispose();
    }

    public float getScaledDelta() {
        // delta already includes timeScale, so this returns deltaTime × timeScale. At timeScale
        // 0.5 it is half of the frame time.
        return delta;
    }

    public void create() {
        instance = this;
        assets = new Assets();
        assets.init();

        // All three stages get the same portrait and landscape sizes, computed from scale at
        // construction.
        worldStage = new GameStage(portraitSize.x, landscapeSize.x, portraitSize.y, landscapeSize.y);
        hudStage = new GameStage(portraitSize.x, landscapeSize.x, portraitSize.y, landscapeSize.y);
        menuStage = new GameStage(portraitSize.x, landscapeSize.x, portraitSize.y, landscapeSize.y);
        //stages
        InputMultiplexer multiplexer = new InputMultiplexer(hudStage, worldStage, menuStage);

        Gdx.input.setInputProcessor(multiplexer);

        //physics
        physics = PhysicsWorld.instance;
        physics.createWorld(GRAVITY, true);
        // createWorld must build physics.world before the listener can be attached to it.
        physics.world.setContactListener(new PhysicsContactListener());

        //fonts
        fpsFont = new BitmapFont();
        fpsFont.setColor(Color.YELLOW);


        fontLarge = new BitmapFont(Gdx.files.internal(FONT_PATH));


        // The large font is loaded directly rather than through Assets, so its page textures are
        // switched to linear filtering here by hand.
        Array<TextureRegion> regions = fontLarge.getRegions();
        for (TextureRegion r : regions) {
            GLTexture t = r.getTexture();
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }

        //Systems
        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setAutoShapeType(true);

        debugRenderer = new PhysicsDebugRenderer(true,
                true,
                false,
                true,
                false,
                true);

        // Starts with no map, so a map must be set on it before it can draw anything.
        mapRenderer = new OrthogonalTiledMapRenderer(null);


        setClearColor(Color.BLACK);
    }

    public void render() {

        // Only the color buffer is cleared, to the color last passed to setClearColor (black after
        // create).
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Draw order is world, HUD, menu, so the menu paints over the HUD and both over the world;
        // after-render hooks and the overlay follow on top.
        worldStage.draw();
        hudStage.draw();
        menuStage.draw();
        GameObject.afterRenderAll();

        drawOverlay();
    }

    public void update(float deltaTime) {
        // Example: a 16 ms frame at timeScale 0.5 gives a delta of 8 ms, and physics then steps 16
        // ms because of the doubling below.
        delta = deltaTime * timeScale;

        handleInput();
        // HUD and menu act before the pause check, so the UI keeps animating and taking input
        // while the world is paused.
        hudStage.act(delta);
        menuStage.act();
        if (paused) return;

        audioManager.update();

        int velocityIterations = 2;
        int positionIterations = 1;
        // The physics step is twice the scaled delta, so simulated time runs twice as fast as
        // stage and object time; two velocity and one position iteration per step trade accuracy
        // for speed.
        physics.step(delta * 2f, velocityIterations, positionIterations);

        worldStage.act(delta);
        GameObject.updateAll(delta);
        GameObject.tickAll(delta);
        // Ticked with the raw deltaTime, so text refresh follows real time regardless of
        // timeScale; it still stops while paused because of the early return above.
        textTimer.tick(deltaTime);
    }

    public void pause() {
        paused = true;
        GameObject.pauseAll();
        audioManager.pauseMusic();
    }

    public void resize(int width, int height) {
        worldStage.onScreenResize(width, height);
        hudStage.onScreenResize(width, height);
        menuStage.onScreenResize(width, height);
    }

    public void resume() {
        paused = false;
        GameObject.resumeAll();
        audioManager.resumeMusic();
    }

    public void setClearColor(Color color) {
        Gdx.gl.glClearColor(color.r, color.g, color.b, color.a);
    }
}
