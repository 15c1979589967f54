/*
 * Defines the proxy Api, named Auth.PROXY_API, whose clients ProxyClientFactory builds with
 * BundleOptions, plus the proxyClient entry object. proxyApi reads proxyFactory and
 * proxyClientKey, so those fields must stay declared above it.
 */
package app.auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public final class ProxyAuth {

    public static final Api.ClientKey proxyClientKey = new Api.ClientKey();
    private static final Api.AbstractClientBuilder proxyFactory = new ProxyClientFactory();
    public static final Api<BundleOptions> proxyApi = new Api<>("Auth.PROXY_API", proxyFactory, proxyClientKey);
    public static final ProxyApi proxyClient = new zzbt();
}
