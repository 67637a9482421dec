/*
 * Receives rewarded-video loading events broadcast by VideoManager.
 */
package com.bradario.dungeon.test.monetisation;

public interface IVideoLoader {
    void onVideoLoadStart();
    void onVideoLoadEnd(boolean isVideoReady);
    String getId();

}
