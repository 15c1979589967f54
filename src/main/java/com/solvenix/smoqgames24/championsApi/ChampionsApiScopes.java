package com.solvenix.smoqgames24.championsApi;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Available OAuth 2.0 scopes for use with the Champions Api.
 */
@Keep
public class ChampionsApiScopes {

    /** View your email address */
    public static final String USERINFO_EMAIL = "https://www.googleapis.com/auth/userinfo.email";

    /**
     * Only holds constants, so it is never instantiated.
     */
    private ChampionsApiScopes() {
    }

    /**
     * Returns an unmodifiable set that contains all scopes declared by this class.
     */
    public static Set<String> all() {
        // A new set is built on every call and wrapped, so callers cannot change the scope list.
        Set<String> set = new HashSet<String>();
        set.add(USERINFO_EMAIL);
        return Collections.unmodifiableSet(set);
    }

}
