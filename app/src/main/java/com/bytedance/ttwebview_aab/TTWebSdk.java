package com.bytedance.ttwebview_aab;

import android.content.Context;

import com.bytedance.ttwebview_aab.load.TTWebViewLoader;

/** The SDK's entry: the app hands it its context and listener, and it loads the web view core. */
public class TTWebSdk {
    /** Told when the core can't be loaded; by default it does nothing. */
    public static class InitListener {
        public void onLoadFailed() {
        }
    }

    /** Loads the core in multi-process mode; on failure the listener hears of it. */
    public static void initTTWebView(Context context, InitListener listener) {
        TTWebContext webContext = TTWebContext.getInstance();
        webContext.mContext = context.getApplicationContext();
        webContext.mInitListener = listener;
        if (!TTWebViewLoader.loadTTWebView(true)) {
            listener.onLoadFailed();
        }
    }
}
