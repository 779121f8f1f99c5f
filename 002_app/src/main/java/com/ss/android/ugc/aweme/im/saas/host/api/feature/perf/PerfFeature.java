/*
 * Declares the "perf" feature contract for monitoring. startFpsMonitor and stopFpsMonitor each
 * take an enterFrom string, and monitorScroll attaches to a RecyclerView. Other calls format an
 * exception as a String, merge an ImageRequest2 with an ImageInfoCallback, test sampling by key
 * and float rate, and report cold boot state.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.perf;

import app.ui.ImageInfoCallback;
import app.ui.ImageRequest2;
import app.ui.PerfFeatureHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(id = "perf", name = "Perf")
public interface PerfFeature {
    public static final PerfFeatureHolder Companion = PerfFeatureHolder.INSTANCE;

    boolean isPerfEnabled();

    void monitorScroll(RecyclerView recyclerView, String enterFrom);

    void startFpsMonitor(String enterFrom);

    String formatError(Exception ex);

    float getFrameRate();

    boolean isFpsMonitoring();

    ImageRequest2 mergePerfData(ImageRequest2 request, ImageInfoCallback callback);

    boolean isColdBootReady();

    boolean isHitSample(String key, float rate);

    void notifyChatRoomFullColdBootEnd();

    void stopFpsMonitor(String enterFrom);
}
