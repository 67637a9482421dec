// Stand-in for Google Play services' GoogleSignInAccount (play-services-auth): the signed-in account,
// known on this machine by its email.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
