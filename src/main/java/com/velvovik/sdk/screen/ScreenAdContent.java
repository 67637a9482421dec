/*
 * Ad content that holds an optional content callback and impression listener, an autoload flag,
 * and non-null content info. It is loaded with a Context, queried with isLoaded, and released with
 * destroy.
 */
package com.velvovik.sdk.screen;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.sdk.AdContentInfo;
import com.velvovik.sdk.OnAdImpressionListener;

public interface ScreenAdContent {

    @Nullable
    ScreenAdContentCallback getContentCallback();

    void setContentCallback(@Nullable ScreenAdContentCallback callback);

    @Nullable
    OnAdImpressionListener getOnImpressionListener();

    void setOnImpressionListener(@Nullable OnAdImpressionListener onImpressionListener);

    @NonNull
    AdContentInfo getContentInfo();

    boolean isAutoloadEnabled();

    void setAutoloadEnabled(boolean enabledReload);

    /**
     * Takes any Context, although the parameter is named activity.
     */
    void load(@NonNull Context activity);

    boolean isLoaded();

    void destroy();
}
