/*
 * Looks up a single performance metric by key and returns it as a string.
 */
package com.android.webview.chromium.glue;

public interface IWebViewExtensionPerformanceSdk {
    String getPerformanceMetrics(String key);
}
