// Stand-in for the Google Mobile Ads SDK's AdapterStatus (play-services-ads).
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
