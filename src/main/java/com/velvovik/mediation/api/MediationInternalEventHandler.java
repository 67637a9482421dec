/*
 * Receives an integer event ID together with the MediationInternalEventUnit it concerns.
 */
package com.velvovik.mediation.api;

import androidx.annotation.NonNull;

public interface MediationInternalEventHandler {

    void onEvent(@NonNull MediationInternalEventUnit unit, int eventID);

}
