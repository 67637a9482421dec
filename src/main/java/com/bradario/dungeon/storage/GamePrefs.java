/*
 * Saves the whole game profile as one encoded string under a single preferences key. saveGame
 * serializes the profile, encodes it and flushes it; loadGame reads and decodes the string and
 * hands it to the profile loader. The lazily built singleton holds the Preferences handle that
 * writeData needs.
 */
package com.bradario.dungeon.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bradario.dungeon.DungeonGame;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.Base64ShiftCoder;

public class GamePrefs {
    public static String prefsName = "GAME_PREF";
    public static String saveKey = "!";
    private static GamePrefs instance;
    private Preferences preferences;

    public static void loadGame() {
        String data = GamePrefs.getInstance().readData();
        GameProfile.loadFromString(data);
    }

    public static void saveGame() {
        String data = GameProfile.serialize();
        GamePrefs.getInstance().writeData(data);
    }

    /**
     * Does nothing on a first run (no save stored yet, see isFirstRun); saves otherwise.
     */
    public static void saveIfNeeded() {
        if (DungeonGame.instance.isFirstRun()) return;
        saveGame();
    }


    public static GamePrefs getInstance() {
        if (instance == null) {
            instance = new GamePrefs();
            // Reading here also sets the preferences field, which writeData uses without fetching
            // it on its own.
            instance.readData();
        }
        return instance;
    }

    public static boolean isFirstRun() {
        Preferences pref = Gdx.app.getPreferences(prefsName);
        // A save counts as present once writeData has stored anything under saveKey; clearSave
        // removes every key, so this returns true again after it.
        return !pref.contains(saveKey);
    }

    public static void clearSave() {
        Preferences pref = Gdx.app.getPreferences(prefsName);
        pref.clear();
        pref.flush();
    }

    public String readData() {
        preferences = Gdx.app.getPreferences(prefsName);
        String data = preferences.getString(saveKey, "");
        return Base64ShiftCoder.decodeShifted(data);
    }

    public void writeData(String encode) {
        preferences.putString(saveKey, Base64ShiftCoder.encodeShifted(encode));
        preferences.flush();
    }
}
