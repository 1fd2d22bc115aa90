/*
 * Replaces Robolectric's WebView shadow for any test that lists it in @Config. It adds an ordered
 * log of every loadUrl call, which Launcher and the tests read back through urls(). Each WebView
 * has its own shadow, so every phone keeps a separate log.
 */
package com.draratia.kinggame;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** Host shadow of WebView that keeps every URL the app loads, in order (Robolectric's keeps the last). */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    private final List<String> urls = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url) {
        // The base shadow is still called first, so its own last-URL record stays current.
        super.loadUrl(url);
        urls.add(url);
    }

    /** Every URL the given WebView has loaded, oldest first. */
    public static List<String> urls(WebView webView) {
        // Returns the live list, not a copy, so later loads appear in it. The cast fails if this
        // shadow is not the one configured.
        return ((RecordingWebView) Shadow.extract(webView)).urls;
    }
}
