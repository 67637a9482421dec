/*
 * Exposes a mediation source's state to internal event handlers: its name, an optional AdError, a
 * status code, cost per mille with its revenue precision, version text, network info, and whether
 * an ad is cached.
 */
package com.velvovik.mediation.api;

import E1.AdError;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.mediation.MediationInfo;

public interface MediationInternalEventUnit {

    @NonNull
    String getSourceName();

    @Nullable
    AdError getError();

    int getStatus();

    double getCostPerMille();

    int getRevenuePrecision();

    @NonNull
    String getVersionInfo();

    @NonNull
    MediationInfo getNetworkInfo();

    boolean isAdCached();

    void toggleIgnoreMode();

}
