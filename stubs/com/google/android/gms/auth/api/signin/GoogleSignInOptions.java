// Stand-in for Google Play services' GoogleSignInOptions (play-services-auth): what a sign-in asks
// for. The stand-in sign-in (GoogleSignIn) keeps the account on this machine.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    /**
     * In this stub the default holds no scopes; the Play services default games sign-in already
     * asks for the games scope.
     */
    public static final GoogleSignInOptions DEFAULT_GAMES_SIGN_IN =
            new GoogleSignInOptions(new ArrayList<>(), false, false);

    final List<Scope> scopes;
    final boolean email;
    final boolean profile;

    GoogleSignInOptions(List<Scope> scopes, boolean email, boolean profile) {
        this.scopes = scopes;
        this.email = email;
        this.profile = profile;
    }

    public static final class Builder {
        private final List<Scope> scopes;
        private boolean email;
        private boolean profile;

        public Builder(GoogleSignInOptions options) {
            scopes = new ArrayList<>(options.scopes);
            email = options.email;
            profile = options.profile;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            this.scopes.addAll(Arrays.asList(scopes));
            return this;
        }

        public Builder requestEmail() {
            email = true;
            return this;
        }

        public Builder requestProfile() {
            profile = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, email, profile);
        }
    }
}
