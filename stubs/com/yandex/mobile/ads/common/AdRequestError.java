// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads): why an ad failed.
package com.yandex.mobile.ads.common;

public class AdRequestError {
    private final String description;

    public AdRequestError(String description) {
        this.description = description;
    }
}
