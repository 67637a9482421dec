/*
 * Queues two tiled maps for loading as soon as it is built. Each update then advances Assets and
 * records progress, and the callback runs once when loading completes.
 */
package com.bradario.dungeon.multiplayer.shooter;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.utils.Queue;
import com.bradario.dungeon.engine.Assets;
import com.bradario.dungeon.test.loading.IntroLoader;

public class ShooterIntroLoader extends IntroLoader {
    /**
     * addFirst puts front.tmx ahead of back.tmx in iteration order.
     */
    private Queue<String> tmxFiles = new Queue<String>() {{
        addFirst("test/back.tmx");
        addFirst("test/front.tmx");
    }};

    public ShooterIntroLoader(Runnable callback) {
        super(callback);

        for (String path : tmxFiles) {
            Assets.getManager().load(path, TiledMap.class);
        }
    }

    @Override
    public void update(float delta) {
        if (finished) return;

        if (Assets.update()) {
            callback.run();
            finished = true;
        }

        progress = Assets.getProgress();
    }
}
