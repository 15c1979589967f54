package webview.support;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Wrapper around the boundary interface of the WebView provider factory.
 *
 * @see WebViewFactoryAdapter
 */
public interface WebViewFactory {

    /**
     * Names of the features the provider reports as supported.
     */
    String[] getSupportedFeatures();

    /**
     * Returns the provider-side object backing the given framework WebView.
     */
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    StaticsBoundaryInterface getStatics();
}
