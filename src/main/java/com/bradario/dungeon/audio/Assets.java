/*
 * Wraps a single libGDX AssetManager behind static accessors. GameRenderer.create builds an Assets
 * and calls init, which publishes it as the static instance, registers extra loaders, and queues
 * every AssetType plus each listed sound. Nothing is loaded at that point; update or a blocking
 * load drains the queue. The static getters all go through instance, so they work only between
 * init and dispose.
 */
package com.bradario.dungeon.audio;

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
import com.bradario.dungeon.misc.FileUtils;
import com.bradario.dungeon.ui.custom.CustomAsset;
import com.bradario.dungeon.ui.custom.CustomAssetLoader;

import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonDataLoader;

public class Assets {
    public static Assets instance;
    private AssetManager manager;

    public static void initAssets() {
        GameStyles.load();
    }

    /**
     * The lookup is by file name alone; tClass only sets the static return type.
     */
    public static <T> T get(Class<T> tClass, String fileName) {
        return getManager().get(fileName);
    }


    public static BitmapFont getFont(String name) {
        return instance.manager.get(name, BitmapFont.class);
    }

    /**
     * Looks in the loaded atlases first and only then falls back to a standalone Texture loaded
     * under the same name, so one call serves both region names and texture paths.
     */
    public static TextureRegion getTextureRegion(String textureName) {
        TextureRegion textureRegion = findRegion(textureName);
        if (textureRegion == null)
            textureRegion = new TextureRegion(get(Texture.class, textureName));
        return textureRegion;
    }

    public static AssetManager getManager() {
        return instance.manager;
    }

    public static float getProgress() {
        return instance.manager.getProgress();
    }

    /**
     * Atlases are checked in the order getAll returns them and the first match wins, so a name
     * present in two atlases resolves to the earlier one; null means no loaded atlas has it.
     */
    public static TextureRegion findRegion(String regionName) {
        Array<TextureAtlas> all = new Array<>();
        instance.manager.getAll(TextureAtlas.class, all);
        TextureAtlas.AtlasRegion reg;
        for (TextureAtlas a : all) {
            reg = a.findRegion(regionName);
            if (reg != null) {
                return reg;
            }
        }
        return null;
    }

    public static Skin getSkin(String skinName) {
        return instance.manager.get(skinName, Skin.class);
    }


    /**
     * finishLoading blocks until the manager's whole queue is empty, so a call made while the
     * startup queue from loadAll is still pending also waits for all of that.
     */
    public static <T> T load(String assetName, Class<T> assetClass) {
        AssetManager assetManager = getManager();
        if (!assetManager.isLoaded(assetName)) {
            assetManager.load(assetName, assetClass);
            assetManager.finishLoading();
        }
        return get(assetClass, assetName);
    }

    /**
     * Immediately unloads specified asset. Nothing happens when asset is not loaded.
     */
    public static void unload(String assetName) {
        AssetManager assetManager = getManager();
        if (assetManager.isLoaded(assetName)) {
            assetManager.unload(assetName);
            assetManager.finishLoading();
        }
    }

    /**
     * Each call advances loading by a step and returns true once every queued asset is loaded;
     * getProgress reports the fraction done in between.
     */
    public static boolean update() {
        return instance.manager.update();
    }


    public void init() {
        instance = this;

        manager = new AssetManager();

        // These loaders are set before loadAll, so they are in place when assets of their types
        // get queued.
        manager.setLoader(SkeletonData.class, new SkeletonDataLoader());
        manager.setLoader(TiledMap.class, new TmxMapLoader());
        manager.setLoader(CustomAsset.class, new CustomAssetLoader());

        loadAll();
    }

    public void dispose() {
        instance = null;
        manager.dispose();
    }

    public void loadAll() {
        for (AssetType assetType : AssetType.values()) {
            manager.load(assetType.descriptor);
        }

        // Each name returned for the sounds folder gets the .mp3 extension appended and is queued
        // as a Sound under that path.
        for (String name : FileUtils.listFiles("sounds/", "mp3")) {
            manager.load(name + ".mp3", Sound.class);
        }
    }
}
