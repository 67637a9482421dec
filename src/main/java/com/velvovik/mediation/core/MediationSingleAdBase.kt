package com.velvovik.mediation.core

import E1.b_2

public abstract class MediationSingleAdBase : MediationAdBase(), MediationSingleAd, MediationAdLoader {

    /**
     * An instance counts as in use for as long as it has not expired.
     */
    override val isInstanceInUse: Boolean
        get() = !fieldExpired

    /**
     * Reports a failure to the [request] when this instance is already in use.
     * @return true if the instance is already in use.
     */
    fun isInstanceInUse(request: MediationAdUnitRequest): Boolean {
        // An instance in use is never reloaded; the request is failed instead and the caller gets
        // true.
        if (isInstanceInUse) {
            request.onFailure(b_2(0, "Instance already used"))
            return true
        }
        return false
    }
}
