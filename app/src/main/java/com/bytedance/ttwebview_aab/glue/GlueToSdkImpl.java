/*
 * Static entry points the WebView glue layer calls into the SDK, each forwarding to an SDK
 * singleton or utility. JsonConfigManager answers config lookups, AppStageTimeline and
 * StartupRecorder supply timing, TTWebContext and LoadInfo hold load state, and TTWebDataCenter
 * takes reports. The shared state is sUIHandler, bound to the main looper. resetToSystemWebView
 * records a load failure before notifying the init listener, and setInitializeNative runs
 * post-load setup before marking native code as initialized.
 */
package com.bytedance.ttwebview_aab.glue;

import app.ui.StringBuilderUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.webview.chromium.glue.Version;
import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.ttwebview_aab.TTWebContext;
import com.bytedance.ttwebview_aab.config.JsonConfigManager;
import com.bytedance.ttwebview_aab.config.ProcessFeatureInterpreter;
import com.bytedance.ttwebview_aab.data.AppStageTimeline;
import com.bytedance.ttwebview_aab.data.StartupRecorder;
import com.bytedance.ttwebview_aab.data.TTWebDataCenter;
import com.bytedance.ttwebview_aab.extension.BrowserPreInitExecutor;
import com.bytedance.ttwebview_aab.load.LoadInfo;
import com.bytedance.ttwebview_aab.load.TTWebViewLoader;
import com.bytedance.ttwebview_aab.utils.LogManager;
import com.bytedance.ttwebview_aab.utils.ProcessUtils;

import java.util.Map;

public class GlueToSdkImpl extends GlueToSdkInCookie {

    /**
     * Built when the class loads, on the main looper, so any Runnable posted through getUIHandler
     * runs on the UI thread whatever thread posts it.
     */
    public static Handler sUIHandler = new BPEAHandler(Looper.getMainLooper());

    public static String getStringConfig(String key, String defaultValue) {
        return JsonConfigManager.getInstance().getStringByKey(key, defaultValue);
    }

    /**
     * The second argument is forwarded as needCache, not as a fallback value, unlike the string
     * and int getters.
     */
    public static boolean getBooleanConfig(String key, boolean needCache) {
        return JsonConfigManager.getInstance().getBooleanByKey(key, needCache);
    }

    public static int getIntConfig(String key, int defaultValue) {
        return JsonConfigManager.getInstance().getIntByKey(key, defaultValue);
    }

    public static long getStartupToFirstFrameDurationMs() {
        return AppStageTimeline.getStartupToFirstFrameDurationMs();
    }

    public static int getCurrentAppStage() {
        return AppStageTimeline.getCurrentAppStage();
    }

    /**
     * 获取可能加载的 TTWebView 内核 so 版本号
     * @return 内核 so 版本号
     */
    public static String getLoadSoVersionCode() {
        return Version.getSingleton().getPossibleTTSoVersion();
    }

    public static String getSoDirectory() {
        // Returns an empty string on every call; no directory is resolved here.
        return "";
    }

    public static boolean resetToSystemWebView() {
        // The load result is set to FAILED_ENSURE_FACTORY_PROVIDER_CREATE before onLoadFailed
        // fires, so a listener that reads LoadInfo already sees the failure; the method then
        // returns true unconditionally.
        LogManager.e("[Load] resetToSystemWebView ");
        LoadInfo.setLoadResult(LoadInfo.LoadResult.FAILED_ENSURE_FACTORY_PROVIDER_CREATE);
        TTWebContext.getInstance().getInitListener().onLoadFailed();
        return true;
    }

    public static void setHasCreateWebView() {
        TTWebContext.getInstance().setHasCreateWebView();
    }

    public static boolean setInitializeNative() {
        // initAfterSoLoad runs first, so the native flag becomes true only after it returns
        // normally; if it throws, the flag stays unset.
        TTWebViewLoader.initAfterSoLoad();
        TTWebContext.getInstance().setHasInitializedNative(true);
        return true;
    }

    public static boolean getProcessFeature(String feature, int isPlugin, boolean defaultVal) {
        return ProcessFeatureInterpreter.getProcessFeature(feature, isPlugin, defaultVal);
    }

    public static String getCurProcessName(Context context) {
        return ProcessUtils.getCurProcessName(context);
    }

    public static Context getApplicationContext() {
        return TTWebContext.getInstance().getContext();
    }

    public static Handler getUIHandler() {
        return sUIHandler;
    }

    public static void postTaskToPreInitThread(Runnable runnable) {
        BrowserPreInitExecutor.getInstance().postTaskToPreInitThread(runnable);
    }

    public static void setRenderProcessLaunchDuration(long duration) {
        // The message is built in a StringBuilder taken from StringBuilderUtils.obtain and handed
        // back through release after logging.
        LogManager.i(StringBuilderUtils.release(StringBuilderUtils.obtain().append("[Load] setRenderProcessLaunchDuration ").append(duration)));
        TTWebViewLoader.handleRenderLaunchDuration(duration);
    }

    public static void reportData(String category, Map<String, Object> metrics, Map<String, Object> extra) {
        TTWebDataCenter.reportData(category, metrics, extra);
    }

    public static Bundle getSdkStartupTime() {
        return StartupRecorder.getSdkStartupTime();
    }

}
