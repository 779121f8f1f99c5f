/*
 * Holds the process-wide load outcome and turns it into a cached JSON summary of the status
 * ordinal, its message and a library version string. setLoadResult marks the cache stale, and
 * getLoadInfo rebuilds it only on the next call after that.
 */
package com.bytedance.ttwebview_aab.load;

import com.android.webview.chromium.glue.Version;
import com.bytedance.ttwebview_aab.utils.LogManager;

import org.json.JSONObject;

/**
 * @Description: LoadInfo 用于存放搜集其它成员的加载信息
 */
public class LoadInfo {

    public static JSONObject sLoadInfo;

    public static LoadResult sLoadResult = LoadResult.BEFORE_LOAD;

    public static boolean sNeedUpdate = true;

    /**
     * The order of the constants is part of the reported data, because status is the ordinal.
     * LOAD_SUCCESS is 1 and FAILED_KERNEL_UNAVAILABLE is 7, so inserting a constant shifts every
     * later code.
     */
    public enum LoadResult {
        BEFORE_LOAD("before_load"),
        LOAD_SUCCESS("success"),
        FAILED_ASSET_FILE("failed_asset_file_list"),
        FAILED_PROVIDERHAS_BEEN_SET("failed_provider_has_been_set"),
        FAILED_SYSTEM_CLASSLOADER("failed_system_classloader"),
        FAILED_GET_COOKIE_INFO("failed_get_cookie_info"),
        FAILED_ENSURE_FACTORY_PROVIDER_CREATE("failed_ensure_factory_provider_create"),
        FAILED_KERNEL_UNAVAILABLE("failed_kernel_unavailable");

        public String mLoadMessage;

        public String getMessage() {
            return mLoadMessage;
        }

        LoadResult(String message) {
            this.mLoadMessage = message;
        }
    }

    public static JSONObject getLoadInfo() {
        if (sNeedUpdate) {
            sLoadInfo = new JSONObject();
            try {
                // 获取 TTWebView so 版本号
                String ttAbVersion = LoadResult.LOAD_SUCCESS.ordinal() == sLoadResult.ordinal()
                        ? Version.getSingleton().getPossibleTTSoVersion() : "0620010001";
                // Only a successful load asks Version for the version string; every other result
                // reports the fixed string above.
                sLoadInfo.put("status", sLoadResult.ordinal());
                sLoadInfo.put("load_result", sLoadResult.getMessage());
                sLoadInfo.put("so_version", ttAbVersion);
                // The flag is cleared only after all three puts succeed. An exception leaves it
                // set, so the next call retries with a fresh object.
                sNeedUpdate = false;
            } catch (Exception e) {
                LogManager.e("[Load] getLoadInfo failed ", e);
            }
        }
        return sLoadInfo;
    }

    public static boolean hasSuccessLoaded() {
        return LoadResult.LOAD_SUCCESS.ordinal() == sLoadResult.ordinal();
    }

    public static void setLoadResult(LoadResult result) {
        sLoadResult = result;
        sNeedUpdate = true;
    }
}
