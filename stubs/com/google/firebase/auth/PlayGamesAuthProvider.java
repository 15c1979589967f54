// Stand-in for Firebase Auth's PlayGamesAuthProvider: a credential from a Play Games server auth code (the
// Play Games stand-in's GamesSignInClient.requestServerSideAccess hands out codes naming the player).
package com.google.firebase.auth;

public class PlayGamesAuthProvider {
    public static final String PROVIDER_ID = "playgames.google.com";
    /** The Play Games stand-in's server auth codes are this prefix and the player id. */
    private static final String CODE_PREFIX = "4/";

    private PlayGamesAuthProvider() {
    }

    public static AuthCredential getCredential(String serverAuthCode) {
        return new PlayGamesAuthCredential(serverAuthCode);
    }

    /** The player named by the credential's server auth code, or null for any other credential. */
    static String playerIdOf(AuthCredential credential) {
        if (!(credential instanceof PlayGamesAuthCredential)) {
            return null;
        }
        String code = ((PlayGamesAuthCredential) credential).serverAuthCode;
        return code != null && code.startsWith(CODE_PREFIX) ? code.substring(CODE_PREFIX.length()) : null;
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
