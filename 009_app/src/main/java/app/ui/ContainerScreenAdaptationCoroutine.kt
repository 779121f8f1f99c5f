/*
 * Subscribes a layout to screen adaptation. The start inset, end inset and corner radius flows
 * from the activity's screen config are merged with a layout block into one flow. Each combined
 * value goes to a collector that holds the layout and corner config.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeContainerActivity

/**
 * IMCreativeContainerActivity: subscribeScreenAdaptation coroutine.
 * Combines the screen insets and corner radius and applies them to the layout.
 */
suspend fun ContainerScreenAdaptationCoroutine(
    activity: IMCreativeContainerActivity,
    layout: FrameLayout,
    cornerConfig: LayoutCornerConfig
) {
    // The begin and end trace marks bracket the whole collection, so the end mark is reached only
    // after the combined flow completes.
    TraceLogger.begin("IMCreativeContainerActivity@14da.subscribeScreenAdaptation\$1")
    val gf = FlowKt2.combineLayout(
        activity.screenConfig().insetStart(),
        activity.screenConfig().insetEnd(),
        activity.screenConfig().getCornerRadius(),
        layoutFlowBlock()
    )
    gf.collect(
        LayoutCornerCollector(layout, cornerConfig)
    )
    TraceLogger.end("IMCreativeContainerActivity@14da.subscribeScreenAdaptation\$1")
}
