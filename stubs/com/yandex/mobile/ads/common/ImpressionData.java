// Stand-in for the Yandex Mobile Ads SDK (com.yandex.android:mobileads): what an impression reports.
package com.yandex.mobile.ads.common;

public class ImpressionData {
    private final String rawData;

    public ImpressionData(String rawData) {
        this.rawData = rawData;
    }
}
