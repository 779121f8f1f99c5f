/*
 * Applies screen adaptation to the transparent-background container activity. Its screen config's
 * start inset, end inset and corner radius flows are combined with a transparent block into one
 * flow. Each combined value goes to a snapper collector that holds the layout, corner config and
 * surface state.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeTransparentBgContainerActivity

/**
 * IMCreativeTransparentBgContainerActivity: subscribeScreenAdaptation coroutine.
 * Combines the screen insets and corner radius and applies them to the layout.
 */
suspend fun TransparentContainerScreenAdaptationCoroutine(
    activity: IMCreativeTransparentBgContainerActivity,
    layout: FrameLayout,
    cornerConfig: LayoutCornerConfig,
    surfaceState: SurfaceState
) {
    TraceLogger.begin("IMCreativeTransparentBgContainerActivity@6594.subscribeScreenAdaptation\$1")
    val gf = FlowKt2.combineLayout(
        activity.screenConfig().insetStart(),
        activity.screenConfig().insetEnd(),
        activity.screenConfig().getCornerRadius(),
        transparentFlowBlock()
    )
    // Unlike the plain container version, this collector also receives the surface state. The call
    // suspends until the combined flow completes, and only then is the end trace recorded.
    gf.collect(
        LayoutCornerIndicatorSnapper(
            layout,
            cornerConfig,
            surfaceState
        )
    )
    TraceLogger.end("IMCreativeTransparentBgContainerActivity@6594.subscribeScreenAdaptation\$1")
}
