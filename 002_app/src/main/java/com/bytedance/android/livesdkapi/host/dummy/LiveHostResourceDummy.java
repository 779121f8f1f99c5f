/*
 * Stands in for the host resource service. No resource is ever present, ready, expired or
 * updating; sizes, counts, timestamps and status are 0; and paths, keys and versions are empty
 * strings. The cache and loader factories return fresh Dummy objects, and the channel map comes
 * from MapUtils2 rather than being empty. Control methods such as pause, resume, clear and release
 * keep no state, so they may be called in any order.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import helpers.DummyResourceCache;
import helpers.DummyResourceLoader;
import app.ui.EmoteItem;
import helpers.EmptyList;
import app.ui.GeckoUpdateHandler;
import helpers.LocalFile;
import helpers.MapUtils2;
import helpers.ResourceCache;
import helpers.ResourceLoader;

import android.content.Context;

import com.bytedance.android.livesdk.livesetting.model.GeckoLiveGroupOpt;
import com.bytedance.android.livesdkapi.host.IHostResource;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Dummy implementation of IHostResource with all methods returning empty values or no-ops.
 */
public final class LiveHostResourceDummy implements IHostResource {
    @Override
    public final String getAccessKey() {
        return "";
    }

    @Override
    public final Map<String, Integer> getResourceChannelMap() {
        // The only getter whose contents come from elsewhere: it returns whatever
        // MapUtils2.getChannelMap supplies instead of an empty map.
        return MapUtils2.getChannelMap();
    }

    @Override
    public final GeckoLiveGroupOpt getGeckoGroupOpt() {
        // The Gecko group options are null, so callers must check before reading any field.
        return null;
    }

    @Override
    public final String getGeckoHost() {
        return "";
    }

    @Override
    public final List<EmoteItem> getResourceItems() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final ResourceCache createResourceCache() {
        // Each call builds a new DummyResourceCache, and createResourceLoader below a new
        // DummyResourceLoader, so neither factory ever returns null.
        return new DummyResourceCache();
    }

    @Override
    public final ResourceLoader createResourceLoader() {
        return new DummyResourceLoader();
    }

    @Override
    public final String getResourceDir(Context context) {
        return "";
    }

    @Override
    public final Object getResourceConfig(Context context) {
        // The resource config and getResourceFile below return null, while the list getters return
        // EmptyList.INSTANCE, so only the single-object getters need null checks.
        return null;
    }

    @Override
    public final String getResourceChannel() {
        return "";
    }

    @Override
    public final String getResourcePath(String channel) {
        return "";
    }

    @Override
    public final long getResourceSize(String channel) {
        return 0L;
    }

    @Override
    public final String getResourceToken() {
        return "";
    }

    @Override
    public final String getResourceVersion(String channel) {
        return "";
    }

    @Override
    public final void cleanupResources() {
    }

    @Override
    public final File getResourceFile(String accessKey, String channel) {
        return null;
    }

    @Override
    public final List<String> getResourceFiles(String accessKey, String channel) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final int getResourceLoadCount() {
        return 0;
    }

    @Override
    public final long getResourceTimestamp(LocalFile localFile) {
        return 0L;
    }

    @Override
    public final void pauseResourceDownload(String channel) {
    }

    @Override
    public final void preloadResources(List<String> list) {
    }

    @Override
    public final boolean isResourceExpired(String channel) {
        return false;
    }

    @Override
    public final boolean hasResource(String channel) {
        // hasResource and isResourceReady are both false for every channel, so code gated on
        // either check skips resource use for all channels.
        return false;
    }

    @Override
    public final boolean isResourceEnabled() {
        return false;
    }

    @Override
    public final boolean isResourceMatched(String accessKey, String channel) {
        return false;
    }

    @Override
    public final boolean isResourceReady(String channel) {
        return false;
    }

    /**
     * The handler is neither stored nor called, so nothing registered through it ever runs.
     */
    @Override
    public final void applyResourceCallback(GeckoUpdateHandler geckoUpdateHandler, String channel) {
    }

    @Override
    public final void clearResource(String channel) {
    }

    @Override
    public final void releaseResources() {
    }

    @Override
    public final void removeResource(String channel) {
    }

    @Override
    public final int getResourceRetryCount() {
        return 0;
    }

    @Override
    public final int getResourceStatus() {
        return 0;
    }

    @Override
    public final List<String> getResourceUrls(String accessKey, String channel) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isResourceUpdating() {
        return false;
    }

    @Override
    public final void resumeResourceDownload() {
    }

    @Override
    public final void setResourceDebugMode(boolean enabled) {
    }
}
