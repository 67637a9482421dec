/*
 * Pairs a path with a libGDX FileHandleResolver so the file can be resolved later. Both parts are
 * set only by constructors, and each copy method returns a new instance that swaps one part and
 * keeps the other.
 */
package com.bradario.dungeon.common;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public class PathResolver {
    private String path;
    private FileHandleResolver handleResolver;

    /**
     * Defaults to InternalFileHandleResolver, so the path is resolved as a libGDX internal file.
     */
    public PathResolver(String path) {
        this.path = path;
        handleResolver = new InternalFileHandleResolver();
    }

    /**
     * Shares the same resolver object with this instance; only the path differs.
     */
    public PathResolver copy(String newPath) {
        return new PathResolver(newPath, handleResolver);
    }

    public PathResolver copy(FileHandleResolver resolver) {
        return new PathResolver(path, resolver);
    }

    public PathResolver(String path, FileHandleResolver handleResolver) {
        this.path = path;
        this.handleResolver = handleResolver;
    }

    public FileHandleResolver getHandleResolver() {
        return handleResolver;
    }

    public String getPath() {
        return path;
    }

    public FileHandle resolve() {
        return handleResolver.resolve(path);
    }

    /**
     * Uses this resolver but ignores the stored path.
     */
    public FileHandle resolveOther(String otherPath) {
        return handleResolver.resolve(otherPath);
    }

    @Override
    public String toString() {
        // Shows only the resolver's simple class name, e.g. "PathResolver{ui/skin.json,
        // InternalFileHandleResolver}".
        return "PathResolver{" + path + ", " + handleResolver.getClass().getSimpleName() + "}";
    }
}
