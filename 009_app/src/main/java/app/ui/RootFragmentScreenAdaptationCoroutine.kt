/*
 * Feeds the root fragment's screen adaptation. The start inset, end inset and corner radius flows
 * from its screen config are combined with a fragment block into one flow. Each combined value
 * goes to a collector that holds the surface state along with the layout and corner config.
 */
package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.im.creative.common.impl.framework.IMCreativeRootFragment

/**
 * IMCreativeRootFragment: subscribeScreenAdaptation coroutine.
 * Combines the screen insets and corner radius and applies them to the layout.
 */
suspend fun RootFragmentScreenAdaptationCoroutine(
    fragment: IMCreativeRootFragment,
    layout: FrameLayout,
    cornerConfig: LayoutCornerConfig,
    surfaceState: SurfaceState
) {
    TraceLogger.begin("IMCreativeRootFragment@1514.subscribeScreenAdaptation\$1")
    val gf = FlowKt2.combineLayout(
        fragment.screenConfig().insetStart(),
        fragment.screenConfig().insetEnd(),
        fragment.screenConfig().getCornerRadius(),
        fragmentFlowBlock()
    )
    // The call suspends for as long as the combined flow keeps emitting, and the end trace runs
    // only after the flow completes.
    gf.collect(
        LayoutCornerIndicatorCollector(
            layout,
            cornerConfig,
            surfaceState
        )
    )
    TraceLogger.end("IMCreativeRootFragment@1514.subscribeScreenAdaptation\$1")
}
