/*
 * Holds the static Api descriptors for Google Play services auth: each Api joins a name, a client
 * builder and a ClientKey. signInApi builds its clients through GoogleSignInClientFactory. The
 * deprecated credentialsApi and legacyProxyApi reuse the descriptors from ProxyAuth, so loading
 * this class also loads ProxyAuth.
 */
package app.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.auth.api.signin.internal.zbd;

public final class Auth {
    public static final Api.ClientKey credentialsClientKey = new Api.ClientKey();
    public static final Api.ClientKey signInClientKey = new Api.ClientKey();
    private static final Api.AbstractClientBuilder credentialsFactory = new CredentialsClientFactory();
    private static final Api.AbstractClientBuilder signInFactory = new GoogleSignInClientFactory();
    /**
     * Points at the proxy Api, so clients asked for through it are built by ProxyClientFactory
     * with BundleOptions.
     */
    @Deprecated public static final Api<BundleOptions> credentialsApi = ProxyAuth.proxyApi;
    public static final Api<GoogleSignInOptions> signInApi;
    @Deprecated public static final ProxyApi legacyProxyApi = ProxyAuth.proxyClient;
    public static final GoogleSignInApi authApi;

    static {
        new Api<>("Auth.CREDENTIALS_API", credentialsFactory, credentialsClientKey);
        signInApi = new Api<>("Auth.GOOGLE_SIGN_IN_API", signInFactory, signInClientKey);
        authApi = new zbd();
    }
}
