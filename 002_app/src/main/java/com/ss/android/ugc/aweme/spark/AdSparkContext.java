/*
 * Spark context for ads that keeps its load listeners in a list and hands one delegate, built
 * around this context, to the inherited LJJJJLL method.
 */
package com.ss.android.ugc.aweme.spark;

import app.ui.AdSparkLoadCallback;
import app.ui.ObsoleteMarker;
import app.ui.SparkBaseListener;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.ArrayList;
import java.util.List;

@ObsoleteMarker
public final class AdSparkContext extends SparkContext {
    public final List<SparkBaseListener> loadCallbacks = new ArrayList<>();
    public final SparkBaseListener loadCallbackDelegate = new AdSparkLoadCallback(this);

    public final void addLoadCallback(SparkBaseListener sparkBaseListener) {
        this.loadCallbacks.add(sparkBaseListener);
        // This runs on every add, so the same single delegate is passed again each time a listener
        // joins the list.
        LJJJJLL(this.loadCallbackDelegate);
    }
}
