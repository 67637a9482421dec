package com.bradario.dungeon.entity;

import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.misc.RegenTimers;

/**
 * Turns regen timer callbacks into profile energy: miner and map revenue both add their value.
 */
public class AudioBinding extends Effect {
    private GameProfile playerRef = GameProfile.getInstance();
    private RegenTimers regenTimers = GameProfile.getInstance().getRegenTimers();

    private RegenTimers.Callback listener = new RegenTimers.Callback() {

        @Override
        public void onMinerRevenue(int level) {
            playerRef.addEnergy(level);
        }

        @Override
        public void onMapRevenue(int count) {
            playerRef.addEnergy(count);
        }
    };

    @Override
    public void onStart() {
        regenTimers.setListener(listener);
    }

    @Override
    public void onUpdate(float delta) {
        // Timers advance only while this effect receives updates.
        regenTimers.update(delta);
    }
}
