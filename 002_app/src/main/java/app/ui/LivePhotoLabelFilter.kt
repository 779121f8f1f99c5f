/*
 * Filter that shows the live photo label component only when the item's aweme has content type
 * "live". An item with no aweme hides the label.
 */
package app.ui

import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.immersive.component.toparea.centerrow2.p3.StoryLivePhotoLabelComponent

class LivePhotoLabelFilter : CellFilter {

    override fun shouldShow(params: VideoItemParams, ctx: BannerContext): Boolean {
        val aweme = params.aweme ?: return false
        return aweme.contentType == "live"
    }

    /**
     * Recomputed on each read from the label component's class.
     */
    override val type: AssemClass<out ReusedUIAssem<out AssemUiState>>
        get() = ClassTypes.of(StoryLivePhotoLabelComponent::class.java)

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
