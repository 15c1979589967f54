/*
 * Turns the provider's factory boundary object into the WebViewFactory API. Feature names pass
 * through as they are. The WebView provider and the statics object are passed through
 * castToSuppLibClass, which wraps each returned object as the requested boundary interface so the
 * provider's object can be used through it.
 */
package webview.support;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

/**
 * Implements WebViewFactory by delegating to an instance of
 * WebViewProviderFactoryBoundaryInterface.
 */
public class WebViewFactoryAdapter implements WebViewFactory {
    final WebViewProviderFactoryBoundaryInterface mImpl;

    /**
     * The factory object is held as given and used by every later call.
     */
    public WebViewFactoryAdapter(WebViewProviderFactoryBoundaryInterface impl) {
        mImpl = impl;
    }

    @Override
    public String[] getSupportedFeatures() {
        return mImpl.getSupportedFeatures();
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The WebView goes straight to the provider; only the returned object is converted.
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, mImpl.createWebView(webView));
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, mImpl.getStatics());
    }
}
