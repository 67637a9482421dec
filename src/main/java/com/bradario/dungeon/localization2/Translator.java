/*
 * Resolves a text id to the string for the profile's current language through a static instance
 * registered by the constructor. Translations load lazily from DataRegistry on the first lookup
 * and are then cached.
 */
package com.bradario.dungeon.localization2;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.data.TranslationWrapper;
import com.bradario.dungeon.localization.DataRegistry;
import com.bradario.dungeon.misc.GameProfile;

public class Translator {

    private static String translationKey = "translation";
    public static String russianCode = "ru";
    public static String englishCode = "en";
    /**
     * Set by the most recent constructor call; the static methods need it to be non-null.
     */
    public static Translator instance;
    private TranslationWrapper translations;
    private GameProfile settings;

    public Translator (GameProfile settings) {
        instance=this;
        this.settings=settings;
    }

    public static String translate(String origin){
        instance.loadTranslations();

        // Example: for id sign_in with language ru, a ru entry is returned; if only en exists, the
        // English text is returned; with neither, the result is err_sign_in.
        ObjectMap<String,String> langs = instance.translations.data.get(origin);
        String currentLang = instance.settings.getLanguage();
        if(langs.containsKey(currentLang))
            return langs.get(currentLang);
        if(langs.containsKey(englishCode))
            return langs.get(englishCode);
        return "err_"+origin;
    }

    public static boolean hasTranslation(String id){
        instance.loadTranslations();
        return instance.translations.data.containsKey(id);
    }

    public void loadTranslations() {
        // The wrapper loads once; later calls reuse the cached one.
        if(translations==null)
            translations = DataRegistry.getAs(TranslationWrapper.class, translationKey);
    }
}
