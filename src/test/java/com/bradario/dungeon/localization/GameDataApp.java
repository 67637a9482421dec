package com.bradario.dungeon.localization;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessFileHandle;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/**
 * A headless libGDX whose internal files are the project's assets, with the game data loaded as
 * DungeonGame.create loads it.
 */
public class GameDataApp {
    private static HeadlessApplication app;

    public static void start() {
        if (app != null) return;
        app = new HeadlessApplication(new ApplicationAdapter() {
        });
        final Files files = Gdx.files;
        Gdx.files = new Files() {
            public FileHandle getFileHandle(String path, FileType type) {
                return type == FileType.Internal ? internal(path) : files.getFileHandle(path, type);
            }

            public FileHandle internal(String path) {
                return new HeadlessFileHandle(new File("assets", path), FileType.Internal);
            }

            public FileHandle classpath(String path) {
                return files.classpath(path);
            }

            public FileHandle external(String path) {
                return files.external(path);
            }

            public FileHandle absolute(String path) {
                return files.absolute(path);
            }

            public FileHandle local(String path) {
                return files.local(path);
            }

            public String getExternalStoragePath() {
                return files.getExternalStoragePath();
            }

            public boolean isExternalStorageAvailable() {
                return files.isExternalStorageAvailable();
            }

            public String getLocalStoragePath() {
                return files.getLocalStoragePath();
            }

            public boolean isLocalStorageAvailable() {
                return files.isLocalStorageAvailable();
            }
        };
        DataRegistry.loadAll();
        // the tables are loaded: no frames are needed, so the loop stops and leaves other tests alone
        app.exit();
    }
}
