/*
 * Carries head video state for a mini window: current aweme and video, window config, product and
 * entry info, player scene and tracking map; daInfo defaults to null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.item.video.MiniWindowConfig
import com.ss.android.ugc.aweme.feed.model.Video

data class SeaPdpHeadVideoWindowData(
    val currentAwemeId: String?,
    val currentVideo: Video?,
    val miniWindowConfig: MiniWindowConfig?,
    val creatorVideoIds: String?,
    val productId: String?,
    val enterFrom: String?,
    val pdpUniqueId: String?,
    val sharedPlayerScene: String,
    val trackInfo: Map<String, Any>,
    val daInfo: String? = null
)
