/*
 * Turns elapsed time into mining payouts. update advances two timers, and when one finishes, the
 * matching rate is read from the mine or map model and passed to the listener if one is set. The
 * coin timer's period comes from MineModel.calcWorkerCoinWorkTimeStatic(), while the map timer
 * keeps one second. Nothing fires unless update is called regularly.
 */
package com.bradario.dungeon.test;

import com.bradario.dungeon.ext.DarkTimer;
import com.bradario.dungeon.test.map.MapModel;
import com.bradario.dungeon.test.mine.MineModel;

public class Miner {
    private static final int ONE_SECOND = 1;
    /**
     * Marked transient, so serializers that honour the modifier skip the callback.
     */
    private transient Listener listener;
    private MineModel mineModel;
    private DarkTimer coinTimer = new DarkTimer(ONE_SECOND, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            onCoinMiningTime();
        }
    });
    private DarkTimer mapCoinTimer = new DarkTimer(ONE_SECOND, new DarkTimer.TimerListener() {
        @Override
        public void onFinish() {
            onMapCoinMiningTime();
        }
    });
    private MapModel mapModel;

    public Miner(MineModel mineModel, MapModel mapModel) {
        this.mineModel = mineModel;
        this.mapModel = mapModel;
        coinTimer.setMaxTimerValue(MineModel.calcWorkerCoinWorkTimeStatic());
    }

    private void onCoinMiningTime() {
        int bitcoinsPerSecond = mineModel.calcAllWorkerBitCoinsPerSeconds();

        // With no listener set, the computed rate is dropped.
        if (listener != null) listener.onCoinMiningTime(bitcoinsPerSecond);
    }

    private void onMapCoinMiningTime() {
        int coinsPerSecond = mapModel.calcMineCoinsPerSecond();
        if (listener != null) listener.onMapCoinMiningTime(coinsPerSecond);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void update(float delta) {

        coinTimer.update(delta);
        mapCoinTimer.update(delta);
    }

    public interface Listener {
        void onCoinMiningTime(int coinsPerSecond);

        void onMapCoinMiningTime(int coinsPerSecond);
    }

}
