/*
 * Turns elapsed time into periodic revenue reports. Two CooldownTimer objects call onMinerTick and
 * onMapTick, which read the current revenue from the Miner and MapModel given at construction and
 * pass it to the optional Callback. Nothing advances unless update is called with the frame time.
 */
package com.bradario.dungeon.misc;

import com.bradario.dungeon.map.MapModel;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.ui.CooldownTimer;

public class RegenTimers {
    private CooldownTimer minerTimer;
    private CooldownTimer mapTimer;
    private transient Callback listener;
    private Miner miner;
    private MapModel map;

    public RegenTimers(Miner miner, MapModel map) {
        minerTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                onMinerTick();
            }
        });
        mapTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                onMapTick();
            }
        });
        this.miner = miner;
        this.map = map;
        // The miner timer is built with duration 1 and then switched to Miner.revenueDivisor();
        // the map timer keeps 1.
        minerTimer.setDuration(Miner.revenueDivisor());
    }

    private void onMinerTick() {
        int r = miner.getRevenue();
        // With no listener set, the revenue is still read but dropped.
        if (listener != null) {
            listener.onMinerRevenue(r);
        }
    }

    private void onMapTick() {
        int r = map.getMineTotalPerUnit();
        if (listener != null) {
            listener.onMapRevenue(r);
        }
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void update(float delta) {
        minerTimer.tick(delta);
        mapTimer.tick(delta);
    }

    public interface Callback {
        void onMinerRevenue(int revenue);

        void onMapRevenue(int revenue);
    }
}
