package com.bradario.dungeon.localization;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.GameRun;
import com.bradario.dungeon.data.TranslationWrapper;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.GameProfile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * What a text falls back to when the profile's language lacks it.
 */
public class TranslationTest {
    private static GameProfile profile;

    @BeforeClass
    public static void load() throws Exception {
        // The game's own start loads the tables; no frame is played.
        new GameRun("normal", 1280, 720);
        profile = GameProfile.getInstance();
        new Translator(profile);
        ObjectMap<String, String> onlyRussian = new ObjectMap<>();
        onlyRussian.put(Translator.russianCode, "только по-русски");
        DataRegistry.getAs(TranslationWrapper.class, "translation").data.put("only_ru", onlyRussian);
    }

    @AfterClass
    public static void backToEnglish() {
        profile.setLanguage(Translator.englishCode);
    }

    @Test
    public void aKeyMissingInOneLanguage() {
        profile.setLanguage(Translator.englishCode);
        assertEquals("err_only_ru", Translator.translate("only_ru"));
        // a language the table lacks falls back to English
        profile.setLanguage("de");
        assertEquals("Restart", Translator.translate("restart"));
    }
}
