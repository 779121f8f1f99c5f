package com.ss.android.ugc.aweme.ttwebview;

import android.content.Context;

import app.ui.BrowserPreInitStarter;
import app.ui.DataReportForwarder;
import app.ui.NoOpAppLog;
import app.ui.WebViewFallbackInitListener;

import com.bytedance.ttwebview_aab.TTWebSdk;
import com.bytedance.ttwebview_aab.data.TTWebDataCenter;
import com.bytedance.ttwebview_aab.utils.LogManager;

import java.util.Map;

/**
 * The app's side of the web view SDK: at the app's start it loads the web view core, falling back
 * to the system WebView, starts browser pre-init and takes the SDK's load and degradation reports.
 */
public class TTWebViewRuntimeService {
    /** The last load report and the last degradation report, as the SDK gave them. */
    public volatile Map<String, Object> loadingInfo;
    public volatile Map<String, Object> degradeInfo;

    public void init(Context context) {
        LogManager.setAppLog(new NoOpAppLog());
        registerDataReportListener();
        TTWebSdk.initTTWebView(context, new WebViewFallbackInitListener());
        new BrowserPreInitStarter().invoke();
    }

    public void registerDataReportListener() {
        TTWebDataCenter.registerDataReportListener(new DataReportForwarder(this));
    }

    public void handleLoading(Map<String, Object> params) {
        loadingInfo = params;
    }

    public void handleDegrade(Map<String, Object> params) {
        degradeInfo = params;
    }
}
