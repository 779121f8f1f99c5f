/*
 * Lets a WebView inject scripts at document start, returning a ScriptHandler for later removal.
 * Listeners are registered and removed as untyped objects.
 */
package com.android.webview.chromium.glue;

import org.chromium.android_webview.ScriptHandler;

public interface IWebViewExtension {
    ScriptHandler addDocumentStartJavaScript(String script, String[] allowedOriginRules, int flags);

    void addResourceEventListener(Object listener);

    void removeResourceEventListener(Object listener);
}
