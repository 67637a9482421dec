/*
 * Stores the whole game state as one encrypted string under GAME_CORE_KEY in the GAME_CORE_PREFS
 * preferences file. The static Load and Save pass that string to and from GameManager's JSON form
 * through a lazily created singleton.
 */
package com.bradario.dungeon.test.saving;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bradario.dungeon.App;
import com.bradario.dungeon.ext.Crypt;
import com.bradario.dungeon.test.GameManager;

/**
 * Класс отвечает за сохранение/загрузку данных по игре
 */
public class GamePrefs {

    public static String GAME_CORE_KEY = "!";
    public static String GAME_CORE_PREFS = "GAME_PREF";

    private static GamePrefs instance;
    private Preferences pref;

    public static void Load() {
        GameManager.loadFromJson(getInstance().load());
    }

    public static void Save() {
        getInstance().save(GameManager.toJson());
    }

    public static void SaveCheckTutor() {
        if (!App.instance.CanShowTutorial()) {
            Save();
        }
    }

    /**
     * The first call also runs load, which sets pref; save relies on this. On the first Load the
     * preferences are therefore read twice.
     */
    public static GamePrefs getInstance() {
        if (instance == null) {
            instance = new GamePrefs();
            instance.load();
        }
        return instance;
    }

    public static boolean isEmpty() {
        // Checks only that the key exists, not that its contents decrypt.
        return !Gdx.app.getPreferences(GAME_CORE_PREFS).contains(GAME_CORE_KEY);
    }

    public static void reset() {
        Preferences pref = Gdx.app.getPreferences(GAME_CORE_PREFS);
        // Clears every entry in the GAME_CORE_PREFS file, not only GAME_CORE_KEY. flush then
        // writes the change to storage.
        pref.clear();
        pref.flush();
    }

    public String load() {
        pref = Gdx.app.getPreferences(GAME_CORE_PREFS);
        // An absent key yields the empty string, which is then passed to decryptStr.
        String enc = pref.getString(GAME_CORE_KEY, "");
        return Crypt.decryptStr(enc);
    }

    public void save(String data) {
        pref.putString(GAME_CORE_KEY, Crypt.encryptStr(data));
        pref.flush();
    }
}
