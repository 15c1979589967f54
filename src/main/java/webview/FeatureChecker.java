package webview;

import webview.support.FeatureSupport;

public class FeatureChecker {
    /**
     * Delegates the feature-name check to FeatureSupport.
     */
    public static boolean isFeatureSupported(String feature) {
        return FeatureSupport.isFeatureSupported(feature);
    }
}
