package com.velvovik.sdk.nativead

import E1.b_2
import com.velvovik.sdk.AdContentInfo

/**
 * Only onNativeAdLoaded must be overridden. The other callbacks default to doing nothing, so
 * failures and clicks are silently dropped unless a subclass handles them.
 */
public abstract class NativeAdContentCallback {

    /**
     * Indicates that the Native ad content is loaded and ready to use.
     * @param content The [NativeAdContent] ready to use.
     * @param info The [AdContentInfo] instance describing the Native ad content.
     */
    public abstract fun onNativeAdLoaded(content: NativeAdContent, info: AdContentInfo)

    /**
     * Indicates that the load call has failed.
     * @param error The [b_2] instance describing the error.
     */
    public open fun onNativeAdFailedToLoad(error: b_2) { }

    /**
     * Indicates that the Native ad failed to display.
     * @param nativeAd The [NativeAdContent] instance that was being displayed.
     * @param error The [b_2] instance describing the error.
     */
    public open fun onNativeAdFailedToShow(nativeAd: NativeAdContent, error: b_2) { }

    /**
     * Called when an ad registered for user interaction is clicked.
     * @param nativeAd The [NativeAdContent] instance that was clicked.
     * @param ad The [AdContentInfo] instance describing the clicked ad.
     */
    public open fun onNativeAdClicked(nativeAd: NativeAdContent, ad: AdContentInfo) { }
}
