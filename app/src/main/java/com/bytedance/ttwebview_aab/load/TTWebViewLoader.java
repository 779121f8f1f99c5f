/*
 * Holds the loader's entry points and state flags, and loading never succeeds here. loadTTWebView
 * resets sLoaded, stores the multi-core flag, records timing marks, sets FAILED_KERNEL_UNAVAILABLE
 * and returns false. getTTWebViewProvider records the same result and returns null.
 * handleRenderLaunchDuration separately stores a disable-until timestamp when the render process
 * launches too slowly.
 */
package com.bytedance.ttwebview_aab.load;

import app.ui.StringBuilderUtils;

import com.bytedance.ttwebview_aab.config.JsonConfigManager;
import com.bytedance.ttwebview_aab.config.SdkSharedPrefs;
import com.bytedance.ttwebview_aab.data.StartupRecorder;
import com.bytedance.ttwebview_aab.data.TTWebLoadProfiler;
import com.bytedance.ttwebview_aab.utils.LogManager;

/** @Description: TTWebViewLoader 负责整个加载逻辑 */
public class TTWebViewLoader {
    /**
     * loadTTWebView only ever sets this to false, so hasLoadedTTWebView reports false after a load
     * attempt.
     */
    public static boolean sLoaded = false;

    public static boolean sMultiCore = false;

    /**
     * 用户查询当前是否已完成对 TTWebView 的加载。
     */
    public static boolean hasLoadedTTWebView() {
        return sLoaded;
    }

    public static void initAfterSoLoad() {
        JsonConfigManager.getInstance().initNativeJsonConfig();
    }

    /**
     * 用户查询 TT_WEB 内核是否是多进程模式。
     */
    public static boolean isMultiCore() {
        return sMultiCore;
    }
    public static Object getTTWebViewProvider(boolean singleProcess) {
        LoadInfo.setLoadResult(LoadInfo.LoadResult.FAILED_KERNEL_UNAVAILABLE);
        return null;
    }

    // Disables TTWebView for a week when the render process launch exceeds the configured threshold
    public static void handleRenderLaunchDuration(long renderLaunchDuration) {
        int maxLaunchDuration = JsonConfigManager.getInstance().getIntByKey(
                "sdk_render_launch_duration_threshold_ms", Integer.MAX_VALUE);
        if (renderLaunchDuration > maxLaunchDuration) {
            // 7 * 24 * 60 * 60 * 1000L is 604800000 ms. The L makes the last multiplication long,
            // and the int product 604800 before it cannot overflow.
            long willEnableTTWebViewTimeStamp = System.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000L;
            SdkSharedPrefs.getInstance().setRenderDisableTimeStamp(willEnableTTWebViewTimeStamp);
            LogManager.e(StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("[Protect] Render launch duration ").append(renderLaunchDuration)
                    .append("ms exceed threshold ").append(maxLaunchDuration)
                    .append("ms, disable TTWebView until ").append(willEnableTTWebViewTimeStamp)));
        }
    }

    public static boolean loadTTWebView(boolean multiCore) {
        LogManager.i("[Load] loadTTWebView start.");
        StartupRecorder.onInitTTWebViewStart(true);
        TTWebLoadProfiler.timingMarkLoaderStart();
        sLoaded = false;
        sMultiCore = multiCore;
        LoadInfo.setLoadResult(LoadInfo.LoadResult.FAILED_KERNEL_UNAVAILABLE);
        LogManager.i("[Load] loadTTWebView skipped because kernel is unavailable.");
        TTWebLoadProfiler.timingMarkLoaderEnd();
        return false;
    }

}
