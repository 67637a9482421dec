// Stand-in for Google Play services' ApiException (play-services-basement): a failed call with its
// status code (4 = sign-in required, 12501 = sign-in cancelled, 26570 = snapshot not found).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
