/*
 * Schema task that clears the controller's billboardPickTimeHandler when the Spark context is
 * released.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

public final class SparkLifecycleReleaser extends BaseSchemaTask {
    public final PlayTogetherController controller;

    public SparkLifecycleReleaser(PlayTogetherController controller) {
        this.controller = controller;
    }

    @Override
    public final void onRelease(SparkContext context) {
        controller.billboardPickTimeHandler = null;
    }
}
