/*
 * Static hub that loads a rewarded video and broadcasts the start and end of loading to registered
 * listeners. Listeners sit in two lists: ordinary ones, which dispose clears, and constant ones,
 * which stay registered after dispose. Each broadcast visits the ordinary list first, then the
 * constant one.
 */
package com.bradario.dungeon.test.monetisation;

import com.badlogic.gdx.utils.Array;
import com.bradario.dungeon.common.ActionResolver;
import com.bradario.dungeon.test.ad.DarkVideoRewardRequest;

public class VideoManager {

    private static Array<IVideoLoader> videoLoaderArray = new Array<>();
    private static Array<IVideoLoader> videoLoaderConstArray = new Array<>();

    public static void add(IVideoLoader iVideoLoader) {
        add(iVideoLoader, false);
    }

    /**
     * Duplicates are detected by identity, so adding the same object twice to one list has no
     * effect. An object added once with each flag sits in both lists and gets every event twice.
     */
    public static void add(IVideoLoader iVideoLoader, boolean isConstant) {
        if (isConstant) {
            if (!videoLoaderConstArray.contains(iVideoLoader, true)) {
                videoLoaderConstArray.add(iVideoLoader);
            }
        } else {
            if (!videoLoaderArray.contains(iVideoLoader, true)) {
                videoLoaderArray.add(iVideoLoader);
            }
        }
    }

    public static void dispose() {
        videoLoaderArray.clear();
    }

    public static void loadVideo() {
        // When a video is already loaded, listeners get only the end event with true and no start
        // event, and no new load is requested.
        if (ActionResolver.videoIsReady()) {
            onVideoLoadEnd(true);
            return;
        }
        onVideoLoadStart();
        ActionResolver.loadVideoReward(new DarkVideoRewardRequest() {
            @Override
            protected void onVideoLoaded(boolean isLoaded) {
                // The load callback passes this request's result to every listener.
                VideoManager.onVideoLoadEnd(isLoaded);
            }
        });
    }

    public static void onVideoLoadEnd(boolean isVideoReady) {
        for (IVideoLoader videoLoader : videoLoaderArray) {
            videoLoader.onVideoLoadEnd(isVideoReady);
        }
        for (IVideoLoader videoLoader : videoLoaderConstArray) {
            videoLoader.onVideoLoadEnd(isVideoReady);
        }
    }

    public static void onVideoLoadStart() {
        for (IVideoLoader videoLoader : videoLoaderArray) {
            videoLoader.onVideoLoadStart();
        }
        for (IVideoLoader videoLoader : videoLoaderConstArray) {
            videoLoader.onVideoLoadStart();
        }
    }

    public static void reloadVideo() {
        loadVideo();
    }
}
