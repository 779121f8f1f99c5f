/*
 * Declares one callback that takes a SparkContext together with its KitView, named for a finished
 * ad share load.
 */
package com.ss.android.ugc.aweme.spark;

import app.ui.KitView;

import com.bytedance.hybrid.spark.SparkContext;

public interface ISparkAdShareLoadFinishHandler {
    void onShareLoadFinish(SparkContext sparkContext, KitView kitView);
}
