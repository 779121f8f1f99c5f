/*
 * Declares the "milo" feature contract: an enabled flag, double weight, ratio and threshold
 * values, long start and end times, and setters for a timeout and a MiloListener. The lazy
 * delegate in this package returns it.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.perf;

import app.ui.MiloFeatureHolder;
import app.ui.MiloListener;

import com.ss.android.ugc.aweme.im.saas.host.api.feature.annotation.Feature;

@Feature(id = "milo", name = "Milo")
public interface MiloFeature {
    public static final MiloFeatureHolder Companion = MiloFeatureHolder.INSTANCE;

    boolean isMiloEnabled();

    double getMiloWeight();

    void setMiloTimeout(long value);

    long getMiloStartTime();

    long getMiloEndTime();

    double getMiloRatio();

    double getMiloThreshold();

    void setMiloListener(MiloListener listener);
}
