/*
 * Lists data files by scanning an external and an internal directory, and caches them as
 * PathResolvers keyed by their path without extension. get and randomFile run the scan lazily
 * through load(), and clearCache empties the list so the next call scans again. listFiles is a
 * separate, uncached listing of one internal directory that returns path strings.
 */
package com.bradario.dungeon.misc;

import com.badlogic.gdx.assets.loaders.resolvers.ExternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.common.PathResolver;

/*
Keeper push resolver and files in this resolver till get command.
 */
public class FileUtils {
    /**
     * Matched as a substring of the full file name, not only the extension, so "a.json" passes and
     * so does any name containing "json".
     */
    private static String fileNameFilter = "json";

    static ObjectMap<String, PathResolver> mapFiles;
    static Array<PathResolver> resultFiles;

    private static String apkDir = "skeletons/";
    private static String sdCardDir = "test/";

    /**
     * The external directory is added first, so its files come before the internal ones in
     * resultFiles. Keys include the directory prefix, so the same file name in both directories
     * gives two separate entries.
     */
    static Array<PathResolver> dirsForScan = new Array<PathResolver>();

    static {
        dirsForScan.add(new PathResolver(sdCardDir, new ExternalFileHandleResolver()));
        dirsForScan.add(new PathResolver(apkDir, new InternalFileHandleResolver()));

        resultFiles = new Array<PathResolver>();
        mapFiles = new ObjectMap<>();
    }

    /**
     * Paths are built by plain concatenation, so dirPath needs a trailing slash. For example,
     * dirPath "levels/" and a file "a.json" with filter "json" give "levels/a".
     */
    public static Array<String> listFiles(String dirPath, String filterByName2en) {
        PathResolver dirPathResolver = new PathResolver(dirPath, new InternalFileHandleResolver());
        FileHandle dirFileHandler = dirPathResolver.resolve();
        Array<String> resultFileNames = new Array<String>();
        for (FileHandle fileHandle : dirFileHandler.list()) {
            String fileName = fileHandle.name();
            if (fileName.contains(filterByName2en)) {
                PathResolver filePathRes = dirPathResolver.copy(dirPathResolver.getPath() + fileHandle.nameWithoutExtension());
                resultFileNames.add(filePathRes.getPath());
            }
        }
        return resultFileNames;
    }

    private static Array<PathResolver> getDirFiles(PathResolver dirPathResolver) {
        FileHandle dirFileHandler = dirPathResolver.resolve();
        Array<PathResolver> resultFileNames = new Array<PathResolver>();
        for (FileHandle fileHandle : dirFileHandler.list()) {
            String fileName = fileHandle.name();
            if (fileName.contains(fileNameFilter)) {
                PathResolver filePathRes = dirPathResolver.copy(dirPathResolver.getPath() + fileHandle.nameWithoutExtension());
                resultFileNames.add(filePathRes);
            }
        }
        return resultFileNames;
    }

    /**
     * Scans only while resultFiles is empty. That is the case after clearCache(), or on every call if
     * the scan found nothing.
     */
    private static void load() {
        if (resultFiles.size == 0) {
            for (PathResolver resolver : dirsForScan) {
                resultFiles.addAll(getDirFiles(resolver));
            }

            for (PathResolver resolver : resultFiles) {
                mapFiles.put(resolver.getPath(), resolver);
            }
        }
    }

    /**
     * Only the list is cleared. mapFiles keeps its entries, and the next scan overwrites those
     * whose paths are found again.
     */
    public static void clearCache() {
        resultFiles.clear();
    }

    public static PathResolver get(String filePath) {
        load();
        // Returns null when no scanned file has exactly this path, which is the directory prefix
        // plus the name without extension.
        return mapFiles.get(filePath);
    }

    public static PathResolver randomFile() {
        load();
        // libGDX Array.random returns null when the array is empty, so this is null if the scan
        // found no files.
        return resultFiles.random();
    }

    /**
     * Reads resultFiles without calling load(), so it is just the prefix "FileUtils:" before the
     * first scan or after clearCache.
     */
    public static String getDebugString() {
        String debugLoadedResources = "FileUtils:";

        for (PathResolver res : resultFiles) {
            debugLoadedResources += "\n*" + res.getPath();
        }

        return debugLoadedResources;
    }



}
