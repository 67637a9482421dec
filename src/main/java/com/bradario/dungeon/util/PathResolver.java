/*
 * Pairs a path with a FileHandleResolver that is applied on demand by resolveFile. withPath
 * returns a new instance sharing the same resolver and leaves the original unchanged.
 */
package com.bradario.dungeon.util;

import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public class PathResolver {
    private String path;
    private FileHandleResolver resolver;

    public PathResolver(String path, FileHandleResolver resolver) {
        this.path = path;
        this.resolver = resolver;
    }

    public PathResolver withPath(String path) {
        return new PathResolver(path, this.resolver);
    }

    public String getPath() {
        return path;
    }

    public FileHandle resolveFile() {
        return resolver.resolve(path);
    }

    @Override
    public String toString() {
        // Shows the path and only the simple class name of the resolver.
        return "PathResolver{" +
                path +
                ", " + resolver.getClass().getSimpleName() +
                '}';
    }
}
