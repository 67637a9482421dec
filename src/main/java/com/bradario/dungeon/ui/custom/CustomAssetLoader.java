/*
 * Registers CustomAsset with libGDX's AssetManager as a synchronous loader, so the whole load
 * happens in load() on the thread that updates the manager. File names given to the manager are
 * resolved as internal files.
 */
package com.bradario.dungeon.ui.custom;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;

/**
 * Loads a CustomAsset from a particle-editor file; its images are read from the file's directory.
 */
public class CustomAssetLoader extends SynchronousAssetLoader<CustomAsset, CustomAssetLoader.Parameters> {

    public CustomAssetLoader() {
        super(new InternalFileHandleResolver());
    }

    @Override
    public CustomAsset load(AssetManager assetManager, String fileName, FileHandle file, Parameters parameter) {
        CustomAsset effect = new CustomAsset();
        effect.load(file, file.parent());
        return effect;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, Parameters parameter) {
        // No dependencies are declared, so the manager queues nothing first; ParticleEffect.load
        // reads the emitters' images itself.
        return null;
    }

    /**
     * Carries only the base loader parameters, such as the load callback; load() ignores it.
     */
    public static class Parameters extends AssetLoaderParameters<CustomAsset> {
    }
}
