/*
 * Queues the Tiled maps on the shared asset manager at construction. Each update then polls Assets
 * until loading finishes, reports progress and fires the completion callback once.
 */
package com.bradario.dungeon.player;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.Queue;
import com.bradario.dungeon.audio.Assets;
import com.bradario.dungeon.preload.LoadingTask;

/**
 * Load map info.
 */
public class MapLoader extends LoadingTask {
    /**
     * addFirst prepends, so iteration yields front.tmx before back.tmx.
     */
    private Queue<String> mapPaths = new Queue<String>() {{
        addFirst("test/back.tmx");
        addFirst("test/front.tmx");
    }};

    public MapLoader(Runnable onComplete) {
        super(onComplete);

        for (String path : mapPaths) {
            Assets.getManager().load(path, TiledMap.class);
        }
    }

    @Override
    public void update(float dt) {
        // Keeps onComplete from running a second time.
        if (done) {
            return;
        }

        if (Assets.update()) {
            onComplete.run();
            done = true;
        }
        // Also runs on the finishing call, so progress shows the final state.
        progress = Assets.getProgress();
    }
}
