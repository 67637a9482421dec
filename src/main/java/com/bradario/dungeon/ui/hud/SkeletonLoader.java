/*
 * Finds skeleton resources by name. loadSkeletons lists a directory resolved from an internal
 * root. For each file whose name contains the filter, it returns the searcher's path joined with
 * the file name minus its extension. The static roots list pairs an external "test/" folder with
 * an internal "skeletons/" folder, and clearLoaded empties the loaded list.
 */
package com.bradario.dungeon.ui.hud;

import com.badlogic.gdx.assets.loaders.resolvers.ExternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.util.PathResolver;

public class SkeletonLoader {
    static private String testPath = "test/";
    static private String skeletonPath = "skeletons/";
    static Array<PathResolver> roots = new Array<>();

    static {
        roots.add(new PathResolver(testPath, new ExternalFileHandleResolver()));
        roots.add(new PathResolver(skeletonPath, new InternalFileHandleResolver()));
    }

    static Array<PathResolver> loaded = new Array<>();

    static {
        new ObjectMap<>();
    }

    public static void clearLoaded() {
        loaded.clear();
    }

    /**
     * If the searcher's path is "skeletons/", the filter ".json" and a file "hero.json" give the
     * entry "skeletons/hero". The filter matches anywhere in the full name, extension included.
     */
    public static Array<String> loadSkeletons(String root, String filter) {
        PathResolver searcher = new PathResolver(root, new InternalFileHandleResolver());
        FileHandle items = searcher.resolveFile();

        Array<String> registered = new Array<>();
        FileHandle[] files = items.list();
        for (FileHandle file : files) {
            if (!file.name().contains(filter)) {
                continue;
            }
            PathResolver pr = searcher.withPath(searcher.getPath() + file.nameWithoutExtension());
            registered.add(pr.getPath());
        }
        return registered;
    }

}
