// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads): why an ad failed.
package com.yandex.mobile.ads.common;

public class AdError {
    private final String description;

    public AdError(String description) {
        this.description = description;
    }
}
