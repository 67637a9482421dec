/*
 * Defines a suspending contract, callable like a function, that opens a URL on behalf of an ad and
 * returns a Boolean.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.data.model.AdObject

interface HandleOpenUrl {
    suspend operator fun invoke(
        adObject: AdObject,
        url: String,
        packageName: String,
        action: String = "android.intent.action.VIEW",
        extras: Map<String, Any>? = null,
        useActivityForResult: Boolean = false
    ): Boolean
}
