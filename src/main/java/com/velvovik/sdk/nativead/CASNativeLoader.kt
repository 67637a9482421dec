/*
 * Wraps one internal loader, built from the context, id and callback, in a public API. Each
 * property reads or writes a loader field, and the ad choices and video muting settings go through
 * the loader's zr cast to zs. Both load overloads set zd to an ad count before calling zz(null,
 * 0).
 */
package com.velvovik.sdk.nativead

import android.content.Context
import android.util.Log
import com.velvovik.internal.content.nativead.zr
import com.velvovik.internal.content.nativead.zs
import com.velvovik.sdk.OnAdImpressionListener

public class CASNativeLoader(
    context: Context,
    casId: String,
    callback: NativeAdContentCallback
) {

    private val loader: zr = zr(context, casId, callback)

    public val isLoading: Boolean
        get() = loader.run { zu || zd > 0 }

    public var adChoicesPlacement: Int
        get() = (loader.zr as zs).zf
        set(value) {
            (loader.zr as zs).zf = value
        }

    public var isStartVideoMuted: Boolean
        get() = (loader.zr as zs).zg
        set(value) {
            (loader.zr as zs).zg = value
        }

    public var onImpressionListener: OnAdImpressionListener?
        get() = loader.ze
        set(value) {
            loader.ze = value
        }

    public fun load() {
        loader.apply {
            // Asks for exactly one ad, and zd is set before zz runs.
            zd = 1
            zz(null, 0)
        }
    }

    public fun load(count: Int) {
        // A count of zero or less only logs a warning, so load(0) returns before zd changes.
        if (count < 1) {
            Log.println(
                Log.WARN,
                "CAS.AI",
                "${loader.logTag}: CASNativeLoader " +
                        "does nothing when you request less than 1 ad."
            )
            return
        }
        loader.apply {
            zd = count
            zz(null, 0)
        }
    }
}
