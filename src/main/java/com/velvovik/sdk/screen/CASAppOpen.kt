package com.velvovik.sdk.screen

import android.app.Activity
import android.content.Context
import com.velvovik.internal.content.screen.zv
import com.velvovik.internal.content.screen.zz
import com.velvovik.sdk.AdContentInfo
import com.velvovik.sdk.OnAdImpressionListener

/**
 * An App Open advertising format is a screen ad type designed for when users return to your app.
 */
@Suppress("unused")
public class CASAppOpen(context: Context?, casId: String) : ScreenAdContent {

    /**
     * The loader is created with a null context, so a context has to come later through
     * load(context).
     */
    public constructor(casId: String) : this(null, casId)

    private val loader: zz = zz(context, casId)

    /**
     * Requests to load an ad. This loads an ad for this AppOpen instance.
     * @param context The Context of activity or the application context.
     */
    override fun load(context: Context?) {
        loader.zz(context, 0)
    }

    override fun getContentCallback(): ScreenAdContentCallback? = loader.zw()

    /**
     * The callback is written to the loader's inner object, but it is read back through the
     * loader. The cast throws if that inner object is of another type.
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
    /**
     * Unlike the getter, this goes through a loader call rather than a field write.
     */
    override fun setAutoloadEnabled(value: Boolean) = loader.zr(value)

    /**
     * The auto display ready AppOpen ad instances after the user greetings app again.
     */
    public fun isAutoshowEnabled(): Boolean = loader.zn
    public fun setAutoshowEnabled(value: Boolean) {
        // Changed through a loader call rather than a direct field write, matching autoload.
        loader.zs(value)
    }

    /**
     * Display this AppOpen ready instance.
     * @param activity The Activity context of the current user interaction.
     */
    public fun show(activity: Activity) {
        loader.zz(activity, false)
    }

    override fun destroy() {
        loader.zu()
    }
}
