/*
 * Adds to MediationAdUnitRequest setters for the unit ID, source ID, bid response, ad size, floor,
 * video mute and AdChoices placement. It also adds entry points to load an ad or collect signals.
 * Each entry point comes in an init-first variant and a plain variant, and each reports through
 * the callback passed to it.
 */
package com.velvovik.mediation.core;

import E1.AdSize;

import androidx.annotation.NonNull;

import com.velvovik.mediation.api.MediationAdLoadCallback;
import com.velvovik.mediation.api.MediationAdSignalCallback;

public interface MediationMutableAdUnitRequest extends MediationAdUnitRequest {

    String getBidResponse();

    void setBidResponse(@NonNull String response);

    @NonNull
    String getUnitId();

    void setUnitId(@NonNull String unitId);

    void setSourceId(int instanceId);

    void setAdSize(@NonNull AdSize size);

    double getFloor();

    void setFloor(double floor);

    void setVideoMuted(boolean isMuted);

    void setAdChoicesPlacement(int placement);

    void initAndLoadAd(@NonNull MediationAdLoadCallback callback);

    void loadAd(@NonNull MediationAdLoadCallback callback);

    void initAndCollectSignals(@NonNull MediationAdSignalCallback callback);

    void collectSignals(@NonNull MediationAdSignalCallback callback);

}
