package com.bradario.dungeon.misc;

import com.bradario.dungeon.map.MapModel;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.ui.CooldownTimer;

/**
 * Two timers: one reports miner revenue and one reports the map's per-unit total. Ticks without a
 * listener are dropped. update must be called every frame.
 */
public class RegenTimers {
    private CooldownTimer hungerTimer;
    private CooldownTimer regenTimer;
    private transient Callback listener;
    private Miner upgrades;
    private MapModel shop;

    public RegenTimers(Miner upgrades, MapModel shop) {
        hungerTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                onEnergyTick();
            }
        });
        regenTimer = new CooldownTimer(1, new CooldownTimer.Callback() {
            @Override
            public void onFinished() {
                onRegenTick();
            }
        });
        this.upgrades = upgrades;
        this.shop = shop;
        // Replaces the initial one-second duration of the first timer.
        hungerTimer.setDuration(Miner.revenueDivisor());
    }

    private void onEnergyTick() {
        int r = upgrades.getRevenue();
        if (listener != null) {
            listener.onLevelChanged(r);
        }
    }

    private void onRegenTick() {
        int r = shop.getMineTotalPerUnit();
        if (listener != null) {
            listener.onCountChanged(r);
        }
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void update(float delta) {
        hungerTimer.tick(delta);
        regenTimer.tick(delta);
    }

    public interface Callback {
        void onLevelChanged(int level);

        void onCountChanged(int count);
    }
}
