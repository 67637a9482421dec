/*
 * Callback pair that reports a rewarded video is loading, or whether it loaded.
 */
package com.bradario.dungeon.ads;

public interface AdCallback {
    void showResult(boolean connected);

    void showLoading();
}
