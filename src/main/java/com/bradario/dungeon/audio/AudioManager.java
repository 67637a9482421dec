/*
 * Manages background music and sound effects as a single instance stored by the constructor and
 * reached through getInstance. bindSettings registers a listener on the GameProfile, so master and
 * effect volume changes update the fade ceiling, the current music volume and the volume used for
 * later sounds. playMusic starts a looping track at volume zero and arms a fade-in. The fade only
 * advances when update is called, so it must be called every frame. Looping sounds are kept by
 * file name so pauseMusic and resumeMusic can stop and restart them along with the music.
 */
package com.bradario.dungeon.audio;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.misc.GameProfile;

public class AudioManager {
    /**
     * Set by the constructor and cleared by unbindSettings, so getInstance returns null after
     * unbinding until another AudioManager is created.
     */
    private static AudioManager instance;
    private String currentMusicName = "";
    private Music music = null;
    private ObjectMap<String, Sound> soundCache = new ObjectMap<>();

    /**
     * Ceiling that fadeInStep climbs toward; the master volume listener sets it, and zero disables
     * fading in update.
     */
    private float maxMusicVolume = 1.0f;
    private float musicVolume = 1.0f;
    private float soundVolume = 1.0f;

    private GameProfile volumeSettings;
    private ObjectMap<String, Sound> loopingSounds = new ObjectMap<>();

    /**
     * A master volume change sets both the ceiling and the live volume at once, so any fade in
     * progress ends on its next step because the volume already equals the ceiling.
     */
    private GameProfile.Listener volumeListener = new GameProfile.Listener() {
        @Override
        public void onMasterVolumeChanged(float value) {
            maxMusicVolume = value;
            setMusicVolume(value);
        }

        @Override
        public void onEffectVolumeChanged(float value) {
            soundVolume = value;
        }
    };

    public AudioManager() {
        instance = this;
    }

    public static AudioManager getInstance() {
        return instance;
    }

    private void setLoopingSoundsEnabled(boolean flag) {
        for (Sound s : loopingSounds.values()) {
            if (flag) {
                s.loop(soundVolume);
            } else {
                s.stop();
            }
        }
    }

    /**
     * With no music loaded the volume is not recorded, and musicVolume keeps its previous value.
     */
    private void setMusicVolume(float volume) {
        if (music != null) {
            musicVolume = volume;
            music.setVolume(musicVolume);
        }
    }

    private void startFadeIn() {
        fadingIn = true;
    }

    /**
     * Fading from 0 to a ceiling of 1 at 0.01 per update call takes about 100 frames.
     */
    private void silenceMusicAndFade() {
        setMusicVolume(0.0f);
        if (maxMusicVolume > 0) {
            startFadeIn();
        }
    }

    public void stopLoopingSounds() {
        setLoopingSoundsEnabled(false);
        loopingSounds.clear();
    }

    public void bindSettings(GameProfile profile) {
        volumeSettings = profile;
        profile.addListener(volumeListener);

    }

    public void unbindSettings() {
        volumeSettings.removeListener(volumeListener);
        instance = null;
    }

    public Sound loadSound(String fileName) {
        Sound s = Assets.load(fileName, Sound.class);
        soundCache.put(fileName, s);
        return s;
    }

    public void pauseMusic() {
        if (music != null) {
            this.music.pause();
        }
        setLoopingSoundsEnabled(false);
    }

    public void playMusic(String fileName) {
        // Asking for the track that is already current reuses the loaded Music but still restarts
        // it from silence with a new fade.
        if (!fileName.equals(currentMusicName)) {
            if (music != null) {
                // The previous track is unloaded before the new one is loaded, so only one Music
                // asset is held at a time.
                Assets.unload(currentMusicName);
            }
            music = Assets.load(fileName, Music.class);
        }
        if (music != null) {
            music.setLooping(true);
            silenceMusicAndFade();
            music.play();
        }
        currentMusicName = fileName;
    }

    public void playSound(String name) {
        playSoundWithLoop(name, false);
    }

    /**
     * Sounds are cached by file name on first use. A looping sound is also recorded in
     * loopingSounds, so pauseMusic and resumeMusic stop and restart it.
     */
    public void playSoundWithLoop(String fileName, boolean loops) {
        Sound sound;
        if (soundCache.containsKey(fileName)) {
            sound = soundCache.get(fileName);
        } else {
            sound = loadSound(fileName);
        }
        if (loops) {
            sound.loop(soundVolume);
            loopingSounds.put(fileName, sound);
        } else {
            sound.play(soundVolume);
        }
    }

    public void resumeMusic() {
        if (music != null) {
            music.play();
        }
        setLoopingSoundsEnabled(true);
    }

    /**
     * The entry stays in loopingSounds, so a later resumeMusic loops it again; only
     * stopLoopingSounds empties the map.
     */
    public void stopLooping(String fileName) {
        if (loopingSounds.containsKey(fileName)) {
            loopingSounds.get(fileName).stop();
        }
    }

    /**
     * The sound must already be in the cache; stop halts every playing instance of that Sound.
     */
    public void stopSound(String fileName) {
        soundCache.get(fileName).stop();
    }

    /* Music hack to fade in the volume. Does not fade out. */
    private boolean fadingIn = false;

    private void fadeInStep() {
        musicVolume += 0.01f;
        setMusicVolume(musicVolume);
        if (musicVolume >= maxMusicVolume) {
            fadingIn = false;
        }
    }

    /**
     * With a master volume of zero, no fade steps run.
     */
    public void update() {
        if (maxMusicVolume != 0f) {
            if (fadingIn) {
                fadeInStep();
            }
        }
    }

}
