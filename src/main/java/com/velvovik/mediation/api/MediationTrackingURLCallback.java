/*
 * Callback that receives a non-null tracking URL on success.
 */
package com.velvovik.mediation.api;

import androidx.annotation.NonNull;

public interface MediationTrackingURLCallback {

    void onTrackingURLSuccess(@NonNull String trackingURL);

}
