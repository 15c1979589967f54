package com.solvenix.smoqgames24.drareNoApi;

import androidx.annotation.Keep;

import java.util.Collections;

/**
 * Available OAuth 2.0 scopes for use with the DrareNoApi.
 *
 */
@Keep
public class DrareNoApiScopes {

    /**
     * Scope for the user's email address.
     */
    public static final String USERINFO_EMAIL = "https://www.googleapis.com/auth/userinfo.email";

    /**
     * Private so that only the static members are used.
     */
    private DrareNoApiScopes() {
    }

    /**
     * Returns all scopes available to the DrareNoApi.
     */
    public static java.util.Set<String> all() {
        // Each call builds a new set.
        java.util.Set<String> set = new java.util.HashSet<String>();
        set.add(USERINFO_EMAIL);
        // The returned set is read-only, and add or remove throws UnsupportedOperationException.
        return Collections.unmodifiableSet(set);
    }

}
