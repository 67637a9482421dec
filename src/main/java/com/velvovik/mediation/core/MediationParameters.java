/*
 * Key-value parameter store. Values are set as Objects by name and read back raw, as String, or as
 * int or long with a caller-supplied default.
 */
package com.velvovik.mediation.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public interface MediationParameters {

    void setParameter(@NonNull String name, Object value);

    @Nullable
    Object getParameter(@NonNull String key);

    @Nullable
    String getStrParameter(@NonNull String key);

    @NonNull
    Set<String> getParameterKeys();

    int getIntParameter(@NonNull String key, int defValue);

    long getLongParameter(@NonNull String key, long defValue);

    /**
     * The unit label may be null.
     */
    @Nullable
    String getUnitLabel();
}
