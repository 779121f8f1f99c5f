/*
 * Base preload listener whose finish callback does nothing unless a subclass overrides it.
 */
package com.android.webview.chromium.glue;

public class IPreloadEventListenerSdk {

    public void onPreloadFinish(boolean isSuccess, String path, int from, int code, long size) {
    }

}
