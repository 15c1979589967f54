/*
 * Provides helpers over the androidx webkit internal glue for a WebView. getPackageInfo asks the
 * platform directly on API 26 and above. On older versions it reflects into
 * WebViewFactory.getLoadedPackageInfo and returns null if reflection fails. The feature methods
 * check that the installed WebView supports the feature first, throw UnsupportedOperationException
 * if it does not, and then act through the provider factory.
 */
package webview;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.webkit.internal.ApiHelperForO;
import androidx.webkit.internal.WebViewFeatureInternal;
import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;
import androidx.webkit.internal.WebViewProviderFactory;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class WebViewUtils {

    private static WebViewProviderBoundaryInterface createWebViewProvider(
            WebView webView) {
        return getProviderFactory().createWebView(webView);
    }

    public static PackageInfo getPackageInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return ApiHelperForO.getCurrentWebViewPackage();
        }

        try {
            return reflectPackageInfo();
        } catch (ClassNotFoundException
                | IllegalAccessException
                | InvocationTargetException
                | NoSuchMethodException e) {
            return null;
        }
    }

    private static WebViewProviderFactory getProviderFactory() {
        return WebViewGlueCommunicator.getFactory();
    }

    private static PackageInfo reflectPackageInfo()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Class<?> webViewFactory = Class.forName("android.webkit.WebViewFactory");
        Method getLoadedPackageInfo = webViewFactory.getMethod("getLoadedPackageInfo");
        // null is passed as the receiver because getLoadedPackageInfo is a static method.
        return (PackageInfo) getLoadedPackageInfo.invoke(null);
    }

    /**
     * Each call builds a new provider adapter around a newly created provider for the WebView.
     */
    private static WebViewProviderAdapter wrapWebView(WebView webView) {
        return new WebViewProviderAdapter(createWebViewProvider(webView));
    }

    public static boolean isMultiProcessEnabled() {
        if (!WebViewFeatureInternal.MULTI_PROCESS.isSupportedByWebView()) {
            // The helper returns the exception rather than throwing it, so it is thrown here.
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        return getProviderFactory().getStatics().isMultiProcessEnabled();
    }

    public static void setAudioMuted(WebView webview, boolean muted) {
        if (!WebViewFeatureInternal.MUTE_AUDIO.isSupportedByWebView()) {
            throw WebViewFeatureInternal.getUnsupportedOperationException();
        }
        wrapWebView(webview).setAudioMuted(muted);
    }

    private static final Uri wildcardUri = Uri.parse("*");

    private static final Uri emptyUri = Uri.parse("");
}
