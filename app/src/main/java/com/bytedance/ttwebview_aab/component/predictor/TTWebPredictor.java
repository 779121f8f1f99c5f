package com.bytedance.ttwebview_aab.component.predictor;

import com.android.webview.chromium.glue.IPreloadEventListenerSdk;
import com.android.webview.chromium.glue.IResourceEventListenerSdk;

/** The listeners that the web view core tells of finished preloads and loaded resources. */
public class TTWebPredictor {
    public static class IPreloadEventListener extends IPreloadEventListenerSdk {
    }

    public static class IResourceEventListener extends IResourceEventListenerSdk {
    }
}
