package com.velvovik.sdk.screen

import F1.a_2
import android.app.Activity
import android.content.Context
import com.velvovik.internal.content.screen.zs
import com.velvovik.internal.content.screen.zv
import com.velvovik.sdk.AdContentInfo
import com.velvovik.sdk.OnAdImpressionListener

/**
 * Rewarded ads start a video ad that users can opt into for in-app rewards.
 */
@Suppress("unused")
public class CASRewarded(context: Context?, casId: String) : ScreenAdContent {

    /**
     * The loader is created with a null context, so a context has to come later through
     * load(context).
     */
    public constructor(casId: String) : this(null, casId)

    private val loader: zs = zs(context, casId)

    /**
     * Requests to load an ad. This loads an ad for this Rewarded instance.
     * @param context The Context of activity or the application context.
     */
    override fun load(context: Context?) {
        loader.zz(context, 0)
    }

    /**
     * The callback notified about the ad loading, showing, click,
     * and other lifecycle state events.
     */
    override fun getContentCallback(): ScreenAdContentCallback? = loader.zw()

    /**
     * The cast throws if the loader's inner object is of another type.
     */
    override fun setContentCallback(value: ScreenAdContentCallback?) {
        (loader.zr as zv).zf = value
    }

    override fun getContentInfo(): AdContentInfo? = loader.zd

    override fun isLoaded(): Boolean = loader.zx()

    override fun getOnImpressionListener(): OnAdImpressionListener? = loader.ze
    override fun setOnImpressionListener(value: OnAdImpressionListener?) {
        loader.ze = value
    }

    override fun isAutoloadEnabled(): Boolean = loader.zb
    override fun setAutoloadEnabled(value: Boolean) = loader.zr(value)

    /**
     * Display this rewarded ready instance to user
     * and calls [listener] when the user earns a reward.
     */
    public fun show(activity: Activity, listener: OnRewardEarnedListener) {
        // The listener is replaced and the flag cleared before the show call. This keeps state
        // from an earlier show from carrying into this one.
        loader.zzb = listener
        loader.zze.set(false)
        loader.zz(activity, false)
    }

    /**
     * Informs that it is possible to advertise an interstitial ad instead of a
     * rewarded video. Falls back to the global
     * allowInterstitialAdsWhenVideoCostAreLower setting when not set.
     */
    public fun isExtraFillInterstitialAdEnabled(): Boolean {
        // A null stored value means unset. The global setting is read on every call, so changes to
        // it apply until a value is set here.
        return loader.zzd
            ?: a_2.b.allowInterstitialAdsWhenVideoCostAreLower
    }

    /**
     * This setter takes only non-null values, so once it is called, the global fallback can no
     * longer be restored through it.
     */
    public fun setExtraFillInterstitialAdEnabled(value: Boolean) {
        loader.zzd = value
    }

    override fun destroy() {
        loader.zu()
    }
}
