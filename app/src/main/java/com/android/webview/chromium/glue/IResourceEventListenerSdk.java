/*
 * Base resource listener; onResourceLoaded ignores the path unless a subclass overrides it.
 */
package com.android.webview.chromium.glue;

public class IResourceEventListenerSdk {

    public void onResourceLoaded(String path) {
    }

}
