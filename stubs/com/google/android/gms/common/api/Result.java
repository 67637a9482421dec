// Stand-in for Google Play services' Result (play-services-basement): the result type of an API call.
package com.google.android.gms.common.api;

public interface Result {
}
