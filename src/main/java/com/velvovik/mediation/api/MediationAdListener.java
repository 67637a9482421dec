/*
 * Declares the callbacks a mediation ad reports through while it is shown. The ad can ask for an
 * Activity and a ContextService, then reports showing, impression, click, expiry, dismissal,
 * earned reward, or a failure to show with an AdError.
 */
package com.velvovik.mediation.api;

import E1.AdError;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.velvovik.mediation.ContextService;
import com.velvovik.mediation.DebugUnit;
import com.velvovik.mediation.core.MediationAd;

public interface MediationAdListener extends DebugUnit {

    /**
     * Must return a non-null Activity for the given ad; there is no null result to signal that
     * none is available.
     */
    @NonNull
    Activity requireUIContext(@NonNull MediationAd ad);

    @NonNull
    ContextService getContextService();

    void onAdShowed(@NonNull MediationAd ad);

    void onAdImpression(@NonNull MediationAd ad);

    void onAdClicked(@NonNull MediationAd ad);

    void onAdExpired(@NonNull MediationAd ad);

    void onAdDismissed(@NonNull MediationAd ad);

    void onUserEarnedReward(@NonNull MediationAd ad);

    void onAdFailedToShow(@NonNull MediationAd ad, @NonNull AdError error);
}
