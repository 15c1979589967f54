package webview;

import androidx.webkit.internal.WebViewFeatureInternal;

public class FeatureChecker {
    /**
     * Delegates the feature-name check to WebViewFeatureInternal.
     */
    public static boolean isFeatureSupported(String feature) {
        return WebViewFeatureInternal.isSupported(feature);
    }
}
