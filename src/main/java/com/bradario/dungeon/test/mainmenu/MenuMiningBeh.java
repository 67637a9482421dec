/*
 * Spawns coin-mining worker behaviors between a mine position and a home position, in response to
 * the mine model's events. A mine start adds one worker per reported count, and each new coin
 * worker adds one more. All of them are kept in workersCoin.
 */
package com.bradario.dungeon.test.mainmenu;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.dungeon.GOFactory;
import com.bradario.dungeon.engine.Behavior;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.mine.MineModel;

public class MenuMiningBeh extends Behavior {

    /**
     * Holds every spawned coin worker. This class never removes entries from the list.
     */
    private Array<WorkerBeh> workersCoin = new Array<>();
    private Vector2 minePos = new Vector2();
    private Vector2 homePos = new Vector2();


    private MineModel mineModel = GameManager.getInstance().getMineModel();
    private MineModel.Listener mineModelListener = new MineModel.Listener() {

        @Override
        public void onNewWorkerAddToCoins() {
            workersCoin.add(createWorker());
        }

        @Override
        public void onStartMine(int workersCount) {
            for (int i = 0; i < workersCount; i++) {
                workersCoin.add(createWorker());
            }
        }
    };

    private DarkGroup workersLayer;

    /**
     * The positions are copied with set, so later changes to the caller's vectors do not move
     * where new workers spawn or return.
     */
    public MenuMiningBeh(Vector2 minePos, Vector2 homePos, DarkGroup workersLayer) {
        this.minePos.set(minePos);
        this.homePos.set(homePos);
        this.workersLayer = workersLayer;
        // Registering in the constructor means workers start spawning on model events as soon as
        // this behavior exists.
        mineModel.setListener(mineModelListener);
    }


    /**
     * Each worker is built between the mine and home positions on the given layer and marked as a
     * coins miner before it is stored.
     */
    private WorkerBeh createWorker() {
        WorkerBeh worker = GOFactory.createWorker(minePos, this.homePos, workersLayer);
        worker.setCoinsMiner();
        return worker;
    }

}
