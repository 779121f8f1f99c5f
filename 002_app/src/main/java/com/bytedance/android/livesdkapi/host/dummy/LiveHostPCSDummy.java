/*
 * Stands in for the host PCS service and keeps no state. Views, observers, listeners and the Spark
 * context are accepted and dropped, while getters return null, empty strings, an empty list or an
 * all-empty config.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.CountryInfo;
import helpers.EmptyList;
import app.ui.InferencePlugin;
import app.ui.InstanceListenerInfo;
import app.ui.InstanceReleaseInfo;
import app.ui.LiveScene;
import app.ui.PanelLabels;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdkapi.host.IHostPCS;
import com.bytedance.hybrid.spark.SparkContext;

import java.util.List;

/**
 * Dummy implementation of IHostPCS with all methods returning empty values or no-ops.
 */
public final class LiveHostPCSDummy implements IHostPCS {
    @Override
    public final void onPcsEvent(String event) {
    }

    @Override
    public final PanelLabels createPcsView(Context context) {
        // Returns null, so callers must check the result before binding or attaching it.
        return null;
    }

    @Override
    public final CountryInfo getPcsConfig(Context context) {
        // Builds a new CountryInfo from four empty strings on every call, so callers get a
        // non-null config whose fields are all empty.
        return new CountryInfo("", "", "", "");
    }

    @Override
    public final String getPcsUrl() {
        return "";
    }

    @Override
    public final void registerPcsObserver(InstanceReleaseInfo instanceReleaseInfo) {
    }

    @Override
    public final void setPcsCallback(LiveScene liveScene) {
    }

    @Override
    public final void removePcsObserver(InstanceListenerInfo instanceListenerInfo) {
    }

    @Override
    public final String getPcsSessionId() {
        // The session id and the app id below return null, while the URL and version return empty
        // strings, so only these two need null checks.
        return null;
    }

    @Override
    public final String getPcsVersion() {
        return "";
    }

    @Override
    public final List<CountryInfo> getPcsTabList(Context context) {
        return EmptyList.INSTANCE;
    }

    @Override
    public final void attachSparkContext(SparkContext sparkContext) {
    }

    @Override
    public final void updatePcsItems(List list) {
    }

    @Override
    public final void bindPcsView(View view) {
    }

    @Override
    public final String getPcsAppId() {
        return null;
    }

    @Override
    public final void unbindPcsView(View view) {
    }

    @Override
    public final void setPcsListener(InferencePlugin inferencePlugin) {
    }
}
