/*
 * Wraps one libGDX AssetManager behind static accessors so any code can fetch fonts, skins, atlas
 * regions, textures and sounds by path. create() must run first: it publishes the instance,
 * registers loaders for Spine skeletons, Tiled maps and the particle effect type, then queues
 * every AssetsEnum entry and the scanned sound files. Queued assets then load step by step through
 * update(), with getProgress() for display, or all at once through finishLoading(). Every static
 * accessor dereferences instance, so calling one before create() or after dispose() throws a
 * NullPointerException.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.ext.particles.DarkParticleEffect;
import com.bradario.dungeon.ext.particles.DarkParticleEffectLoader;
import com.bradario.dungeon.test.dungeongame.DirScanKeeper;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonDataLoader;

public class Assets {

    /**
     * Set by create() and set back to null by dispose(); every static method reads the manager
     * through it.
     */
    public static Assets instance;
    private AssetManager manager;

    public static void finish(){
        LabelStyles.create();
    }

    /**
     * The type argument only drives generic inference and is never checked, so the unchecked cast
     * lets a wrong Class fail later, at the caller's use site.
     */
    public static <T> T get(Class<T> type, AssetDescriptor assetDescriptor) {
        AssetManager manager = getManager();
        return (T) manager.get(assetDescriptor);
    }

    public static <T> T get(Class<T> type, String name) {
        AssetManager manager = getManager();
        return manager.get(name);
    }

    public static BitmapFont getFont(String fname) {
        return instance.manager.get(fname, BitmapFont.class);
    }

    /**
     * Atlas regions win over standalone textures of the same name; each fallback call wraps the
     * texture in a new TextureRegion.
     */
    public static TextureRegion getImage(String name) {
        TextureRegion region = getRegion(name);
        if (region == null) {
            region = new TextureRegion(Assets.get(Texture.class, name));
        }
        return region;
    }

    public static AssetManager getManager() {
        return instance.manager;
    }

    public static float getProgress() {
        return instance.manager.getProgress();
    }

    /**
     * Copies every loaded atlas into a new Array on each call and returns the first match in the
     * manager's order, so a name present in two atlases resolves to whichever comes first; null
     * means no atlas has it.
     */
    public static TextureRegion getRegion(String name) {
        Array<TextureAtlas> atlas = new Array<>();
        instance.manager.getAll(TextureAtlas.class, atlas);

        for(TextureAtlas a: atlas) {
            TextureRegion region = a.findRegion(name);
            if (region != null) {
                return region;
            }
        }
        return null;
    }

    public static Skin getSkin(String name) {
        return instance.manager.get(name, Skin.class);
    }

    /**
     * Blocking load: finishLoading drains the manager's whole queue, so anything still pending
     * from prepareToLoad also finishes here. If path is already loaded, nothing is queued and only
     * the lookup runs.
     */
    public static <T> T loadNow(String path, Class<T> type) {
        AssetManager manager = Assets.getManager();
        if (!manager.isLoaded(path)) {
            manager.load(path, type);
            manager.finishLoading();
        }
        return get(type, path);
    }

    /**
     * Same as the two-argument form; parameters only apply when the asset is not loaded yet.
     */
    public static <T> T loadNow(String path, Class<T> type, AssetLoaderParameters<T> parameters) {
        AssetManager manager = Assets.getManager();
        if (!manager.isLoaded(path)) {
            manager.load(path, type, parameters);
            manager.finishLoading();
        }
        return get(type, path);
    }

    /**
     * A path that is not loaded is ignored.
     */
    public static void unloadNow(String path) {
        AssetManager manager = Assets.getManager();
        if (manager.isLoaded(path)) {
            manager.unload(path);
            manager.finishLoading();
        }
    }

    /**
     * Runs one loading step; returns true once the queue is empty, so it can be polled each frame.
     */
    public static boolean update() {
        return instance.manager.update();
    }

    /**
     * Custom loaders are registered before prepareToLoad queues anything, so the manager can
     * handle those types whenever they are queued.
     */
    public void create() {
        instance = this;
        manager = new AssetManager();
        manager.setLoader(SkeletonData.class, new SkeletonDataLoader());
        manager.setLoader(TiledMap.class, new TmxMapLoader());
        manager.setLoader(DarkParticleEffect.class, new DarkParticleEffectLoader());
        prepareToLoad();
    }

    /**
     * The static reference is cleared first, then the manager's dispose releases the assets it
     * holds.
     */
    public void dispose() {
        instance = null;
        manager.dispose();
    }

    public void finishLoading() {
        manager.finishLoading();
    }

    /**
     * Only queues assets; nothing loads until update() or finishLoading() runs.
     */
    public void prepareToLoad(){
       for(AssetsEnum a: AssetsEnum.values()){
           manager.load(a.assetDescriptor);
       }

        // The scanned names get ".mp3" appended here, so they come back without that extension.
        for(String s:DirScanKeeper.getDirFileNames("sounds/","mp3")){
            manager.load(s+".mp3", Sound.class);
        }
    }
}
