/*
 * Runs the first-frame cell adaption inside a named trace span, passing the component's content
 * layout, its video view (null when there is no video ability), the item from its params, the
 * container size and fixed flags to CellAdaptionHelper.adapt.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponent

suspend fun cellAdaptionFirstFrame(
    component: CellAdaptionComponent
) {
    MethodTrace.begin("CellAdaptionComponent@341f.onRenderFirstFrameEvent\$1")
    val layout = component.contentLayout
    val videoView = component.videoCellAbility?.videoView
    val params: VideoItemParams = component.paramsOf()
    CellAdaptionHelper.adapt(
        layout,
        videoView,
        params.aweme,
        component.containerWidth,
        component.containerHeight,
        true,
        true,
        null,
        null,
        -1,
        0
    )
    MethodTrace.end("CellAdaptionComponent@341f.onRenderFirstFrameEvent\$1")
}
