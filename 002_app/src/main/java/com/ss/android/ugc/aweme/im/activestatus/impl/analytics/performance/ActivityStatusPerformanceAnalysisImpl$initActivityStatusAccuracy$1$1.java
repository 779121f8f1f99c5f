/*
 * Lifecycle observer tied to one scene: on ON_DESTROY it removes that scene's entry from the
 * shared ActivityStatusAccuracyRegistry.instances map and, if there was one, logs and stops that
 * instance's polling job; it ignores all other lifecycle events.
 */
package com.ss.android.ugc.aweme.im.activestatus.impl.analytics.performance;

import app.ui.ActiveStatusScene2;
import shared.ActivityStatusAccuracyRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.Map;

import kotlinx.coroutines.JobSupport;

public final class ActivityStatusPerformanceAnalysisImpl$initActivityStatusAccuracy$1$1
        implements LifecycleEventObserver {

    /**
     * Scene whose registry entry this observer removes; it is set once in the constructor.
     */
    public final ActiveStatusScene2 key;

    public ActivityStatusPerformanceAnalysisImpl$initActivityStatusAccuracy$1$1(
            ActiveStatusScene2 key) {
        this.key = key;
    }

    // Drops the accuracy tracker of this scene and cancels its polling once the owner is destroyed.
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            Map<ActiveStatusScene2, ActivityStatusAccuracyImpl> map = ActivityStatusAccuracyRegistry.instances;
            ActiveStatusScene2 key = this.key;
            // remove returns null when the scene has no entry, so a second ON_DESTROY, or a scene
            // never registered, does nothing.
            ActivityStatusAccuracyImpl instance = map.remove(key);
            if (instance != null) {
                instance.log("clear");
                instance.log("stop polling");
                JobSupport job = instance.pollingJob;
                if (job != null) {
                    job.LIZ(null);
                }
                // The field is cleared whether or not a job was set, so the removed instance keeps
                // no job reference.
                instance.pollingJob = null;
            }
        }
    }
}
