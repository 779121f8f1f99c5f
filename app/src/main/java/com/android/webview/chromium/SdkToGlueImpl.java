/*
 * Gives each glue call a fixed result and does no work. Void methods return at once, int methods
 * return -1 and boolean methods return false. getProviderInstance returns null and the user-agent
 * getter returns an empty string. No argument is read anywhere.
 */
package com.android.webview.chromium;

import java.util.Map;

import org.json.JSONObject;

/**
 * Default implementation: every method does nothing and returns a fallback value.
 */
public class SdkToGlueImpl {

    public void CreateBrowserUITaskExecutor() {
    }

    public int getTTNetNativeInitErrorCode() {
        return -1;
    }

    public boolean hasInitializedRender() {
        return false;
    }

    public boolean hasInitializedBrowser() {
        return false;
    }

    /**
     * Callers always get null here, so any use of the result needs a null check.
     */
    public Object getProviderInstance(String logTAG) {
        return null;
    }

    public int preInitWebView() {
        return -1;
    }

    public void preInitAwBrowserAsync() {
    }

    public boolean initAwBrowserDependencies() {
        return false;
    }

    public boolean launchRenderProcess() {
        return false;
    }

    public void startWebEngineOnUiThread() {
    }

    public int flushStartupTasksOnUI() {
        return -1;
    }

    /**
     * The static cookie switch ignores isEnable and reports false.
     */
    public static boolean setUsingSysCookieEnable(boolean isEnable) {
        return false;
    }

    public void setUsingSysCookieDir(boolean isUse) {
    }

    public boolean ensureFactoryProviderCreated() {
        return false;
    }

    public String getDefaultUserAgentWithoutLoadWebView() {
        return "";
    }

    public static void setIsUseInI18n() {
    }

    /**
     * This and every other preload or removal method here reports false without reading its
     * arguments, so each request looks unperformed.
     */
    public boolean preloadResource(String srcUrl, byte[] content, String mimeType) {
        return false;
    }

    public boolean setSysClassLoader(ClassLoader classLoader) {
        return false;
    }

    public boolean removeResourcesByGroupId(String groupId) {
        return false;
    }

    /**
     * Preconnecting ignores both the url and the count.
     */
    public void preconnectUrl(String url, int count) {
    }

    public boolean preloadResourceFromNetwork(String url, String[] headers, String groupId, Object preLoadParamSdk) {
        return false;
    }

    public boolean preloadResourceFromByteArray(String url, String mimeType, byte[] content, String groupId, Object preLoadParamSdk) {
        return false;
    }

    public boolean preloadResourceFromLocalPath(String path, Map<String, String> headers, String groupId, Object preLoadParamSdk) {
        return false;
    }

    /**
     * Every feature and caller type is reported unsupported.
     */
    public boolean isFeatureSupport(String feature, int callerType) {
        return false;
    }

    public void setJsonObject(JSONObject jsonObject) {
    }
}
