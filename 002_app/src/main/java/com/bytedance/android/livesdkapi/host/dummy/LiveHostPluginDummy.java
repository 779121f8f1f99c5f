/*
 * Reports every plugin as not installed and not loadable. install, delete and init do nothing,
 * lookups return false or null, and no state is kept between calls.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import helpers.PluginInstallRequest;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostPlugin;

import java.io.File;
import java.util.List;

import kotlin.Pair;

/**
 * Dummy implementation of IHostPlugin with all methods returning empty values or no-ops.
 */
public final class LiveHostPluginDummy implements IHostPlugin {
    @Override
    public final Pair<Boolean, String> splitCompatInstall(Context context) {
        // Never null: a Pair of FALSE and an empty string, so callers can read both elements
        // without checks.
        return new Pair<>(Boolean.FALSE, "");
    }

    @Override
    public final boolean checkPluginInstalled(String pluginName) {
        return false;
    }

    @Override
    public final boolean checkPluginInstalledV2(String pluginName) {
        return false;
    }

    @Override
    public final void forceDeleteDemandPlugin(String pluginName) {
    }

    @Override
    public final boolean needDownloadByteLinkAAB() {
        return false;
    }

    @Override
    public final List<String> getFusedPlugins() {
        // The fused plugins and the native-library folder below come back null, not empty, so
        // callers must check before iterating or resolving paths.
        return null;
    }

    @Override
    public final File getPluginNativeLibrariesFolder(String pluginName) {
        return null;
    }

    @Override
    public final void onInit() {
    }

    @Override
    public final void install(PluginInstallRequest pluginInstallRequest) {
    }

    @Override
    public final boolean loadLibrary(int flags, Context context, String pluginName, String libraryName, ClassLoader classLoader) {
        return false;
    }
}
