/*
 * Adds a settable non-null app ID, a migrate step that takes a source version, and initialize to
 * MediationInitAdRequest.
 */
package com.velvovik.mediation.core;

import androidx.annotation.NonNull;

public interface MediationMutableInitAdRequest extends MediationInitAdRequest {

    @NonNull
    String getAppID();

    void setAppID(@NonNull String appID);

    void migrate(int sourceVersion);

    void initialize();

}
