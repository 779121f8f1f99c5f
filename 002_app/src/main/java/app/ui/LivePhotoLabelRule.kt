/*
 * Selector rule that places the live photo label under its priority-three container key. It uses
 * the same "live" content check as LivePhotoLabelFilter and rejects items that have no aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class LivePhotoLabelRule : AbstractAssemSelector<VideoItemParams, BannerContext>() {

    override fun getContainerKey(): String = "top_story_center_row_two_priority_three_container_live_photo"

    override fun getComponentType(): AssemClass<*> =
        LivePhotoLabelFilter().type

    override fun matches(item: VideoItemParams, extra: BannerContext): Boolean {
        val aweme = item.aweme ?: return false
        return aweme.contentType == "live"
    }
}
