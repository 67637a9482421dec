/*
 * Plays background music and sound effects loaded through Assets, taking volumes from a
 * GameManager listener that create registers and dispose removes. The last constructed instance is
 * reachable through ins() until dispose. Music fades in: each playMusic sets its volume to zero,
 * and update, called repeatedly, raises it by 0.01 per call until it reaches the chosen maximum.
 * Looping sounds are remembered so that pause can stop them and resume can loop them again at the
 * current sound volume.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.test.GameManager;

public class SoundManager {
    private static SoundManager instance;
    private String musicId = "";
    private Music music = null;
    private ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();
    private GameManager gameMan;
    private float maxMusicVolume = 1, currMusicVolume = 1;
    private float soundVolume = 1f;


    /**
     * A music volume change caps the fade and applies at once. When music is loaded, it also lifts
     * currMusicVolume to the new maximum, so a fade in progress ends on its next step. A sound
     * volume change affects only sounds started afterward.
     */
    private GameManager.Listener gameManListener = new GameManager.Listener() {
        @Override
        public void onMusicVolumeChanged(float value) {
            maxMusicVolume = value;
            setMusicVolume(value);
        }

        @Override
        public void onSoundVolumeChanged(float value) {
            soundVolume = value;
        }
    };
    private boolean isGain = false;
    /**
     * Steps 0.01 per call, so with a maximum of 0.5 the fade takes about 50 update calls. The last
     * step can land slightly above the maximum because the check follows the step.
     */
    private void gainVolume(){
        currMusicVolume += 0.01f;
        setMusicVolume(currMusicVolume);
        if(currMusicVolume >= maxMusicVolume){
            isGain = false;
        }
    }

    public SoundManager() {
        instance = this;
    }

    public static SoundManager ins() {
        return instance;
    }

    /**
     * Record looping sounds to activate
     */
    private ObjectMap<String, Sound> loopSounds = new ObjectMap<String, Sound>();

    private void setActiveLoopSounds(boolean b) {

        for (Sound s : loopSounds.values()) {
            if (b) {
                s.loop(soundVolume);
            } else {
                s.stop();
            }
        }
    }

    /**
     * Without loaded music, neither the player volume nor currMusicVolume changes.
     */
    private void setMusicVolume(float newVolume) {
        if (music != null) {
            currMusicVolume = newVolume;
            music.setVolume(newVolume);
        }
    }
    private void startGainVolume(){
        isGain = true;
    }
    /**
     * With a maximum of 0 the music stays silent and no fade starts.
     */
    private void updateMusicVolume() {
        setMusicVolume(0f);
        if(maxMusicVolume > 0f) {
            startGainVolume();
        }
    }

    public void clearLoopSounds() {
        setActiveLoopSounds(false);
        loopSounds.clear();
    }

    public void create(GameManager gMan) {
        gameMan = gMan;
        gMan.addListener(gameManListener);
    }

    public void dispose() {
        if (gameMan != null) {
            gameMan.removeListener(gameManListener);
        }
        instance = null;
    }

    public Sound loadSound(String soundId) {
        Sound s = Assets.loadNow(soundId, Sound.class);
        sounds.put(soundId, s);
        return s;
    }

    public void pause() {

        if(music!=null) music.pause();

        setActiveLoopSounds(false);
    }

    public void playMusic(String id) {
        // Replaying the current id reuses the loaded Music and restarts its fade; a new id unloads
        // the previous track first.
        if (!id.equals(musicId)) {
            if (music != null) {
                Assets.unloadNow(musicId);
            }
            music = Assets.loadNow(id, Music.class);
        }
        if (music != null) {
            music.setLooping(true);
            updateMusicVolume();
            music.play();
        }
        musicId = id;
    }

    /**
     * Loads a sound on first use and caches it by id for later calls.
     */
    public void playSound(String id, boolean loop) {
        Sound sound = null;

        if (sounds.containsKey(id)) {
            sound = sounds.get(id);
        } else {
            sound = loadSound(id);
        }

        // Looping sounds are kept by id so pause and resume can stop and restart them; looping the
        // same id again replaces the stored entry.
        if (loop) {
            sound.loop(soundVolume);
            loopSounds.put(id, sound);
        } else {
            sound.play(soundVolume);
        }
    }

    public void playSound(String id) {
        playSound(id, false);
    }

    public void resume() {
        if(music!=null) music.play();
        setActiveLoopSounds(true);
    }

    public void stopLoopSound(String id) {
        // The sound stays in loopSounds, so a later resume loops it again; clearLoopSounds stops
        // and drops them all.
        if (loopSounds.containsKey(id)) {
            loopSounds.get(id).stop();
        }
    }

    public void stopSound(String id){
        sounds.get(id).stop();
    }

    public void update() {
        if(maxMusicVolume != 0f && isGain){
            gainVolume();
        }
    }

}
