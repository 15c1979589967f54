/*
 * Holds a provider boundary object and forwards calls to it; setAudioMuted passes the flag
 * unchanged.
 */
package webview.support;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Wraps a WebViewProviderBoundaryInterface.
 **/
public class WebViewProviderAdapter {
    WebViewProviderBoundaryInterface mImpl;

    public WebViewProviderAdapter(WebViewProviderBoundaryInterface impl) {
        mImpl = impl;
    }

    public void setAudioMuted(boolean mute) {
        mImpl.setAudioMuted(mute);
    }
}
