/*
 * Holds the web view SDK's process-wide state in one instance built at class load.
 * TTWebSdk.initTTWebView writes the application context and listener into its public fields, so
 * until then getContext returns null and the listener ignores failures. The two flags are volatile
 * so a write on one thread is seen on others.
 */
package com.bytedance.ttwebview_aab;

import android.content.Context;

import com.android.webview.chromium.SdkToGlueImpl;

/** The SDK's state: the app's context, its init listener and what the web view core has done. */
public class TTWebContext {
    public static final TTWebContext sInstance = new TTWebContext();

    public Context mContext;
    public TTWebSdk.InitListener mInitListener = new TTWebSdk.InitListener();
    public final SdkToGlueImpl mSdkToGlue = new SdkToGlueImpl();
    public volatile boolean mHasCreateWebView;
    public volatile boolean mHasInitializedNative;

    public static TTWebContext getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }

    public TTWebSdk.InitListener getInitListener() {
        return mInitListener;
    }

    public SdkToGlueImpl getSdkToGlue() {
        return mSdkToGlue;
    }

    public void setHasCreateWebView() {
        mHasCreateWebView = true;
    }

    public void setHasInitializedNative(boolean initialized) {
        mHasInitializedNative = initialized;
    }
}
