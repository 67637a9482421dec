/*
 * Spawns mining workers that travel between two fixed points inside a target group whenever the
 * player's Miner reports a change. The constructor copies both points and sets a listener on the
 * Miner. Each notification builds workers through EntityFactory, resumes them and keeps them in a
 * list.
 */
package com.bradario.dungeon.mine;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.audio.Effect;
import com.bradario.dungeon.miner.Miner;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.spawn.EntityFactory;
import com.bradario.dungeon.ui.BaseGroup;

/**
 * создаёт рабочих, бегущих по координатам
 */
public class WorkerSpawner extends Effect {
    /**
     * Keeps every created worker; this class never removes any.
     */
    private Array<CoinFlight> workers = new Array<>();
    /**
     * The points are copied from the arguments, so later changes to the caller's vectors do not
     * move where workers spawn.
     */
    private Vector2 spawnStart = new Vector2();
    private Vector2 spawnEnd = new Vector2();

    private Miner mineStorage = GameProfile.getInstance().getMiner();
    /**
     * onChanged adds one worker. onWorkerCount adds amount workers, and none when amount is zero
     * or negative.
     */
    private Miner.Listener spawnListener = new Miner.Listener() {
        @Override
        public void onChanged() {
            workers.add(createWorker());
        }

        @Override
        public void onWorkerCount(int amount) {
            for (int i = 0; i < amount; i++) workers.add(createWorker());
        }
    };
    private BaseGroup targetArea;

    public WorkerSpawner(Vector2 start, Vector2 end, BaseGroup area) {
        spawnStart.set(start);
        spawnEnd.set(end);
        targetArea = area;
        // The listener is set last, after the points and area it reads are stored.
        mineStorage.setListener(spawnListener);
    }

    private CoinFlight createWorker() {
        CoinFlight coinFlight = EntityFactory.createMiningWorker(spawnStart, spawnEnd, targetArea);
        coinFlight.resume();
        return coinFlight;
    }
}
