// Stand-in for Firebase Auth's PlayGamesAuthProvider: a credential from a Play Games server auth code (the
// Play Games stand-in's GamesSignInClient.requestServerSideAccess hands out codes naming the player).
package com.google.firebase.auth;

import android.net.Uri;

public class PlayGamesAuthProvider {
    public static final String PROVIDER_ID = "playgames.google.com";
    /** The Play Games stand-in's server auth codes start with this prefix. */
    private static final String CODE_PREFIX = "4/";

    private PlayGamesAuthProvider() {
    }

    public static AuthCredential getCredential(String serverAuthCode) {
        return new PlayGamesAuthCredential(serverAuthCode);
    }

    /** The user named by the credential's server auth code ("4/<player id>/<display name>"), or null. */
    static FirebaseUser userOf(AuthCredential credential) {
        // The user is read straight from the code here, unlike the real provider, whose code the
        // Firebase server exchanges.
        if (!(credential instanceof PlayGamesAuthCredential)) {
            return null;
        }
        String code = ((PlayGamesAuthCredential) credential).serverAuthCode;
        if (code == null || !code.startsWith(CODE_PREFIX) || code.indexOf('/', CODE_PREFIX.length()) < 0) {
            return null;
        }
        int slash = code.indexOf('/', CODE_PREFIX.length());
        return new FirebaseUser(code.substring(CODE_PREFIX.length(), slash), Uri.decode(code.substring(slash + 1)));
    }

    static final class PlayGamesAuthCredential extends AuthCredential {
        final String serverAuthCode;

        PlayGamesAuthCredential(String serverAuthCode) {
            this.serverAuthCode = serverAuthCode;
        }

        @Override
        public String getProvider() {
            return PROVIDER_ID;
        }
    }
}
