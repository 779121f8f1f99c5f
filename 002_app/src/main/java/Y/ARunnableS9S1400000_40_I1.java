/*
 * Runs one of two deferred WebView monitoring tasks chosen by type, reusing the fields monitor,
 * url, webView, code and params with different meanings per type. Type 0 finds the monitor holder
 * for a WebView and, when its delegate is a NavigationManager, forwards JSB info built from a
 * code, the url and a map. Type 1 logs the url, reports JSON payloads to the bridge's view
 * session, and flushes the navigation manager's pending work. Both run inside a TraceLogger
 * begin/end pair with ExceptionFilter rethrow handling.
 */
package Y;

import app.ErrorReporter;
import app.ExceptionFilter;
import app.LogConfig;
import app.MonitorLogger;
import app.ui.NavigationManager;
import app.StringBuilderUtils;
import app.TraceLogger;
import app.ui.ViewMonitorDelegate;
import app.ViewMonitorHolder;
import app.ui.WebViewMonitorImpl;

import android.webkit.WebView;

import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper;
import com.bytedance.android.monitorV2.webview.WebViewMonitorJsBridge;

import java.util.Map;

import org.json.JSONObject;

public class ARunnableS9S1400000_40_I1 implements Runnable {

    public final int type;

    public Object monitor;
    public String url;
    public Object webView;
    public Object code;
    public Object params;

    /**
     * In this branch, monitor is a runnable whose target is the WebViewMonitorJsBridge, and
     * webView, code and params hold JSONObjects. Any throwable is caught here and passed to
     * ErrorReporter, so none reaches the wrapper's ExceptionFilter check.
     */
    public final void reportPageLatestData() {
        try {
            int level = LogConfig.level;
            MonitorLogger.log("WebViewMonitorJsBridge",
                    StringBuilderUtils.toText(StringBuilderUtils.obtain().append("reportPageLatestData : ")
                    .append(this.url)));
            ((WebViewMonitorJsBridge) ((ARunnableS31S1100000_40_I1) this.monitor).target)
                    .webViewViewSession.reportData((JSONObject) this.webView);
            ((WebViewMonitorJsBridge) ((ARunnableS31S1100000_40_I1) this.monitor).target)
                    .webViewViewSession.reportData((JSONObject) this.code);
            // The navigation manager is flushed after the first two reports and before the
            // optional third one.
            NavigationManager navigationManager = ((WebViewMonitorJsBridge) ((ARunnableS31S1100000_40_I1) this.monitor).target)
                    .getNavigationManager();
            if (navigationManager != null) {
                navigationManager.flushPending();
            }
            // An empty params object is not reported; for example, {} has a length of 0 and is
            // skipped.
            if (((JSONObject) this.params).length() > 0) {
                ((WebViewMonitorJsBridge) ((ARunnableS31S1100000_40_I1) this.monitor).target)
                        .webViewViewSession.reportData((JSONObject) this.params);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    public static final void runUpdateJsbInfo(ARunnableS9S1400000_40_I1 i) {
        TraceLogger.begin("WebViewMonitorHelper@53f1.updateJsbInfo$1");
        try {
            // In this branch, monitor is a WebViewMonitorHelper, webView is a WebView, code is an
            // Integer, and params is a Map.
            WebViewMonitorImpl impl = ((WebViewMonitorHelper) i.monitor).impl;
            WebView webView = (WebView) i.webView;
            // getClass() dereferences impl, so a null impl throws here.
            impl.getClass();
            // instanceof is false for null, so a null webView makes this task do nothing.
            if (webView instanceof WebView) {
                ViewMonitorHolder holder = WebViewMonitorImpl.monitorFor(webView);
                if (holder != null) {
                    ViewMonitorDelegate delegate = holder.delegate;
                    // Delegates that are not NavigationManager instances receive no update.
                    if (delegate instanceof NavigationManager) {
                        ViewMonitorDelegate navDelegate = (NavigationManager) delegate;
                        String s0 = i.url;
                        // The Map is wrapped in a new JSONObject before it is passed on with the
                        // code and the url.
                        navDelegate.updateJsbInfo((Integer) i.code, s0, new JSONObject((Map) i.params));
                    }
                }
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("WebViewMonitorHelper@53f1.updateJsbInfo$1");
    }

    public static final void runReportPageLatestData(ARunnableS9S1400000_40_I1 i) {
        TraceLogger.begin("WebViewMonitorJsBridge@6e17.reportPageLatestData$1$1");
        try {
            i.reportPageLatestData();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.end("WebViewMonitorJsBridge@6e17.reportPageLatestData$1$1");
    }

    /**
     * Arguments map in order to monitor, url, webView, code and params; i is the type.
     */
    public ARunnableS9S1400000_40_I1(Object obj, String str, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.monitor = obj;
        this.url = str;
        this.webView = obj2;
        this.code = obj3;
        this.params = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                runUpdateJsbInfo(this);
                break;
            case 1:
                runReportPageLatestData(this);
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return new StringBuilder().append(this.type).append("_").append(super.toString()).toString();
    }
}
