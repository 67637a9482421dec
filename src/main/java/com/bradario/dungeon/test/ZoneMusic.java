/*
 * Chooses and plays the music for a dungeon: the data's own music path wins, then a mapping from
 * zone name to track, then the default track.
 */
package com.bradario.dungeon.test;

import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.dungeon.model.DungeonData;
import com.bradario.dungeon.engine.SoundManager;

public class ZoneMusic {
    static ObjectMap<String, String> zoneToMusic;
    public static String DEFAULT_MUSIC_PATH;

    static {
        zoneToMusic = new ObjectMap<>();
        zoneToMusic.put("green", AssetPath.DUNGEON_MUSIC);
        zoneToMusic.put("trolo", AssetPath.TROLOLO_MUSIC);
        DEFAULT_MUSIC_PATH = AssetPath.DUNGEON_MUSIC;

    }

    public static void playMusic(DungeonData data) {
        String music = DEFAULT_MUSIC_PATH;
        String path = data.getMusicPath();
        // getMusicPath must not return null, and an empty path means none is set; for example,
        // zone "trolo" with an empty path plays TROLOLO_MUSIC, while an unknown zone gets
        // DEFAULT_MUSIC_PATH.
        if (!path.isEmpty()) {
            music = path;
        } else if (zoneToMusic.containsKey(data.zoneName)) {
            music = zoneToMusic.get(data.zoneName);
        }
        SoundManager.ins().playMusic(music);
    }
}
