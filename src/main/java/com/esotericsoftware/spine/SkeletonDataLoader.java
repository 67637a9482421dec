/*
 * Loads a Spine skeleton file into SkeletonData as a synchronous libGDX asset loader. For a
 * skeleton "a/hero.json", it looks for the atlas "a/hero_tex.atlas" and falls back to
 * "a/hero.atlas". getDependencies asks the AssetManager to load that atlas first. load then takes
 * the loaded atlas, or the atlas named in the parameter when the derived one is not loaded, and
 * parses the skeleton at scale 1.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;

public class SkeletonDataLoader extends SynchronousAssetLoader<SkeletonData, SkeletonDataLoader.SkeletonLoaderParameter> {
    public static class SkeletonLoaderParameter extends AssetLoaderParameters<SkeletonData> {
        /**
         * Name of a TextureAtlas already held by the AssetManager, used by load only when the
         * atlas derived from the skeleton's name is not loaded.
         */
        public String helpAtlasName;

        public SkeletonLoaderParameter(String helpAtlasName) {
            super();
            this.helpAtlasName = helpAtlasName;
        }
    }

    private String textureAtlasEnd = "_tex.atlas";
    private String atlasEnd = ".atlas";

    /**
     * Builds both candidate paths beside the skeleton file. Returns the "_tex.atlas" path if it
     * exists as an internal file, otherwise the ".atlas" path, which may itself not exist.
     */
    private String getTextureAtlasFileName(FileHandle fileHandle) {
        String folder = fileHandle.parent().path();
        String skeletonName = fileHandle.nameWithoutExtension();
        String textureAtlas = folder + "/" + skeletonName + textureAtlasEnd;
        String atlas = folder + "/" + skeletonName + atlasEnd;

        if (!Gdx.files.internal(textureAtlas).exists()) {
            return atlas;
        } else {
            return textureAtlas;
        }
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String skeletonFile, FileHandle file, SkeletonLoaderParameter parameter) {
        Array<AssetDescriptor> dependencies = new Array<>();

        String textureAtlasFileName = getTextureAtlasFileName(file);
        FileHandle takeTextureAtlas = Gdx.files.internal(textureAtlasFileName);
        // The atlas is queued only when the chosen path exists, so the AssetManager loads it
        // before calling load.
        if (takeTextureAtlas.exists()) {
            dependencies.add(new AssetDescriptor(textureAtlasFileName, TextureAtlas.class));
        } else {
            return null;
        }

        return dependencies;
    }

    @Override
    public SkeletonData load(AssetManager assetManager, String fileName, FileHandle file, SkeletonLoaderParameter parameter) {
        String textureAtlasFileName = getTextureAtlasFileName(file);
        TextureAtlas textureAtlas;

        // Falls back to the parameter's atlas name when the derived atlas was not loaded as a
        // dependency.
        if (!assetManager.isLoaded(textureAtlasFileName)) {
            textureAtlas = assetManager.get(parameter.helpAtlasName, TextureAtlas.class);
        } else {
            textureAtlas = assetManager.get(textureAtlasFileName, TextureAtlas.class);
        }

        // Any extension other than exactly lowercase "json" is read as Spine binary data.
        if (file.extension().equals("json")) {
            final SkeletonJson skeletonJson = new SkeletonJson(textureAtlas);
            skeletonJson.setScale(1f);
            return skeletonJson.readSkeletonData(file);
        } else {
            final SkeletonBinary skeletonBinary = new SkeletonBinary(textureAtlas);
            skeletonBinary.setScale(1f);
            return skeletonBinary.readSkeletonData(file);
        }
    }

    //Constructor
    public SkeletonDataLoader() {
        // The default resolver treats asset file names as internal files.
        super(new InternalFileHandleResolver());
    }

    public SkeletonDataLoader(FileHandleResolver resolver) {
        super(resolver);
    }
}
