/*
 * Sets up app2app collection at startup. Unless a performance switch exists and reports off, it
 * reads the sandbox_app2app_config setting and copies its flags into static App2AppRuntimeConfig
 * fields. It then records the context and package name and registers an App2AppConfigListener
 * holding that config. deferredInit does nothing.
 */
package com.bytedance.pumbaa.app2app;

import app.ui.App2AppConfigDefaults;
import app.ui.App2AppConfigListener;
import app.ui.App2AppRuntimeConfig;
import app.ui.EventBus2;
import app.ui.InitParams;
import app.ui.NetworkDebugMode;
import app.ui.SettingsLookup;
import app.ui.ViewUtils;

import android.content.Context;

import com.bytedance.pumbaa.base2.interfaces.IPumbaaModuleInitService;
import com.bytedance.pumbaa.base2.performance.IPerformanceExprSwitch;

public final class App2AppInitService implements IPumbaaModuleInitService {

    @Override
    public String name() {
        return "App2AppInitService";
    }

    @Override
    public void init(Context context, InitParams params) {
        final IPerformanceExprSwitch performanceSwitch = NetworkDebugMode.getPerformanceExprSwitch();
        // A missing switch counts as enabled, so the setup runs by default. Only a present switch
        // that reports false skips everything.
        if (performanceSwitch == null || performanceSwitch.isEnabled()) {
            SandboxApp2AppConfigData sandboxConfig = (SandboxApp2AppConfigData) SettingsLookup.getSetting(
                    SandboxApp2AppConfigData.class,
                    "sandbox_app2app_config",
                    App2AppConfigDefaults.DEFAULT
            );
            // Guards against a null lookup result even though a default was passed in, so the
            // reads below never touch a null config.
            if (sandboxConfig == null) {
                sandboxConfig = App2AppConfigDefaults.DEFAULT;
            }
            App2AppRuntimeConfig.enable = sandboxConfig.enable;
            App2AppRuntimeConfig.enableSelfPackageFilter = sandboxConfig.enableSelfPackageFilter;
            App2AppRuntimeConfig.enableUploadValue = sandboxConfig.enableUploadValue;
            App2AppRuntimeConfig.schemeSkipList = sandboxConfig.schemeSkipList;
            App2AppRuntimeConfig.enableAsyncUpload = sandboxConfig.enableAsyncUpload;
            App2AppRuntimeConfig.enableCollectAutoDFIDALL = sandboxConfig.enableCollectAutoDFIDALL;
            ViewUtils.setContext(context);
            App2AppRuntimeConfig.packageName = context.getPackageName();
            // Registered under name() with the arguments 3 and null. The listener receives the
            // same config object whose flags were just copied.
            EventBus2.register(name(), new App2AppConfigListener(sandboxConfig), 3, null);
        }
    }

    @Override
    public void deferredInit(Context context, InitParams params) {
    }
}
