/*
 * Declares two steps for third-party WebView JS bridges: building a JsBridgeRegistry from the web
 * view and a network API implementation, then registering the registry that the first step
 * returns.
 */
package com.ss.android.ugc.aweme.spark;

import app.ui.JsBridgeRegistry;

import com.bytedance.hybrid.spark.third.container.SparkThirdWebViewInner;
import com.ss.android.ugc.aweme.hybridkit.bridge.support.SparkJsbNetworkApiImpl;

public interface ISparkThirdJsBridgeConfigurator {
    JsBridgeRegistry createBridge(SparkThirdWebViewInner sparkThirdWebViewInner, SparkJsbNetworkApiImpl sparkJsbNetworkApiImpl);

    void registerBridge(JsBridgeRegistry jsBridgeRegistry);
}
