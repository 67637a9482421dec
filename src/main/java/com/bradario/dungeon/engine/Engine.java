/*
 * Drives the game loop: onCreate builds assets, three stages, physics and renderers, onUpdate
 * advances them each frame and onRender draws them. The game, UI and joystick stages share one
 * size; the input multiplexer and the draw order define how they overlap. Scaled time flows from
 * deltaTime into physics, the game stage and every GameObject, while pausing halts all of that but
 * keeps the UI and joystick stages live. Optional debug overlays draw shapes, physics bodies, FPS
 * and pool counts on top. Much state is static, which checkKilled and clear reset between runs.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.math.Vector2;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.ext.HashPools;
import com.bradario.dungeon.physics.DarkBox2dDebugRenderer;
import com.bradario.dungeon.physics.Physics;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.dungeongame.DirScanKeeper;
import com.esotericsoftware.spine.SkeletonRenderer;

public class Engine {
    /**
     * World gravity handed to physics.init in onCreate; only read at that point.
     */
    public static Vector2 GRAVITY = new Vector2(0, -30);
    public static boolean godMode = false;
    public static Engine instance;
    /**
     * Width over height at or below QUAD_DENSITY counts as a squarer screen and picks
     * QUAD_STAGE_SCALE.
     */
    public static float NORMAL_STAGE_SCALE = 1;
    public static float QUAD_STAGE_SCALE = 1.2f;
    public static float QUAD_DENSITY = 1.6f;
    private static String FPS_STRING = " FPS";

    public static boolean debugFPS;
    public static boolean debugInfo;
    public static boolean debugShapeRenderer;
    public static boolean debugPhysicRender;
    public static boolean debugAll;

    private static String INTRO_FONT_PATH = "font/arial_bold100.fnt";

    private Assets assets;
    public DarkStage gameStage, uiStage, joystickStage;
    private Physics physics;
    private BitmapFont debugFont;
    public BitmapFont introFont;
    public float deltaTime = 0;
    public float deltaTimeScale = 1;
    /**
     * Field initializers run in order, so the scale exists before stageW and stageH scale by it;
     * at 1.2 these become (960, 2880) and (960, 1296). The call reads Gdx.graphics, so Engine must
     * be constructed once libGDX graphics exist.
     */
    private float stageScale = calcStageScale();
    private Vector2 stageW = new Vector2(800, 2400).scl(stageScale);
    private Vector2 stageH = new Vector2(800, 1080).scl(stageScale);
    public boolean paused = false;
    public SkeletonRenderer<Batch> skeletonRenderer = new SkeletonRenderer<>();
    public SoundManager soundManager = new SoundManager();
    public OrthogonalTiledMapRenderer orthogonalTiledMapRenderer;
    public ShapeRenderer shapeRenderer;
    DarkBox2dDebugRenderer debugRenderer;

    /**
     * Example: 1280x720 gives 1.78, above 1.6, so scale 1; 1024x768 gives 1.33, so scale 1.2.
     */
    private static float calcStageScale() {
        return getQuadDensity() ? QUAD_STAGE_SCALE : NORMAL_STAGE_SCALE;
    }

    /**
     * Acts only when a previous Engine left instance set, clearing static registries, pools and
     * the UI singleton so a new run does not inherit old objects.
     */
    public static void checkKilled() {
        if (instance != null) {
            GameObject.gameObjects.clear();
            HashPools.pools.clear();
            CommonUI.instance = null;
        }
    }

    /**
     * Checked before the paused early return in onUpdate, so ENTER can also unpause.
     */
    private void checkPauseResumeKeys() {
        if (Gdx.input.isKeyJustPressed(Input.Keys.ENTER)) {
            paused = !paused;
        }
    }

    public static boolean getQuadDensity() {
        return getScreenDensity() <= QUAD_DENSITY;
    }

    public static float getScreenDensity() {
        return (float) Gdx.graphics.getWidth() / Gdx.graphics.getHeight();
    }

    /**
     * debugAll is the master switch; shape and physics overlays use the game stage projection,
     * while text uses the UI batch so it stays fixed on screen.
     */
    private void renderDebug() {
        if (!debugAll) {
            return;
        }

        Batch batch = gameStage.getBatch();
        if (debugShapeRenderer) {
            shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
            shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
            GameObject.renderAllShapes(shapeRenderer);

            shapeRenderer.end();
        }
        if (debugPhysicRender) {
            // BOX_TO_WORLD converts physics units into the stage's world units.
            debugRenderer.render(batch.getProjectionMatrix(),
                    Physics.BOX_TO_WORLD, physics.world);
        }

        if (debugFPS || debugInfo) {
            batch = uiStage.getBatch();
            batch.begin();
            if (debugFPS) {
                debugFont.draw(batch, fpsStringBuilder, DarkStage.halfW,
                        DarkStage.h - debugFont.getCapHeight());
            }
            if (debugInfo) {
                debugFont.draw(batch, infoStringBuilder, DarkStage.w * 0.75f,
                        DarkStage.h - 10);
            }

            batch.end();
        }

    }

    /**
     * Reused buffers, cleared with setLength(0), so refreshing the debug text does not build new
     * strings.
     */
    private StringBuilder fpsStringBuilder = new StringBuilder(10);
    private StringBuilder infoStringBuilder = new StringBuilder(1000);
    /**
     * Refreshes the debug text every 0.5 seconds instead of every frame.
     */
    private DarkTimer debugFpsInfoTimer = new DarkTimer(0.5f, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            updateDebugFpsAndDebugInfo();
        }
    });

    private void updateDebugFpsAndDebugInfo() {
        if (debugFPS) {
            fpsStringBuilder.setLength(0);
            fpsStringBuilder.append(Gdx.graphics.getFramesPerSecond()).append(FPS_STRING);
        }
        if (debugInfo) {
            infoStringBuilder.setLength(0);
            infoStringBuilder.append(physics.getDebugStringBuilder());
            infoStringBuilder.append(GameObject.getDebugStringBuilder());
            infoStringBuilder.append(HashPools.getDebugStringBuilder());
        }
    }

    /**
     * Resets game content, pools and loop sounds but keeps stages, assets and renderers alive for
     * the next run.
     */
    public void clear() {
        GameObject.clear();
        gameStage.clear();
        uiStage.clear();
        joystickStage.clear();
        DirScanKeeper.clear();
        HashPools.dispose();
        SoundManager.ins().clearLoopSounds();
    }

    /**
     * The contact listener is detached before stages and physics are disposed, and input is cut
     * off before the rest is released.
     */
    public void dispose() {
        soundManager.dispose();
        GameObject.finishAll();
        Physics.instance.world.setContactListener(null);
        gameStage.dispose();
        uiStage.dispose();
        joystickStage.dispose();
        Gdx.input.setInputProcessor(null);
        physics.dispose();
        assets.dispose();
        debugFont.dispose();
        introFont.dispose();
        orthogonalTiledMapRenderer.dispose();
        shapeRenderer.dispose();
        debugRenderer.dispose();
    }

    /**
     * deltaTime already includes deltaTimeScale from onUpdate, so this is the scaled delta.
     */
    public float getDeltaWithTimeScale() {
        return deltaTime;
    }

    /**
     * Assets are created first so their static access works for anything built later. The
     * multiplexer offers input to uiStage, then gameStage, then joystickStage, stopping at the
     * first that handles it.
     */
    public void onCreate() {
        instance = this;
        assets = new Assets();
        assets.create();

        gameStage = new DarkStage(stageW.x, stageH.x, stageW.y, stageH.y);
        uiStage = new DarkStage(stageW.x, stageH.x, stageW.y, stageH.y);
        joystickStage = new DarkStage(stageW.x, stageH.x, stageW.y, stageH.y);

        Gdx.input.setInputProcessor(new InputMultiplexer(uiStage, gameStage, joystickStage));
        physics = Physics.instance;
        physics.init(GRAVITY, true);
        physics.world.setContactListener(new PhysicListener());
        debugFont = new BitmapFont();
        debugFont.setColor(Color.YELLOW);

        // Loaded straight from file, not through the AssetManager, so dispose frees it separately.
        introFont = new BitmapFont(Gdx.files.internal(INTRO_FONT_PATH));
        for (TextureRegion region : introFont.getRegions()) {
            region.getTexture().setFilter(Texture.TextureFilter.Linear,
                    Texture.TextureFilter.Linear);
        }

        shapeRenderer = new ShapeRenderer();
        shapeRenderer.setAutoShapeType(true);

        debugRenderer = new DarkBox2dDebugRenderer(true, true,
                false, true,
                false, true);
        // Created without a map; the map has to be set before it can render one.
        orthogonalTiledMapRenderer = new OrthogonalTiledMapRenderer(null);
        setClearColor(Color.BLACK);
    }

    /**
     * Each stage draws over the previous one, so the joystick stage is topmost; after-render hooks
     * and debug overlays come last.
     */
    public void onRender() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gameStage.draw();
        uiStage.draw();
        joystickStage.draw();
        GameObject.onAfterRenderAll();
        renderDebug();
    }

    /**
     * With deltaTimeScale 0.5 and a 0.016 s frame, deltaTime is 0.008. The UI and joystick stages
     * still act while paused; joystickStage.act() takes libGDX's own frame delta, not the scaled
     * one.
     */
    public void onUpdate(float delta) {
        deltaTime = deltaTimeScale * delta;
        checkPauseResumeKeys();
        uiStage.act(deltaTime);
        joystickStage.act();
        if (paused) {
            return;
        }
        soundManager.update();
        // Physics receives twice the scaled delta along with the values 2 and 1.
        physics.update(deltaTime * 2, 2, 1);
        gameStage.act(deltaTime);
        GameObject.updateAll(deltaTime);
        GameObject.onAfterUpdateAll(deltaTime);
        // Gets the unscaled delta, so debug text refreshes at the same real-time rate whatever the
        // time scale, and stops while paused.
        debugFpsInfoTimer.update(delta);
    }

    /**
     * Sets the same flag that ENTER toggles, then pauses every GameObject and the sounds.
     */
    public void pause() {
        paused = true;
        GameObject.pauseAll();
        soundManager.pause();
    }

    public void resize(int width, int height) {
        gameStage.resize(width, height);
        uiStage.resize(width, height);
        joystickStage.resize(width, height);
    }

    public void resume() {
        paused = false;
        GameObject.resumeAll();
        soundManager.resume();
    }

    /**
     * Only sets the GL clear colour; it shows on the next glClear in onRender.
     */
    public void setClearColor(Color bgcolor) {
        Gdx.gl.glClearColor(bgcolor.r, bgcolor.g, bgcolor.b, bgcolor.a);
    }
}
