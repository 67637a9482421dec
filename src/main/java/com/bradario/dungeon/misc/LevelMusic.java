package com.bradario.dungeon.misc;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.audio.AudioManager;
import com.bradario.dungeon.spawn2.DungeonData;

/**
 * Utility class to play music for a dungeon, based on its explicit music or theme.
 */
public class LevelMusic {
    static ObjectMap<String,String> musicByKey = new ObjectMap<>();
    static {
        musicByKey.put("green", AssetPaths.electroRockMusic);
        musicByKey.put("trolo", AssetPaths.trololoMusic);
    }

    public static String defaultMusic = AssetPaths.electroRockMusic;

    /**
     * Precedence is a non-empty music path, then the theme mapping, then defaultMusic. For
     * example, an empty music path with theme "trolo" plays trololoMusic. A null music path would
     * throw on isEmpty.
     */
    public static void playFor(DungeonData data) {
        String key = defaultMusic;
        String levelMusic = data.getMusicPath();
        if(!levelMusic.isEmpty()) key = levelMusic;
        else if (musicByKey.containsKey(data.theme)) key = musicByKey.get(data.theme);

        AudioManager.getInstance().playMusic(key);
    }
}
